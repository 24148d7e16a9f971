/*
 * Sends one alarm at a time to DeviceManager and reports each outcome to AddEditActivityView:
 * success with an alarm, failure with an int error code. No state is kept beyond the DeviceManager
 * made in the constructor.
 */
package com.minonix.rtoyapp.alarm.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.device.DeviceManager;
import com.minonix.rtoyapp.alarm.ui.view.AddEditActivityView;
import com.minonix.rtoyapp.bean.AlarmEntity;

/**
 * Adds, changes and deletes a toy alarm through the toy SDK device service.
 */
public class AddEditAlarmPresenterImpl extends BasePresenter<AddEditActivityView> implements AddEditAlarmPresenter {

    private final DeviceManager deviceManager;

    public AddEditAlarmPresenterImpl(Context context) {
        deviceManager = new DeviceManager(context);
    }


    @Override
    public void deleteAlarm(final AlarmEntity alarm) {
        // The alarm is final so the callback can hand the same object back; the service's success
        // data is not used.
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
    public void addAlarm(final AlarmEntity alarm) {
        // Unlike delete and edit, this listener is typed to AlarmEntity, so the service's own copy
        // of the new alarm can be passed on.
        deviceManager.addAlarm(alarm, new CommonResultListener<AlarmEntity>() {
            @Override
            public void onResultSuccess(AlarmEntity data) {
                if (getActivityView() != null) {
                    // Prefers the alarm the service returned; when it returns null, the view gets
                    // the alarm that was sent.
                    getActivityView().addAlarmSuccess(data != null ? data : alarm);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().addAlarmFailed(errorCode);
                }
            }
        });
    }

    @Override
    public void editAlarm(final AlarmEntity alarm) {
        // Success reports the caller's alarm as it was sent, since the service result is ignored;
        // failure passes only the error code.
        deviceManager.editAlarm(alarm, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().editAlarmSuccess(alarm);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().editAlarmFailed(errorCode);
                }
            }
        });
    }
}
