// Stand-in for the toy's video SDK (not rebuilt: the toy device is not part of this build): only the members the app calls.
package com.minonix.rbvideosdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.minonix.rbvideosdk.videorender.VideoRendererGl;

/**
 * The video call with the toy. There is no toy video service here, so start() reports a failed
 * connection (event type 1, code 2) to the observer, and stop() reports the client stopped.
 */
public class RBLiveClient {
    public static final int EVENT_CONNECTION = 1;
    public static final int CODE_CONNECT_FAILED = 2;

    public interface ClientObserver {
        void OnClientStarted(int code);

        void OnEvent(int type, int msg, int ext);

        void OnVideoCanalOpen(int visize);

        void OnVideoCanalClose(int visize);

        void OnVideoSizeUpdate(int id, int width, int height);

        void OnFrameCaptured(Bitmap bitmap);

        void OnRecorderEvent(int msg, int ext);

        void OnClientStoped();
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private ClientObserver observer;
    private boolean started;

    public static void nativeInit(Context context) {
    }

    public static void nativeSetLogLevel(int level) {
    }

    public void setObserver(ClientObserver observer) {
        this.observer = observer;
    }

    public void setWorkMode(int mode) {
    }

    public void setServerAddress(String address) {
    }

    public void setClientId(String clientId) {
    }

    public void setUserAuth(String user, String auth) {
    }

    public void setRemoteVideoSize(int width, int height) {
    }

    public void setVideoBitrate(int bitrate) {
    }

    public void setEnableAudioSend(boolean enable) {
    }

    public void setEnableAudioPlay(boolean enable) {
    }

    public void setEnableVideoSend(boolean enable) {
    }

    public void setEnableVideoPlay(boolean enable) {
    }

    public void setEnableHwEncode(boolean enable) {
    }

    public void setEnableHwDecode(boolean enable) {
    }

    public void setVideoRenderer(int id, VideoRendererGl renderer) {
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (observer != null && started) {
                    observer.OnEvent(EVENT_CONNECTION, CODE_CONNECT_FAILED, 0);
                }
            }
        });
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (observer != null) {
                    observer.OnClientStoped();
                }
            }
        });
    }

    public void captureFrame() {
    }

    public void startRecord(String path) {
    }

    public void stopRecord() {
    }

    public void free() {
        observer = null;
        started = false;
    }
}
