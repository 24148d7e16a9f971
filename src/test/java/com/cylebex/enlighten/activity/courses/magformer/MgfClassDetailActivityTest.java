package com.cylebex.enlighten.activity.courses.magformer;

import static org.junit.Assert.assertEquals;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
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
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/mgfActDetail?id=mgf-1-2&level=1");
        MgfClassDetailActivity screen = CourseTestSupport.started(MgfClassDetailActivity.class);

        MeTestSupport.waitFor("the lesson", () -> screen.classDetail != null);
        assertEquals("搭一座桥", screen.mTitle.getText().toString());
        assertEquals(1, screen.classDetail.getVideos().size());
    }
}
