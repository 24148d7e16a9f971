package com.minonix.rtoyapp.common.dialog;

import android.content.Context;

/**
 * A notice with a single "I know" button (set through setCancel).
 */
public class IKnowDialog extends CustomDialog {
    public IKnowDialog(Context context) {
        super(context);
    }
}
