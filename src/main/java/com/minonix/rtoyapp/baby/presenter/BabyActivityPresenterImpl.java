/*
 * The load methods are called by the screen. The on... methods implement
 * DeviceControlView.DeviceControlListener, so a control widget can send its actions straight here.
 * Each method starts one asynchronous request on one of the three SDK managers made in the
 * constructor, and its callback checks for an attached view before reporting. Device detail is
 * also stored in AccountUtil on success, and restart reads the current toy from AccountUtil. The
 * alarm list and every control report failures with an int error code.
 */
package com.minonix.rtoyapp.baby.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.account.AccountManager;
import com.minonix.sdk.device.DeviceManager;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.rtoyapp.baby.ui.view.BabyActivityView;
import com.minonix.rtoyapp.baby.ui.widget.DeviceControlView;
import com.minonix.rtoyapp.bean.AlarmEntity;
import com.minonix.rtoyapp.bean.AlarmListData;
import com.minonix.rtoyapp.bean.GetCustomAlbumRspData;
import com.minonix.rtoyapp.model.data.BabyInfoData;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.utils.AccountUtil;
import java.util.List;

/**
 * Loads the baby profiles, the toy's details, its albums and its alarms through the toy SDK, and
 * sends the device controls (light, child lock, shutdown, restart, volume) to the toy. Details, profiles and albums that fail to load leave the screen as it is (the view has no error state for them).
 */
public class BabyActivityPresenterImpl extends BasePresenter<BabyActivityView>
        implements DeviceControlView.DeviceControlListener {

    /**
     * Account service, used here only for the baby profile list.
     */
    private final AccountManager accountManager;
    /**
     * Device service for the toy's detail, its alarms and every control action.
     */
    private final DeviceManager deviceManager;
    /**
     * Resource service, used here only for the album list.
     */
    private final ResourceManager resourceManager;

    public BabyActivityPresenterImpl(Context context) {
        accountManager = new AccountManager(context);
        deviceManager = new DeviceManager(context);
        resourceManager = new ResourceManager(context);
    }


    public void loadBabyInfo() {
        accountManager.getBabyInfoList( new CommonResultListener<BabyInfoData[]>() {
            @Override
            public void onResultSuccess(BabyInfoData[] data) {
                if (getActivityView() != null) {
                    // Arrays.asList wraps the array as a fixed-size list backed by it, so the view
                    // gets the service's array without a copy and cannot add or remove entries.
                    getActivityView().onLoadBabyInfoSuccessFul(java.util.Arrays.asList(data));
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                // the view has no error state for this load
            }
        });
    }

    public void loadDeviceDetail() {
        deviceManager.getDeviceDetail( new CommonResultListener<MasterDetail>() {
            @Override
            public void onResultSuccess(MasterDetail data) {
                if (getActivityView() != null) {
                    // The detail is cached in AccountUtil before the view sees it, and only when a
                    // view is attached; with no view, neither step happens.
                    AccountUtil.setMasterDetail(data);
                    getActivityView().onLoadDeviceInfoSuccessFul(data);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                // the view has no error state for this load
            }
        });
    }

    public void loadDeviceAlbum() {
        resourceManager.getCustomAlbumList( new CommonResultListener<GetCustomAlbumRspData>() {
            @Override
            public void onResultSuccess(GetCustomAlbumRspData data) {
                if (getActivityView() != null) {
                    // Only the category list from the response is passed on.
                    getActivityView().onLoadDeviceAlbumSuccessFul(data.getCategories());
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                // the view has no error state for this load
            }
        });
    }

    public void loadAlarmList() {
        // Makes the same alarm request as AlarmListPresenterImpl, and here a failure is reported
        // to the view.
        deviceManager.getAlarmList( new CommonResultListener<AlarmListData>() {
            @Override
            public void onResultSuccess(AlarmListData data) {
                if (getActivityView() != null) {
                    // The AlarmListData goes to the view unchanged.
                    getActivityView().onLoadAlarmListSuccess(data);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().onLoadAlarmListFail(errorCode);
                }
            }
        });
    }

    @Override
    public void onTurnOnLight() {
        // Light on and off share one setEarLight call with a flag; each reports to its own pair of
        // callbacks.
        deviceManager.setEarLight(true, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().onTurnOnLightSuccessFul();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().onTurnOnLightFailure(errorCode);
                }
            }
        });
    }

    @Override
    public void onTurnOffLight() {
        // Identical to onTurnOnLight except for the false flag and the off callbacks.
        deviceManager.setEarLight(false, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().onTurnOffLightSuccessFul();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().onTurnOffLightFailure(errorCode);
                }
            }
        });
    }

    @Override
    public void onTurnOnChildLock() {
        // Child lock on and off work the same way through setChildLock.
        deviceManager.setChildLock(true, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().onTurnOnLockSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().onTurnOnLockFail(errorCode);
                }
            }
        });
    }

    @Override
    public void onTurnOffChildLock() {
        deviceManager.setChildLock(false, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    // Mirrors onTurnOnChildLock with false, reporting to the unlock callbacks.
                    getActivityView().onTurnOffLockSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().onTurnOffLockFail(errorCode);
                }
            }
        });
    }

    @Override
    public void onShutdown(final int timer) {
        // timer is passed to the service as given; it is final so the callback can branch on it.
        deviceManager.shutdown(timer, new CommonResultListener<AlarmEntity>() {
            @Override
            public void onResultSuccess(AlarmEntity data) {
                if (getActivityView() != null) {
                    // A positive timer, e.g. 30, is a delayed shutdown and passes the returned
                    // AlarmEntity to onDelayShutDownSuccess. A timer of 0 or less reports an
                    // immediate shutdown and ignores the entity.
                    if (timer > 0) {
                        getActivityView().onDelayShutDownSuccess(data);
                    } else {
                        getActivityView().onShutdownSuccessFul();
                    }
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    // The immediate and delayed forms share this one failure callback.
                    getActivityView().onShutdownFailure(errorCode);
                }
            }
        });
    }

    @Override
    public void onCancelShutdown() {
        // The cancel result is also an AlarmEntity, passed to the view as returned.
        deviceManager.cancelShutdown( new CommonResultListener<AlarmEntity>() {
            @Override
            public void onResultSuccess(AlarmEntity data) {
                if (getActivityView() != null) {
                    getActivityView().onCancelShutDownSuccess(data);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().onCancelShutDownFailed(errorCode);
                }
            }
        });
    }

    @Override
    public void onRestart() {
        // Restarts the toy that AccountUtil marks as current at the moment of the call.
        deviceManager.restartDevice(AccountUtil.getCurrentMaster(), new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    // Success carries no data; the view learns only that the restart request
                    // succeeded.
                    getActivityView().onRestartSuccessful();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().onRestartFailure(errorCode);
                }
            }
        });
    }

    @Override
    public void onChangeVolume(int volume) {
        // volume goes to the service unchanged; no range is checked here.
        deviceManager.changeVolume(volume, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    // Success reports no value back; the view learns only that the change was
                    // accepted.
                    getActivityView().onChangeVolumeSuccessFul();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().onChangeVolumeFailure(errorCode);
                }
            }
        });
    }
}
