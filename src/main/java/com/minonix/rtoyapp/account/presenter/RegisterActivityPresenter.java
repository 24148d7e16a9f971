package com.minonix.rtoyapp.account.presenter;

import com.minonix.rtoyapp.account.ui.view.RegisterActivityView;
import com.minonix.rtoyapp.common.base.Presenter;

public interface RegisterActivityPresenter extends Presenter<RegisterActivityView> {
    void register(String arg0, String arg1, String arg2, String arg3);

    void sendValidCode(String arg0, String arg1);
}
