/*
 * Declares the callbacks the play page receives for alarms, the lock, device and child info,
 * albums, shutdown, volume, light, restart, playback and favourites. PlayPagePresenterImpl reports
 * through the changePuddingVolume and collection callbacks.
 */
package com.minonix.rtoyapp.playlist.ui.view;

import com.minonix.rtoyapp.bean.AlarmEntity;
import com.minonix.rtoyapp.bean.AlarmListData;
import com.minonix.rtoyapp.bean.CollectionPlayAddRspData;
import com.minonix.rtoyapp.bean.GetCustomAlbumRspData;
import com.minonix.rtoyapp.common.base.BaseView;
import com.minonix.rtoyapp.model.data.BabyInfoData;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.sdk.resource.bean.CollectionResourceReq;
import java.util.ArrayList;
import java.util.List;

public interface PlayPageView extends BaseView {
    void onLoadAlarmListSuccess(AlarmListData alarmListData);

    void onLoadAlarmListFail(int errCode);

    void onTurnOffLockFail(int errCode);

    void onTurnOffLockSuccess();

    void onTurnOnLockFail(int errCode);

    void onTurnOnLockSuccess();

    void onLoadDeviceInfoSuccessFul(MasterDetail masterDetail);

    void onLoadBabyInfoSuccessFul(List<BabyInfoData> babyList);

    void onLoadDeviceAlbumSuccessFul(List<GetCustomAlbumRspData.CustomAlbum> list);

    void onShutdownFailure(int errCode);

    void onShutdownSuccessFul();

    /**
     * There are two volume pairs. This pair carries no value, while changePuddingVolumeSuccess
     * receives the volume that was requested.
     */
    void onChangeVolumeFailure(int errCode);

    void onChangeVolumeSuccessFul();

    void onTurnOffLightFailure(int errCode);

    void onTurnOffLightSuccessFul();

    void onTurnOnLightFailure(int errCode);

    void onTurnOnLightSuccessFul();

    void onCancelShutDownFailed(int errCode);

    /**
     * Delaying and cancelling shutdown both report through an AlarmEntity, but only cancel has a
     * failure callback.
     */
    void onDelayShutDownSuccess(AlarmEntity delayAlarm);

    void onCancelShutDownSuccess(AlarmEntity delayAlarm);

    void onRestartSuccessful();

    void onRestartFailure(int errCode);

    /**
     * The playResource and stopResource callbacks carry no data on success, and only an error code
     * on failure.
     */
    void playResourceSuccess();

    void playResourceError(int errcode);

    void stopResourceSuccess();

    void stopResourceError(int errcode);

    void changePuddingVolumeSuccess(double volume);

    void changePuddingVolumeError(int errCode);

    /**
     * Each favourite callback gets back the list it was called with: the resources for an add, and
     * the favourite ids for a delete.
     */
    void collectionAddError(ArrayList<CollectionResourceReq> resources, int errcode);

    void collectionDeleteError(ArrayList<Integer> favIds, int errcode);

    void collectionDeleteSuccess(ArrayList<Integer> favIds);

    void collectionAddSuccess(ArrayList<CollectionResourceReq> resources, CollectionPlayAddRspData rspData);
}
