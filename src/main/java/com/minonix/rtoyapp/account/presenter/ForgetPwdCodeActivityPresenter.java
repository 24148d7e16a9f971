package com.minonix.rtoyapp.account.presenter;

import com.minonix.rtoyapp.account.ui.view.ForgetPwdCodeActivityView;
import com.minonix.rtoyapp.common.base.Presenter;

public interface ForgetPwdCodeActivityPresenter extends Presenter<ForgetPwdCodeActivityView> {
    void sendValidCode(String arg0, String arg1);

    void resetPwd(String arg0, String arg1, String arg2, String arg3);
}
