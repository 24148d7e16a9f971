package com.cylebex.enlighten;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * For the Me tab's tests: a signed-in account, taps that pass the app's one-second double-tap
 * guard, and a wait that lets the paused test clock run so posted toasts, frames and delayed work
 * happen.
 */
public final class MeTestSupport {
    private MeTestSupport() {
    }

    /**
     * A new account signed in as login leaves it: token, mobile, consent given, SDKs started, and
     * the home's tabs as a last start stored them (the content's paid-area switch and near centre
     * give every account 商城 and 门店).
     */
    public static Store.Account signedIn(ApiServer server, String mobile) {
        Store.Account account = server.store().createAccount(mobile);
        Preferences.saveToken(server.store().issueToken(account));
        Preferences.savePersonMobile(mobile);
        Preferences.savePrivacyProtocolState(1);
        Preferences.saveNeedHidePaidView(false);
        Preferences.saveNeedShowShopTab(true);
        UIUtils.lastClickTime = 0;
        MainApplication.getInstance().doInit();
        MainApplication.getInstance().lazyInitSDKs();
        return account;
    }

    /**
     * Lets a second pass, then clicks: test time for the looper, and for the guard, which reads
     * the wall clock, the last tap moved a second back.
     */
    public static void tap(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        UIUtils.lastClickTime = Math.min(UIUtils.lastClickTime, System.currentTimeMillis() - 1100);
        AppTestSupport.click(view);
    }

    /** Like AppTestSupport.waitFor, but test time moves on 100 ms per round. */
    public static void waitFor(String what, BooleanSupplier condition) {
        AppTestSupport.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
