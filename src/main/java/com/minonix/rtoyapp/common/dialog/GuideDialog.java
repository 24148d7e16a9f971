package com.minonix.rtoyapp.common.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.cylebex.enlighten.R;

/**
 * A guide step's notice with its title; with skip it can be closed by the back key, otherwise only
 * by its button.
 */
public class GuideDialog extends CustomDialog {
    public GuideDialog(Context context, boolean skip, int dialogTitle) {
        super(context);
        setTitle(dialogTitle);
        setCannotClose(!skip);
        setConfirm(R.string.butn_iknow, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
