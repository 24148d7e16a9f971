package com.minonix.rtoyapp.splash.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.stub.server.Store;
import com.minonix.rtoyapp.bind.ui.activity.PreAddPuddingActivity;
import com.minonix.rtoyapp.jinbaobei.AutoLogin;
import com.minonix.rtoyapp.utils.AccountUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The toy module's start (its own launcher entry) signs the app's user in to the toy cloud: a user signed in to the app gets
 * a toy account and the app's babies and goes on; without one the cloud refuses, and the start says
 * so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ToySplashActivityTest {

    @Test
    public void startedFromItsLauncherEntryTheAppUserIsSignedInWithTheAppsBabies() {
        Store.Account host = MeTestSupport.signedIn(AppTestSupport.server(), "13900000136");
        Store.Baby baby = AppTestSupport.server().store().addBaby(host);
        baby.nickName = "豆豆";
        baby.sex = "M";
        // the module's own entry among the app's launcher entries, started as the system starts it
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent start = null;
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            if (entry.activityInfo.name.equals(SplashActivity.class.getName())) start = new Intent(launcher).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
        }
        assertNotNull("the toy module's launcher entry", start);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        waitFor("the login answer", activity::isFinishing);
        assertEquals("13900000136", AccountUtil.getLoginData().getPhone());
        assertEquals("豆豆", AutoLogin.getInstance().getBabies().get(0).getBabyname());
        assertTrue(AutoLogin.getInstance().getBabies().get(0).isBoy());
        // a new account has no toy yet: the start goes on to adding one
        assertEquals(PreAddPuddingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forcedLoginThatFailsSaysSoAndCloses() {
        AppTestSupport.server(); // the module's hosts are read once, from the setting it makes
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("PARAMS_FORCE_LOGIN", true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        waitFor("the login answer", activity::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
    }
}
