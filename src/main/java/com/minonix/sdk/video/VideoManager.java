package com.minonix.sdk.video;

import android.content.Context;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.ToyCloud;

// Stand-in for the toy SDK's video manager: the toy cloud is not rebuilt, so each request fails through
// the listener the caller registered (ToyCloud.fail).
public class VideoManager {
    private final Context context;

    public VideoManager(Context context) {
        this.context = context;
    }

    public void getAssignDeviceVideoIdToken(ResultListener listener) {
        ToyCloud.fail(listener);
    }
}
