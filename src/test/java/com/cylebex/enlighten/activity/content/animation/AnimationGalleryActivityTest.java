/*
 * One Robolectric test that routes the animation hall's link through SchemeJumpUtil, builds the
 * hall from the intent that call records, waits for its single album row, taps it and checks that
 * the intent it starts opens AnimationDetailActivity for that album.
 */
package com.cylebex.enlighten.activity.content.animation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.SchemeJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The animation hall, opened by its link as a banner opens it, and an album opened from it. */
@RunWith(RobolectricTestRunner.class)
public class AnimationGalleryActivityTest {

    @Test
    public void animationHallListsItsAlbumsAndOpensOne() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008806");
        MainApplication app = MainApplication.getInstance();
        // The link is resolved against the application, so the hall's start is recorded on the
        // application's shadow.
        SchemeJumpUtil.dealSchemeJump(app, "cylebex://cartoonHall/index", true);
        AnimationGalleryActivity hall = Robolectric.buildActivity(AnimationGalleryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView albums = hall.findViewById(R.id.recycleview_animations);
        // The stub server serves one cartoon album, so the list ends with one child.
        AppTestSupport.waitFor("the albums", () -> albums.getChildCount() == 1);

        AppTestSupport.click(albums.getChildAt(0));
        // The tap starts the detail from the hall, so its intent is read from the hall's shadow,
        // not the application's.
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(AnimationDetailActivity.class.getName(), next.getComponent().getClassName());
        // The album is passed in the "album_id" extra, the same id the detail test opens.
        assertEquals("album-video-1", next.getStringExtra("album_id"));
    }
}
