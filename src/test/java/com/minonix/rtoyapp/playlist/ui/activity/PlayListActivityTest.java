/*
 * Checks the play list reached by tapping the first album on module 2's albums page: it loads that
 * album's songs, and tapping a song's or the album's collect control shows it collected once the
 * toy cloud answers. Every test goes through songs(), which starts the albums page, takes the
 * intent the tap fires and builds the play list from that intent, so the real navigation is
 * exercised.
 */
package com.minonix.rtoyapp.playlist.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.resource.ui.activity.AllResourceSelectActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An album tapped on a module's albums page opens its play list with the songs the toy cloud has in it. */
@RunWith(RobolectricTestRunner.class)
public class PlayListActivityTest {

    @Test
    public void albumListsItsSongs() {
        ListView songs = songs();
        // Position 1 is the first song, because position 0 is the list's header.
        assertEquals("小红帽", ((HomePageCenterData) songs.getAdapter().getItem(1)).getTitle());
    }

    @Test
    public void collectedSongShowsItIsCollected() {
        // The user is signed in and a toy is bound before songs() opens the list.
        ToyTestSupport.signIn("13900000162");
        ToyTestSupport.bindToy();
        ListView songs = songs();
        // getView builds a fresh row for song 1 and its item_iv1 is clicked. The result is then
        // checked through the adapter item's favorite id, not through this row.
        click(songs.getAdapter().getView(1, null, songs).findViewById(R.id.item_iv1));
        waitFor("the song collected", () -> ((HomePageCenterData) songs.getAdapter().getItem(1)).getFavoriteId() > 0);
        // A second row is built after the wait, so the icon is read from the item's state after
        // collecting.
        ImageView mark = songs.getAdapter().getView(1, null, songs).findViewById(R.id.item_iv1);
        assertEquals(R.drawable.collection_list_icon_selected, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void collectedAlbumShowsItIsCollected() {
        ToyTestSupport.signIn("13900000163");
        ToyTestSupport.bindToy();
        // Position 0 is the header, which holds the album's star button. getView is called here
        // with a null parent.
        TextView star = songs().getAdapter().getView(0, null, null).findViewById(R.id.star_button);
        click(star);
        waitFor("the album collected", () -> "已收藏".contentEquals(star.getText()));
    }

    private static ListView songs() {
        // Module 2's albums page, already laid out so that its first row has a view holder to
        // click.
        RecyclerView albums = AllResourceSelectActivityTest.albums(2);
        albums.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent is read from the application's shadow, which records the activity the album
        // tap started.
        Intent open = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayListActivity.class.getName(), open.getComponent().getClassName());

        // setup() takes the play list through create, start and resume with the album's intent.
        PlayListActivity page = Robolectric.buildActivity(PlayListActivity.class, open).setup().get();
        ListView songs = page.findViewById(R.id.playlist_lv);
        // the list has a header and a footer around the songs
        waitFor("the songs", () -> songs.getAdapter().getCount() > 2);
        return songs;
    }
}
