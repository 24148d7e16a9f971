package com.minonix.rtoyapp.video.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The toy's video id and the token that lets this user call it.
 */
public class VideoIdToken implements Serializable {
    private String videoId;
    private String token;

    public String getVideoId() {
        return videoId;
    }

    public String getToken() {
        return token;
    }

    public boolean isValide() {
        return !TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(token);
    }

    @Override
    public String toString() {
        return "VideoIdToken{videoId=" + videoId + "}";
    }
}
