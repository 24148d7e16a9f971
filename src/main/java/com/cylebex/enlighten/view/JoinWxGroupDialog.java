/*
 * Centered, dimmed dialog that invites the user to join a group chat. The close icon logs a
 * tracking event and then dismisses. The submit button runs only the caller's listener, so that
 * listener must dismiss the dialog itself if needed.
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

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.common.utils.ScreenUtils;

public class JoinWxGroupDialog extends Dialog {

    public JoinWxGroupDialog(@NonNull Context context, View.OnClickListener onClickListener) {
        super(context, R.style.CustomDialogDim);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_join_wxgroup, (ViewGroup) getWindow().getDecorView(), false);

        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            // The event is recorded before dismiss, once per tap on the close icon.
            BuryDataManager.getInstance().eventUb("ChildHome", "CloseAddGroup");
            dismiss();
        });
        view.findViewById(R.id.tv_submit).setOnClickListener(onClickListener);

        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Leaves a 20 dp margin on each side of the screen.
        lp.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(40f);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
