/*
 * Covers a parenting-class category list and ParentClassDetailActivity, each opened through its
 * static starter and built from the intent recorded on the application's shadow. Every test clears
 * MainApplication.personInfo and signs in its own account with MeTestSupport.signedIn. Results are
 * checked on three sides: views on the page, the started intent's extras, and the account's
 * history and marks lists in the server store. The page's network calls fill those lists, so every
 * check waits for them with waitFor.
 */
package com.cylebex.enlighten.activity.content.parentclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** A parenting-class category, opened as the home tab's parent-class row opens it, and a lesson's page. */
@RunWith(RobolectricTestRunner.class)
public class VipParentingDetailActivityTest {

    @Test
    public void parentingClassListsItsLessonsAndOpensOne() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008804");
        MainApplication app = MainApplication.getInstance();
        // Passes the category title, the id "radio-cat-1", empty strings and a final 1 as given.
        VipParentingDetailActivity.openVipMusicDetailActivity(app, "育儿课堂", "radio-cat-1", "", "育儿课堂", "", "", "", 1);
        VipParentingDetailActivity page = Robolectric.buildActivity(VipParentingDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView lessons = page.findViewById(R.id.rv_games);
        // Waits for an adapter and exactly two laid-out lesson rows; the first row's name is
        // checked next.
        AppTestSupport.waitFor("the lessons", () -> lessons.getAdapter() != null && lessons.getChildCount() == 2);
        assertEquals("宝宝哭闹怎么办", ((TextView) lessons.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // The click target is the ll_content view inside the row, which opens the lesson page.
        AppTestSupport.click(lessons.getChildAt(0).findViewById(R.id.ll_content));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ParentClassDetailActivity.class.getName(), next.getComponent().getClassName());
        // The radio_id extra carries the clicked lesson's id to the detail page.
        assertEquals("radio-701", next.getStringExtra("radio_id"));
    }

    @Test
    public void aLessonPageCountsItsPlayAndKeepsALikeOnTheServer() {
        MainApplication.personInfo = null;
        // The Account is kept so the store's history and marks can be read for it below.
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800008805");
        MainApplication app = MainApplication.getInstance();
        ParentClassDetailActivity.start(app, "radio-701", "宝宝哭闹怎么办", new ArrayList<>(), "album-radio-1");
        ParentClassDetailActivity lesson = Robolectric.buildActivity(ParentClassDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView likes = lesson.findViewById(R.id.tv_praise_count);
        // The praise count reading "12" shows the lesson detail has loaded.
        AppTestSupport.waitFor("the lesson", () -> "12".equals(likes.getText().toString()));
        // No tap happens before this wait: opening the lesson alone must add an entry to the
        // account's "radio" history.
        AppTestSupport.waitFor("the play click", () -> !AppTestSupport.server().store().history(account, "radio").isEmpty());

        AppTestSupport.click(lesson.findViewById(R.id.iv_praise));
        // The wait covers two steps: the lesson id must first appear in the account's
        // "radioPraise" marks, and then the label must step from 12 to 13.
        AppTestSupport.waitFor("the like", () -> AppTestSupport.server().store().marks(account, "radioPraise").contains("radio-701"));
        AppTestSupport.waitFor("the new count", () -> "13".equals(likes.getText().toString()));
    }

    @Test
    public void aLessonStaysLockedWithoutACard() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008806");
        // The account's person info (no card), as the home screen loads it before any content opens.
        MainApplication.personInfo = RetrofitUtils.getDefaultApi().getPersonInfo().toBlocking().first().data;
        MainApplication app = MainApplication.getInstance();
        ParentClassDetailActivity.start(app, "radio-701", "宝宝哭闹怎么办", new ArrayList<>(), "album-radio-1");
        ParentClassDetailActivity lesson = Robolectric.buildActivity(ParentClassDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor("the lesson", () -> "12".equals(((TextView) lesson.findViewById(R.id.tv_praise_count)).getText().toString()));
        // Without a card the bottom lock layout is visible once the detail has loaded.
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.layout_bottom_lock).getVisibility());

        AppTestSupport.click(lesson.findViewById(R.id.iv_play));
        // The refusal shows as a toast with its own view, so the check needs a non-null view
        // before it reads that view's tv_msg text.
        MeTestSupport.waitFor("the refusal", () -> {
            Toast shown = ShadowToast.getLatestToast();
            return shown != null && shown.getView() != null
                    && "当前内容未解锁".contentEquals(((TextView) shown.getView().findViewById(R.id.tv_msg)).getText());
        });
        // The lesson id must not be current under PARENT_CLASS_DETAIL_INFO after the refused play.
        assertFalse(AudioController.get().isCurrentMusic("radio-701", PlayTypeEnum.PARENT_CLASS_DETAIL_INFO));
    }

    @Test
    public void sharingALessonWhosePageDidNotLoadOpensNothing() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008897");
        MainApplication app = MainApplication.getInstance();
        // No lesson has this id, so the server refuses the detail.
        ParentClassDetailActivity.start(app, "radio-799", "宝宝哭闹怎么办", new ArrayList<>(), "album-radio-1");
        ParentClassDetailActivity lesson = Robolectric.buildActivity(ParentClassDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        // Sharing from a page whose detail was refused leaves the shareDialog field null and the
        // activity open.
        AppTestSupport.click(lesson.findViewById(R.id.iv_share));
        assertNull(lesson.shareDialog);
        assertFalse(lesson.isFinishing());
    }
}
