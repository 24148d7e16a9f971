// Stand-in for the Lebo (hpplay) cast SDK (not served by the registry): only the members this app calls.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays on a screen over the network. This build has no casting service: connecting reports
 * 212010 (connecting failed), nothing is ever connected, and starting playback reports 210010
 * (playing failed). The controls have nothing to act on.
 */
public class LelinkPlayer {
    private static final int CONNECT_FAILED = 212010;
    private static final int PLAY_FAILED = 210010;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IConnectListener connectListener;
    private ILelinkPlayerListener playerListener;
    private LelinkPlayerInfo dataSource;

    public LelinkPlayer(Context context) {
    }

    public void setConnectListener(IConnectListener listener) {
        this.connectListener = listener;
    }

    public void setPlayerListener(ILelinkPlayerListener listener) {
        this.playerListener = listener;
    }

    public void connect(final LelinkServiceInfo info) {
        final IConnectListener listener = connectListener;
        if (listener != null) {
            main.post(() -> listener.onDisconnect(info, CONNECT_FAILED, 0));
        }
    }

    public List<LelinkServiceInfo> getConnectLelinkServiceInfos() {
        return new ArrayList<>();
    }

    public void setDataSource(LelinkPlayerInfo info) {
        this.dataSource = info;
    }

    public void start() {
        final ILelinkPlayerListener listener = playerListener;
        if (listener != null) {
            main.post(() -> listener.onError(PLAY_FAILED, 0));
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
    }

    public void seekTo(int seconds) {
    }

    public void addVolume() {
    }

    public void subVolume() {
    }
}
