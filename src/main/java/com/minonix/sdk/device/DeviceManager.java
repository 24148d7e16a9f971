package com.minonix.sdk.device;

import android.content.Context;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.ToyCloud;
import com.minonix.rtoyapp.model.data.User;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.bean.AlarmEntity;

// Stand-in for the toy SDK's device manager: the toy cloud is not rebuilt, so each request fails through
// the listener the caller registered (ToyCloud.fail).
public class DeviceManager {
    private final Context context;

    public DeviceManager(Context context) {
        this.context = context;
    }

    public void getDeviceDetail(ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void getDeviceList(boolean refresh, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void checkDeviceVersion(ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void updateDevice(ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void addAlarm(AlarmEntity alarm, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void editAlarm(AlarmEntity alarm, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void deleteAlarm(AlarmEntity alarm, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void changeAlarmStatus(AlarmEntity alarm, boolean open, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void getAlarmList(ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void transManager(User user, MasterDetail master, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void deleteDevice(MasterDetail master, boolean clearData, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void updateDeviceName(MasterDetail master, String name, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void restartDevice(MasterDetail master, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void changeVolume(double volume, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void playResource(String masterId, int resourceId, String src, int actCode, String resourcesKey, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void stopResource(String masterId, int resourceId, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void getDeviceStatus(ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void setEarLight(boolean on, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void setChildLock(boolean on, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void shutdown(int minutes, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void cancelShutdown(ResultListener listener) {
        ToyCloud.fail(listener);
    }
}
