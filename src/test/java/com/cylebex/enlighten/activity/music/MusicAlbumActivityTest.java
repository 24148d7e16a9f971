/*
 * Tests the music-box screen for a signed-in account with one stored music favourite. It waits for
 * the server's two albums and the favourite count, checks the first album row, then follows the
 * English row to its songs page and a song tap to the player.
 */
package com.cylebex.enlighten.activity.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.content.NewMusicPlayActivity;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older music box: the server's music albums and the account's favourite count; its English row opens the English songs page. */
@RunWith(RobolectricTestRunner.class)
public class MusicAlbumActivityTest {

    @Test
    public void albumsAndFavouritesShowAndTheEnglishRowListsItsSongs() {
        ApiServer server = AppTestSupport.server();
        Store.Account account = MeTestSupport.signedIn(server, "13800007105");
        // One favourite is added before the screen opens, so the count must read as one song.
        server.store().favourites(account, "music").add("song-102");

        MusicAlbumActivity box = Robolectric.buildActivity(MusicAlbumActivity.class,
                new Intent(MainApplication.getInstance(), MusicAlbumActivity.class)).setup().get();
        // The condition waits for three things: both albums, a laid-out row to read, and the
        // favourite count text. contentEquals compares against the CharSequence directly, without
        // converting it to a String.
        AppTestSupport.waitFor("the albums and favourites", () -> box.rvAlbum.getAdapter().getItemCount() == 2
                && box.rvAlbum.getChildCount() > 0 && "1 首".contentEquals(box.favCount.getText()));
        assertEquals("宝宝儿歌", ((TextView) box.rvAlbum.getChildAt(0).findViewById(R.id.ztv_album_tag)).getText().toString());
        assertEquals("5 首", ((TextView) box.rvAlbum.getChildAt(0).findViewById(R.id.zxtv_album_count)).getText().toString());

        AppTestSupport.click(box.rlEnglish);
        // The English row must start FreeMusicActivity, and that intent is used to build it.
        Intent opened = shadowOf(box).getNextStartedActivity();
        assertEquals(FreeMusicActivity.class.getName(), opened.getComponent().getClassName());
        FreeMusicActivity english = Robolectric.buildActivity(FreeMusicActivity.class, opened).setup().get();
        // The songs page waits for two items and a laid-out row before reading the first song's
        // name and the total.
        AppTestSupport.waitFor("the English songs", () -> english.rvMusic.getAdapter().getItemCount() == 2 && english.rvMusic.getChildCount() > 0);
        assertEquals("共 2 首", english.tvMusicCount.getText().toString());
        assertEquals("Rain, Rain, Go Away", ((TextView) english.rvMusic.getChildAt(0).findViewById(R.id.tv_music_name)).getText().toString());

        AppTestSupport.click(english.rvMusic.getChildAt(0).findViewById(R.id.ll_music));
        // Tapping a song row must start NewMusicPlayActivity.
        assertEquals(NewMusicPlayActivity.class.getName(), shadowOf(english).getNextStartedActivity().getComponent().getClassName());
    }
}
