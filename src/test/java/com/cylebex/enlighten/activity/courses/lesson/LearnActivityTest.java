/*
 * Builds a bare LessonInfo holding only an id and a name, then opens the lesson page for it as an
 * account without the music course. It expects the server's refusal toast and no lesson detail.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.LessonInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A music-course lesson's page: the server gives no lesson to an account that has not bought the course. */
@RunWith(RobolectricTestRunner.class)
public class LearnActivityTest {
    @Test
    public void lessonStaysClosedWithoutTheCourse() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005545");
        LessonInfo lesson = new LessonInfo();
        lesson.lessonId = "lesson-1";
        lesson.lessonName = "Twinkle";
        // After the lesson come a title, an empty string and a colour in #RRGGBB form, as
        // LearnActivity.start takes them.
        LearnActivity.start(MainApplication.getInstance(), lesson, "星星", "", "#FF8700");
        LearnActivity screen = CourseTestSupport.started(LearnActivity.class);

        MeTestSupport.waitFor("the refusal", () -> ShadowToast.getLatestToast() != null
                && "您还没有开通音乐启蒙课".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString()));
        // Checked after the toast, so the answer has come; the refusal left lessonDetail unset.
        assertNull(screen.lessonDetail);
    }
}
