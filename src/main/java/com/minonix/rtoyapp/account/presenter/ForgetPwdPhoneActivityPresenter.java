/*
 * Contract for the screen that takes a phone number and sends it a verification code.
 */
package com.minonix.rtoyapp.account.presenter;

import com.minonix.rtoyapp.account.ui.view.ForgetPwdPhoneActivityView;
import com.minonix.rtoyapp.common.base.Presenter;

public interface ForgetPwdPhoneActivityPresenter extends Presenter<ForgetPwdPhoneActivityView> {
    void sendValidCode(String phone, String type);
}
