/*
 * Passes the phone and code type straight to a LoginManager made from the given context. It then
 * tells the view either that sending worked or which error code came back. The data is typed
 * Object, so it is not converted and goes unused. Callbacks are dropped when getActivityView()
 * returns null.
 */
package com.minonix.rtoyapp.account.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.account.LoginManager;
import com.minonix.rtoyapp.account.ui.view.ForgetPwdPhoneActivityView;

/**
 * Sends the verification code for a password reset through the toy SDK account service.
 */
public class ForgetPwdPhoneActivityPresenterImpl extends BasePresenter<ForgetPwdPhoneActivityView> implements ForgetPwdPhoneActivityPresenter {

    private final LoginManager loginManager;

    public ForgetPwdPhoneActivityPresenterImpl(Context context) {
        loginManager = new LoginManager(context);
    }


    @Override
    public void sendValidCode(String phone, String type) {
        loginManager.sendValidCode(phone, type, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().sendVCodeSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().sendVCodeError(errorCode);
                }
            }
        });
    }
}
