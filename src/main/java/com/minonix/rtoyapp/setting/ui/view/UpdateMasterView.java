/*
 * Holds the same callback set as SettingView, method for method. A presenter uses it to report toy
 * info, manager transfer, removal, rename, restart and update results to this screen.
 */
package com.minonix.rtoyapp.setting.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.model.data.User;

public interface UpdateMasterView extends BaseView {
    void getMasterInfoError(int errorCode);

    void getMasterInfoSuccess(int statusCode);

    void transManagerSuccess();

    /**
     * When a manager transfer fails, the view also receives the User involved, next to the status
     * code.
     */
    void transManagerError(int statusCode, User user);

    void deleteMasterSuccess();

    void deleteMasterError(int statusCode);

    void updateMasterNameSuccess(MasterDetail newMasterDetail);

    void updateMasterNameError(int statusCode);

    void restartMasterSuccess();

    void restartMasterError(int statusCode);

    void updateMasterUpdateMask(boolean isNeedUpdate);

    void setMasterIsUpdatingUi();

    void getMasterInfoFail(int statusCode);

    void showMasterUpdateDialog(String desc);

    void onForceUpdateMasterSuccess();

    void onForceUpdateMasterFailed(int i);
}
