package com.cylebex.enlighten.activity.courses.lesson;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The music course's collection, from the lesson list's collection button: the songs learned so
 * far, none for an account that has learned no lesson, so the empty page covers the list.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicActivityTest {
    @Test
    public void learnedSongsCollectionIsEmptyBeforeAnyLesson() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005544");
        CourseActivity.start(MainApplication.getInstance(), false);
        CourseActivity course = CourseTestSupport.started(CourseActivity.class);
        MeTestSupport.tap(course.findViewById(R.id.iv_local_compilation));
        LocalCompilationActivity collection = CourseTestSupport.started(LocalCompilationActivity.class);
        MeTestSupport.tap(collection.findViewById(R.id.ll_local_music));
        LocalMusicActivity songs = CourseTestSupport.started(LocalMusicActivity.class);

        // the list and, over it, the empty page
        MeTestSupport.waitFor("the empty page", () -> ((ViewGroup) songs.mRecycleView.getParent()).getChildCount() == 2);
        assertEquals(0, songs.totalCount);
    }
}
