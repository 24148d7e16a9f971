/*
 * Contract for changing the account phone: check a number's registration, send it a code, then
 * switch with the code and password.
 */
package com.minonix.rtoyapp.account.presenter;

import com.minonix.rtoyapp.account.ui.view.UpdatePhoneActivityView;
import com.minonix.rtoyapp.common.base.Presenter;

public interface UpdatePhoneActivityPresenter extends Presenter<UpdatePhoneActivityView> {
    void checkRegister(String phone);

    void sendValidCode(String phone, String type);

    void updatePhone(String phone, String code, String password, String type);
}
