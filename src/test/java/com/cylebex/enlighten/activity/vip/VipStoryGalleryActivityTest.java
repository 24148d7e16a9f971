/*
 * Robolectric test for VipStoryGalleryActivity against the stub server. It waits for three story
 * albums and the visible banner. It then checks that an album with two episodes hides its episode
 * strip, that the third album, members-only, adds VipLockDialog, and that the first album, once
 * the dialog is removed, starts VipStoryDetailActivity with its id.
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
import com.cylebex.enlighten.activity.content.story.VipStoryDetailActivity;
import com.cylebex.enlighten.view.vip.VipLockDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The older story hall (its opener, the other-version home page, gives no extras): the banner and the story albums; a members' album stays locked. */
@RunWith(RobolectricTestRunner.class)
public class VipStoryGalleryActivityTest {

    /**
     * Scrolls then waits, since a holder exists only once its position is laid out.
     */
    private static View album(VipStoryGalleryActivity page, int position) {
        page.mStoryRecyleView.scrollToPosition(position);
        AppTestSupport.waitFor("the album's row", () -> page.mStoryRecyleView.findViewHolderForAdapterPosition(position) != null);
        return page.mStoryRecyleView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void hallShowsTheStoryAlbumsAndOnlyAFreeAlbumOpens() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008851");
        VipStoryGalleryActivity page = Robolectric.buildActivity(VipStoryGalleryActivity.class).setup().get();
        // Three albums are expected; positions 0 and 2 are used below.
        AppTestSupport.waitFor("the albums and the banner", () -> page.mStoryRecyleView.getAdapter().getItemCount() == 3
                && page.mBanner.getVisibility() == View.VISIBLE);

        // an album shows its strip of episodes only when it has exactly three (these have two)
        assertEquals(View.GONE, album(page, 0).findViewById(R.id.rl_item_layout).getVisibility());

        // Position 2 is the members' album: a tap adds the lock and starts nothing.
        AppTestSupport.click(album(page, 2));
        ShadowLooper.idleMainLooper();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag(VipLockDialog.VIPLOCK_DIALOG_TAG));
        assertNull(shadowOf(page).getNextStartedActivity());

        // Removed synchronously with commitNow so the next tap reaches the list.
        page.getSupportFragmentManager().beginTransaction()
                .remove(page.getSupportFragmentManager().findFragmentByTag(VipLockDialog.VIPLOCK_DIALOG_TAG)).commitNow();
        // Position 0 is free and opens its detail page.
        AppTestSupport.click(album(page, 0));
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VipStoryDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("album-story-1", next.getStringExtra("album_id"));
    }
}
