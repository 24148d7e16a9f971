/*
 * Callbacks a presenter uses to report results to the baby screen. The results cover the toy's
 * albums, details, volume, light, lock, shutdown, restart, alarms and baby info. Each action has a
 * success method and a failure method. Every failure method receives an int code.
 */
package com.minonix.rtoyapp.baby.ui.view;

import com.minonix.rtoyapp.bean.AlarmEntity;
import com.minonix.rtoyapp.bean.AlarmListData;
import com.minonix.rtoyapp.bean.GetCustomAlbumRspData;
import com.minonix.rtoyapp.common.base.BaseView;
import com.minonix.rtoyapp.model.data.BabyInfoData;
import com.minonix.rtoyapp.model.data.MasterDetail;
import java.util.List;

public interface BabyActivityView extends BaseView {
    void onLoadDeviceAlbumSuccessFul(List<GetCustomAlbumRspData.CustomAlbum> list);

    void onLoadDeviceInfoSuccessFul(MasterDetail body);

    void onChangeVolumeFailure(int errCode);

    void onLoadAlarmListFail(int code);

    void onShutdownFailure(int code);

    void onTurnOffLightFailure(int errCode);

    void onTurnOnLightFailure(int errCode);

    void onShutdownSuccessFul();

    /**
     * The delay and cancel shutdown successes pass the AlarmEntity involved, unlike the other
     * successes, which pass no data.
     */
    void onDelayShutDownSuccess(AlarmEntity alarmEntity);

    void onCancelShutDownSuccess(AlarmEntity alarmEntity);

    void onCancelShutDownFailed(int errorCode);

    void onChangeVolumeSuccessFul();

    void onTurnOffLightSuccessFul();

    void onTurnOnLightSuccessFul();

    void onTurnOffLockSuccess();

    void onTurnOffLockFail(int errorCode);

    void onTurnOnLockSuccess();

    void onTurnOnLockFail(int errorCode);

    void onLoadBabyInfoSuccessFul(List<BabyInfoData> babyInfoDataList);

    void onRestartSuccessful();

    void onRestartFailure(int code);

    void onLoadAlarmListSuccess(AlarmListData alarmListData);
}
