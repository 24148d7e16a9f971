package com.cylebex.enlighten.activity.schedule.mate.history;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.bean.MateBabyBean;
import com.cylebex.enlighten.bean.MateCenterBabyBean;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.stub.server.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

/** "My reservations and history" of mate classes: the baby's coming bookings at the centre. */
@RunWith(RobolectricTestRunner.class)
public class MateReservationListTest {

    @After
    public void closeAll() {
        CrmTimetableTest.closeOpened();
    }

    /** A baby Leo of the account, a member at the first mate centre. */
    public static Store.Baby member(Store.Account account) {
        Store.Baby baby = AppTestSupport.server().store().addBaby(account);
        baby.nickName = "Leo";
        JsonObject member = new JsonObject();
        member.addProperty("centreId", "mate-centre-1");
        member.addProperty("babyId", baby.id);
        AppTestSupport.server().store().addHistory(account, "mate-member", baby.id, member);
        return baby;
    }

    /** The baby's booking "a1" of the centre's music class on a day. */
    public static JsonObject booked(Store.Account account, Store.Baby baby, LocalDate day) {
        JsonObject booking = new JsonObject();
        booking.addProperty("attendenceId", "a1");
        booking.addProperty("lessonId", "mate-music@" + day);
        booking.addProperty("babyId", baby.id);
        booking.addProperty("centreId", "mate-centre-1");
        booking.addProperty("lessonDate", day.toString());
        AppTestSupport.server().store().addHistory(account, "mate", "a1", booking);
        return booking;
    }

    @Test
    public void theReservationListShowsTheBabysComingClass() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009871");
        Store.Baby baby = member(account);
        booked(account, baby, LocalDate.now().plusDays(2));

        MainApplication app = MainApplication.getInstance();
        MateBabyBean b = new MateBabyBean("Leo", "Leo", baby.id);
        MateReservationAndHistoryActivity.startActivity(app, Collections.singletonList(
                new MateCenterBabyBean("mate-centre-1", "MT01", "上海静安美特中心", new ArrayList<>(Collections.singletonList(b)))));
        Intent next = shadowOf(app).getNextStartedActivity();
        MateReservationAndHistoryActivity page = CrmTimetableTest.open(Robolectric.buildActivity(MateReservationAndHistoryActivity.class, next));
        View root = page.getWindow().getDecorView();

        MeTestSupport.waitFor("the booked class", () -> CrmTimetableTest.find(root, "亲子音乐") != null);
        assertNotNull(CrmTimetableTest.find(root, "MU1"));
    }
}
