/*
 * Tests the music box. setUp signs in by saving a freshly issued token and initialising the
 * application, and the test opens the album list, waits for the server's two albums, checks the
 * first row, then follows its click into the album page and waits for that album's five songs.
 */
package com.cylebex.enlighten.activity.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older music box: it lists the server's music albums, and an album opens its page with the album's songs. */
@RunWith(RobolectricTestRunner.class)
public class AlbumListActivityTest {

    @Before
    public void setUp() {
        ApiServer server = AppTestSupport.server();
        // personInfo is cleared and the token and privacy state are stored before doInit runs, so
        // initialisation starts from this test's account.
        MainApplication.personInfo = null;
        Preferences.saveToken(server.store().issueToken(server.store().createAccount("13800007104")));
        Preferences.savePrivacyProtocolState(1);
        MainApplication.getInstance().doInit();
    }

    @Test
    public void albumsAreListedAndOneOpensWithItsSongs() {
        AlbumListActivity albums = Robolectric.buildActivity(AlbumListActivity.class,
                new Intent(MainApplication.getInstance(), AlbumListActivity.class)).setup().get();
        // The adapter count alone does not mean rows are laid out. getChildAt(0) is null until a
        // row exists, so the wait also requires a child view.
        AppTestSupport.waitFor("the albums", () -> albums.rvAlbum.getAdapter().getItemCount() == 2 && albums.rvAlbum.getChildCount() > 0);
        assertEquals("宝宝儿歌", ((TextView) albums.rvAlbum.getChildAt(0).findViewById(R.id.tv_album_name)).getText().toString());
        assertEquals("5首", ((TextView) albums.rvAlbum.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());

        AppTestSupport.click(albums.rvAlbum.getChildAt(0).findViewById(R.id.ll_album));
        // The click must start the album page with the first album's id as the "album_id" extra.
        // That intent is then used to build the album page.
        Intent opened = shadowOf(albums).getNextStartedActivity();
        assertEquals("album-music-1", opened.getStringExtra("album_id"));
        AlbumDetailActivity album = Robolectric.buildActivity(AlbumDetailActivity.class, opened).setup().get();
        // The song list loads asynchronously, so the test waits for all five songs.
        AppTestSupport.waitFor("the songs", () -> album.rvMusic.getAdapter().getItemCount() == 5);
    }
}
