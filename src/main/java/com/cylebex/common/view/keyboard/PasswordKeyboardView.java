/*
 * Inflates a keypad layout and turns clicks on its ten digit keys and its delete key into KeyEvent
 * codes. onClick passes each code to every registered OnKeyTouchListener, such as PasswordBoxView.
 * initViews runs from the constructor and creates the listener list before inflating and binding
 * the keys, so listeners can be added as soon as the view exists.
 */
package com.cylebex.common.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylebex.common.R;

import java.util.ArrayList;
import java.util.List;

/**
* Function：自定义密码键盘
 */
public class PasswordKeyboardView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Receivers of key presses, notified in the order they were added; the list keeps duplicates,
     * so a listener added twice is called twice.
     */
    public List<OnKeyTouchListener> listeners;

    public PasswordKeyboardView(Context context) {
        this(context, null);
    }

    public PasswordKeyboardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordKeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        listeners = new ArrayList<>();
        // attachToRoot true puts the inflated keys under this layout, which lets findViewById in
        // bindKeyListeners reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_keyboard, this, true);
        bindKeyListeners();
    }

    /**
     * 添加点击事件
     */
    public final void bindKeyListeners() {
        // This view is the click listener for all eleven keys, and onClick tells them apart by
        // view id.
        findViewById(R.id.key0).setOnClickListener(this);
        findViewById(R.id.key1).setOnClickListener(this);
        findViewById(R.id.key2).setOnClickListener(this);
        findViewById(R.id.key3).setOnClickListener(this);
        findViewById(R.id.key4).setOnClickListener(this);
        findViewById(R.id.key5).setOnClickListener(this);
        findViewById(R.id.key6).setOnClickListener(this);
        findViewById(R.id.key7).setOnClickListener(this);
        findViewById(R.id.key8).setOnClickListener(this);
        findViewById(R.id.key9).setOnClickListener(this);
        findViewById(R.id.keyDel).setOnClickListener(this);
    }

    public void addOnKeyTouchListener(OnKeyTouchListener listener) {
        listeners.add(listener);
    }

    public void removeOnKeyTouchListener(OnKeyTouchListener listener) {
        // Removes one occurrence of the listener; a listener that was never added leaves the list
        // unchanged.
        listeners.remove(listener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 0 equals KeyEvent.KEYCODE_UNKNOWN, which is sent when the id matches no key;
        // PasswordBoxView ignores that code.
        int key = 0;
        if (id == R.id.key0) {
            key = KeyEvent.KEYCODE_0;
        } else if (id == R.id.key1) {
            key = KeyEvent.KEYCODE_1;
        } else if (id == R.id.key2) {
            key = KeyEvent.KEYCODE_2;
        } else if (id == R.id.key3) {
            key = KeyEvent.KEYCODE_3;
        } else if (id == R.id.key4) {
            key = KeyEvent.KEYCODE_4;
        } else if (id == R.id.key5) {
            key = KeyEvent.KEYCODE_5;
        } else if (id == R.id.key6) {
            key = KeyEvent.KEYCODE_6;
        } else if (id == R.id.key7) {
            key = KeyEvent.KEYCODE_7;
        } else if (id == R.id.key8) {
            key = KeyEvent.KEYCODE_8;
        } else if (id == R.id.key9) {
            key = KeyEvent.KEYCODE_9;
        } else if (id == R.id.keyDel) {
            key = KeyEvent.KEYCODE_DEL;
        }
        // Every listener gets the same code synchronously, within the click.
        for (OnKeyTouchListener l : listeners) l.onKeyTouch(key);
    }

    public interface OnKeyTouchListener {
        /**
         * 点击了某各键
         *
         * @param key 某个按键对应的KeyEvent值 {@link KeyEvent#KEYCODE_0} ~ {@link KeyEvent#KEYCODE_9}、{@link KeyEvent#KEYCODE_DEL}
         */
        void onKeyTouch(int key);
    }

}
