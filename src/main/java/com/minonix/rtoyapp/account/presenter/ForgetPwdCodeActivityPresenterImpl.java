/*
 * Forwards the screen's two requests to a LoginManager built from the given context and maps each
 * outcome to one view callback. Both requests use CommonResultListener<Object>, so the answer's
 * data is handed on unconverted and then ignored; only success or the error code matters. Each
 * callback does nothing when getActivityView() returns null, so an answer that arrives after the
 * view is gone changes nothing.
 */
package com.minonix.rtoyapp.account.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.account.LoginManager;
import com.minonix.rtoyapp.account.ui.view.ForgetPwdCodeActivityView;

/**
 * Sends the verification code and resets the password through the toy SDK account service.
 */
public class ForgetPwdCodeActivityPresenterImpl extends BasePresenter<ForgetPwdCodeActivityView> implements ForgetPwdCodeActivityPresenter {

    private final LoginManager loginManager;

    public ForgetPwdCodeActivityPresenterImpl(Context context) {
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

    @Override
    public void resetPwd(String phone, String code, String password, String type) {
        // On success the view is only told the reset worked. Nothing is stored here, unlike
        // registration, which keeps the returned login.
        loginManager.resetPassword(phone, code, password, type, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().resetPwdSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().resetPwdError(errorCode);
                }
            }
        });
    }
}
