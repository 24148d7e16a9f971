/*
 * A base screen that sets the subclass layout, binds its views with ButterKnife and then calls
 * attachPresenter, so a presenter attached there can already use the bound views. onDestroy
 * reverses this after closing the loading dialog. It also implements BaseView with one
 * non-cancelable ProgressDialog that is created on first use and reused afterwards.
 */
package com.minonix.rtoyapp.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import butterknife.ButterKnife;
import com.minonix.appcommon.util.Toaster;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    private ProgressDialog loadingDialog;
    private Unbinder unbinder;

    protected abstract int getLayoutResID();

    protected void attachPresenter() {
    }

    protected void detachPresenter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResID = getLayoutResID();
        // A layout id of 0 skips both the content view and the binding, which leaves the unbinder
        // null.
        if (layoutResID != 0) {
            setContentView(layoutResID);
            unbinder = ButterKnife.bind(this);
        }
        attachPresenter();
    }

    @Override
    public void showLoading(String msg) {
        // The request is dropped while the activity is finishing, because showing a dialog on a
        // closing window can fail.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        // The message is always updated, so a repeated call while the dialog is showing just
        // changes its text.
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showError(String msg) {
        Toaster.show(msg);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before teardown so it does not outlive the activity's window.
        hideLoading();
        detachPresenter();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
