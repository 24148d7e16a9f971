/*
 * Declares the settings presenter: handing a toy to another user as manager, unbinding it with or
 * without clearing data, renaming it and restarting it.
 */
package com.minonix.rtoyapp.setting.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.model.data.User;
import com.minonix.rtoyapp.setting.ui.view.SettingView;

public interface SettingPresenter extends Presenter<SettingView> {
    void transManager(User user, MasterDetail master);

    void deleteMaster(MasterDetail master, boolean clearData);

    void updateMasterName(MasterDetail master, String name);

    void restartMaster(MasterDetail master);
}
