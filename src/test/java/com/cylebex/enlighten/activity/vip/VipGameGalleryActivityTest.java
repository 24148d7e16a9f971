/*
 * Robolectric test for VipGameGalleryActivity, reading its public view fields directly. After
 * sign-in it waits until the game list has both its one item and a laid-out child, and the banner
 * is visible. It then checks that the video album block stays hidden and that tapping the members'
 * game only adds VipLockDialog. Finally it checks that the game tip starts GameTipsActivity with
 * its album id.
 */
package com.cylebex.enlighten.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.content.game.tips.GameTipsActivity;
import com.cylebex.enlighten.view.vip.VipLockDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The older game hall (its opener, the other-version home page, gives no extras): banner, game albums and the game tip; a members' game stays locked. */
@RunWith(RobolectricTestRunner.class)
public class VipGameGalleryActivityTest {

    @Test
    public void hallShowsTheGamesAndTipAndAMembersGameStaysLocked() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008853");
        VipGameGalleryActivity page = Robolectric.buildActivity(VipGameGalleryActivity.class).setup().get();
        // The child count is awaited as well as the adapter count, because the click below needs a
        // laid-out view, not just data.
        AppTestSupport.waitFor("the games and the banner", () -> page.mAnimationsRecyleView.getAdapter().getItemCount() == 1
                && page.mAnimationsRecyleView.getChildCount() == 1 && page.mBanner.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.videoAlbumContainer.getVisibility());

        // The only game is members-only, so the tap must add the lock dialog and start nothing.
        AppTestSupport.click(page.mAnimationsRecyleView.getChildAt(0));
        ShadowLooper.idleMainLooper();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag(VipLockDialog.VIPLOCK_DIALOG_TAG));
        assertNull(shadowOf(page).getNextStartedActivity());

        // The tip is outside the locked list; it opens even while the dialog is present.
        AppTestSupport.click(page.findViewById(R.id.fl_game_tip_layout));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GameTipsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("album-tips-1", next.getStringExtra("album_id"));
    }
}
