/*
 * Contract for the password-reset screen: send a verification code to a phone, then reset the
 * password with that code.
 */
package com.minonix.rtoyapp.account.presenter;

import com.minonix.rtoyapp.account.ui.view.ForgetPwdCodeActivityView;
import com.minonix.rtoyapp.common.base.Presenter;

public interface ForgetPwdCodeActivityPresenter extends Presenter<ForgetPwdCodeActivityView> {
    void sendValidCode(String phone, String type);

    void resetPwd(String phone, String code, String password, String type);
}
