package com.minonix.sdk.video;

import android.content.Context;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.ToyCloud;
import com.minonix.rtoyapp.video.bean.VideoIdToken;

// Stand-in for the toy SDK's video manager: the toy cloud (ToyCloud.post) gives the current toy's
// video id and this user's token for it.
public class VideoManager {
    private final Context context;

    public VideoManager(Context context) {
        this.context = context;
    }

    public void getAssignDeviceVideoIdToken(ResultListener listener) {
        ToyCloud.post(context, "video/token", VideoIdToken.class, listener);
    }
}
