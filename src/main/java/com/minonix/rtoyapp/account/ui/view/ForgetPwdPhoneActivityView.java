/*
 * Reports whether sending a verification code worked, with an int error code on failure.
 */
package com.minonix.rtoyapp.account.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface ForgetPwdPhoneActivityView extends BaseView {
    void sendVCodeSuccess();

    void sendVCodeError(int responseCode);
}
