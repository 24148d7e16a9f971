/*
 * Covers the music course's lesson list, opened through the meList scheme link, against the test
 * server. Without the course the server's refusal shows as a toast and the fragment's categories
 * stay empty. Once CourseTestSupport.redeemed gives the account course-401, the lessons load.
 * Later tests go from the list into a lesson, its song teaching page, its video and teaching web
 * page, then punch the day and check the server's mark for today. The last test opens an earlier
 * lesson's card and its invite, and checks that the share activity gets the song name.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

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
        // Checked after the toast, so the server's answer has already arrived when the empty list
        // is read.
        assertEquals(0, screen.courseFragment.categories.size());
    }

    /** An account a redeemed code gave the course sees its themes' lessons. */
    @Test
    public void lessonListOpensWithTheCourse() {
        MainApplication.personInfo = null;
        ApiServer server = AppTestSupport.server();
        MeTestSupport.signedIn(server, "13800005572");
        // Redeeming comes before the jump because the screen loads the lessons by itself once
        // started, so the grant must already be stored.
        CourseTestSupport.redeemed(server, "me", "course-401");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/meList", true);
        CourseActivity screen = CourseTestSupport.started(CourseActivity.class);

        MeTestSupport.waitFor("the lessons", () -> screen.courseFragment.categories.size() == 1);
        // zhName of the first lesson in the only category.
        assertEquals("小星星", screen.courseFragment.categories.get(0).lessons.get(0).zhName);
    }

    /**
     * Today's lesson, learned: its song teaching (儿歌律动) opens, its video plays with 教学 showing
     * the course's teaching page, and 打卡 then records the day's punch.
     */
    @Test
    public void aLearnedLessonTeachesItsSongAndVideoAndIsPunched() {
        MainApplication.personInfo = null;
        ApiServer server = AppTestSupport.server();
        Store.Account account = MeTestSupport.signedIn(server, "13800038103");
        CourseTestSupport.redeemed(server, "me", "course-401");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/meList", true);
        CourseActivity screen = CourseTestSupport.started(CourseActivity.class);
        // find looks through the whole decor view for a view with the given text and gives null
        // until it exists. The wait therefore ends once today's 学习 button is drawn.
        MeTestSupport.waitFor("the lessons", () -> CrmTimetableTest.find(screen.getWindow().getDecorView(), "学习") != null);

        MeTestSupport.tap(CrmTimetableTest.find(screen.getWindow().getDecorView(), "学习"));
        LearnActivity lesson = CourseTestSupport.started(LearnActivity.class);
        // lessonDetail is set when the lesson's answer arrives; the song and video buttons are
        // tapped only after that.
        MeTestSupport.waitFor("the lesson", () -> lesson.lessonDetail != null);
        MeTestSupport.tap(lesson.findViewById(R.id.ll_child_music_teach));
        ChildMusicTeachActivity teach = CourseTestSupport.started(ChildMusicTeachActivity.class);
        // The teaching page's tv_name shows the lesson's song title.
        assertEquals("Two Tigers", ((TextView) teach.findViewById(R.id.tv_name)).getText().toString());

        // lesson still refers to the lesson screen, so its video button can be tapped after the
        // teaching page has started.
        MeTestSupport.tap(lesson.findViewById(R.id.ll_video));
        VideoActivity video = CourseTestSupport.started(VideoActivity.class);
        MeTestSupport.tap(video.tvTeach);
        // Tapping tvTeach must make the teaching web view visible.
        assertTrue(video.mWebView.isShown());
        // Only the URL path is compared, so the host and port the test server runs on do not
        // matter.
        assertEquals("/media/pages/me-teach.html", Uri.parse(shadowOf((android.webkit.WebView) video.mWebView.getView()).getLastLoadedUrl()).getPath());
        assertEquals("/media/video/video-302.mp4", Uri.parse(video.videoView.getMCurrentModel().getUrl()).getPath());

        // The punch button is on the course list screen, still held as screen from the start of
        // the test.
        MeTestSupport.tap(screen.findViewById(R.id.tv_punch));
        // The server keeps the punch as today's date string under me:punch.
        // LocalDate.now().toString() gives the same yyyy-MM-dd form.
        MeTestSupport.waitFor("the punch", () -> server.store().marks(account, "me:punch").contains(LocalDate.now().toString()));
    }

    /**
     * A member on the new course page (the stand-in's accounts are not old members): 邀请 on an
     * earlier day's lesson opens that lesson's share page.
     */
    @Test
    public void anEarlierLessonsInviteOpensItsSharePage() {
        MainApplication.personInfo = null;
        ApiServer server = AppTestSupport.server();
        MeTestSupport.signedIn(server, "13800038117");
        // Stored before the screen opens, so the screen reads this value when it builds its page.
        Preferences.saveMeOldUser(false);
        CourseTestSupport.redeemed(server, "me", "course-401");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/meList", true);
        CourseActivity screen = CourseTestSupport.started(CourseActivity.class);
        MeTestSupport.waitFor("the lessons", () -> CrmTimetableTest.find(screen.getWindow().getDecorView(), "Twinkle Twinkle") != null);

        // The earlier lesson's card opens, then its 邀请.
        View card = CrmTimetableTest.find(screen.getWindow().getDecorView(), "Twinkle Twinkle");
        while (card.getId() != R.id.cascade) card = (View) card.getParent();
        // The loop above climbs from the title text to its ancestor whose id is cascade, and that
        // card view is what gets tapped.
        MeTestSupport.tap(card);
        MeTestSupport.waitFor("the card", () -> CrmTimetableTest.find(screen.getWindow().getDecorView(), "邀请") != null);
        MeTestSupport.tap(CrmTimetableTest.find(screen.getWindow().getDecorView(), "邀请"));
        // peekNextStartedActivity looks without removing, so the same intent is still there for
        // getNextStartedActivity below.
        MeTestSupport.waitFor("the share page", () -> {
            Intent next = shadowOf((Application) MainApplication.getInstance()).peekNextStartedActivity();
            // The intent is matched by class name because the next started activity need not be
            // the share page.
            return next != null && ShareActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent share = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        // song_name carries the earlier lesson's title, not today's.
        assertEquals("Twinkle Twinkle", share.getStringExtra("song_name"));
    }
}
