/*
 * Opens the magformer course screen for a signed-in account and checks what it shows from the test
 * server. It expects four family lessons, the first titled 认识形状, and an introduction video that
 * plays from the guide button on Wi-Fi. The open helper synchronizes on the server's store while
 * the screen starts, so the answer is held back until the lesson page has a view. A second test
 * only creates the screen, lets the answer land, and then starts it, to check the lessons still
 * show once the page is laid out.
 */
package com.cylebex.enlighten.activity.courses.magformer;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.VideoTestSupport;
import com.cylebex.videoplayer.VideoPlayerView;
import com.cylebex.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

/** The magformer course as the course screens open it: the family lessons of the first three levels, and its introduction video. */
@RunWith(RobolectricTestRunner.class)
public class MagformerActivityTest {
    /** The course screen, once it has the server's course. */
    private static MagformerActivity open(String mobile) {
        MainApplication.personInfo = null;
        ApiServer server = AppTestSupport.server();
        MeTestSupport.signedIn(server, mobile);
        MagformerActivity.start(MainApplication.getInstance());
        MagformerActivity screen;
        // The server answers only once the first frame has laid out the lesson page, as a
        // network's delay would have it.
        synchronized (server.store()) {
            screen = CourseTestSupport.started(MagformerActivity.class);
            // This wait must not depend on the server's answer, since the server is held back
            // inside this block. It waits on the fragment's view alone.
            MeTestSupport.waitFor("the lesson page", () -> screen.parentingFragment.getView() != null);
        }

        // Outside the block the server can answer, and courseInfo being set means the lessons have
        // arrived.
        MeTestSupport.waitFor("the family lessons", () -> screen.courseInfo != null);
        return screen;
    }

    @Test
    public void magformerCourseListsTheServersFamilyLessons() {
        MagformerActivity screen = open("13800005511");
        // The adapter's count covers the lessons only, and getLessonByPosition(0) is the first of
        // them.
        assertEquals(4, screen.parentingFragment.adapter.getItemCount());
        assertEquals("认识形状", screen.parentingFragment.adapter.getLessonByPosition(0).title);
    }

    @Test
    public void lessonsThatCameBeforeTheFirstLayoutShowOnceTheLessonPageIsLaidOut() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005518");
        MagformerActivity.start(MainApplication.getInstance());
        // Only create runs here, not start or resume, so the answer reaches a screen that has not
        // been laid out.
        ActivityController<MagformerActivity> controller = Robolectric.buildActivity(MagformerActivity.class,
                shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity()).create();
        MagformerActivity screen = controller.get();
        // Waiting for courseInfo before start makes the lessons arrive first, which is the order
        // under test.
        MeTestSupport.waitFor("the family lessons", () -> screen.courseInfo != null);

        // start, resume and visible then lay the page out, and the adapter must already hold the
        // four lessons.
        controller.start().resume().visible();
        assertEquals(4, screen.parentingFragment.adapter.getItemCount());
    }

    @Test
    public void guideButtonPlaysTheCoursesIntroduction() {
        MagformerActivity screen = open("13800005517");
        // The network type is set to Wi-Fi before the tap, so playback is checked on that
        // connection.
        VideoTestSupport.network(ConnectivityManager.TYPE_WIFI);
        MeTestSupport.tap(screen.findViewById(R.id.guideBtn));
        MgfVideoPlayActivity video = CourseTestSupport.started(MgfVideoPlayActivity.class);
        VideoPlayerView player = video.findViewById(R.id.video_view);
        // The test passes once the player in the video screen reports that it is playing.
        MeTestSupport.waitFor("playback", player::isPlaying);
    }
}
