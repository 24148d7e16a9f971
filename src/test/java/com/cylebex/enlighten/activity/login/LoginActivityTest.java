/*
 * Runs the login screen signed out against the test server. setUp clears the saved token and the
 * cached profile, then initialises the app and its deferred SDKs. The first test taps phone login
 * and waits for the SMS login to be started. The second posts a WeChat event before the screen
 * exists and waits for the matching account's id to be saved.
 */
package com.cylebex.enlighten.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.me.login.PhoneLoginActivity;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.Store;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The signed-out login screen: with no one-click sign-in on the device, "phone login" opens the SMS login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        MainApplication.personInfo = null;
        Preferences.clearToken();
        Preferences.savePrivacyProtocolState(1);
        MainApplication.getInstance().doInit();
        MainApplication.getInstance().lazyInitSDKs();
    }

    @Test
    public void phoneLoginFallsBackToSmsWhenOneClickCannotOpen() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MeTestSupport.tap(screen.findViewById(R.id.ll_phone_login));

        // peek does not consume the intent, so the poll leaves it for the read below; the SMS
        // screen is started only after the one-click attempt fails, which is why it is awaited.
        AppTestSupport.waitFor("the SMS login", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), started.getComponent().getClassName());
    }

    /** A WeChat answer that came before the login screen was made (a sticky event) is sent on: the WeChat user's account is taken in. */
    @Test
    public void aWechatAnswerWaitingForTheScreenIsSentOn() {
        Store.Account account = AppTestSupport.server().store().createAccount("13800012007");
        // The open id ties this account to the WeChat user named in the event.
        account.wxOpenId = "wx-user-12007";
        Preferences.saveWxPage(1);
        // A sticky post stays in EventBus and reaches a subscriber that registers later, as the
        // screen does during setup; a plain post here would have no one to reach.
        EventBus.getDefault().postSticky(new MessageEvent(6, "wx-user-12007"));

        Robolectric.buildActivity(LoginActivity.class).setup();

        // The saved customer id matching this account shows the sign-in went through with the
        // WeChat user's account.
        MeTestSupport.waitFor("the WeChat user's account", () -> account.id.equals(Preferences.getCustomerId()));
    }
}
