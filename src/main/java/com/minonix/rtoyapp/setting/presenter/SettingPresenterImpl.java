/*
 * Sends the settings screen's manager transfer, unbind, rename and restart requests to the SDK's
 * DeviceManager, and reports each result to SettingView. Unbind and rename also update local state
 * on success: unbind removes the toy from AccountUtil, and rename sets the new name on the
 * MasterDetail object.
 */
package com.minonix.rtoyapp.setting.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.device.DeviceManager;
import com.minonix.rtoyapp.setting.ui.view.SettingView;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.model.data.User;
import com.minonix.rtoyapp.utils.AccountUtil;

/**
 * Hands the toy to another manager, unbinds, renames and restarts it through the toy SDK device service.
 */
public class SettingPresenterImpl extends BasePresenter<SettingView> implements SettingPresenter {

    private final DeviceManager deviceManager;

    public SettingPresenterImpl(Context context) {
        deviceManager = new DeviceManager(context);
    }


    /**
     * user is final so that the failure callback can return it with the error code, letting the
     * view tell whom the transfer was for.
     */
    @Override
    public void transManager(final User user, MasterDetail master) {
        deviceManager.transManager(user, master, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().transManagerSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().transManagerError(errorCode, user);
                }
            }
        });
    }

    @Override
    public void deleteMaster(final MasterDetail master, boolean clearData) {
        // clearData is passed through to the SDK unchanged.
        deviceManager.deleteDevice(master, clearData, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                // The toy is removed from AccountUtil before the view check, so the local list is
                // updated even when no view is returned.
                AccountUtil.removeMaster(master.getId());
                if (getActivityView() != null) {
                    getActivityView().deleteMasterSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().deleteMasterError(errorCode);
                }
            }
        });
    }

    @Override
    public void updateMasterName(final MasterDetail master, final String name) {
        deviceManager.updateDeviceName(master, name, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    // The name is set on the caller's MasterDetail only on success and only while
                    // a view is returned, and that same object is then passed to the view.
                    master.setName(name);
                    getActivityView().updateMasterNameSuccess(master);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().updateMasterNameError(errorCode);
                }
            }
        });
    }

    @Override
    public void restartMaster(MasterDetail master) {
        // Restart reports only success or an error code, and changes no local state.
        deviceManager.restartDevice(master, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().restartMasterSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().restartMasterError(errorCode);
                }
            }
        });
    }
}
