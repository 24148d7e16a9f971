/*
 * Robolectric tests of the music player screen against the stub API server that AppTestSupport
 * supplies. setUp signs in a new account by saving its token, initialises the application and
 * creates the play service. album() builds the track list from the server's album and song
 * records, and open() starts the screen through its own start method and builds the activity from
 * the intent that start recorded. One test checks which track the shared AudioController holds and
 * that the controls are locked; the other taps favourite twice and waits for the server store and
 * the app's favourite map to follow each tap.
 */
package com.cylebex.enlighten.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.PlayService;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Content;
import com.cylebex.stub.server.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The music player screen as an album track opens it: the track, the lock of an account without a card, favourites. */
@RunWith(RobolectricTestRunner.class)
public class NewMusicPlayActivityTest {
    /**
     * Album id looked up in the stub content; the player is also expected to save it as the
     * current album.
     */
    private static final String ALBUM = "album-music-1";
    /**
     * Set in setUp and used to read the stub store in the tests and in album().
     */
    private ApiServer server;
    /**
     * The signed-in account whose music favourites the second test reads back from the store.
     */
    private Store.Account account;
    /** Closes the screens, as leaving them does, so the shared player forgets them. */
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // The suffix varies the number between runs: with a positive nanoTime of 123456789,
        // 123456789 % 10000 = 6789, plus 10000 gives 16789, so the number is 138000016789.
        account = server.store().createAccount("1380000" + (System.nanoTime() % 10000 + 10000));
        // The token issued for this account is saved, so the app's requests to the stub server are
        // made as this account.
        Preferences.saveToken(server.store().issueToken(account));
        // The privacy protocol state is stored as 1 before the application is initialised on the
        // next line.
        Preferences.savePrivacyProtocolState(1);
        // doInit runs after the token and the privacy state are saved.
        MainApplication.getInstance().doInit();
        // The play service the start asked for, as the system runs it.
        Robolectric.buildService(PlayService.class).create();
        while (shadowOf((Application) MainApplication.getInstance()).getNextStartedService() != null) ;
    }

    /** The album's tracks as the album list hands them to the player (AlbumItem.toMusicInfo). */
    private List<MusicInfo> album() {
        List<MusicInfo> list = new ArrayList<>();
        // Each entry of the album's "items" array is a song id, which is resolved against the
        // "songs" records.
        for (com.google.gson.JsonElement id : server.content().byId("albums", ALBUM).getAsJsonArray("items")) {
            JsonObject song = server.content().byId("songs", id.getAsString());
            MusicInfo info = new MusicInfo();
            info._id = Content.str(song, "_id");
            info.name = Content.str(song, "name");
            // The track url points at the stub server's own port, so any fetch of the audio stays
            // on the local server.
            info.url = "http://127.0.0.1:" + server.port() + "/" + Content.str(song, "url");
            info.albumId = ALBUM;
            // Each track is marked as MUSIC_INFO and tied to ALBUM, so the player saves ALBUM
            // under that type's name.
            info.typeEnum = PlayTypeEnum.MUSIC_INFO;
            info.show_type = -1;
            list.add(info);
        }
        return list;
    }

    /**
     * Starts the player on the track at index, with the whole list as its album, then takes the
     * intent recorded on the application's shadow. It checks that the intent targets the player
     * and builds it through setup, which runs create, start and resume.
     */
    private NewMusicPlayActivity open(List<MusicInfo> album, int index) {
        Application app = MainApplication.getInstance();
        NewMusicPlayActivity.start(app, album.get(index), album, ALBUM);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewMusicPlayActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<NewMusicPlayActivity> controller = Robolectric.buildActivity(NewMusicPlayActivity.class, next).setup();
        // Registering the controller hands it to the rule, which closes it once the test ends.
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void albumTrackOpensInThePlayerAndStaysLockedWithoutACard() {
        List<MusicInfo> album = album();
        // Index 1 is the album's second track, song-102, which the assertions below expect.
        NewMusicPlayActivity screen = open(album, 1);

        // AudioController.get() returns the shared player, so its current track shows what the
        // screen handed over.
        assertEquals("song-102", AudioController.get().getMusicInfo().key);
        assertEquals("两只老虎", ((TextView) screen.findViewById(R.id.tv_en_title)).getText().toString());
        // The album id is stored under the MUSIC_INFO type name, the same key the tracks carry in
        // typeEnum.
        assertEquals(ALBUM, Preferences.getCurrentPlayAlbumId(PlayTypeEnum.MUSIC_INFO.getName()));
        // Nothing is bought on this server: the controls are locked and the lock panel offers the card.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_lock).getVisibility());
        // The next-track button is disabled while the lock panel shows.
        assertFalse(screen.findViewById(R.id.iv_next).isEnabled());
        // The shared player stays paused, so the locked track does not play.
        assertTrue(AudioController.get().isPause());
    }

    @Test
    public void favouriteIsStoredOnTheServerAndATapMoreTakesItBack() {
        // Index 0 is the first track, song-101, whose favourite state is followed below.
        NewMusicPlayActivity screen = open(album(), 0);
        TextView favourite = screen.findViewById(R.id.iv_favorite);
        assertEquals(View.VISIBLE, favourite.getVisibility());

        AppTestSupport.click(favourite);
        // The first tap adds the favourite; the test waits until the stub store lists song-101
        // among the account's music favourites.
        AppTestSupport.waitFor("the favourite", () -> server.store().favourites(account, "music").contains("song-101"));
        // The app keeps its own map of favourite states, which must read true for song-101 after
        // the server has answered.
        AppTestSupport.waitFor("the checked icon", () -> Boolean.TRUE.equals(MainApplication.getInstance().getMusicFavoriteMap().get("song-101")));

        // A second tap on the same view removes the favourite again.
        AppTestSupport.click(favourite);
        AppTestSupport.waitFor("the removal", () -> !server.store().favourites(account, "music").contains("song-101"));
        // After removal the entry stays in the app's map with the value false, not absent.
        AppTestSupport.waitFor("the plain icon", () -> Boolean.FALSE.equals(MainApplication.getInstance().getMusicFavoriteMap().get("song-101")));
        // The account ends with no music favourites, so the two taps left nothing behind on the
        // server.
        assertTrue(server.store().favourites(account, "music").isEmpty());
    }
}
