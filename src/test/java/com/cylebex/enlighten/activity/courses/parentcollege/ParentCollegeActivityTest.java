/*
 * Drives the parent college screens against the stub server, starting from scheme links. One test
 * covers the course list and an unbought course's page. Another covers a course granted by a
 * redeemed code, opened from my courses. A third covers a theme list in which one theme has no
 * lessons. Each test clears the cached person info, signs in with a fresh number, routes a link
 * through SchemeJumpUtil, and picks up the started screen with CourseTestSupport.started.
 */
package com.cylebex.enlighten.activity.courses.parentcollege;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.MyCourseListActivity;
import com.cylebex.enlighten.bean.ParentCollegeCourseListInfo;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.enlighten.util.SchemeJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Parent college from its scheme link: the course list, then one course's page, not bought, with its lessons' durations. */
@RunWith(RobolectricTestRunner.class)
public class ParentCollegeActivityTest {
    @Test
    public void parentCollegeListsCoursesAndOpensOneUnbought() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005513");
        // The pfcMainSaleList link is expected to start ParentCollegeActivity, which the next line
        // takes from the started intents.
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/pfcMainSaleList");
        ParentCollegeActivity screen = CourseTestSupport.started(ParentCollegeActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv);

        // One course comes from the stub server. The test waits for it before laying out the list,
        // because until then there is no row to tap.
        MeTestSupport.waitFor("the courses", () -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out by hand gives the RecyclerView its children; without this,
        // getChildAt(0) has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        MeTestSupport.tap(list.getChildAt(0).findViewById(R.id.sdv_course));
        ParentCollegeCourseListActivity course = CourseTestSupport.started(ParentCollegeCourseListActivity.class);

        TextView count = course.findViewById(R.id.tv_lesson_count);
        // Waits on the lesson count text, which fills in after the course details load; two
        // lessons give "共 2 讲".
        MeTestSupport.waitFor("the course", () -> "共 2 讲".equals(count.getText().toString()));
        assertEquals("0-3岁亲子沟通", course.mTvTitle.getText().toString());
        // the first lesson's duration (96 seconds) as the lesson list shows it
        MeTestSupport.waitFor("the lessons", () -> course.findViewById(R.id.tv_play_count) != null);
        // mm:ss of 96 seconds: 96 = 60 + 36, so 01 minute and 36 seconds.
        assertEquals("01:36", ((TextView) course.findViewById(R.id.tv_play_count)).getText().toString());
    }

    /** A course a redeemed code gave: my courses lists it, and its page opens on its lessons, with no purchase bar. */
    @Test
    public void grantedCourseOpensOnItsLessons() {
        MainApplication.personInfo = null;
        ApiServer server = AppTestSupport.server();
        MeTestSupport.signedIn(server, "13800005571");
        // Grants product pfc-1 of type pfc to this account on the stub server, so the account owns
        // the course without buying it.
        CourseTestSupport.redeemed(server, "pfc", "pfc-1");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/myCourse", true);
        MyCourseListActivity mine = CourseTestSupport.started(MyCourseListActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_course);
        // Exactly one row is expected: the granted course.
        MeTestSupport.waitFor("the course", () -> list.getChildCount() == 1);

        MeTestSupport.tap(list.getChildAt(0).findViewById(R.id.ll_course_container));
        ParentCollegeCourseListActivity course = CourseTestSupport.started(ParentCollegeCourseListActivity.class);
        // The page's bought flag is polled until it is set, since both checks below depend on it.
        MeTestSupport.waitFor("the lessons", () -> course.bought);
        // For an owned course, the view pager is expected on page 1 rather than page 0.
        assertEquals(1, course.mViewPager.getCurrentItem());
        assertEquals(View.GONE, course.mBottomBarLayout.getVisibility());
    }

    /** A theme the server sends without lessons is passed over; the other themes' lessons are listed. */
    @Test
    public void themeWithoutLessonsIsPassedOver() {
        MainApplication.personInfo = null;
        ApiServer server = AppTestSupport.server();
        MeTestSupport.signedIn(server, "13800095572");
        CourseTestSupport.redeemed(server, "pfc", "pfc-1");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/myCourse", true);
        MyCourseListActivity mine = CourseTestSupport.started(MyCourseListActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_course);
        MeTestSupport.waitFor("the course", () -> list.getChildCount() == 1);
        MeTestSupport.tap(list.getChildAt(0).findViewById(R.id.ll_course_container));
        ParentCollegeCourseListActivity course = CourseTestSupport.started(ParentCollegeCourseListActivity.class);
        // The bought flag together with two lessons means the first load has finished, so
        // bindThemes below works on a settled list.
        MeTestSupport.waitFor("the lessons", () -> course.bought && course.lessons.size() == 2);

        // A Themes with no lessons set, standing for the theme the server sends empty.
        ParentCollegeCourseListInfo.Themes empty = new ParentCollegeCourseListInfo.Themes();
        ParentCollegeCourseListInfo.Themes theme = new ParentCollegeCourseListInfo.Themes();
        // The two loaded lessons are copied into a new ArrayList, so the theme does not hold the
        // same list object the screen keeps.
        theme.setLessons(new ArrayList<>(course.lessons));
        course.bindThemes(Arrays.asList(empty, theme));
        // Still two: the empty theme adds nothing, and the other theme's two lessons are listed
        // once.
        assertEquals(2, course.lessons.size());
    }
}
