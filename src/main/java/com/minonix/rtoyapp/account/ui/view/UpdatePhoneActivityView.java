/*
 * Reports for changing the phone number, checking registration and sending a code, each as success
 * or an int error code; UpdatePhoneActivityPresenterImpl calls all six.
 */
package com.minonix.rtoyapp.account.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface UpdatePhoneActivityView extends BaseView {
    void updatePhoneSucceed();

    void updatePhoneError(int error);

    void checkRegisterSuccess();

    void checkRegisterError(int error);

    void sendVCodeSuccess();

    void sendVCodeError(int error);
}
