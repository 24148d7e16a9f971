package com.minonix.rtoyapp.splash.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The toy module's start signs the user in to the toy cloud; the cloud is a stand-in that refuses,
 * so the start says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ToySplashActivityTest {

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
