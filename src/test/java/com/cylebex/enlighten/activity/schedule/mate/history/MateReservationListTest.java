/*
 * Robolectric tests of the mate class reservation screen, run against the stub server's Store. The
 * static helpers member and booked seed the store with a centre membership and a booking for one
 * account's baby. Each test then fires the activity's startActivity helper, builds the activity
 * from the captured Intent, and polls until the server's rows arrive. The paging test reaches into
 * the reservations fragment's RecyclerView and SmartRefreshLayout. It empties and then restores
 * the membership history between two load-more calls, so one page request fails and the retry
 * succeeds.
 */
package com.cylebex.enlighten.activity.schedule.mate.history;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.MateBabyBean;
import com.cylebex.enlighten.bean.MateCenterBabyBean;
import com.cylebex.enlighten.bean.MateReserveListItemBean;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.enlighten.fragment.schedule.mate.history.MateReserveCourseFragment;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.stub.server.Store;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** "My reservations and history" of mate classes: the baby's coming bookings at the centre. */
@RunWith(RobolectricTestRunner.class)
public class MateReservationListTest {

    /**
     * Screens opened through CrmTimetableTest.open stay alive otherwise; closing them after each
     * test keeps one test's activities and pending requests away from the next.
     */
    @After
    public void closeAll() {
        CrmTimetableTest.closeOpened();
    }

    /** A baby Leo of the account, a member at the first mate centre. */
    public static Store.Baby member(Store.Account account) {
        // The store assigns the baby's id; the membership record and every booking refer to it, so
        // all of them must use this same id.
        Store.Baby baby = AppTestSupport.server().store().addBaby(account);
        baby.nickName = "Leo";
        JsonObject member = new JsonObject();
        member.addProperty("centreId", "mate-centre-1");
        member.addProperty("babyId", baby.id);
        // This history entry ties the baby to centre mate-centre-1; the paging test empties this
        // list to make the server refuse a page.
        AppTestSupport.server().store().addHistory(account, "mate-member", baby.id, member);
        return baby;
    }

    /** The baby's booking "a1" of the centre's music class on a day. */
    public static JsonObject booked(Store.Account account, Store.Baby baby, LocalDate day) {
        JsonObject booking = new JsonObject();
        // The attendance id "a1" is also the history key passed to addHistory below, and it is the
        // field the list's rows are matched on.
        booking.addProperty("attendenceId", "a1");
        // The lesson id carries the day's ISO text after "mate-music@", so each day gets its own
        // lesson id.
        booking.addProperty("lessonId", "mate-music@" + day);
        booking.addProperty("babyId", baby.id);
        booking.addProperty("centreId", "mate-centre-1");
        booking.addProperty("lessonDate", day.toString());
        AppTestSupport.server().store().addHistory(account, "mate", "a1", booking);
        return booking;
    }

    @Test
    public void theReservationListShowsTheBabysComingClass() {
        // Cleared so the app loads the newly signed-in account instead of reusing a profile cached
        // by an earlier test.
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009871");
        Store.Baby baby = member(account);
        // Two days ahead keeps the booking in the future whenever the test runs, so it counts as a
        // coming class.
        booked(account, baby, LocalDate.now().plusDays(2));

        MainApplication app = MainApplication.getInstance();
        MateBabyBean b = new MateBabyBean("Leo", "Leo", baby.id);
        // startActivity only fires an Intent; the test takes it back from the shadow application
        // and builds the activity from it, so the extras are exactly what a real caller packs.
        MateReservationAndHistoryActivity.startActivity(app, Collections.singletonList(
                new MateCenterBabyBean("mate-centre-1", "MT01", "上海静安美特中心", new ArrayList<>(Collections.singletonList(b)))));
        Intent next = shadowOf(app).getNextStartedActivity();
        MateReservationAndHistoryActivity page = CrmTimetableTest.open(Robolectric.buildActivity(MateReservationAndHistoryActivity.class, next));
        // Searching the decor view finds text anywhere in the window, including inside fragments.
        View root = page.getWindow().getDecorView();

        // Rows appear only after the stub server answers, so the lesson name is polled for; the
        // lesson code is then checked once the row exists.
        MeTestSupport.waitFor("the booked class", () -> CrmTimetableTest.find(root, "亲子音乐") != null);
        assertNotNull(CrmTimetableTest.find(root, "MU1"));
    }

