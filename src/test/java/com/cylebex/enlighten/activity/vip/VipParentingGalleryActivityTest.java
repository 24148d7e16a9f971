/*
 * Robolectric test for VipParentingGalleryActivity against the stub server. It waits for one radio
 * category and the visible banner. It then checks that tapping the whole members' category only
 * adds VipLockDialog, and that, once the dialog is removed, tapping the category's top album
 * starts VipParentingDetailActivity with its id.
 */
package com.cylebex.enlighten.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.content.parentclass.VipParentingDetailActivity;
import com.cylebex.enlighten.view.vip.VipLockDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** The older parenting hall (its opener, the other-version home page, gives no extras): banner and radio categories; a members' category stays locked, its free album opens. */
@RunWith(RobolectricTestRunner.class)
public class VipParentingGalleryActivityTest {

    @Test
    public void hallShowsTheCategoriesAndOnlyAFreeAlbumOpens() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008855");
        // Grants the overlay permission in Robolectric's settings shadow before the page builds.
        ShadowSettings.setCanDrawOverlays(true);
        VipParentingGalleryActivity page = Robolectric.buildActivity(VipParentingGalleryActivity.class).setup().get();
        // Both counts are awaited so the category has a laid-out child view to read and click.
        AppTestSupport.waitFor("the category and the banner", () -> page.mParentingRecyleView.getAdapter().getItemCount() == 1
                && page.mParentingRecyleView.getChildCount() == 1 && page.mBanner.getVisibility() == View.VISIBLE);
        View category = page.mParentingRecyleView.getChildAt(0);
        assertEquals("新手爸妈课", ((TextView) category.findViewById(R.id.ztv_title_prompt_top)).getText().toString());

        // The whole category card is members-only: tapping it must lock and start nothing.
        AppTestSupport.click(category);
        ShadowLooper.idleMainLooper();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag(VipLockDialog.VIPLOCK_DIALOG_TAG));
        assertNull(shadowOf(page).getNextStartedActivity());

        // commitNow removes the dialog synchronously, so it is gone before the next tap.
        page.getSupportFragmentManager().beginTransaction()
                .remove(page.getSupportFragmentManager().findFragmentByTag(VipLockDialog.VIPLOCK_DIALOG_TAG)).commitNow();
        // fl_top_layout is the category's free album, which opens even for this unpaid account.
        AppTestSupport.click(category.findViewById(R.id.fl_top_layout));
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VipParentingDetailActivity.class.getName(), next.getComponent().getClassName());
        // The album id sent is the category's radio id.
        assertEquals("radio-cat-1", next.getStringExtra("album_id"));
    }
}
