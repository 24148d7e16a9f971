/*
 * Shows a centered dialog in the CustomDialogDim style listing a time, date, center name and
 * course code supplied by the caller, with yes and no views wired to the caller's listeners.
 * Nothing here dismisses it on click, so the listeners decide.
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
import com.cylebex.common.utils.ScreenUtils;

public class MessageDialog extends Dialog {

    public MessageDialog(@NonNull Context context, String time, String date, String name, String code,
                         View.OnClickListener yesOnClick, View.OnClickListener noOnClick) {
        super(context, R.style.CustomDialogDim);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against the decor view without attaching it, so the root's layout sizes apply;
        // setContentView below installs it.
        View inflate = inflater.inflate(R.layout.dialog_message, (ViewGroup) getWindow()
                .getDecorView(), false);

        inflate.findViewById(R.id.tv_yes).setOnClickListener(yesOnClick);
        inflate.findViewById(R.id.tv_no).setOnClickListener(noOnClick);

        TextView timeV = inflate.findViewById(R.id.tv_time);
        TextView dateV = inflate.findViewById(R.id.tv_date);
        TextView centerV = inflate.findViewById(R.id.tv_center_name);
        TextView codeV = inflate.findViewById(R.id.tv_course_code);

        // The strings are shown as given, with no formatting; a null argument leaves that view
        // empty.
        timeV.setText(time);
        dateV.setText(date);
        centerV.setText(name);
        codeV.setText(code);


        this.setContentView(inflate);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full screen width less 30dp, centered, e.g. 990px on a 1080px screen at density 3.
        attributes.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30.0F);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }
}
