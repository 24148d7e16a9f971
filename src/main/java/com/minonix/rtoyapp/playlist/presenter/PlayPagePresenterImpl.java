/*
 * Sends the play page's volume and favourite requests to the SDK's DeviceManager and
 * ResourceManager. Each request carries a listener that later forwards the outcome to
 * PlayPageView. Each callback passes back the request arguments it was given, so the view can tell
 * which request an answer belongs to.
 */
package com.minonix.rtoyapp.playlist.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.sdk.device.DeviceManager;
import com.minonix.rtoyapp.playlist.ui.view.PlayPageView;
import com.minonix.rtoyapp.bean.CollectionPlayAddRspData;
import com.minonix.sdk.resource.bean.CollectionResourceReq;
import java.util.ArrayList;

/**
 * Changes the toy's volume and adds or removes favourites from the play page through the toy SDK.
 */
public class PlayPagePresenterImpl extends BasePresenter<PlayPageView> implements PlayPagePresenter {

    /**
     * Both managers are built once from the context given to the constructor and are reused by
     * every request.
     */
    private final ResourceManager resourceManager;
    private final DeviceManager deviceManager;

    public PlayPagePresenterImpl(Context context) {
        resourceManager = new ResourceManager(context);
        deviceManager = new DeviceManager(context);
    }


    @Override
    public void changePuddingVolume(final double volume) {
        // volume is captured so that the success callback reports the value that was asked for,
        // not one read back from the toy.
        deviceManager.changeVolume(volume, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                // Results arrive later. When getActivityView returns null at that moment, the
                // outcome is dropped, and this holds for every callback in this class.
                if (getActivityView() != null) {
                    getActivityView().changePuddingVolumeSuccess(volume);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().changePuddingVolumeError(errorCode);
                }
            }
        });
    }

    @Override
    public void deleteCollection(final ArrayList<Integer> favoriteIds) {
        // The "device" argument is passed the same way for delete and add. On failure, the same id
        // list is handed back together with the error code.
        resourceManager.deleteCollection(favoriteIds, "device", new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    getActivityView().collectionDeleteSuccess(favoriteIds);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().collectionDeleteError(favoriteIds, errorCode);
                }
            }
        });
    }

    @Override
    public void collectionAdd(final ArrayList<CollectionResourceReq> resources) {
        // On success, the answer goes to the view together with the request list;
        // PlayListDataUtils.getCollectionFromAddCollectionRsp reads the new favourite id out of
        // such an answer.
        resourceManager.addCollection(resources, "device", new CommonResultListener<CollectionPlayAddRspData>() {
            @Override
            public void onResultSuccess(CollectionPlayAddRspData data) {
                if (getActivityView() != null) {
                    getActivityView().collectionAddSuccess(resources, data);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().collectionAddError(resources, errorCode);
                }
            }
        });
    }
}
