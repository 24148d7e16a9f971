/*
 * Drives the landscape player through the app's scheme router against the stub API server. Each
 * test routes a link and builds the started activity from the captured intent. It then waits for
 * playback on the player view and checks the play records the server stored for the signed-in
 * account. setUp must run before open, because the account it signs in is the one whose history
 * the assertions read. tearDown takes any built controller back down, so the player is released
 * between tests.
 */
package com.cylebex.enlighten.activity.buyershow.landscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.VideoTestSupport;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.cylebex.videoplayer.VideoPlayerView;
import com.cylebex.videoplayer.controller.ControllerFullScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The landscape player that a landscape-video link opens: the server's videos in a row, each start reported, next at the end. */
@RunWith(RobolectricTestRunner.class)
public class LandscapeVideoPlayActivityTest {
    /**
     * Stub server whose store holds the per-account play history that the assertions read.
     */
    private ApiServer server;
    private Store.Account account;
    private ActivityController<LandscapeVideoPlayActivity> controller;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // The phone number gets a suffix of nanoTime % 10000 plus 10000; a remainder of 42 gives
        // 1390001 followed by 10042, so a run usually starts on an account with an empty history.
        account = MeTestSupport.signedIn(server, "1390001" + (System.nanoTime() % 10000 + 10000));
        // Wi-Fi is set first, so the player starts without the mobile-data question that the
        // common player test shows on mobile data.
        VideoTestSupport.network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void tearDown() {
        // Null when a test failed before open built the activity; otherwise the lifecycle is
        // walked back through pause, stop and destroy.
        if (controller != null) controller.pause().stop().destroy();
    }

    private VideoPlayerView open(String link) {
        Application app = MainApplication.getInstance();
        SchemeJumpUtil.dealSchemeJump(app, link);
        // The router only starts an activity; the shadow application records that intent, and the
        // test builds the activity from it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        // setup() takes the activity through create, start and resume, so playback can begin.
        controller = Robolectric.buildActivity(LandscapeVideoPlayActivity.class, next).setup();
        return controller.get().findViewById(R.id.videoView);
    }

    @Test
    public void linkedVideosPlayInTurnAndEachStartIsReported() {
        VideoPlayerView player = open("cylebex://go/landscapeVideo?id=video-301,video-302&index=0&lessonId=lesson-9");
        ControllerFullScreen controls = player.getControllerFullScreen();
        MeTestSupport.waitFor("the first video", player::isPlaying);
        assertEquals("一起拍拍手", ((TextView) controls.findViewById(R.id.videoTitleTxt)).getText().toString());
        // The start record reaches the stub server asynchronously, so the count is polled rather
        // than checked right after playback begins.
        MeTestSupport.waitFor("the start record", () -> server.store().history(account, "video:tio").size() == 1);
        // The lessonId from the link's query is carried into the record.
        assertEquals("lesson-9", server.store().history(account, "video:tio").get(0).get("lessonId").getAsString());

        // At the end the player offers replay and the next video; next plays it and reports it too.
        MeTestSupport.waitFor("the end", () -> controls.findViewById(R.id.replayNextView).getVisibility() == View.VISIBLE);
        View nextButton = controls.findViewById(R.id.btnNext);
        assertEquals(View.VISIBLE, nextButton.getVisibility());
        VideoTestSupport.tap(nextButton);
        // The same player view plays the next entry of the id list.
        MeTestSupport.waitFor("the second video", player::isPlaying);
        assertEquals("颜色变变变", ((TextView) controls.findViewById(R.id.videoTitleTxt)).getText().toString());
        MeTestSupport.waitFor("its start record", () -> server.store().history(account, "video:tio").size() == 2);
        // After two records, get(0) is video-302, so the history lists the newest record first.
        assertEquals("video-302", server.store().history(account, "video:tio").get(0).get("resourceId").getAsString());
    }

    @Test
    public void aTioVideoStartIsReportedForItsLesson() {
        // This link names the video by playId with type tio instead of an id list and index; the
        // start still lands in the video:tio history.
        VideoPlayerView player = open("cylebex://go/landscapeVideo?type=tio&tioType=TIO&playId=video-301&categoryId=album-video-1");
        MeTestSupport.waitFor("the video", player::isPlaying);
        MeTestSupport.waitFor("the start record", () -> server.store().history(account, "video:tio").size() == 1);
        assertEquals("video-301", server.store().history(account, "video:tio").get(0).get("resourceId").getAsString());
    }
}
