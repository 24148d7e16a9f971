/*
 * Checks that the centre's feedback on signed-in classes shows on the home screen's card and in
 * the full list. Two signed-in history records are added for an enrolled account and the home
 * activity is opened. The test scans the MultiTypeAdapter's items for a FeedbackItem, scrolls to
 * it and waits for its view holder. Tapping the card's view-all link starts the list activity; its
 * intent is picked out of the started queue and built, and then both classes' feedback must
 * appear.
 */
package com.cylebex.enlighten.activity.schedule;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.bean.FeedbackItem;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.stub.server.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** The centre's feedback on classes the baby signed in to: the home tab's card, then all of it. */
@RunWith(RobolectricTestRunner.class)
public class StoreFeedbackTest {

    @After
    public void closeAll() {
        // Runs after each test whatever its result, handing the opened screens to
        // CrmTimetableTest.
        CrmTimetableTest.closeOpened();
    }

    /**
     * Adds one crm history record for the account's first baby with the signIn status; for lesson
     * crm-music the attendance id is crm-music- plus the account id, also used as the record key,
     * and the lesson id is crm-music@ plus the ISO date from LocalDate.toString.
     */
    private static void signedIn(Store.Account account, String lesson, LocalDate day) {
        JsonObject a = new JsonObject();
        a.addProperty("attendanceId", lesson + "-" + account.id);
        a.addProperty("lessonId", lesson + "@" + day);
        a.addProperty("babyId", account.babies.get(0).id);
        a.addProperty("centreId", "crm-centre-1");
        a.addProperty("lessonDate", day.toString());
        a.addProperty("status", "signIn");
        AppTestSupport.server().store().addHistory(account, "crm", lesson + "-" + account.id, a);
    }

    @Test
    public void theLatestFeedbackIsOnHomeAndAllOfItInTheList() {
        Store.Account account = CrmTimetableTest.enrolled(AppTestSupport.server(), "13800009895");
        signedIn(account, "crm-music", LocalDate.now().minusDays(2));
        // The art class is the newer one, one day back, and its title is the one the home card
        // must show.
        signedIn(account, "crm-art", LocalDate.now().minusDays(1));

        HomeActivityNew home = CrmTimetableTest.open(Robolectric.buildActivity(HomeActivityNew.class));
        RecyclerView page = home.findViewById(R.id.familyEduRv);
        // A one-element array, because the lambda may capture only effectively final locals; it
        // holds the card's adapter position, with -1 meaning not found yet.
        int[] at = {-1};
        MeTestSupport.waitFor("the feedback card", () -> {
            if (page == null || page.getAdapter() == null) return false;
            java.util.List<?> rows = ((com.drakeet.multitype.MultiTypeAdapter) page.getAdapter()).getItems();
            // The loop runs to the end, so if several FeedbackItems exist the last one's position
            // is kept.
            for (int i = 0; i < rows.size(); i++) if (rows.get(i) instanceof FeedbackItem) at[0] = i;
            return at[0] >= 0;
        });
        // findViewHolderForAdapterPosition returns only holders that are laid out, so the list
        // scrolls to the card first and then waits for it.
        page.scrollToPosition(at[0]);
        MeTestSupport.waitFor("the card shown", () -> page.findViewHolderForAdapterPosition(at[0]) != null);
        View card = page.findViewHolderForAdapterPosition(at[0]).itemView;
        assertNotNull(CrmTimetableTest.find(card, "门店随堂反馈"));
        assertNotNull(CrmTimetableTest.find(card, "AR 彩色的秋天"));
        MeTestSupport.tap(card.findViewById(R.id.tv_view_all));

        Intent[] next = new Intent[1];
        MeTestSupport.waitFor("the feedback list", () -> {
            // Drains every started intent in order and keeps the last one aimed at the list
            // activity, skipping other screens that home started.
            for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (StoreFeedbackListActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        });
        StoreFeedbackListActivity list = CrmTimetableTest.open(Robolectric.buildActivity(StoreFeedbackListActivity.class, next[0]));
        View root = list.getWindow().getDecorView();
        // The list must show both classes, so the wait passes only when both titles are found.
        MeTestSupport.waitFor("both classes' feedback", () -> CrmTimetableTest.find(root, "MU 小小鼓手") != null
                && CrmTimetableTest.find(root, "AR 彩色的秋天") != null);
    }
}
