/*
 * Runs sign-up and code requests through a LoginManager built from the given context and reports
 * to the view. A successful registration is read as LoginData and stored as the current login,
 * then the toy status cache is reset before the view is told. Both of those steps happen even when
 * the view is gone. A code request ignores its data and reports only success or the error code.
 */
package com.minonix.rtoyapp.account.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.MasterStateManager;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.model.data.LoginData;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.sdk.account.LoginManager;
import com.minonix.rtoyapp.account.ui.view.RegisterActivityView;

/**
 * Registers a toy account through the toy SDK account service and keeps the login the cloud gives.
 */
public class RegisterActivityPresenterImpl extends BasePresenter<RegisterActivityView> implements RegisterActivityPresenter {

    private final LoginManager loginManager;

    public RegisterActivityPresenterImpl(Context context) {
        loginManager = new LoginManager(context);
    }


    @Override
    public void register(String phone, String password, String code, String type) {
        // Data that Gson cannot read as LoginData makes the listener call onResultFailed(-1).
        // Nothing is then stored, and the view sees registerError(-1).
        loginManager.register(phone, password, code, type, new CommonResultListener<LoginData>() {
            @Override
            public void onResultSuccess(LoginData data) {
                // the new account is signed in, as a login keeps it
                AccountUtil.setLoginData(data);
                // Clearing the stored toy status after the new login keeps a previous account's
                // toy status from showing as this account's.
                MasterStateManager.getInstance().init();
                if (getActivityView() != null) {
                    getActivityView().showRegisterSuccessActivity();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().registerError(errorCode);
                }
            }
        });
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
