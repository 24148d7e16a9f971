package com.minonix.rtoyapp.common.dialog;

import android.content.Context;
import android.os.Bundle;

/**
 * The module's titleless layout dialog (view.BaseDialog) whose subclass may leave initViews as it
 * is; once the views are set up the window is sized (setWindowManager).
 */
public abstract class BaseDialog extends com.minonix.rtoyapp.view.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowManager();
    }

    @Override
    public void initViews() {
    }

    public void setWindowManager() {
    }
}
