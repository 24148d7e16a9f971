/*
 * Builds a centered dialog from a fixed layout whose yes and no views run the caller's click
 * listeners. Nothing here dismisses the dialog on click, so that is left to those listeners.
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
import com.cylebex.common.utils.ScreenUtils;

public class ChildMobileFlowNotifyDialog extends Dialog {

    public ChildMobileFlowNotifyDialog(@NonNull Context context, int theme, View.OnClickListener yesOnClick,
                                       View.OnClickListener noOnClick) {
        super(context, theme);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The decor view is passed only so the layout root's size attributes get resolved; with
        // attachToRoot false it is not added there, and setContentView installs it.
        View inflate = inflater.inflate(R.layout.dialog_child_mobile_flow_notify, (ViewGroup) getWindow()
                .getDecorView(), false);

        inflate.findViewById(R.id.tv_yes).setOnClickListener(yesOnClick);
        inflate.findViewById(R.id.tv_no).setOnClickListener(noOnClick);

        this.setContentView(inflate);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Screen width minus 30dp, e.g. 1080px minus 90px on a density-3 screen gives 990px.
        attributes.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30.0F);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }
}
