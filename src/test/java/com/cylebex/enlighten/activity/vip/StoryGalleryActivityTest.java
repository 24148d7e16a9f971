/*
 * Robolectric tests for StoryGalleryActivity, run against the stub server that
 * AppTestSupport.server() returns. Each test first signs an account in, then builds the activity
 * with no extras and waits for the server's answer to show up in the adapter or in a started
 * intent. One test checks the row count, a story name in the first category's big-cover row, and
 * that tapping a small cover starts VipStoryDetailActivity with that cover's album id. The other
 * deletes the account on the server, so the hall's request is refused, and expects the login
 * screen to start.
 */
package com.cylebex.enlighten.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.content.story.VipStoryDetailActivity;
import com.cylebex.enlighten.activity.me.login.PhoneLoginActivity;
import com.cylebex.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The other version's story hall (its opener, the other-version home page, gives no extras): each category's big cover with its first stories and its small covers; a cover opens its album page. */
@RunWith(RobolectricTestRunner.class)
public class StoryGalleryActivityTest {

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a position that is
     * not laid out. It then polls until the holder is bound.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTestSupport.waitFor("the row", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void hallShowsTheCategoriesAlbumsAndACoverOpensItsAlbum() {
        // personInfo is a static field, so it is cleared to keep a value from an earlier test away
        // from this page.
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008854");
        StoryGalleryActivity page = Robolectric.buildActivity(StoryGalleryActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerList);
        // header; first category: title, big cover, two small covers; second: title, one small cover; closing title
        AppTestSupport.waitFor("the rows", () -> page.getMAdapter().getItemCount() == 8);
        // Per the row layout above, position 2 is the first category's big cover (0 header, 1
        // title).
        assertEquals("小熊找妈妈", ((TextView) row(list, 2).findViewById(R.id.name1Txt)).getText().toString());

        // Position 3 is the first category's first small cover, whose album is album-story-2.
        AppTestSupport.click(row(list, 3));
        // Runs the click's posted work so the started intent is recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VipStoryDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("album-story-2", next.getStringExtra("album_id"));
    }

    @Test
    public void aHallRefusedForAnEndedSessionOpensLogin() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800008856");
        AppTestSupport.server().store().deleteAccount(account); // the account was closed on another phone
        // Only setup is needed: the refusal arrives through the server answer, not through the
        // page object.
        Robolectric.buildActivity(StoryGalleryActivity.class).setup();
        AppTestSupport.waitFor("the login screen", () -> {
            // Looks on the application, not the page. getNextStartedActivity removes the intent it
            // returns, so each poll looks at the next queued start.
            Intent next = shadowOf(MainApplication.getInstance()).getNextStartedActivity();
            return next != null && PhoneLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
