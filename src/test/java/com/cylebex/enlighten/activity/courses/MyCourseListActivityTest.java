package com.cylebex.enlighten.activity.courses;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** My courses from the courses-tab banner's link: an account that bought nothing sees the empty page. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseListActivityTest {
    @Test
    public void myCoursesShowTheEmptyPageWithoutCourses() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005543");
        // Passes the link with the final true flag as given.
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/myCourse", true);
        MyCourseListActivity screen = CourseTestSupport.started(MyCourseListActivity.class);

        // Waits until the course list is hidden; the empty-page layout must then be visible.
        MeTestSupport.waitFor("the empty page", () -> screen.mRvCourse.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.rlNoCourseLayout.getVisibility());
    }

    @Test
    public void myCoursesListACourseARedeemedCodeGranted() {
        MainApplication.personInfo = null;
        ApiServer server = AppTestSupport.server();
        MeTestSupport.signedIn(server, "13800005570");
        // The code is redeemed before the jump, so the course is already granted when the list
        // loads.
        CourseTestSupport.redeemed(server, "me", "course-401");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/myCourse", true);
        MyCourseListActivity screen = CourseTestSupport.started(MyCourseListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_course);

        // Exactly one laid-out row, whose name is the granted course's title.
        MeTestSupport.waitFor("the course", () -> list.getChildCount() == 1);
        assertEquals("音乐启蒙 第一级", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
