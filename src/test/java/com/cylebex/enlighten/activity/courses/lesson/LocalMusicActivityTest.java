package com.cylebex.enlighten.activity.courses.lesson;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.enlighten.play.PlayService;
import com.cylebex.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/**
 * The music course's collection, from the lesson list's collection button: the songs of the
 * lessons opened so far, none before any lesson, so the empty page covers the list; once a lesson
 * is opened, its song, and 播放 plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicActivityTest {
    @Test
    public void learnedSongsCollectionListsTheOpenedLessonsSong() {
        MainApplication.personInfo = null;
        ApiServer server = AppTestSupport.server();
        MeTestSupport.signedIn(server, "13800005544");
        CourseTestSupport.redeemed(server, "me", "course-401");
        CourseActivity.start(MainApplication.getInstance(), false);
        CourseActivity course = CourseTestSupport.started(CourseActivity.class);
        LocalMusicActivity songs = songs(course);

        // the list and, over it, the empty page
        MeTestSupport.waitFor("the empty page", () -> ((ViewGroup) songs.mRecycleView.getParent()).getChildCount() == 2);
        assertEquals(0, songs.totalCount);

        // today's lesson opened, its song is in the collection
        MeTestSupport.waitFor("the lessons", () -> CrmTimetableTest.find(course.getWindow().getDecorView(), "学习") != null);
        MeTestSupport.tap(CrmTimetableTest.find(course.getWindow().getDecorView(), "学习"));
        LearnActivity lesson = CourseTestSupport.started(LearnActivity.class);
        MeTestSupport.waitFor("the lesson", () -> lesson.lessonDetail != null);
        LocalMusicActivity learned = songs(course);
        MeTestSupport.waitFor("the song", () -> learned.totalCount == 1);
        MeTestSupport.waitFor("the row", () -> learned.mRecycleView.getChildCount() > 0 && learned.mRecycleView.getChildAt(0).isShown());
        assertEquals("Two Tigers", ((TextView) learned.mRecycleView.getChildAt(0).findViewById(R.id.tv_album_name)).getText().toString());
        assertEquals("全部音乐（1）", learned.tvMusicCount.getText().toString());

        // 播放, with the floating player allowed and the play service running, as the system runs it
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(PlayService.class).create();
        MeTestSupport.tap(learned.findViewById(R.id.iv_play_whole));
        CourseTestSupport.started(NewChildMusicPlayActivity.class);
        assertEquals(lesson.lessonDetail.music.musicUrl, AudioController.get().getMusicInfo().musicUrl);
    }

    private static LocalMusicActivity songs(CourseActivity course) {
        MeTestSupport.tap(course.findViewById(R.id.iv_local_compilation));
        LocalCompilationActivity collection = CourseTestSupport.started(LocalCompilationActivity.class);
        MeTestSupport.tap(collection.findViewById(R.id.ll_local_music));
        return CourseTestSupport.started(LocalMusicActivity.class);
    }
}
