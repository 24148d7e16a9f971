/*
 * Shows a centred dialog, inflated from dialog_rc_score with the CustomDialogDim style, that the
 * user can only leave through its tv_ok button. That button records false with
 * Preferences.saveNeedShowRcScoreDialog before dismissing.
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

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.Preferences;

public class RcScoreDialog extends Dialog {

    public RcScoreDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogDim);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The decor view serves as parent only to resolve the layout's parameters; false keeps the
        // view unattached until setContentView.
        View  mDialogContentView = inflater.inflate(R.layout.dialog_rc_score, (ViewGroup)getWindow().getDecorView()
                , false);
        mDialogContentView.findViewById(R.id.tv_ok).setOnClickListener(view->{
            Preferences.saveNeedShowRcScoreDialog(false);
            this.dismiss();
        });
        // Back presses and touches outside are ignored, so tv_ok is the user's one way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(mDialogContentView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
