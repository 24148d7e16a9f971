package com.cylebex.enlighten.activity.courses.lesson;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The music course's lesson list from its scheme link: closed to an account that has not bought it. */
@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {
    @Test
    public void lessonListStaysClosedWithoutTheCourse() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005541");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/meList", true);
        CourseActivity screen = CourseTestSupport.started(CourseActivity.class);

        MeTestSupport.waitFor("the refusal", () -> ShadowToast.getLatestToast() != null
                && "您还没有开通音乐启蒙课".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString()));
        assertEquals(0, screen.courseFragment.categories.size());
    }

    /** An account a redeemed code gave the course sees its themes' lessons. */
    @Test
    public void lessonListOpensWithTheCourse() {
        MainApplication.personInfo = null;
        ApiServer server = AppTestSupport.server();
        MeTestSupport.signedIn(server, "13800005572");
        CourseTestSupport.redeemed(server, "me", "course-401");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/meList", true);
        CourseActivity screen = CourseTestSupport.started(CourseActivity.class);

        MeTestSupport.waitFor("the lessons", () -> screen.courseFragment.categories.size() == 1);
        assertEquals("小星星", screen.courseFragment.categories.get(0).lessons.get(0).zhName);
    }
}
