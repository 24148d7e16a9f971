/*
 * Walks the app's start path with Robolectric against the test API server: the splash's privacy
 * dialog, SMS login, baby creation, HomeActivityNew's tabs and the open-screen ad. signedIn()
 * creates an account in the server store, saves its token and the agreed privacy state, then
 * starts the SDKs, so later screens behave as they would after an earlier start where the user
 * agreed. Most screens are built directly with ActivityController and followed by reading the next
 * started intent from the shadow. The OpenedScreens rule fetches the login screens that token
 * expiry opens.
 */
package com.cylebex.enlighten.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.me.baby.NewUserCreateBabyActivity;
import com.cylebex.enlighten.activity.me.login.PhoneLoginActivity;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** The start path: consent, SMS login, baby creation, home and the open-screen ad. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    @Rule
    public final OpenedScreens opened = new OpenedScreens();
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /**
     * Finds the privacy dialog by its fragment tag. It is null until the splash has added the
     * dialog, which is why callers wait for it.
     */
    private static Fragment privacyDialog(Activity activity) {
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("UserPrivacyProtocolDialog");
    }

    private static String tabTitle(TabLayout tabs, int index) {
        // Each tab carries a custom view whose titleTxt holds the title.
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(R.id.titleTxt)).getText().toString();
    }

    /** Logs a new account in on the server side and hands its token to the app, as login does. */
    private Store.Account signedIn(String mobile) {
        Store.Account account = server.store().createAccount(mobile);
        Preferences.saveToken(server.store().issueToken(account));
        Preferences.savePrivacyProtocolState(1);
        // agreed on an earlier start: the SDKs start with the app then
        MainApplication.getInstance().lazyInitSDKs();
        return account;
    }

    @Test
    public void agreeingToPrivacyStartsTheAppAndOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.waitFor("the privacy dialog", () -> privacyDialog(splash) != null && privacyDialog(splash).getView() != null);
        // Before agreement the app's init flag is still false. The click below is what sets it to
        // true.
        assertFalse(MainApplication.getInstance().hasInit);

        AppTestSupport.click(privacyDialog(splash).getView().findViewById(R.id.tv_sure));
        // Either a started intent or the splash finishing counts as the move on to login.
        AppTestSupport.waitFor("login", () -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());

        assertEquals(1, Preferences.getPrivacyProtocolState());
        assertTrue(MainApplication.getInstance().hasInit);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void requestsRefusedForAnExpiredSessionShowOneLoginScreen() throws Exception {
        signedIn("13800009331");
        KtxKt.onNetTokenExpire();
        PhoneLoginActivity login = opened.deliverNext(PhoneLoginActivity.class).get();
        KtxKt.onNetTokenExpire();
        // A second expiry must not open another login screen: the same activity comes back, and
        // the token has been cleared.
        assertSame(login, opened.deliverNext(PhoneLoginActivity.class).get());
        assertTrue(Preferences.getToken().isEmpty());
    }

    @Test
    public void thirdRefusalClosesTheSplashScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.waitFor("the privacy dialog", () -> privacyDialog(splash) != null && privacyDialog(splash).getView() != null);

        AppTestSupport.click(privacyDialog(splash).getView().findViewById(R.id.tv_not_sure));
        AppTestSupport.click(privacyDialog(splash).getView().findViewById(R.id.tv_not_sure));
        // The first two refusals keep the splash open. Only the third closes it.
        assertFalse(splash.isFinishing());
        AppTestSupport.click(privacyDialog(splash).getView().findViewById(R.id.tv_not_sure));

        assertTrue(splash.isFinishing());
        // not agreed (an earlier test's agreement upload may still answer with its "uploaded" state 2)
        assertTrue(Preferences.getPrivacyProtocolState() != 1);
        assertFalse(MainApplication.getInstance().hasInit);
    }

    /** The text the latest toast shows (the app's toasts carry it in their own view). */
    private static String latestToast() {
        android.widget.Toast shown = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Returns null when there is no toast, or when the toast has no custom view to read tv_msg
        // from.
        return shown == null || shown.getView() == null ? null : ((TextView) shown.getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    @Test
    public void smsLoginRefusesAWrongCodeAndAcceptsTheSentOne() {
        Preferences.savePrivacyProtocolState(1);
        // Privacy is marked agreed and doInit is run directly, so the login screen is built on an
        // initialised app.
        MainApplication.getInstance().doInit();
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        String mobile = "13800001234";
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        AppTestSupport.click(login.findViewById(R.id.getCodeBtn));
        com.cylebex.enlighten.MeTestSupport.waitFor("the code sent", () -> "验证码已发送".equals(latestToast()));
        String code = server.lastSmsCode(mobile);
        // The wrong code is chosen to differ from the sent one: 1111 if the sent code is 0000,
        // otherwise 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";

        AppTestSupport.click(login.findViewById(R.id.checkBox));
        ((EditText) login.findViewById(R.id.et_code)).setText(wrong);
        AppTestSupport.click(login.findViewById(R.id.ackButton));
        com.cylebex.enlighten.MeTestSupport.waitFor("the refusal", () -> "验证码错误或已过期".equals(latestToast()));
        // A refused code saves no token and leaves the login screen open.
        assertTrue(Preferences.getToken().isEmpty());
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        com.cylebex.enlighten.util.UIUtils.lastClickTime = 0; // the fast-click guard reads the wall clock
        AppTestSupport.click(login.findViewById(R.id.ackButton));
        // Login counts as done once a token is saved. The server must then hold an account for
        // that mobile number.
        AppTestSupport.waitFor("the login", () -> !Preferences.getToken().isEmpty());
        assertNotNull(server.store().accountByMobile(mobile));
    }

    @Test
    public void creatingABabyStoresItAndOpensHome() {
        Store.Account account = signedIn("13800002345");
        MainApplication.getInstance().doInit();
        Intent intent = new Intent(MainApplication.getInstance(), NewUserCreateBabyActivity.class)
                .putExtra("key_birthday", "2024-03-01");
        NewUserCreateBabyActivity screen = Robolectric.buildActivity(NewUserCreateBabyActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.nameInput)).setText("Mia");
        AppTestSupport.click(screen.findViewById(R.id.femaleCl));
        AppTestSupport.click(screen.findViewById(R.id.enterButton));

        AppTestSupport.waitFor("home", () -> {
            // peek leaves the intent in the queue. The wait passes only when the next started
            // screen is HomeActivityNew.
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && HomeActivityNew.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(1, account.babies.size());
        // Tapping femaleCl stores the sex as F on the server's only baby for the account.
        assertEquals("F", account.babies.get(0).sex);
    }

    @Test
    public void homeOpensWithItsTabs() {
        signedIn("13800003456");
        MainApplication.getInstance().doInit();
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        AppTestSupport.waitFor("the tabs", () -> ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount() > 0);

        TabLayout tabs = home.findViewById(R.id.tabLayout);
        ViewPager2 pager = home.findViewById(R.id.homePager);
        // The tab count must equal the pager's page count. Checking the first and last titles
        // confirms the ends of the row.
        assertEquals(pager.getAdapter().getItemCount(), tabs.getTabCount());
        assertEquals("家庭早教", tabTitle(tabs, 0));
        assertEquals("我", tabTitle(tabs, tabs.getTabCount() - 1));
    }

    @Test
    public void openScreenAdIsCachedThenShownOnTheNextStart() {
        // With a baby the start goes home; baby selection would take the ad off this start.
        server.store().addBaby(signedIn("13800004567"));
        // The first start downloads the ad into the openScreenAd folder under the external cache
        // and records success in Preferences.
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        File adDir = new File(first.get().getExternalCacheDir(), "openScreenAd");
        AppTestSupport.waitFor("the cached ad", Preferences::isCachedScreenAdSuccess);
        assertTrue(new File(adDir, "open-screen-1.png").isFile());

        // The flag is static and may be left set by the first start, so it is cleared to make the
        // second start's decision observable.
        MainApplication.isShowOpenScreenAd = false;
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.waitFor("the ad decision", () -> MainApplication.isShowOpenScreenAd);

        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        // A one-element array lets the lambda keep the ad intent it finds across polls.
        Intent[] adStart = new Intent[1];
        AppTestSupport.waitFor("the ad screen", () -> {
            // Screens started on the way (the splashes' home) may come first in the queue.
            for (Intent next; adStart[0] == null && (next = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (OpenScreenAdActivity.class.getName().equals(next.getComponent().getClassName())) adStart[0] = next;
            }
            return adStart[0] != null;
        });
        // The ad decision and the answer that sends the splash home can land in either order.
        AppTestSupport.waitFor("the splash going home", second::isFinishing);
        // The ad screen closes itself at once when no cached image is there to show.
        OpenScreenAdActivity ad = Robolectric.buildActivity(OpenScreenAdActivity.class, adStart[0]).setup().get();
        // The screen is still open, which shows that the ad image cached by the first start was
        // found.
        assertFalse(ad.isFinishing());
    }
}
