/*
 * Sends the old and new password to a LoginManager built from the given context and reports
 * success or the error code to the view. The data is typed Object, so it is neither converted nor
 * used, and this presenter stores nothing. Callbacks do nothing when getActivityView() returns
 * null.
 */
package com.minonix.rtoyapp.account.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.account.LoginManager;
import com.minonix.rtoyapp.account.ui.view.UpdatePasswordActivityView;

/**
 * Changes the account password through the toy SDK account service.
 */
public class UpdatePasswordActivityPresenterImpl extends BasePresenter<UpdatePasswordActivityView> implements UpdatePasswordActivityPresenter {

    private final LoginManager loginManager;

    public UpdatePasswordActivityPresenterImpl(Context context) {
        loginManager = new LoginManager(context);
    }


    @Override
    public void updatePwd(String oldPassword, String newPassword) {
        loginManager.updatePassword(oldPassword, newPassword, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().updatePwdSucceed();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().updatePwdError(errorCode);
                }
            }
        });
    }
}
