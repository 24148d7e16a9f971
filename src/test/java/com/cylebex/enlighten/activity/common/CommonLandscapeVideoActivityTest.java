/*
 * Plays one stub-server video in CommonLandscapeVideoActivity, started the way course screens
 * start it, and drives the full-screen controller. The tests cover play, pause, seek, speed, end
 * and replay, the newborn play report and the mobile-data question. open builds a one-entry
 * PlayerInfo list pointing at the stub server's port and lets the static start method build the
 * intent. It then creates the activity from that captured intent. The network type is set through
 * VideoTestSupport, and each test switches it before the call it should affect.
 */
package com.cylebex.enlighten.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.VideoTestSupport;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Content;
import com.cylebex.stub.server.Store;
import com.cylebex.videoplayer.PlayerInfo;
import com.cylebex.videoplayer.VideoPlayerView;
import com.cylebex.videoplayer.controller.ControllerFullScreen;
import com.cylebex.videoplayer.view.FlowNotifyDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** A lesson video in the landscape player, as the courses screens open it: play, pause, seek, speed, the end. */
@RunWith(RobolectricTestRunner.class)
public class CommonLandscapeVideoActivityTest {
    private ApiServer server;
    /**
     * Set by open; tearDown walks the lifecycle down only when a test got that far.
     */
    private ActivityController<CommonLandscapeVideoActivity> controller;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // Random suffix so each run most likely signs in a fresh account.
        MeTestSupport.signedIn(server, "1390000" + (System.nanoTime() % 10000 + 10000));
        // Wi-Fi by default; the mobile-data tests switch it before open or before the replay tap.
        VideoTestSupport.network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Opens the screen with one lesson video of the content, the way a course screen's start call does. */
    private VideoPlayerView open(String videoId, CommonLandscapeVideoActivity.VideoConfig config) {
        // The content's video record supplies the relative url that is joined to the server's
        // port.
        JsonObject video = server.content().byId("videos", videoId);
        ArrayList<PlayerInfo> infos = new ArrayList<>();
        // A single quality entry labelled sd; the last argument ties it to the video id.
        infos.add(new PlayerInfo("http://localhost:" + server.port() + "/" + Content.str(video, "url"), "sd", "标清", videoId));
        Application app = MainApplication.getInstance();
        CommonLandscapeVideoActivity.start(app, infos, "", config);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        controller = Robolectric.buildActivity(CommonLandscapeVideoActivity.class, next).setup();
        return controller.get().findViewById(R.id.videoView);
    }

    @Test
    public void lessonVideoPlaysPausesSeeksChangesSpeedAndEnds() {
        VideoPlayerView player = open("video-301", new CommonLandscapeVideoActivity.VideoConfig());
        ControllerFullScreen controls = player.getControllerFullScreen();
        TextView play = controls.findViewById(R.id.videoPlayBtn);
        MeTestSupport.waitFor("playback", player::isPlaying);
        // The served clip lasts 3000 ms, which the seek and time-label checks below rely on.
        assertEquals(3000, player.getDuration());

        VideoTestSupport.tap(play);
        MeTestSupport.waitFor("the pause", () -> !player.isPlaying());
        // The play button's text is an icon-font glyph, compared by its exact code point after the
        // pause.
        assertEquals("\ue612", play.getText().toString());

        // The thumb dragged to the middle seeks to 1 s of the 3 s video.
        SeekBar bar = controls.findViewById(R.id.seekBarProgress);
        // The tracking callbacks are called directly around setProgress, as a drag would call
        // them, so the seek happens when tracking stops.
        controls.onStartTrackingTouch(bar);
        bar.setProgress(bar.getMax() / 2);
        controls.onStopTrackingTouch(bar);
        // Polled because the seek completes asynchronously.
        MeTestSupport.waitFor("the seek", () -> player.getPosition() == 1000);
        // The labels format milliseconds as mm:ss: 1000 ms shows 00:01 and the 3000 ms duration
        // shows 00:03.
        MeTestSupport.waitFor("the time labels", () -> "00:01".equals(((TextView) controls.findViewById(R.id.videoCurrentTxt)).getText().toString()));
        assertEquals("00:03", ((TextView) controls.findViewById(R.id.videoDurationTxt)).getText().toString());

        // Opening the speed list and picking 2.0 must close the list again.
        VideoTestSupport.tap(controls.findViewById(R.id.speedTxt));
        VideoTestSupport.tap(controls.findViewById(R.id.speed2_0Txt));
        assertEquals(View.GONE, controls.findViewById(R.id.speedSelectorView).getVisibility());

        // Resuming at speed 2.0 plays out the rest until the end view shows.
        VideoTestSupport.tap(play);
        MeTestSupport.waitFor("the end", () -> controls.findViewById(R.id.replayNextView).getVisibility() == View.VISIBLE);
        assertFalse(player.isPlaying());
        // The chosen speed is still shown at the end of playback.
        assertTrue(((TextView) controls.findViewById(R.id.speedTxt)).getText().toString().contains("2"));
    }

    @Test
    public void newbornLessonReportsItsVideoWhenPlaybackStarts() {
        // A second account is signed in here, and the newborn record is read from this account's
        // history.
        Store.Account account = MeTestSupport.signedIn(server, "1390003" + (System.nanoTime() % 10000 + 10000));
        CommonLandscapeVideoActivity.VideoConfig config = new CommonLandscapeVideoActivity.VideoConfig();
        // VIDEO_TYPE_NEW_BORN sends the play report to the video:newborn history, with the lesson
        // id from the config.
        config.setVideoType(CommonLandscapeVideoActivity.VIDEO_TYPE_NEW_BORN);
        config.setLessonId("lesson-7");
        VideoPlayerView player = open("video-301", config);
        MeTestSupport.waitFor("playback", player::isPlaying);
        MeTestSupport.waitFor("the play record", () -> server.store().history(account, "video:newborn").size() == 1);
        assertEquals("lesson-7", server.store().history(account, "video:newborn").get(0).get("lessonId").getAsString());
    }

    @Test
    public void onMobileDataThePlayerAsksBeforePlaying() {
        // Switched before open, so the very first play meets the question.
        VideoTestSupport.network(ConnectivityManager.TYPE_MOBILE);
        VideoPlayerView player = open("video-301", new CommonLandscapeVideoActivity.VideoConfig());
        MeTestSupport.waitFor("the question", () -> ShadowDialog.getLatestDialog() instanceof FlowNotifyDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // Nothing plays while the dialog waits for an answer.
        assertFalse(player.isPlaying());

        VideoTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        // Only the yes tap lets playback begin.
        MeTestSupport.waitFor("playback after the yes", player::isPlaying);
    }

    @Test
    public void aReplayOnMobileDataAfterPlayingOnWifiAsksFirst() {
        VideoPlayerView player = open("video-301", new CommonLandscapeVideoActivity.VideoConfig());
        ControllerFullScreen controls = player.getControllerFullScreen();
        MeTestSupport.waitFor("playback", player::isPlaying);
        MeTestSupport.waitFor("the end", () -> controls.findViewById(R.id.replayNextView).getVisibility() == View.VISIBLE);

        // The network changes only after the first play ended on Wi-Fi, so the replay tap has to
        // check it again.
        VideoTestSupport.network(ConnectivityManager.TYPE_MOBILE);
        VideoTestSupport.tap(controls.findViewById(R.id.videoPlayBtn));
        MeTestSupport.waitFor("the question", () -> ShadowDialog.getLatestDialog() instanceof FlowNotifyDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(player.isPlaying());
    }
}
