/*
 * Builds its three children in code: a talk button, a weighted text field and a send button. Send
 * clears the field and passes the untrimmed text on only when a listener is set and the text is
 * not blank; touch events on the talk button go straight to the listener, whose answer decides
 * whether they are consumed.
 */
package com.minonix.rtoyapp.chat.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The chat input row: a text field with a send button, and a hold-to-talk button whose touches
 * are handed to the listener.
 */
public class ChatInputMenu extends LinearLayout {

    /**
     * onPressToSpeakBtnTouch returns whether the touch was consumed.
     */
    public interface ChatMenuListener {
        void onSendBtnClicked(String content);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }

    private final EditText input;
    private ChatMenuListener listener;

    public ChatInputMenu(Context context) {
        this(context, null);
    }

    public ChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Button speak = new Button(context);
        speak.setText("\uD83C\uDFA4");
        input = new EditText(context);
        input.setHint("输入要说的话");
        Button send = new Button(context);
        send.setText("发送");
        addView(speak);
        // Width 0 with weight 1 gives the field all space left by the two buttons.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send);
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                // Blank is judged after trimming: "  " is refused and the field kept, while " hi "
                // is sent as " hi ".
                if (listener != null && !TextUtils.isEmpty(text.trim())) {
                    // Cleared before the callback; the text was already captured.
                    input.setText("");
                    listener.onSendBtnClicked(text);
                }
            }
        });
        speak.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With no listener it returns false and the event goes to the button's own
                // handling.
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
    }

    public void setListener(ChatMenuListener listener) {
        this.listener = listener;
    }
}
