/*
 * Checks the story album screen for a signed-in account against the three story albums the test
 * server returns. The test waits until both the adapter and the RecyclerView hold three items. It
 * then reads the first album's tag, count and hidden lock, and the third album's tag and visible
 * lock. Tapping the first album must start the story list, carrying that album's id as the
 * album_id extra.
 */
package com.cylebex.enlighten.activity.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older story box: the server's story albums, a members' one locked for an unpaid account; an album opens its page. */
@RunWith(RobolectricTestRunner.class)
public class StoryAlbumActivityTest {

    @Test
    public void storyAlbumsShowWithTheMembersOneLockedAndOneOpens() {
        ApiServer server = AppTestSupport.server();
        MeTestSupport.signedIn(server, "13800007106");

        StoryAlbumActivity box = Robolectric.buildActivity(StoryAlbumActivity.class,
                new Intent(MainApplication.getInstance(), StoryAlbumActivity.class)).setup().get();
        // Both counts are checked because the adapter can report items before layout has made the
        // child views that the assertions below read.
        AppTestSupport.waitFor("the albums", () -> box.nrvAlbum.getAdapter().getItemCount() == 3 && box.nrvAlbum.getChildCount() == 3);
        View first = box.nrvAlbum.getChildAt(0);
        assertEquals("睡前故事", ((TextView) first.findViewById(R.id.ztv_album_tag)).getText().toString());
        assertEquals("2 个", ((TextView) first.findViewById(R.id.zxtv_album_count)).getText().toString());
        // The first album is open to this account, so its lock icon is gone; the third album,
        // checked next, keeps its lock visible.
        assertEquals(View.GONE, first.findViewById(R.id.iv_album_lock).getVisibility());
        assertEquals("自然小百科", ((TextView) box.nrvAlbum.getChildAt(2).findViewById(R.id.ztv_album_tag)).getText().toString());
        assertEquals(View.VISIBLE, box.nrvAlbum.getChildAt(2).findViewById(R.id.iv_album_lock).getVisibility());

        AppTestSupport.click(first.findViewById(R.id.rl_album));
        // Only the started intent is checked, its target class and extra, because Robolectric does
        // not run the next screen itself.
        Intent opened = shadowOf(box).getNextStartedActivity();
        assertEquals(StoryListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("album-story-1", opened.getStringExtra("album_id"));
    }
}
