package com.cylebex.enlighten.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Written from its caller (the older home page): on each network broadcast it tells its listener
 * the network now in use: 0 Wi-Fi, 1 mobile data, -1 none.
 */
public class NetStateChangedReceiver extends BroadcastReceiver {

    public interface OnNetStateChangedListener {
        void onNetStateChanged(int netState);
    }

    private final OnNetStateChangedListener listener;

    public NetStateChangedReceiver(OnNetStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        int state = info == null || !info.isConnected() ? -1 : info.getType() == ConnectivityManager.TYPE_WIFI ? 0 : 1;
        if (listener != null) listener.onNetStateChanged(state);
    }
}
