/*
 * Opens the magformer family lesson mgf-1-2 through the mgfActDetail scheme link and checks its
 * title and three videos from the server, including for a link with no level. Another test taps
 * 开始学习 to reach the lesson list page and reads its three cards' titles. The last test takes the
 * detail the first screen loaded, clears the first entry's video, and feeds the detail to the page
 * again through getLessonDetailSuccess. It then checks that the basics card still opens the second
 * entry's video.
 */
package com.cylebex.enlighten.activity.courses.magformer;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.mgfol.MgfOlLessonVideoActivity;
import com.cylebex.enlighten.bean.MgfClassDetailInfo;
import com.cylebex.enlighten.util.SchemeJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A magformer family lesson from its scheme link: the lesson's title and videos from the server. */
@RunWith(RobolectricTestRunner.class)
public class MgfClassDetailActivityTest {
    @Test
    public void familyLessonShowsItsTitleAndVideos() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005553");
        // id picks the lesson and level its level, both read from the link's query.
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/mgfActDetail?id=mgf-1-2&level=1");
        MgfClassDetailActivity screen = CourseTestSupport.started(MgfClassDetailActivity.class);

        MeTestSupport.waitFor("the lesson", () -> screen.classDetail != null);
        assertEquals("搭一座桥", screen.mTitle.getText().toString());
        // Index 0 feeds the intro card and index 1 the basics card, which the last test relies on.
        assertEquals(3, screen.classDetail.getVideos().size());
    }

    /** A link with no level still opens its lesson, at the first level. */
    @Test
    public void linkWithoutALevelOpensItsLesson() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800070301");
        // No level parameter here; the same lesson title must still arrive.
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/mgfActDetail?id=mgf-1-2");
        MgfClassDetailActivity screen = CourseTestSupport.started(MgfClassDetailActivity.class);

        MeTestSupport.waitFor("the lesson", () -> screen.classDetail != null);
        assertEquals("搭一座桥", screen.mTitle.getText().toString());
    }

    /** 开始学习 opens the lesson's page: its three cards, each a video's tag name and description. */
    @Test
    public void lessonPageShowsItsThreeVideoCards() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800038104");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/mgfActDetail?id=mgf-1-2&level=1");
        MgfClassDetailActivity screen = CourseTestSupport.started(MgfClassDetailActivity.class);
        // Tapped without waiting for classDetail; the next page's own cards are waited for
        // instead.
        MeTestSupport.tap(screen.findViewById(R.id.tv_begin_to_learn));
        MgfLessonListActivity page = CourseTestSupport.started(MgfLessonListActivity.class);
        TextView advanced = page.findViewById(R.id.courseSeniorTitle);

        // A non-empty advanced title marks that the cards have been filled.
        MeTestSupport.waitFor("the cards", () -> advanced.getText().length() > 0);
        assertEquals("课程介绍", ((TextView) page.findViewById(R.id.courseDescTitle)).getText().toString());
        assertEquals("搭一座平桥", ((TextView) page.findViewById(R.id.courseBasicTxt)).getText().toString());
        assertEquals("进阶挑战", advanced.getText().toString());
    }

    /** An intro card without a video: the basics card still plays the basics video. */
    @Test
    public void basicsCardPlaysItsOwnVideoWhenTheIntroHasNone() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800098105");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/mgfActDetail?id=mgf-1-2&level=1");
        MgfClassDetailActivity screen = CourseTestSupport.started(MgfClassDetailActivity.class);
        MeTestSupport.waitFor("the lesson", () -> screen.classDetail != null);
        MeTestSupport.tap(screen.findViewById(R.id.tv_begin_to_learn));
        MgfLessonListActivity page = CourseTestSupport.started(MgfLessonListActivity.class);
        MeTestSupport.waitFor("the cards", () -> ((TextView) page.findViewById(R.id.courseSeniorTitle)).getText().length() > 0);

        // This is the same object the first screen holds, so the changes below also change that
        // screen's detail.
        MgfClassDetailInfo detail = screen.classDetail;
        // The basics video's id is read before the intro's video is cleared.
        String basics = detail.getVideos().get(1).getVideo().get_id();
        detail.getVideos().get(0).setVideo(null);
        // Calling getLessonDetailSuccess directly rebinds the page with the changed detail, as if
        // the server had sent it.
        page.getLessonDetailSuccess(detail);
        MeTestSupport.tap(page.findViewById(R.id.courseBasicLl));
        // The started video screen must carry the basics video's id even though the intro has no
        // video.
        assertEquals(basics, CourseTestSupport.started(MgfOlLessonVideoActivity.class).videoInfo._id);
    }
}
