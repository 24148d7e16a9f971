package com.minonix.rtoyapp.common.dialog;

import android.content.Context;

/**
 * Asks whether to update the toy's firmware now; title, text and buttons are set by the caller.
 */
public class UpdateMasterDialog extends CustomDialog {
    public UpdateMasterDialog(Context context) {
        super(context);
    }
}
