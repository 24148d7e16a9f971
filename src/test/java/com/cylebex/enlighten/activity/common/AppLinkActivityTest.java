/*
 * Checks the routes a browsable https link takes once the manifest resolves it to AppLinkActivity:
 * signed in with a baby, signed out, and signed in with no baby. Each test sets the token and baby
 * count in Preferences before open, because the activity reads them while it is set up. In all
 * three tests it finishes itself after starting the next screen.
 */
package com.cylebex.enlighten.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.SplashActivity;
import com.cylebex.enlighten.activity.me.baby.SelectBabyStateActivity;
import com.cylebex.enlighten.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A web link into the app: home opens, then the link's own screen. */
@RunWith(RobolectricTestRunner.class)
public class AppLinkActivityTest {
    /**
     * The entry query value names the home tab that the delayed second launch must carry.
     */
    private static final String LINK = "https://m.app.example/?entry=mall";

    /** The browser's link, resolved by the manifest's link filter. */
    private static AppLinkActivity open() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks the manifest's intent filter, not just that
        // the activity class exists.
        assertEquals(AppLinkActivity.class.getName(), MainApplication.getInstance().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        return Robolectric.buildActivity(AppLinkActivity.class, link).setup().get();
    }

    @Test
    public void linkOpensHomeThenTheTabItNames() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800013001");
        Preferences.saveBabyCount(1);
        AppLinkActivity link = open();
        // Home is started at once; the tab intent follows only after the main looper advances.
        assertTrue(link.isFinishing());
        assertEquals(HomeActivityNew.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());

        // Advancing the paused main looper by 150 ms lets the delayed second start run before it
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        Intent tab = shadowOf(link).getNextStartedActivity();
        assertEquals(HomeActivityNew.class.getName(), tab.getComponent().getClassName());
        assertEquals("mall", tab.getStringExtra("HOME_NAVI_TO_TYPE"));
    }

    @Test
    public void linkWithoutASignedInUserGoesToTheSplashScreenWithTheLink() {
        Preferences.clearToken();
        AppLinkActivity link = open();

        // Signed out, the splash start is recorded on the application's shadow, so that shadow is
        // read here instead of the link activity's.
        Intent splash = shadowOf(MainApplication.getInstance()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("FromMob", false));
        // The incoming link itself is passed on as the splash intent's data.
        assertEquals(LINK, splash.getDataString());
        assertTrue(link.isFinishing());
    }

    @Test
    public void linkForAnAccountWithoutABabyAsksForTheBabyFirst() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800013003");
        // A baby count of zero sends the user to the baby-state screen instead of home.
        Preferences.saveBabyCount(0);
        AppLinkActivity link = open();

        assertEquals(SelectBabyStateActivity.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());
        assertTrue(link.isFinishing());
    }
}
