/*
 * Opens the offline magformer lessons screen for course "12" with a signed-in account against the
 * stub server, and waits for its two lessons to arrive. The first test checks the lesson data and
 * the adapter's row count. The second lays out the list, taps the second row, and expects the
 * lesson video screen to open and start playing. Each test signs in with its own phone number.
 */
package com.cylebex.enlighten.activity.courses.mgfol;

import static org.junit.Assert.assertEquals;

import android.net.ConnectivityManager;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.VideoTestSupport;
import com.cylebex.videoplayer.VideoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline magformer course as its course-tab row opens it ("mgfOl_12"): its lesson videos. */
@RunWith(RobolectricTestRunner.class)
public class MgfOlLessonsActivityTest {
    @Test
    public void offlineCourseListsItsLessonVideos() {
        // Cleared before signing in, so the screen starts from no cached person info.
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005514");
        MgfOlLessonsActivity.start(MainApplication.getInstance(), "12", "磁力片线下课");
        MgfOlLessonsActivity screen = CourseTestSupport.started(MgfOlLessonsActivity.class);

        // Lessons arrive asynchronously, so the test polls until both are there before reading
        // them.
        MeTestSupport.waitFor("the lessons", () -> screen.lessons.size() == 2);
        assertEquals("一起拍拍手", screen.lessons.get(0).title);
        assertEquals(2, screen.rvList.getAdapter().getItemCount());
    }

    @Test
    public void aLessonRowPlaysItsVideo() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005516");
        // The network is reported as Wi-Fi before any video page exists, so playback starts under
        // that state.
        VideoTestSupport.network(ConnectivityManager.TYPE_WIFI);
        MgfOlLessonsActivity.start(MainApplication.getInstance(), "12", "磁力片线下课");
        MgfOlLessonsActivity screen = CourseTestSupport.started(MgfOlLessonsActivity.class);
        MeTestSupport.waitFor("the lessons", () -> screen.lessons.size() == 2);
        // Views are not laid out on their own in these tests. Measuring the list and laying it out
        // at 1080x1920 creates its rows as children, so getChildAt(1) finds the second one.
        screen.rvList.measure(0, 0);
        screen.rvList.layout(0, 0, 1080, 1920);

        // Child 1 is the second lesson, whose page is expected to carry the title "颜色变变变".
        MeTestSupport.tap(screen.rvList.getChildAt(1).findViewById(R.id.ll_album));
        MgfOlLessonVideoActivity video = CourseTestSupport.started(MgfOlLessonVideoActivity.class);
        assertEquals("颜色变变变", video.title);
        VideoPlayerView player = video.findViewById(R.id.video_view);
        MeTestSupport.waitFor("playback", player::isPlaying);
    }
}
