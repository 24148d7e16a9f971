/*
 * Builds the registration broadcast as the push SDK sends it, with the app's package as both
 * category and target. It checks through the package manager that exactly one receiver,
 * MyJPushReceiver, matches it, then delivers it and checks that the registration id extra ends up
 * stored in Preferences.
 */
package com.cylebex.enlighten.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The push SDK's broadcasts, which carry the app's package as their category, reach the app's receiver. */
@RunWith(RobolectricTestRunner.class)
public class MyJPushReceiverTest {

    @Test
    public void theRegistrationIdTheSdkBroadcastsIsKept() {
        MainApplication app = MainApplication.getInstance();
        Intent registration = new Intent("cn.jpush.android.intent.REGISTRATION").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.REGISTRATION_ID", "reg-7731");
        // Resolving first proves the manifest filter matches this action together with the
        // category, and a count of one rules out a second receiver also taking it.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(registration, 0);
        assertEquals(1, receivers.size());
        assertEquals(MyJPushReceiver.class.getName(), receivers.get(0).activityInfo.name);

        app.sendBroadcast(registration);
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // stored id is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("reg-7731", Preferences.getRegisterId());
    }
}
