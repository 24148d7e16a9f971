// Stand-in for the Alibaba Baichuan trade SDK (not served by the registry): only the members this app calls.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

/**
 * Sign-in to the shopping account. The account service cannot be reached from this build: nobody
 * is ever signed in and showLogin reports a failure.
 */
public class AlibcLogin {
    private static final int UNAVAILABLE = -1;
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        main.post(() -> callback.onFailure(UNAVAILABLE, "shopping account sign-in is not available"));
    }

    /** Nobody is signed in, so signing out always succeeds. */
    public void logout(final AlibcLoginCallback callback) {
        main.post(() -> callback.onSuccess(0, null, null));
    }
}
