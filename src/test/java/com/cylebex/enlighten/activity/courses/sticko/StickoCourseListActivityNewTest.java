/*
 * Opens the sticko course list through its soList link against the stub server and checks its
 * three sets. It then follows the first set to one of two pages: the activation page, for an
 * account with nothing activated, or the detail page, for an account granted set so-1 by
 * redeeming. Each test clears the cached person info and signs in with its own number, so the
 * accounts' grants differ.
 */
package com.cylebex.enlighten.activity.courses.sticko;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.SchemeJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sticko course as its scheme link opens it: the sets, none active without an activation. */
@RunWith(RobolectricTestRunner.class)
public class StickoCourseListActivityNewTest {
    @Test
    public void stickoSetsShowAndNoneIsActiveBeforeActivation() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005512");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/soList");
        StickoCourseListActivityNew screen = CourseTestSupport.started(StickoCourseListActivityNew.class);

        // The sets live in the screen's setListFragment; three of them means the sets answer has
        // been bound.
        MeTestSupport.waitFor("the sets", () -> screen.setListFragment.lists.size() == 3);
        assertEquals("动物贴贴", screen.setListFragment.lists.get(0).getName());
        // activeCount stays 0 for an account that redeemed nothing.
        assertEquals(0, screen.setListFragment.activeCount);
    }

    @Test
    public void anInactiveSetOpensItsActivationPage() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005515");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/soList");
        StickoCourseListActivityNew screen = CourseTestSupport.started(StickoCourseListActivityNew.class);
        MeTestSupport.waitFor("the sets", () -> screen.setListFragment.lists.size() == 3);

        // set_one_layout is the first set's tile. For this account the set is inactive, so the tap
        // leads to activation rather than detail.
        MeTestSupport.tap(screen.findViewById(R.id.set_one_layout));
        StickoCourseActivationActivity activation = CourseTestSupport.started(StickoCourseActivationActivity.class);
        // The set's names fill in after the activation page opens, so the test waits for the first
        // name before checking the English one.
        MeTestSupport.waitFor("the set's page", () -> "动物贴贴".equals(activation.mSetName.getText().toString()));
        assertEquals("Animals", activation.mSetEnglishName.getText().toString());
    }

    @Test
    public void anActivatedSetOpensItsDetailWithItsGameVideosAndItsAssembleTabListsItsThemesPictures() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800004202");
        // Redeems course-so and so-1 of type so for this account, so the first set opens its
        // detail instead of activation.
        CourseTestSupport.redeemed(AppTestSupport.server(), "so", "course-so", "so-1");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/soList");
        StickoCourseListActivityNew screen = CourseTestSupport.started(StickoCourseListActivityNew.class);
        MeTestSupport.waitFor("the sets", () -> screen.setListFragment.lists.size() == 3);

        MeTestSupport.tap(screen.findViewById(R.id.set_one_layout));
        StickoCourseDetailActivity detail = CourseTestSupport.started(StickoCourseDetailActivity.class);
        // Two game video rows are expected in the detail's first list.
        MeTestSupport.waitFor("the game videos", () -> detail.mRecycleView.getChildCount() == 2);
        assertEquals("一起拍拍手", ((TextView) detail.mRecycleView.getChildAt(0).findViewById(R.id.tv_video_name)).getText().toString());
        // Tapping the header description brings up the assemble tab, whose pictures go in the
        // second list.
        MeTestSupport.tap(detail.findViewById(R.id.ll_header_desc));
        // two pictures and a blank that fills the row of three
        MeTestSupport.waitFor("the pictures", () -> detail.mRecycleView1.getChildCount() == 3);
        assertEquals("小猫", ((TextView) detail.mRecycleView1.getChildAt(0).findViewById(R.id.tv_assembmle_title)).getText().toString());
    }
}
