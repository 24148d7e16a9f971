/*
 * Wraps three account calls for the phone-change screen: checking whether a number is registered,
 * sending a verification code, and moving the account to the new number. Each method starts one
 * asynchronous LoginManager request and routes its success or int error code to the matching
 * UpdatePhoneActivityView callback. The methods share only the LoginManager built in the
 * constructor and keep no other state, so none depends on another having run first.
 */
package com.minonix.rtoyapp.account.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.account.LoginManager;
import com.minonix.rtoyapp.account.ui.view.UpdatePhoneActivityView;

/**
 * Moves the account to a new phone number through the toy SDK account service.
 */
public class UpdatePhoneActivityPresenterImpl extends BasePresenter<UpdatePhoneActivityView> implements UpdatePhoneActivityPresenter {

    /**
     * Made once per presenter from the Context passed in; all three requests go through it.
     */
    private final LoginManager loginManager;

    public UpdatePhoneActivityPresenterImpl(Context context) {
        loginManager = new LoginManager(context);
    }


    @Override
    public void checkRegister(String phone) {
        // Success data is ignored; only the fact of success reaches the view. Each callback drops
        // its result when getActivityView() returns null.
        loginManager.checkRegister(phone, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().checkRegisterSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().checkRegisterError(errorCode);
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

    @Override
    public void updatePhone(String phone, String code, String password, String type) {
        // phone, code, password and type are passed to the service unchanged; no checks happen
        // here.
        loginManager.updatePhone(phone, code, password, type, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().updatePhoneSucceed();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().updatePhoneError(errorCode);
                }
            }
        });
    }
}
