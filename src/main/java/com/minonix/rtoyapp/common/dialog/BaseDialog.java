package com.minonix.rtoyapp.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * A dialog whose content is the layout a subclass names; on creation the views are set up
 * (initViews) and then the window is sized (setWindowManager).
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentResourceId());
        initViews();
        setWindowManager();
    }

    public abstract int getContentResourceId();

    public void initViews() {
    }

    public void setWindowManager() {
    }
}
