/*
 * Opens the page for lesson pfc-1-1 of product pfc-1 with a signed-in account. It then taps the
 * like button twice, and after each tap waits for the count shown on the page to change.
 */
package com.cylebex.enlighten.activity.courses.parentcollege;

import static org.junit.Assert.assertEquals;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.ParentCollegeCourseListInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** A parent-college lesson's page: liking it counts on the server, and liking again takes it back. */
@RunWith(RobolectricTestRunner.class)
public class ParentCollegeCourseAudioDetailActivityTest {
    @Test
    public void likeIsCountedAndTakenBack() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005552");
        // The lesson is built from its id alone, and the same object is passed as a one-item list
        // of lessons.
        ParentCollegeCourseListInfo.Lessons lesson = new ParentCollegeCourseListInfo.Lessons("pfc-1-1");
        ParentCollegeCourseAudioDetailActivity.start(MainApplication.getInstance(), "pfc-1", lesson, Collections.singletonList(lesson));
        ParentCollegeCourseAudioDetailActivity screen = CourseTestSupport.started(ParentCollegeCourseAudioDetailActivity.class);

        // productId matches what start() passed once the page has read its intent; waiting for it
        // means the page is ready.
        MeTestSupport.waitFor("the lesson", () -> "pfc-1".equals(screen.productId));
        // Before any like, the count is empty text, not "0".
        assertEquals("", screen.mPraiseCount.getText().toString());
        MeTestSupport.tap(screen.findViewById(R.id.iv_praise));
        MeTestSupport.waitFor("the like", () -> "1".equals(screen.mPraiseCount.getText().toString()));
        MeTestSupport.tap(screen.findViewById(R.id.iv_praise));
        // A second tap withdraws the like, bringing the count back to empty text.
        MeTestSupport.waitFor("the like taken back", () -> "".equals(screen.mPraiseCount.getText().toString()));
    }
}
