package com.cylebex.enlighten.activity.courses.magformer;

import static org.junit.Assert.assertEquals;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The magformer course as the course screens open it: the family lessons of the first three levels. */
@RunWith(RobolectricTestRunner.class)
public class MagformerActivityTest {
    @Test
    public void magformerCourseListsTheServersFamilyLessons() {
        MainApplication.personInfo = null;
        ApiServer server = AppTestSupport.server();
        MeTestSupport.signedIn(server, "13800005511");
        MagformerActivity.start(MainApplication.getInstance());
        MagformerActivity screen;
        // The server answers only once the first frame has laid out the lesson page, as a
        // network's delay would have it.
        synchronized (server.store()) {
            screen = CourseTestSupport.started(MagformerActivity.class);
            MeTestSupport.waitFor("the lesson page", () -> screen.parentingFragment.getView() != null);
        }

        MeTestSupport.waitFor("the family lessons", () -> screen.courseInfo != null);
        assertEquals(4, screen.parentingFragment.adapter.getItemCount());
        assertEquals("认识形状", screen.parentingFragment.adapter.getLessonByPosition(0).title);
    }
}
