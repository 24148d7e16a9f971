// Stand-in for the Lebo (hpplay) cast SDK (not served by the registry): only the members this app calls.
package com.hpplay.sdk.source.browse.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Searches the network for screens to cast to. This build has no casting service, so a search
 * finds none: it reports success (1) with an empty list.
 */
public class LelinkServiceManager {
    private static LelinkServiceManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IBrowseListener browseListener;

    private LelinkServiceManager() {
    }

    public static synchronized LelinkServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new LelinkServiceManager();
        }
        return instance;
    }

    public void setOnBrowseListener(IBrowseListener listener) {
        this.browseListener = listener;
    }

    /** type 0 searches every kind of screen. */
    public void browse(int type) {
        final IBrowseListener listener = browseListener;
        if (listener != null) {
            main.post(() -> listener.onBrowse(1, new ArrayList<>()));
        }
    }

    public void stopBrowse() {
        main.removeCallbacksAndMessages(null);
    }
}
