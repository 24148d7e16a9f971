package com.minonix.rtoyapp.account.presenter;

import com.minonix.rtoyapp.account.ui.view.UpdatePhoneActivityView;
import com.minonix.rtoyapp.common.base.Presenter;

public interface UpdatePhoneActivityPresenter extends Presenter<UpdatePhoneActivityView> {
    void checkRegister(String arg);

    void sendValidCode(String arg0, String arg1);

    void updatePhone(String arg0, String arg1, String arg2, String arg3);
}
