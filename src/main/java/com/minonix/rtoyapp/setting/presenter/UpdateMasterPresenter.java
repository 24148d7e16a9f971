/*
 * Declares what an UpdateMasterView's presenter can be asked to do: fetch version info, with or
 * without a dialog, and request forceUpdateMaxVersion.
 */
package com.minonix.rtoyapp.setting.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.setting.ui.view.UpdateMasterView;

public interface UpdateMasterPresenter extends Presenter<UpdateMasterView> {
    void getVersionInfo(boolean showDialog);

    void forceUpdateMaxVersion();
}
