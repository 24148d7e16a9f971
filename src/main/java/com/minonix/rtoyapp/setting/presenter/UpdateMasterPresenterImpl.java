/*
 * Asks the device manager for the device's version data and turns the answer into view updates,
 * and separately starts a forced device update. A version reply first stores any non-empty version
 * string, then picks one of three outcomes: an "already updating" state, an update prompt built
 * from the modules' feature texts plus a visible update mask, or, when no modules are listed, a
 * cleared updating flag and a hidden mask. The forced update records its start time in shared
 * preferences before notifying the view. Every callback checks that the view is still attached
 * before touching it, because replies can arrive after the screen has gone.
 */
package com.minonix.rtoyapp.setting.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.bean.MasterMaxData;
import com.minonix.rtoyapp.bean.UpdateModules;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.setting.ui.view.UpdateMasterView;
import com.minonix.rtoyapp.utils.PlusUtil;
import com.minonix.rtoyapp.utils.SharedPreferencesUtil;
import com.minonix.sdk.device.DeviceManager;

import java.util.List;

public class UpdateMasterPresenterImpl extends BasePresenter<UpdateMasterView>
        implements UpdateMasterPresenter {

    /**
     * Created once in the constructor and shared by both requests.
     */
    private DeviceManager deviceManager;

    public UpdateMasterPresenterImpl(Context context) {
        deviceManager = new DeviceManager(context);
    }

    @Override
    public void getVersionInfo(final boolean showDialog) {
        // The loading indicator appears only when showDialog is true, but every path that reaches
        // the view calls hideLoading, so hiding is harmless when nothing was shown.
        if (showDialog) {
            getActivityView().showLoading("");
        }
        deviceManager.checkDeviceVersion(new CommonResultListener() {
            @Override
            public void onResultSuccess(Object object) {
                MasterMaxData data = (MasterMaxData) object;
                onVersionInfoResult(data);
            }

            @Override
            public void onResultFailed(int error) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().getMasterInfoFail(error);
            }

            // A helper on the anonymous listener, not part of its interface; the success callback
            // casts the result and routes it here.
            public void onVersionInfoResult(MasterMaxData masterMaxData) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                // A null reply is reported to the view as error code -1, the same channel as real
                // request failures.
                if (masterMaxData == null) {
                    getActivityView().getMasterInfoFail(-1);
                    return;
                }
                applyVersionData(masterMaxData, showDialog);
            }
        });
    }

    @Override
    public void forceUpdateMaxVersion() {
        deviceManager.updateDevice(new CommonResultListener() {
            @Override
            public void onResultSuccess(Object object) {
                onForceUpdateResult((String) object);
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().onForceUpdateMasterFailed(errorCode);
            }

            public void onForceUpdateResult(String retcode) {
                // Written before the view check, so the start time is saved even if the screen has
                // already been detached.
                SharedPreferencesUtil.setMasterUpdingStartTime(System.currentTimeMillis());
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().onForceUpdateMasterSuccess();
            }
        });
    }

    /**
     * 根据 masterMaxData 的数据 显示视图 和更新版本号
     *
     * @param masterMaxData
     * @param showDialog
     */
    private void applyVersionData(MasterMaxData masterMaxData, boolean showDialog) {

        String version = masterMaxData.getVersion();
        // An empty or null version leaves the previously stored version unchanged.
        if (!TextUtils.isEmpty(version)) {
            SharedPreferencesUtil.setMasterVersion(version);
        }

        List<UpdateModules> list = masterMaxData.getModules();
        // A non-empty module list means an update is available.
        if (list != null && list.size() > 0) {
            // While an update is already in progress, only the updating UI is shown; no prompt is
            // built and the mask is not changed.
            if (PlusUtil.isMasterUpdateing()) {
                getActivityView().setMasterIsUpdatingUi();
            } else {
                if (showDialog) {
                    StringBuilder builder = new StringBuilder();
                    // index counts every module, including those with empty features, so a
                    // separator goes after each non-empty feature unless it belongs to the last
                    // module; for features "A", "", "B" the text is "A\r\nB".
                    int index = 0;
                    for (UpdateModules modules : list) {
                        if (!TextUtils.isEmpty(modules.getFeature())) {
                            builder.append(modules.getFeature());
                            if (index != list.size() - 1) {
                                builder.append("\r\n");
                            }
                        }
                        index++;
                    }
                    getActivityView().showMasterUpdateDialog(builder.toString());
                }
                // The mask is set even when no dialog was requested, so a silent check still marks
                // the update as available.
                getActivityView().updateMasterUpdateMask(true);
            }
        } else {
            // With no modules, the updating flag is reset and the mask hidden; the "no update
            // needed" toast appears only when showDialog is true.
            PlusUtil.resetMasterUpdating();
            getActivityView().updateMasterUpdateMask(false);
            if (showDialog) {
                Toaster.show(R.string.master_need_not_update);
            }
        }
    }


}
