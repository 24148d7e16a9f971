/*
 * Gives an account the music course and opens today's lesson so that its cartoon joins the
 * collection. It then goes from the course list's collection button to the cartoon list. The list
 * must show one video titled Two Tigers, and tapping that row must play the lesson's own cartoon
 * URL in the video screen.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The music course's cartoon collection (动画合辑): the cartoons of the lessons opened, each row playing its cartoon. */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoActivityTest {
    @Test
    public void theOpenedLessonsCartoonIsListedAndPlays() {
        MainApplication.personInfo = null;
        ApiServer server = AppTestSupport.server();
        MeTestSupport.signedIn(server, "13800005546");
        CourseTestSupport.redeemed(server, "me", "course-401");
        CourseActivity.start(MainApplication.getInstance(), false);
        CourseActivity course = CourseTestSupport.started(CourseActivity.class);
        // The lesson is opened first because only opened lessons put their cartoon in the
        // collection.
        MeTestSupport.waitFor("the lessons", () -> CrmTimetableTest.find(course.getWindow().getDecorView(), "学习") != null);
        MeTestSupport.tap(CrmTimetableTest.find(course.getWindow().getDecorView(), "学习"));
        LearnActivity lesson = CourseTestSupport.started(LearnActivity.class);
        // Waiting here makes sure the server has answered before the collection is opened. It also
        // keeps the detail for the final URL comparison.
        MeTestSupport.waitFor("the lesson", () -> lesson.lessonDetail != null);

        MeTestSupport.tap(course.findViewById(R.id.iv_local_compilation));
        LocalCompilationActivity collection = CourseTestSupport.started(LocalCompilationActivity.class);
        MeTestSupport.tap(collection.findViewById(R.id.ll_local_cartoon));
        LocalVideoActivity cartoons = CourseTestSupport.started(LocalVideoActivity.class);
        // With exactly one cartoon, the count label reads 全部视频（1）, using full-width brackets.
        MeTestSupport.waitFor("the cartoon", () -> "全部视频（1）".equals(cartoons.tvVideoCount.getText().toString()));
        // getChildAt(0) needs a bound, shown row, so this wait also covers the list's layout.
        MeTestSupport.waitFor("the row", () -> cartoons.mRecycleView.getChildCount() > 0 && cartoons.mRecycleView.getChildAt(0).isShown());
        assertEquals("Two Tigers", ((TextView) cartoons.mRecycleView.getChildAt(0).findViewById(R.id.tv_album_name)).getText().toString());

        // ll_album is the row's tap target that starts the video screen.
        MeTestSupport.tap(cartoons.mRecycleView.getChildAt(0).findViewById(R.id.ll_album));
        VideoActivity video = CourseTestSupport.started(VideoActivity.class);
        // Only the paths are compared, leaving host and query out of the match.
        assertEquals(Uri.parse(lesson.lessonDetail.cartoon.url).getPath(), Uri.parse(video.videoView.getMCurrentModel().getUrl()).getPath());
    }
}
