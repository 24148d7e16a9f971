/*
 * Tests the weekly music screen, whose ViewPager2 holds the pages and whose first page is a
 * MusicCenterWeekFragment. Each test creates an account, saves its token and privacy state before
 * doInit, starts the screen through its start method, and builds the recorded intent into a live
 * activity. The first test waits for two pages and a one-album list, clicks the cover, and reads
 * the album id from the NewMusicListActivity intent. The second finds the fragment among the
 * support fragments and calls its album-loaded callback directly with an empty album.
 */
package com.cylebex.enlighten.activity.content.music.centerweek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.content.music.album.NewMusicListActivity;
import com.cylebex.enlighten.bean.gallery.Album;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The centre's weekly music, opened as the home tab's "more" opens it: two pages, an album opened from the first. */
@RunWith(RobolectricTestRunner.class)
public class MusicCenterWeekActivityTest {

    @Test
    public void weeklyMusicShowsBothPagesAndOpensAnAlbum() {
        ApiServer server = AppTestSupport.server();
        Preferences.saveToken(server.store().issueToken(server.store().createAccount("13800007890")));
        Preferences.savePrivacyProtocolState(1);
        MainApplication app = MainApplication.getInstance();
        app.doInit();
        MusicCenterWeekActivity.start(app);
        MusicCenterWeekActivity screen = Robolectric.buildActivity(MusicCenterWeekActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.pager);
        // pager.getAdapter() is used without a null check, so the screen must set its adapter
        // during setup; the wait then polls until the count reaches two.
        AppTestSupport.waitFor("the pages", () -> pager.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.group_tab).getVisibility());

        // The list lives in the page fragment's layout, so it is looked up again on each poll and
        // may be null until that view is attached.
        AppTestSupport.waitFor("the first page's albums", () -> {
            RecyclerView list = screen.findViewById(R.id.recyclerview);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The click goes on the cover view inside the first album cell, not on the cell itself.
        AppTestSupport.click(list.getChildAt(0).findViewById(R.id.iv_album_cover));

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewMusicListActivity.class.getName(), next.getComponent().getClassName());
        // EXTRA_ALBUM_ID carries the clicked album's id to the list screen.
        assertEquals("album-center-1", next.getStringExtra(NewMusicListActivity.EXTRA_ALBUM_ID));
    }

    /** An album whose answer holds no tracks, as the presenter hands it to the page after a play tap: nothing plays and the page stays. */
    @Test
    public void anAlbumWithNoTracksPlaysNothing() {
        ApiServer server = AppTestSupport.server();
        Preferences.saveToken(server.store().issueToken(server.store().createAccount("13800007891")));
        Preferences.savePrivacyProtocolState(1);
        MainApplication app = MainApplication.getInstance();
        app.doInit();
        MusicCenterWeekActivity.start(app);
        MusicCenterWeekActivity screen = Robolectric.buildActivity(MusicCenterWeekActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Polls the fragment manager until a MusicCenterWeekFragment is attached, because the
        // callback below needs that instance.
        AppTestSupport.waitFor("the first page", () -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MusicCenterWeekFragment));
        // findFirst cannot be empty here, since the wait above only returns once a match exists.
        MusicCenterWeekFragment page = (MusicCenterWeekFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MusicCenterWeekFragment).findFirst().get();

        // The album carries an empty track list, and the third argument is null here.
        page.getMusicAlbumListByIdSuccess("album-center-1",
                new Album("album-center-1", "本周中心儿歌", "", null, false, "#efc45a", new ArrayList<>(), null), null);

        // The album must not become current and the screen must not finish.
        assertFalse(AudioController.get().isCurrentAlbum("album-center-1", PlayTypeEnum.MUSIC_INFO));
        assertFalse(screen.isFinishing());
    }
}
