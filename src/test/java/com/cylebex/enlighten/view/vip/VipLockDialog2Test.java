/*
 * Shows VipLockDialog2 on a bare activity for a signed-in account, built with an app-scheme link.
 * Tapping the open button must start the animation gallery while the dialog stays up, and tapping
 * close must dismiss it.
 */
package com.cylebex.enlighten.view.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.content.animation.AnimationGalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scheme-driven VIP lock dialog: its open button follows the link and stays up; close dismisses it. */
@RunWith(RobolectricTestRunner.class)
public class VipLockDialog2Test {

    @Test
    public void openFollowsTheLinkAndCloseDismisses() {
        // Clearing the cached person makes the app load the account signed in on the next line.
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800007132");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The link given here is what the open button resolves; the assertion below ties this
        // scheme path to AnimationGalleryActivity.
        VipLockDialog2 dialog = new VipLockDialog2(host, "cylebex://cartoonHall/index");
        dialog.show();

        AppTestSupport.click(dialog.findViewById(R.id.tv_to_open));
        // The started activity is read from the host's shadow, because Robolectric records the
        // start instead of launching it.
        assertEquals(AnimationGalleryActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isShowing());

        AppTestSupport.click(dialog.findViewById(R.id.iv_close));
        assertFalse(dialog.isShowing());
    }
}
