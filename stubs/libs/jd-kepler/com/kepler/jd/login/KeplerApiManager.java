// Stand-in for the JD Kepler SDK (not served by the registry): only the members this app calls.
package com.kepler.jd.login;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

import org.json.JSONException;

/**
 * Opens pages of the JD shop. Set-up is local and succeeds; the shop cannot be reached from this
 * build, so every page open reports status -1 and nothing is opened, bought or paid.
 */
public class KeplerApiManager {
    private static final int UNAVAILABLE = -1;
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static void asyncInitSdk(Application application, String appKey, String appSecret, final AsyncInitListener listener) {
        if (listener != null) {
            INSTANCE.main.post(listener::onSuccess);
        }
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openItemDetailsPage(String itemId, KeplerAttachParameter parameter, Activity activity,
                                    OpenAppAction action, int timeout) throws KeplerBufferOverflowException, JSONException {
        fail(action);
    }

    public void openCartPage(KeplerAttachParameter parameter, Activity activity, OpenAppAction action, int timeout)
            throws KeplerBufferOverflowException, JSONException {
        fail(action);
    }

    public void openOrderListPage(KeplerAttachParameter parameter, Activity activity, OpenAppAction action, int timeout)
            throws KeplerBufferOverflowException, JSONException {
        fail(action);
    }

    public void openJDUrlPage(String url, KeplerAttachParameter parameter, Activity activity, OpenAppAction action,
                              int timeout) throws KeplerBufferOverflowException, JSONException {
        fail(action);
    }

    private void fail(final OpenAppAction action) {
        if (action != null) {
            main.post(() -> action.onStatus(UNAVAILABLE));
        }
    }
}
