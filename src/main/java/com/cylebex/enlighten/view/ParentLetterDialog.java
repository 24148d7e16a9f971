/*
 * A dialog that shows a fixed layout, centred, with a window 55 dp narrower than the screen. Its
 * only wiring is the close icon, which dismisses it. It can still be cancelled in the usual Dialog
 * ways, since nothing here turns that off.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;

public class ParentLetterDialog extends Dialog {


    public ParentLetterDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogDim);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The decor view is passed as the parent only so the layout root gets layout params. It is
        // attached by setContentView.
        View view = inflater.inflate(R.layout.dialog_parent_letter, (ViewGroup) getWindow().getDecorView(), false);

        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);

        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 1080 px screen at density 3 gives a window width of 1080 − 165 = 915 px.
        // The height is left as the theme sets it.
        lp.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(55f);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    private void onCloseClicked(View view) {
        this.dismiss();
    }
}
