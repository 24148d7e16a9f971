package com.minonix.rtoyapp.setting.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.model.data.User;
import com.minonix.rtoyapp.setting.ui.view.SettingView;

public interface SettingPresenter extends Presenter<SettingView> {
    void transManager(User arg0, MasterDetail arg1);

    void deleteMaster(MasterDetail arg0, boolean arg1);

    void updateMasterName(MasterDetail arg0, String arg1);

    void restartMaster(MasterDetail arg);
}
