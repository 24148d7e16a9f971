/*
 * Shows a centred message dialog with a single confirm button whose text is passed in. Tapping the
 * button only dismisses the dialog, and no result goes back to the caller.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;

public class RefreshDialog extends Dialog {

    public RefreshDialog(@NonNull Context context, String content, String sureBtn) {
        super(context, R.style.CustomDialogDim);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The views are looked up on contentView itself, so they can be filled before
        // setContentView attaches it.
        View contentView = inflater.inflate(R.layout.dialog_refresh, (ViewGroup) getWindow().getDecorView(), false);

        TextView title = contentView.findViewById(R.id.tv_content);
        title.setText(content);

        TextView tvSure = contentView.findViewById(R.id.tv_yes);
        tvSure.setText(sureBtn);
        // The method reference routes the click to onYesClicked.
        tvSure.setOnClickListener(this::onYesClicked);

        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the screen width minus 30dp. With centre gravity, that leaves a 15dp margin
        // on each side.
        attributes.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

    }

    /**
     * The dialog closes without reporting the choice to anyone.
     */
    private void onYesClicked(View v) {
        dismiss();
    }

}
