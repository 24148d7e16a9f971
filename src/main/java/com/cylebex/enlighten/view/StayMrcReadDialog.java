/*
 * Asks the user to stay and keep listening, showing the listening time still needed that
 * DurationReporter reports when the dialog is built. Three buttons each notify the optional
 * listener and then dismiss: close reports reason 0, the acknowledge button reports reason 1, and
 * the give-up button calls onGiveUp. Back presses and outside taps cannot close it, so these
 * buttons are the only way out.
 */
package com.cylebex.enlighten.view;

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

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.DurationReporter;
import com.cylebex.common.utils.ScreenUtils;

public class StayMrcReadDialog extends Dialog {
    public interface Listener {
        void onClose(int reason);

        void onGiveUp();
    }


    public StayMrcReadDialog(@NonNull Context context, Listener listener) {
        super(context, R.style.CustomDialogDim);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_stay_mrc_read,
                (ViewGroup) getWindow().getDecorView(), false);

        // 刷新文案
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        // The needed time is read once here; a later change is shown only in a newly built dialog.
        tvContent.setText(String.format("今天还没有打卡哦，听书 %s即可打卡，确定要离开吗？",
                DurationReporter.getInstance().getUserNeedTimeMrc()));


        contentView.findViewById(R.id.tv_close).setOnClickListener(v -> {
            // The callback runs before dismiss, and a null listener just skips it.
            if (listener != null) listener.onClose(0);
            dismiss();
        });

        contentView.findViewById(R.id.tv_i_know).setOnClickListener(v -> {
            if (listener != null) listener.onClose(1);
            dismiss();
        });

        contentView.findViewById(R.id.tv_i_giveup).setOnClickListener(v -> {
            if (listener != null) listener.onGiveUp();
            dismiss();
        });

        setContentView(contentView);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the screen width minus 100dp; the height is 255dp converted as a float and
        // truncated to int pixels.
        layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(100);
        layoutParams.height = (int) ScreenUtils.dp2pxToFloat(253 + 2);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        // Both are disabled so back presses and outside taps cannot bypass the three buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
