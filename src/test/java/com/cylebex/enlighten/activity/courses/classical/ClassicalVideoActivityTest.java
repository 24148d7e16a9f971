/*
 * Tests the classical course's music page and the video screen it opens, for a signed-in account
 * whose course is marked active on the stub server. The @Before step runs before every test: it
 * signs in, marks the course, opens the music page and waits for the page's data to arrive. Each
 * test then taps the play area and checks the ClassicalVideoActivity that starts. The checks cover
 * the video and page URLs, or the mobile-data notice that holds playback back.
 */
package com.cylebex.enlighten.activity.courses.classical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;
import com.cylebex.stub.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A classical theme's music page, for an account that activated the course: its video opens in the player with its page, on mobile data after the notice. */
@RunWith(RobolectricTestRunner.class)
public class ClassicalVideoActivityTest {
    private MusicDetailActivity music;

    @Before
    public void openTheMusic() {
        // Resets the static personInfo so that a value left by an earlier test in the same process
        // does not carry into the sign-in.
        MainApplication.personInfo = null;
        // A last digit taken from System.nanoTime() varies the phone number, so runs do not always
        // reuse one stub account.
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "1380000554" + (System.nanoTime() % 10));
        // Puts "cm" in the account's "cm:active" marks before any screen asks the server, so the
        // page loads as an activated course.
        AppTestSupport.server().store().marks(account, "cm:active").add("cm");
        // As the theme page opens one of its music.
        MusicDetailActivity.start(MainApplication.getInstance(), "cm-2", "cm-2-1", "春天的声音", "维瓦尔第", null, null);
        music = CourseTestSupport.started(MusicDetailActivity.class);
        // Waits until rlVideoPlay1 has a click listener, because the tap below would otherwise hit
        // a play area not yet wired to the loaded data.
        MeTestSupport.waitFor("the video", () -> music.rlVideoPlay1.hasOnClickListeners());
    }

    @Test
    public void theVideoPlaysTheServersVideoWithItsPage() {
        MeTestSupport.tap(music.rlVideoPlay1);
        ClassicalVideoActivity video = CourseTestSupport.started(ClassicalVideoActivity.class);
        assertEquals("春天的声音", video.tvVideoName.getText().toString());
        assertEquals("四季·春", video.tvVideoZhName.getText().toString());
        Uri played = video.videoView.getVideoInfo().getUri();
        // Checking the port against the stub server shows that the video URL came from the
        // server's answer and not from a fixed address.
        assertEquals(AppTestSupport.server().port(), played.getPort());
        assertEquals("/media/video/video-301.mp4", played.getPath());
        // getView() is cast to android.webkit.WebView so that Robolectric's shadow can report the
        // last URL loaded into it.
        Uri page = Uri.parse(shadowOf((android.webkit.WebView) video.mWebView.getView()).getLastLoadedUrl());
        assertEquals(AppTestSupport.server().port(), page.getPort());
        assertEquals("/media/pages/cm-2-1.html", page.getPath());
    }

    @Test
    public void onMobileDataTheVideoWaitsForTheNotice() {
        MeTestSupport.tap(music.rlVideoPlay1);
        ClassicalVideoActivity video = CourseTestSupport.started(ClassicalVideoActivity.class);
        // The device's media player knows the server's file (the test's network is mobile data).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video, video.videoView.getVideoInfo().getUri()), new ShadowMediaPlayer.MediaInfo(180_000, 0));
        MeTestSupport.waitFor("the mobile-data notice", () -> ShadowDialog.getLatestDialog() instanceof MobileFlowNotifyDialog);
        // While the notice is up, the player must not have started.
        assertFalse(video.videoView.getPlayer().isPlaying());
        MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        MeTestSupport.waitFor("the video playing", () -> video.videoView.getPlayer().isPlaying());
    }

    @Test
    public void theNoticeComesBackAfterItsTwoHours() {
        // Three hours ago the user went on over mobile data without the week box.
        Preferences.setMobileFlowNotTipIn2h(System.currentTimeMillis() - 3 * 3600_000L);
        MeTestSupport.tap(music.rlVideoPlay1);
        ClassicalVideoActivity video = CourseTestSupport.started(ClassicalVideoActivity.class);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video, video.videoView.getVideoInfo().getUri()), new ShadowMediaPlayer.MediaInfo(180_000, 0));
        MeTestSupport.waitFor("the mobile-data notice", () -> ShadowDialog.getLatestDialog() instanceof MobileFlowNotifyDialog);
        // As in the mobile-data test, playback stays stopped while the notice waits for an answer.
        assertFalse(video.videoView.getPlayer().isPlaying());
    }
}
