/*
 * Keeps one process-wide copy of the toy's status and derives play information from it. All
 * scheduling goes through a main-looper Handler, and a newer trigger replaces a pending fetch. A
 * failed fetch leaves the stored status untouched, and init clears it, for example after
 * registration signs in a new account. getPlayingHomePageData and isPlaying read only the stored
 * copy and never start a fetch.
 */
package com.minonix.rtoyapp;

import android.os.Handler;
import android.os.Looper;

import com.minonix.appcommon.BaseApplication;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.bean.MasterStatusData;
import com.minonix.rtoyapp.event.MasterStatusChangeEvent;
import com.minonix.rtoyapp.model.data.PlayInfoContent;
import com.minonix.rtoyapp.model.data.PlayInfoData;
import com.minonix.sdk.device.DeviceManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the current toy's last known status (online, what it plays). triggerRequestStatus asks
 * the toy SDK for it after a delay; a new status is posted as MasterStatusChangeEvent.
 */
public class MasterStateManager {
    private static MasterStateManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DeviceManager deviceManager;
    private MasterStatusData masterStatusData;

    private final Runnable requestStatus = new Runnable() {
        @Override
        public void run() {
            // deviceManager is always set before this task is posted, because triggerRequestStatus
            // creates it when it is missing.
            deviceManager.getDeviceStatus(new CommonResultListener<MasterStatusData>() {
                @Override
                public void onResultSuccess(MasterStatusData data) {
                    masterStatusData = data;
                    EventBus.getDefault().post(new MasterStatusChangeEvent(data));
                }

                @Override
                public void onResultFailed(int errorCode) {
                    // the last known status stays
                }
            });
        }
    };

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized MasterStateManager getInstance() {
        if (instance == null) {
            instance = new MasterStateManager();
        }
        return instance;
    }

    public void init() {
        if (deviceManager == null) {
            deviceManager = new DeviceManager(BaseApplication.mApp);
        }
        // With the status cleared, the getters report nothing playing until the next successful
        // fetch.
        masterStatusData = null;
    }

    public void triggerRequestStatus(long delayMillis) {
        if (deviceManager == null) {
            deviceManager = new DeviceManager(BaseApplication.mApp);
        }
        // Removing first keeps at most one fetch pending. A trigger at 0 ms with 3000 and one at
        // 1000 ms with 500 fetch once, at 1500 ms.
        handler.removeCallbacks(requestStatus);
        handler.postDelayed(requestStatus, delayMillis);
    }

    public MasterStatusData getMasterStatusData() {
        return masterStatusData;
    }

    /**
     * Walks status, then playinfo, then extras, then content, returning null at the first missing
     * step so callers need a single check.
     */
    private PlayInfoContent playingContent() {
        if (masterStatusData == null) {
            return null;
        }
        PlayInfoData info = masterStatusData.getPlayinfo();
        if (info == null || info.getExtras() == null) {
            return null;
        }
        return info.getExtras().getContent();
    }

    /**
     * What the toy plays now as a play-page item, or null when it plays nothing known.
     */
    public HomePageCenterData getPlayingHomePageData() {
        PlayInfoContent content = playingContent();
        if (content == null) {
            return null;
        }
        HomePageCenterData data = new HomePageCenterData();
        // Copies the playing item field by field; the item's category id becomes the page item's
        // pid.
        data.setId(content.getId());
        data.setPid(content.getCatid());
        data.setTitle(content.getTitle());
        data.setUrl(content.getUrl());
        data.setSrc(content.getSrc());
        data.setLength(content.getLength());
        data.setFavoriteId(content.getFavoriteId());
        data.setCateImageUrl(content.getCateImageUrl());
        return data;
    }

    public boolean isPlaying(int pid, int id) {
        PlayInfoContent content = playingContent();
        // Matches by category id and item id, and also requires the play status to equal start
        // exactly; any other status gives false.
        return content != null && content.getCatid() == pid && content.getId() == id
                && "start".equals(masterStatusData.getPlayinfo().getStatus());
    }
}
