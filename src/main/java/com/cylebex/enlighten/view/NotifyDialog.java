/*
 * Centered confirm dialog with yes and no buttons, whose message can be replaced on each show.
 * ButterKnife binds the content text view and both click handlers once the layout is set.
 * show(Listener, String) stores the listener that both handlers call after dismissing.
 */
package com.cylebex.enlighten.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;

public class NotifyDialog extends Dialog {

    private Listener listener;

    @BindView(R.id.tv_content) TextView tvContent;

    public NotifyDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogDim);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_notify, (ViewGroup) getWindow().getDecorView(), false);

        setContentView(view);

        // Must come after the inflate; it fills tvContent and routes tv_yes and tv_no clicks to
        // onYes and onNo.
        ButterKnife.bind(this, view);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30f);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public void show(Listener listener, String content) {
        this.listener = listener;
        // A null content keeps the layout's default text, or the text from the previous call.
        if(content != null)this.tvContent.setText(content);
        show();
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick(R.id.tv_yes)
    public void onYes() {
        dismiss();
        // listener is set only by show(Listener, String), so it is null here if only plain show()
        // was ever called.
        listener.onYes();
    }

    @OnClick(R.id.tv_no)
    public void onNo() {
        dismiss();
        listener.onNo();
    }

    public interface Listener {
        void onYes();
        void onNo();
    }

    /**
     * The default no-answer records that the notification prompt should not be shown again;
     * subclasses still supply onYes.
     */
    public static abstract class NotifyListener implements Listener {

        @Override
        public void onNo() {
            Preferences.saveShowNotificationDialog(false);
        }
    }
}
