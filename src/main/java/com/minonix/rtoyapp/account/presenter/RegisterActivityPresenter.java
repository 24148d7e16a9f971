/*
 * Contract for the sign-up screen: send a verification code to a phone, then register with a
 * password and that code.
 */
package com.minonix.rtoyapp.account.presenter;

import com.minonix.rtoyapp.account.ui.view.RegisterActivityView;
import com.minonix.rtoyapp.common.base.Presenter;

public interface RegisterActivityPresenter extends Presenter<RegisterActivityView> {
    void register(String phone, String password, String code, String type);

    void sendValidCode(String phone, String type);
}
