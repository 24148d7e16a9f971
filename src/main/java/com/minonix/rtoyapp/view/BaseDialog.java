package com.minonix.rtoyapp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * A dialog without a title showing the subclass's layout (getContentResourceId); subclasses find
 * their views in initViews.
 * mDismissIsCancel: a dismissal also counts as a cancel.
 */
public abstract class BaseDialog extends Dialog {
    protected boolean mDismissIsCancel;

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract void initViews();

    public abstract int getContentResourceId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentResourceId());
        initViews();
    }
}
