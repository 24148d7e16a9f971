// Stand-in for the Chuanglan Shanyan one-click login SDK (not served by the registry): only the members this app calls.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * One-click sign-in through the mobile carrier. The carrier service cannot be reached from this
 * build, so it is unavailable: set-up, the number look-up and opening the sign-in page each report
 * failure code -1, and the app goes on with sign-in by SMS code. The settings are kept as given.
 */
public class OneKeyLoginManager {
    private static final int UNAVAILABLE = -1;
    private static final String MESSAGE = "one-click login is not available";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean debug;
    private boolean loadingVisible;
    private int preLoginTimeoutSeconds;
    private ActionListener actionListener;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context, String appId, final InitListener listener) {
        if (listener != null) {
            main.post(() -> listener.onInitResult(UNAVAILABLE, MESSAGE));
        }
    }

    public void setLoadingVisibility(boolean visible) {
        this.loadingVisible = visible;
    }

    public void setTimeOutForPreLogin(int seconds) {
        this.preLoginTimeoutSeconds = seconds;
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        this.portraitConfig = portrait;
        this.landscapeConfig = landscape;
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        if (listener != null) {
            main.post(() -> listener.onPhoneInfo(UNAVAILABLE, MESSAGE));
        }
    }

    /**
     * The sign-in page cannot open: openListener hears the failure; loginListener is never called,
     * since no sign-in happens.
     */
    public void openLoginAuth(boolean autoFinish, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) {
            main.post(() -> openListener.onOpenResult(UNAVAILABLE, MESSAGE));
        }
    }

    /** No sign-in page is ever open, so there is nothing to close. */
    public void finishAuthActivity() {
    }
}
