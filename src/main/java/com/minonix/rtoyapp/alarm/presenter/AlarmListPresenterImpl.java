/*
 * Forwards each list action to DeviceManager and sends its outcome to AlarmListActivityView,
 * dropping results when no view is attached. The three methods are independent and share only the
 * DeviceManager from the constructor.
 */
package com.minonix.rtoyapp.alarm.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.device.DeviceManager;
import com.minonix.rtoyapp.alarm.ui.view.AlarmListActivityView;
import com.minonix.rtoyapp.bean.AlarmEntity;
import com.minonix.rtoyapp.bean.AlarmListData;

/**
 * Loads the toy alarms and switches or deletes one through the toy SDK device service.
 */
public class AlarmListPresenterImpl extends BasePresenter<AlarmListActivityView> implements AlarmListPresenter {

    private final DeviceManager deviceManager;

    public AlarmListPresenterImpl(Context context) {
        deviceManager = new DeviceManager(context);
    }


    @Override
    public void changeAlarmStatus(final AlarmEntity alarm, boolean open) {
        // open goes only to the service; the success callback receives the same alarm object but
        // not the flag.
        deviceManager.changeAlarmStatus(alarm, open, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().changeAlarmStatusSuccess(alarm);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                // Failure reports only the error code; the view is not told which alarm failed.
                if (getActivityView() != null) {
                    getActivityView().changeAlarmStatusFailed(errorCode);
                }
            }
        });
    }

    @Override
    public void deleteAlarm(final AlarmEntity alarm) {
        // Makes the same call as AddEditAlarmPresenterImpl but reports to this screen's delete
        // callbacks; the alarm passed in is what the view receives on success.
        deviceManager.deleteAlarm(alarm, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().deleteAlarmSuccess(alarm);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().deleteAlarmFailed(errorCode);
                }
            }
        });
    }

    @Override
    public void loadAlarmList() {
        // Takes no alarm or toy argument here; the AlarmListData from the service goes to the view
        // unchanged.
        deviceManager.getAlarmList( new CommonResultListener<AlarmListData>() {
            @Override
            public void onResultSuccess(AlarmListData data) {
                if (getActivityView() != null) {
                    getActivityView().loadAlarmListSuccess(data);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().loadAlarmListFailed(errorCode);
                }
            }
        });
    }
}
