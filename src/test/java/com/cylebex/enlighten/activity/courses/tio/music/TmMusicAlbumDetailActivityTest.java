/*
 * Plays a music album from its detail page against the test server, then drives the shared
 * AudioController through the player screen, media keys and play-service commands. setUp signs in
 * a fresh account, initialises the app and creates the play service once. playAll opens the album
 * page and taps play-whole, and player opens the player screen from the controller and waits for
 * the five-song queue. Every test begins with playAll and reads the queue and the current song
 * from the one controller.
 */
package com.cylebex.enlighten.activity.courses.tio.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.constants.Actions;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.play.PlayModeEnum;
import com.cylebex.enlighten.play.PlayService;
import com.cylebex.enlighten.receiver.RemoteControlReceiver;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A paid-area music album played from its page, then driven from the player screen. */
@RunWith(RobolectricTestRunner.class)
public class TmMusicAlbumDetailActivityTest {
    /**
     * The test server and this test's account; the favourite test reads the account's stored
     * favourites back from the server.
     */
    private ApiServer server;
    private Store.Account account;
    /** Closes the screens, as leaving them does, so the shared player forgets them. */
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // nanoTime % 10000 + 10000 gives a five-digit suffix for a positive nanoTime, e.g. …4321
        // gives 14321 and the number 139000014321, so tests sharing the server's store are
        // unlikely to reuse an account.
        account = server.store().createAccount("1390000" + (System.nanoTime() % 10000 + 10000));
        Preferences.saveToken(server.store().issueToken(account));
        Preferences.savePrivacyProtocolState(1);
        MainApplication.getInstance().doInit();
        // Makes Settings.canDrawOverlays report the permission as granted for any code that checks
        // it.
        ShadowSettings.setCanDrawOverlays(true);
        // The play service the start asked for, as the system runs it.
        Robolectric.buildService(PlayService.class).create();
        while (shadowOf((Application) MainApplication.getInstance()).getNextStartedService() != null) ;
    }

    /**
     * Takes the next activity the application was asked to start and fails if there is none or it
     * is of another class. It then builds that activity from the intent, sets it up and registers
     * its controller with the rule, which closes it after the test.
     */
    private <T extends Activity> T started(Class<T> type) {
        Intent next = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * The keys of the controller's music list in queue order, so whole queues can be compared with
     * one assertion.
     */
    private static List<String> queue() {
        List<String> keys = new ArrayList<>();
        for (GlobalMusicInfo info : AudioController.get().getMusicList()) keys.add(info.key);
        return keys;
    }

    /**
     * The album page's count text reads 5 songs only once the server's album has loaded, so
     * play-whole is tapped after that point. The first open song is left playing.
     */
    private void playAll() {
        TmMusicAlbumDetailActivity.start(MainApplication.getInstance(), "album-music-1", "music", "宝宝儿歌", "");
        TmMusicAlbumDetailActivity album = started(TmMusicAlbumDetailActivity.class);
        TextView count = album.findViewById(R.id.tv_music_count);
        AppTestSupport.waitFor("the album", () -> "共 5 个".equals(count.getText().toString()));
        AppTestSupport.click(album.findViewById(R.id.iv_play_whole));
    }

    /** The player as the floating bar opens it, once it has fetched the whole album (locked songs too) and queued it. */
    private TmMusicPlayActivity player() {
        // playAll leaves three songs queued (the first test asserts this), so waiting for a size
        // of five means the player has loaded the whole album.
        AudioController.get().startGlobalMusicPlayActivity(MainApplication.getInstance());
        TmMusicPlayActivity player = started(TmMusicPlayActivity.class);
        AppTestSupport.waitFor("the player's album", () -> queue().size() == 5);
        return player;
    }

    /** A media key as the system delivers it, then the command it hands to the play service. */
    private static void mediaKey(int keyCode) {
        Application app = MainApplication.getInstance();
        new RemoteControlReceiver().onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, keyCode)));
        // The receiver's reaction is seen here only as the service start it requested; the assert
        // fails if the key started nothing.
        Intent command = shadowOf(app).getNextStartedService();
        assertNotNull(command);
        // Robolectric records service starts without running them, so a new PlayService is created
        // with the command intent and given onStartCommand directly (flags 0, startId 1).
        Robolectric.buildService(PlayService.class, command).create().startCommand(0, 1);
    }

    @Test
    public void playAllQueuesTheOpenSongsAndThePlayerSkipsAndSwitchesMode() {
        playAll();
        // The two songs that need a membership stay out of the queue: nothing is bought here.
        assertEquals(java.util.Arrays.asList("song-101", "song-102", "song-103"), queue());
        // Play-whole begins with the first open song and leaves it playing, not paused.
        assertEquals("song-101", AudioController.get().getMusicInfo().key);
        assertFalse(AudioController.get().isPause());
        // The floating player bar shows the playing queue; tapping it opens the player.
        assertTrue(MainApplication.getInstance().isVisible());

        TmMusicPlayActivity player = player();
        TextView title = player.findViewById(R.id.tv_en_title);
        assertEquals("小星星", title.getText().toString());

        // Next moves from the first to the second queued song, and the player's title follows it.
        AppTestSupport.click(player.findViewById(R.id.iv_next));
        assertEquals("song-102", AudioController.get().getMusicInfo().key);
        assertEquals("两只老虎", title.getText().toString());

        // Before any tap the mode is loop; one tap of the mode button moves it to shuffle, which
        // is read back from Preferences.
        assertEquals(PlayModeEnum.LOOP.value(), AudioController.get().getMusicPlayMode());
        AppTestSupport.click(player.findViewById(R.id.iv_mode));
        assertEquals(PlayModeEnum.SHUFFLE.value(), Preferences.getLocalPlayMode());
    }

    @Test
    public void inShufflePreviousGoesBackToTheSongPlayedBeforeNext() {
        playAll();
        // The mode the player's mode button last chose.
        AudioController.get().saveMusicPlayMode(PlayModeEnum.SHUFFLE.value());
        assertEquals("song-101", AudioController.get().getMusicInfo().key);

        // In shuffle the next song is random, so only a change away from song-101 is checked;
        // previous must still return exactly to song-101.
        mediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertNotEquals("song-101", AudioController.get().getMusicInfo().key);
        mediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals("song-101", AudioController.get().getMusicInfo().key);
    }

    @Test
    public void mediaKeysSkipTheQueueAndTheStopCommandPauses() {
        playAll();
        // Without a mode change, next and previous step through the queue in order: 101 to 102 and
        // back.
        mediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("song-102", AudioController.get().getMusicInfo().key);
        mediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals("song-101", AudioController.get().getMusicInfo().key);
        assertFalse(AudioController.get().isPause());

        // startCommand only requests the service start with ACTION_STOP; the recorded intent is
        // then run on a new PlayService, as in mediaKey, and the controller ends up paused.
        PlayService.startCommand(MainApplication.getInstance(), Actions.ACTION_STOP);
        Robolectric.buildService(PlayService.class, shadowOf((Application) MainApplication.getInstance()).getNextStartedService())
                .create().startCommand(0, 1);
        assertTrue(AudioController.get().isPause());
    }

    @Test
    public void quitTimerPausesWhenItRunsOut() {
        playAll();
        TmMusicPlayActivity player = player();
        TextView clock = player.findViewById(R.id.clock_text);

        // The clock list's one-minute row.
        player.onClock(60_000);
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertFalse(AudioController.get().isPause());

        // Idling the main looper by 61 seconds, one second past the timer, runs its posted
        // callbacks: playback pauses and the clock is hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(AudioController.get().isPause());
        assertEquals(View.INVISIBLE, clock.getVisibility());
    }

    @Test
    public void thePlayersLyricsPageShowsTheSongsLyricsFromTheServer() {
        playAll();
        TmMusicPlayActivity player = player();
        // The lyric file the album names for the song, downloaded and read into timed lines.
        AppTestSupport.waitFor("the lyrics", () -> player.mLrcViewFull.hasLrc());
    }

    @Test
    public void likingASongInThePlayerStoresItOnTheServer() {
        playAll();
        TmMusicPlayActivity player = player();
        TextView favourite = player.findViewById(R.id.iv_favorite);

        // The tap sends the current song, song-101, to the server, where it is stored under the
        // tio:MUSIC favourites. The icon turns to the checked colour only after that, so both
        // conditions are awaited.
        AppTestSupport.click(favourite);
        AppTestSupport.waitFor("the favourite", () -> server.store().favourites(account, "tio:MUSIC").contains("song-101"));
        AppTestSupport.waitFor("the checked icon", () -> favourite.getCurrentTextColor() == Color.parseColor("#FA413C"));
    }

    @Test
    public void thePlaylistShowsTheAlbumAndATapPlaysThatSong() {
        playAll();
        TmMusicPlayActivity player = player();

        AppTestSupport.click(player.findViewById(R.id.iv_list));
        // The list button shows a dialog, not an activity, so it is taken from Robolectric's
        // record of the latest dialog.
        android.app.Dialog playlist = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(playlist.isShowing());
        androidx.recyclerview.widget.RecyclerView songs = playlist.findViewById(R.id.rv_music);
        // The album's five songs, the two that need a membership among them (shown grey).
        AppTestSupport.waitFor("the album's songs", () -> songs.getChildCount() == 5);
        assertEquals("拔萝卜", ((TextView) songs.getChildAt(2).findViewById(R.id.tv_music_name)).getText().toString());

        // The third row is song-103; tapping it plays that song, updates the player's title and
        // dismisses the dialog.
        com.cylebex.enlighten.MeTestSupport.tap(songs.getChildAt(2).findViewById(R.id.ll_music));
        assertEquals("song-103", AudioController.get().getMusicInfo().key);
        assertEquals("拔萝卜", ((TextView) player.findViewById(R.id.tv_en_title)).getText().toString());
        assertFalse(playlist.isShowing());
    }
}
