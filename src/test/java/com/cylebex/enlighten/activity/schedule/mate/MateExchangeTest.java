/*
 * Checks the mate class exchange against the stub server, and checks how the exchange list's
 * lesson rows cut long text. The first test books the member baby a class for tomorrow and starts
 * the change page for a lesson three days ahead. It then confirms in the page's dialog and reads
 * the server's mate history for the result. The second test binds one lesson into the exchange
 * list's item binder without any activity and reads the detail text the binder produced.
 */
package com.cylebex.enlighten.activity.schedule.mate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationListTest;
import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.MateLessonListItemInnerBean;
import com.cylebex.enlighten.itemview.BaseItemViewBinder;
import com.cylebex.enlighten.itemview.common.OnCenterLessonItemClickListener;
import com.cylebex.enlighten.itemview.mate.MateExchangeCourseInnerItemBinder;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.stub.server.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;

/** Exchanging a booked mate class for another day's lesson, confirmed in the page's dialog. */
@RunWith(RobolectricTestRunner.class)
public class MateExchangeTest {

    @After
    public void closeAll() {
        CrmTimetableTest.closeOpened();
    }

    @Test
    public void aBookedMateClassIsExchangedForAnotherDay() {
        // The static person info is cleared before signing in, so nothing an earlier test left in
        // that field shows up for this account.
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009881");
        Store.Baby baby = MateReservationListTest.member(account);
        MateReservationListTest.booked(account, baby, LocalDate.now().plusDays(1));
        // The booking is for tomorrow and is exchanged for a lesson two days after that. The
        // lesson id below is built from the same ISO date string, for example mate-music@ followed
        // by the date that LocalDate.toString returns.
        String later = LocalDate.now().plusDays(3).toString();

        MainApplication app = MainApplication.getInstance();
        MateCourseOPActivity.startForChange(app, "schedule-1", "mate-centre-1", later, "mate-music@" + later, baby.id, "a1");
        // startForChange only asks the application to start the page; Robolectric records that
        // request, and it is taken here to build the page.
        Intent next = shadowOf(app).getNextStartedActivity();
        MateCourseOPActivity op = CrmTimetableTest.open(Robolectric.buildActivity(MateCourseOPActivity.class, next));
        TextView course = op.findViewById(R.id.tv_course_name);
        // Waiting for the lesson name the server returns makes sure the tap comes after the lesson
        // has loaded.
        MeTestSupport.waitFor("the lesson", () -> "亲子音乐".contentEquals(course.getText()));
        MeTestSupport.tap(op.findViewById(R.id.tv_ensure_change_course));
        // The first tap only opens the page's dialog, and this second tap on its confirm button
        // makes the change.
        MeTestSupport.tap(op.dialog.findViewById(R.id.tv_ensure_words));

        // The booking is the first entry in the account's mate history. It counts as exchanged
        // once it carries the exchanged key, and its lessonDate must then be the later day.
        MeTestSupport.waitFor("the exchange", () -> AppTestSupport.server().store().history(account, "mate").get(0).has("exchanged"));
        assertEquals(later, AppTestSupport.server().store().history(account, "mate").get(0).get("lessonDate").getAsString());
    }

    /** A lesson of the exchange list whose theme detail runs past five lines and starts with a space (measured zero wide) is cut with its "查看全部". */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anExchangeLessonWithALongDetailStartingWithASpaceIsCut() {
        // This listener does nothing: binding needs one, but no row is clicked in this test.
        OnCenterLessonItemClickListener<MateLessonListItemInnerBean> listener = new OnCenterLessonItemClickListener<MateLessonListItemInnerBean>() {
            @Override public void onReserveItemClick(MateLessonListItemInnerBean item) { }
            @Override public void onQueueItemClick(MateLessonListItemInnerBean item) { }
            @Override public void onViewDetail(MateLessonListItemInnerBean item) { }
            @Override public void onItemCourseForExchangeClick(MateLessonListItemInnerBean item) { }
        };
        MateExchangeCourseInnerItemBinder binder = new MateExchangeCourseInnerItemBinder(listener);
        // The item view is inflated with the app theme, because there is no activity here to
        // supply a theme.
        ContextThemeWrapper context = new ContextThemeWrapper(MainApplication.getInstance(), R.style.AppTheme);
        BaseItemViewBinder.BaseViewHolder holder = binder.onCreateViewHolder(context, new FrameLayout(context));
        // The detail is one leading space plus sixty copies of a 43-character sentence, which
        // gives 1 + 60 × 43 = 2581 characters, far more than five lines on a row.
        StringBuilder detail = new StringBuilder(" ");
        for (int i = 0; i < 60; i++) detail.append("Babies clap and sing along with the music. ");
        MateLessonListItemInnerBean lesson = new MateLessonListItemInnerBean("10:00", "10:45", "mate-music", "schedule-1", "0", 1, 1,
                "MU", "MU", "Teacher", "", "room-1", "", "Music", false, "亲子音乐", detail.toString());

        // Binding has to cut the detail at once, since the text is read right after. NATIVE
        // graphics gives the text real widths to measure.
        binder.onBindViewHolder(holder, lesson);

        String shown = ((TextView) holder.itemView.findViewById(R.id.tv_theme_detail)).getText().toString();
        // The shown text doubles as the failure message, so a failing run prints what the row
        // actually showed.
        assertTrue(shown, shown.endsWith("查看全部"));
    }
}
