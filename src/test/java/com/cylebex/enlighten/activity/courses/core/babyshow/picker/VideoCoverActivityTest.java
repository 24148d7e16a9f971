/*
 * Opens the video edit screen on a video made by VideoEditActivityTest.pickedVideo, taps its cover
 * to reach the cover screen, accepts a frame, and follows the intent back to the edit screen. Each
 * activity is built by hand from the intent taken off the application's shadow and added to the
 * OpenedScreens rule. The return trip uses newIntent, because the edit screen is declared
 * singleTask and Robolectric does not route the intent to the open instance. The second test
 * starts the cover screen directly with a video shorter than a second.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.album.Media;
import com.cylebex.enlighten.view.videocut.VideoCutLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;

/** Choosing a video's cover: a tap on the edit screen's cover opens the cover screen, whose choice goes back to the edit screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoCoverActivityTest {
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Test
    public void chosenFrameBecomesTheCoverOnTheEditScreen() throws IOException, PackageManager.NameNotFoundException {
        // Signs in with a randomised number, built the same way as in the other tests.
        MeTestSupport.signedIn(AppTestSupport.server(), "1390010" + (System.nanoTime() % 10000 + 10000));
        Application app = MainApplication.getInstance();
        VideoEditActivity.Companion.start(app, VideoEditActivityTest.pickedVideo("video-cover.mp4"));
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are read.
        ActivityController<VideoEditActivity> editing = Robolectric.buildActivity(VideoEditActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        opened.add(editing);
        // The cover image is the first child of the VideoCutLayout.
        ImageView editCover = (ImageView) ((VideoCutLayout) editing.get().findViewById(R.id.view_cut_layout)).getChildAt(0);
        // The cover is tapped only after the edit screen holds its first cover info.
        MeTestSupport.waitFor("the first cover", () -> editing.get().getMediaInfo().videoCoverInfo != null);
        MeTestSupport.tap(editCover);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoCoverActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<VideoCoverActivity> choosing = Robolectric.buildActivity(VideoCoverActivity.class, next).setup();
        opened.add(choosing);
        VideoCoverActivity cover = choosing.get();
        // The frame strip fills asynchronously. A non-empty adapter means there are frames to
        // choose from.
        MeTestSupport.waitFor("the frame strip", () -> cover.thumbAdapter.getItemCount() > 0);
        // Accepting with itv_next cuts the cover from the chosen frame, and the screen then
        // finishes.
        MeTestSupport.tap(cover.findViewById(R.id.itv_next));
        MeTestSupport.waitFor("the cover cut", cover::isFinishing);

        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), back.getComponent().getClassName());
        // The updated Media comes back as a Serializable in the "media" extra.
        Media chosen = (Media) back.getSerializableExtra("media");
        assertTrue(new File(chosen.videoCoverInfo.getImagePath()).isFile());
        // 90 is the width of the frame that pickedVideo registered, so the cover was cut from that
        // frame.
        assertEquals(90, chosen.videoCoverInfo.getImageWidth());
        // singleTask: the system hands the cover to the edit screen already open below, through its onNewIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // newIntent delivers the intent by hand to the controller of the edit screen that is
        // already open.
        editing.newIntent(back);
        assertEquals(chosen.videoCoverInfo.getImagePath(), editing.get().getMediaInfo().videoCoverInfo.getImagePath());
    }

    /** A video shorter than a second still gets its strip of frames to choose the cover from. */
    @Test
    public void videoUnderOneSecondGetsItsFrameStrip() throws IOException {
        MeTestSupport.signedIn(AppTestSupport.server(), "1390011" + (System.nanoTime() % 10000 + 10000));
        Application app = MainApplication.getInstance();
        Media media = VideoEditActivityTest.pickedVideo("video-short.mp4");
        // 800 ms replaces the duration pickedVideo set, so the cover screen sees a video shorter
        // than one second.
        media.duration = 800;
        // Started without the edit screen, so only the cover screen's own frame strip is
        // exercised.
        VideoCoverActivity.Companion.start(app, media);
        ActivityController<VideoCoverActivity> choosing = Robolectric.buildActivity(VideoCoverActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        opened.add(choosing);
        MeTestSupport.waitFor("the frame strip", () -> choosing.get().thumbAdapter.getItemCount() > 0);
    }
}
