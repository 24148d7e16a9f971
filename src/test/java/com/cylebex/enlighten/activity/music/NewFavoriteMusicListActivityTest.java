/*
 * Checks that the favourites row on the music album screen leads to a list of the signed-in
 * account's favourite songs. The test adds one favourite on the test server and waits for the
 * album screen's count to show it. It then taps the row, takes the started intent and builds the
 * list activity from it by hand, and waits for that activity's single row and its total.
 */
package com.cylebex.enlighten.activity.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older music box's favourites row opens the favourites list with the account's favourite songs. */
@RunWith(RobolectricTestRunner.class)
public class NewFavoriteMusicListActivityTest {
    @Test
    public void theFavouritesRowListsTheAccountsFavouriteSongs() {
        ApiServer server = AppTestSupport.server();
        Store.Account account = MeTestSupport.signedIn(server, "13800007107");
        // One song is added to the account's music favourites before the screen is built, so every
        // count the screen loads afterwards should read one.
        server.store().favourites(account, "music").add("song-102");
        MusicAlbumActivity box = Robolectric.buildActivity(MusicAlbumActivity.class,
                new Intent(MainApplication.getInstance(), MusicAlbumActivity.class)).setup().get();
        // The count arrives asynchronously, so the test waits for the label before clicking;
        // clicking earlier could open the list before the favourite has loaded.
        AppTestSupport.waitFor("the favourites", () -> "1 首".contentEquals(box.favCount.getText()));

        AppTestSupport.click(box.findViewById(R.id.rl_fav));
        // Robolectric records started activities rather than launching them, so the intent is read
        // from the shadow and built below.
        Intent next = shadowOf(box).getNextStartedActivity();
        assertEquals(NewFavoriteMusicListActivity.class.getName(), next.getComponent().getClassName());
        NewFavoriteMusicListActivity list = Robolectric.buildActivity(NewFavoriteMusicListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_music);
        // Exactly one child row is expected because only one favourite was added.
        AppTestSupport.waitFor("the row", () -> rows.getChildCount() == 1);
        assertEquals("共 1 首", ((TextView) list.findViewById(R.id.tv_music_count)).getText().toString());
    }
}
