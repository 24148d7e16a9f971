/*
 * Opens NewMusicListActivity the way its static start builds the intent, once for a story album
 * and once for the children-songs listing. The tests check the header texts and rows the server
 * fills in. setUp runs before each test: it creates an account, saves its token and privacy state
 * in Preferences, then calls doInit. Each test pops the started intent from the application's
 * shadow, builds the activity with setup, and waits on the RecyclerView until rows are bound.
 */
package com.cylebex.enlighten.activity.content.music.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.dialog.OnlyForVipMemberDialog;
import com.cylebex.enlighten.view.dialog.UserRightsPostponeDialog;
import com.cylebex.stub.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A story album opened as the home tab opens it; a locked story stays locked for an unpaid account. */
@RunWith(RobolectricTestRunner.class)
public class NewMusicListActivityTest {

    @Before
    public void setUp() {
        ApiServer server = AppTestSupport.server();
        MainApplication.personInfo = null; // a fresh start: no person info left from another test's account
        // The account is created and its token issued in one expression; the token is saved before
        // doInit, so initialization already finds it in Preferences.
        Preferences.saveToken(server.store().issueToken(server.store().createAccount("13800006789")));
        Preferences.savePrivacyProtocolState(1);
        MainApplication.getInstance().doInit();
    }

    @Test
    public void storyAlbumListsItsStoriesAndKeepsTheLockedOneLocked() {
        MainApplication app = MainApplication.getInstance();
        // The story type constant and the album id are passed; the other arguments are null.
        NewMusicListActivity.start(app, NewMusicListActivity.ALBUM_TYPE_STORY, null, "album-story-2", null, null, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        NewMusicListActivity screen = Robolectric.buildActivity(NewMusicListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_music);
        // Both conditions must hold, so the test goes on only once an adapter is set and exactly
        // two story rows are laid out.
        AppTestSupport.waitFor("the stories", () -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("动物朋友", ((android.widget.TextView) screen.findViewById(R.id.tv_title_top)).getText().toString());

        // Child 0, the first laid-out row, is the locked story whose title and lock icon are
        // checked next.
        View locked = list.getChildAt(0);
        assertEquals("小蝌蚪", ((android.widget.TextView) locked.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.iv_lock).getVisibility());
        AppTestSupport.click(locked);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Unpaid: the members-only offer, or the free-renewal offer when the account's card allows one.
        assertTrue((dialog instanceof OnlyForVipMemberDialog || dialog instanceof UserRightsPostponeDialog) && dialog.isShowing());
        // The locked story's key within this album must not be current under STORY_MUSIC_INFO, so
        // the tap queued nothing.
        assertFalse(AudioController.get().isCurrentMusic("story-203", "album-story-2",
                com.cylebex.enlighten.play.PlayTypeEnum.STORY_MUSIC_INFO));
    }

    @Test
    public void childrenSongsShowTheEnglishTabThenTheChineseOne() {
        MainApplication app = MainApplication.getInstance();
        // Here the type is passed as a string literal and every other argument is null, so no
        // album id is given.
        NewMusicListActivity.start(app, "album_type_children_home", null, null, null, null, null);
        NewMusicListActivity screen = Robolectric.buildActivity(NewMusicListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_music);
        // This test waits on adapter items, not laid-out children, because it reads only the
        // header labels and the item count.
        AppTestSupport.waitFor("the songs", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("儿歌时间", text(screen, R.id.tv_title_top));
        assertEquals("英文儿歌", text(screen, R.id.tv_left));
        // The count label matches the first tab's two songs.
        assertEquals("共 2 首", text(screen, R.id.tv_music_count));

        // Tapping the right tab swaps the list to the other tab; the label and the adapter are
        // read right after the click, with no wait, and both must report three.
        AppTestSupport.click(screen.findViewById(R.id.tv_right));

        assertEquals("共 3 首", text(screen, R.id.tv_music_count));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /**
     * Reads a TextView's current text by id as a String.
     */
    private static String text(NewMusicListActivity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }
}