    @Test
    public void aPageThatFailedToLoadShowsWhenLoadingMoreAgain() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009872");
        Store.Baby baby = member(account);
        // Twelve bookings on the coming days: the first page holds ten, the second the last two.
        for (int i = 1; i <= 12; i++) {
            // Days 1 to 12 ahead give each booking a distinct future date and lesson id.
            LocalDate day = LocalDate.now().plusDays(i);
            JsonObject booking = new JsonObject();
            booking.addProperty("attendenceId", "a" + i);
            booking.addProperty("lessonId", "mate-music@" + day);
            booking.addProperty("babyId", baby.id);
            booking.addProperty("centreId", "mate-centre-1");
            booking.addProperty("lessonDate", day.toString());
            AppTestSupport.server().store().addHistory(account, "mate", "a" + i, booking);
        }

        MainApplication app = MainApplication.getInstance();
        MateBabyBean b = new MateBabyBean("Leo", "Leo", baby.id);
        MateReservationAndHistoryActivity.startActivity(app, Collections.singletonList(
                new MateCenterBabyBean("mate-centre-1", "MT01", "上海静安美特中心", new ArrayList<>(Collections.singletonList(b)))));
        MateReservationAndHistoryActivity page = CrmTimetableTest.open(Robolectric.buildActivity(MateReservationAndHistoryActivity.class, shadowOf(app).getNextStartedActivity()));
        // The reservations tab is found by type among the activity's fragments; if none matches,
        // this stays null and getView below fails the test.
        MateReserveCourseFragment reservations = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MateReserveCourseFragment) reservations = (MateReserveCourseFragment) f;
        }
        View list = reservations.getView();
        RecyclerView rows = list.findViewById(R.id.rv_mate_reserve_list);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // "a10" is the last row of a ten-row first page, so its presence means page one is
        // complete before paging starts.
        MeTestSupport.waitFor("the first page", () -> shows(rows, "a10"));

        // The second page fails once: the server briefly does not know the baby as a member.
        List<JsonObject> members = AppTestSupport.server().store().history(account, "mate-member");
        // The store's own list is emptied in place so the server sees no membership, while the
        // copy keeps the records to put back.
        List<JsonObject> kept = new ArrayList<>(members);
        members.clear();
        loadMore(refresh);
        // The failed page shows up only as an error toast, so the test waits for that exact
        // message.
        MeTestSupport.waitFor("the failed page", () -> ToastUtils.errorMessageText != null
                && "宝宝不是该中心会员".contentEquals(ToastUtils.errorMessageText.getText()));
        // The failed load must not have added any second-page row.
        assertFalse(shows(rows, "a11"));
        // Restoring the same records makes the next request succeed, and the second loadMore must
        // ask for page two again rather than skip past it.
        members.addAll(kept);
        loadMore(refresh);

        // "a12" is the last booking, so its presence means page two arrived; "a11" is then checked
        // so the page is whole.
        MeTestSupport.waitFor("the second page", () -> shows(rows, "a12"));
        assertTrue(shows(rows, "a11"));
    }

    /**
     * What scrolling to the end of the list does: the app sets no footer, so the layout loads more
     * straight through the screen's listener.
     */
    private static void loadMore(SmartRefreshLayout refresh) {
        try {
            // Reads the private field that holds the listener the screen registered; the name must
            // match the library's field or the lookup throws.
            Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            listener.setAccessible(true);
            ((OnLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
        } catch (ReflectiveOperationException e) {
            // A missing field or a denied access becomes a test failure instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** Whether the list holds the booking with an attendance id. */
    private static boolean shows(RecyclerView rows, String attendenceId) {
        // Scans the adapter's items rather than the bound views, so rows off screen count too;
        // items of other types are skipped.
        return ((MultiTypeAdapter) rows.getAdapter()).getItems().stream()
                .anyMatch(o -> o instanceof MateReserveListItemBean && attendenceId.equals(((MateReserveListItemBean) o).attendenceId));
    }
}
