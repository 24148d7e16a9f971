/*
 * Asks the SDK's DeviceManager to play or stop a resource on the toy, and forwards each outcome to
 * PlayResView when getActivityView returns a view. Neither success callback passes data on, so the
 * view learns only that the call succeeded.
 */
package com.minonix.rtoyapp.playlist.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.device.DeviceManager;
import com.minonix.rtoyapp.playlist.ui.view.PlayResView;
import com.minonix.rtoyapp.bean.HomePageCenterData;

/**
 * Starts and stops a resource on the toy through the toy SDK device service.
 */
public class PlayResPresenterImpl extends BasePresenter<PlayResView> implements PlayResPresenter {

    private final DeviceManager deviceManager;

    public PlayResPresenterImpl(Context context) {
        deviceManager = new DeviceManager(context);
    }


    @Override
    public void playResource(String masterId, HomePageCenterData data, int actCode, boolean isCollection, String resourcesKey) {
        // Only the item's id and src are sent, along with actCode and resourcesKey as given, so
        // data must be non-null. Inside the listener, the name data means the SDK's answer, not
        // the item.
        deviceManager.playResource(masterId, data.getId(), data.getSrc(), actCode, resourcesKey, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().playResourceSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().playResourceError(errorCode);
                }
            }
        });
    }

    @Override
    public void stopResource(String masterId, int resourceId) {
        // resourceId is passed straight through, and a failure reports only the error code.
        deviceManager.stopResource(masterId, resourceId, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().stopResourceSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().stopResourceError(errorCode);
                }
            }
        });
    }
}
