package com.cylebex.enlighten;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.shadows.ShadowNetworkInfo;

/** For the video screens' tests: the network the players check before they play (Robolectric's default is mobile data). */
public final class VideoTestSupport {
    private VideoTestSupport() {
    }

    /** A tap a user makes: the player controls drop a tap that comes within 300 ms (wall clock) of the last one. */
    public static void tap(android.view.View view) {
        try {
            Thread.sleep(310);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        MeTestSupport.tap(view);
    }

    /** Puts the device on Wi-Fi (or back on mobile data), as the players read it from the system. */
    public static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) MainApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED));
    }
}
