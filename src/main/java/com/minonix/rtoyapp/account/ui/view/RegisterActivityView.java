/*
 * Reports for registering and for sending a verification code: success, or an int error code.
 */
package com.minonix.rtoyapp.account.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface RegisterActivityView extends BaseView {
    void showRegisterSuccessActivity();

    void registerError(int errorCode);

    void sendVCodeSuccess();

    void sendVCodeError(int errorCode);
}
