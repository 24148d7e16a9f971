/*
 * Routes device, alarm and playback calls to toy-cloud actions through ToyCloud.post. Nine
 * commands only post ERROR_NO_TOY to the listener: version check, update, manager transfer,
 * restart, volume, ear light, child lock, shutdown and cancelShutdown. Calls without a toy id rely
 * on the common mainctl field, which holds the current toy. deleteDevice and updateDeviceName put
 * master's id under mainctl, and because the pairs are added after the common fields, it replaces
 * that value.
 */
package com.minonix.sdk.device;

import android.content.Context;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.ToyCloud;
import com.minonix.rtoyapp.bean.AlarmListData;
import com.minonix.rtoyapp.model.data.User;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.model.data.DeviceListData;
import com.minonix.rtoyapp.bean.AlarmEntity;
import com.minonix.rtoyapp.bean.MasterStatusData;

// Stand-in for the toy SDK's device manager: account, list and play requests go to the toy host (ToyCloud.post);
// the commands the toy itself carries out fail through the caller's listener (ToyCloud.needsToy).
public class DeviceManager {
    private final Context context;

    public DeviceManager(Context context) {
        this.context = context;
    }

    public void getDeviceDetail(ResultListener listener) {
        ToyCloud.post(context, "device/detail", MasterDetail.class, listener);
    }

    public void getDeviceList(boolean refresh, ResultListener listener) {
        ToyCloud.post(context, "device/list", DeviceListData.class, listener);
    }

    public void checkDeviceVersion(ResultListener listener) {
        ToyCloud.needsToy(listener);
    }

    public void updateDevice(ResultListener listener) {
        ToyCloud.needsToy(listener);
    }

    public void addAlarm(AlarmEntity alarm, ResultListener listener) {
        // The alarm object goes whole under "alarm". Only add reads the reply back as an
        // AlarmEntity; edit, delete and status leave the data untyped.
        ToyCloud.post(context, "alarm/add", AlarmEntity.class, listener, "alarm", alarm);
    }

    public void editAlarm(AlarmEntity alarm, ResultListener listener) {
        ToyCloud.post(context, "alarm/edit", null, listener, "alarm", alarm);
    }

    public void deleteAlarm(AlarmEntity alarm, ResultListener listener) {
        ToyCloud.post(context, "alarm/delete", null, listener, "alarm", alarm);
    }

    public void changeAlarmStatus(AlarmEntity alarm, boolean open, ResultListener listener) {
        // open is sent as its own field beside the alarm, not changed inside the alarm object.
        ToyCloud.post(context, "alarm/status", null, listener, "alarm", alarm, "open", open);
    }

    public void getAlarmList(ResultListener listener) {
        ToyCloud.post(context, "alarm/list", AlarmListData.class, listener);
    }

    public void transManager(User user, MasterDetail master, ResultListener listener) {
        ToyCloud.needsToy(listener);
    }

    public void deleteDevice(MasterDetail master, boolean clearData, ResultListener listener) {
        // master.getId() replaces the common mainctl value, so the request names this toy even
        // when another one is current. A null master throws before any request is made.
        ToyCloud.post(context, "device/delete", null, listener, "mainctl", master.getId(), "clearData", clearData);
    }

    public void updateDeviceName(MasterDetail master, String name, ResultListener listener) {
        ToyCloud.post(context, "device/name", null, listener, "mainctl", master.getId(), "name", name);
    }

    public void restartDevice(MasterDetail master, ResultListener listener) {
        ToyCloud.needsToy(listener);
    }

    public void changeVolume(double volume, ResultListener listener) {
        ToyCloud.needsToy(listener);
    }

    public void playResource(String masterId, int resourceId, String src, int actCode, String resourcesKey, ResultListener listener) {
        ToyCloud.post(context, "device/play", null, listener, "masterId", masterId, "id", resourceId, "act", actCode);
    }

    public void stopResource(String masterId, int resourceId, ResultListener listener) {
        ToyCloud.post(context, "device/stop", null, listener, "masterId", masterId, "id", resourceId);
    }

    public void getDeviceStatus(ResultListener listener) {
        // No pairs are given, so the toy is the one in the common mainctl field; the reply is read
        // as MasterStatusData.
        ToyCloud.post(context, "device/status", MasterStatusData.class, listener);
    }

    public void setEarLight(boolean on, ResultListener listener) {
        ToyCloud.needsToy(listener);
    }

    public void setChildLock(boolean on, ResultListener listener) {
        ToyCloud.needsToy(listener);
    }

    public void shutdown(int minutes, ResultListener listener) {
        // Like the other toy-side commands, this answers through onError from a main-thread post,
        // never synchronously inside the call, so callers must not expect the error before the
        // method returns.
        ToyCloud.needsToy(listener);
    }

    public void cancelShutdown(ResultListener listener) {
        ToyCloud.needsToy(listener);
    }
}
