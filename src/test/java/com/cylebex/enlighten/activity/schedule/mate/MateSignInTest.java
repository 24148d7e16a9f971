package com.cylebex.enlighten.activity.schedule.mate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationAndHistoryActivity;
import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationListTest;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

/** Signing in to today's mate class from "my reservations": the check, the confirmation, the sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MateSignInTest {

    @After
    public void closeAll() {
        CrmTimetableTest.closeOpened();
    }

    /** My reservations of the account's member baby, its sign button tapped and the sign-in confirmed. */
    private static MateReservationAndHistoryActivity signConfirmed(Store.Baby baby) {
        MainApplication app = MainApplication.getInstance();
        MateReservationAndHistoryActivity.startActivity(app, Collections.singletonList(new MateCenterBabyBean("mate-centre-1", "MT01", "上海静安美特中心",
                new ArrayList<>(Collections.singletonList(new MateBabyBean("Leo", "Leo", baby.id))))));
        MateReservationAndHistoryActivity page = CrmTimetableTest.open(Robolectric.buildActivity(MateReservationAndHistoryActivity.class,
                shadowOf(app).getNextStartedActivity()));
        View root = page.getWindow().getDecorView();
        MeTestSupport.waitFor("today's class", () -> CrmTimetableTest.find(root, "签到") != null);
        MeTestSupport.tap(CrmTimetableTest.find(root, "签到"));
        MeTestSupport.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign) != null);
        MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign));
        return page;
    }

    @Test
    public void todaysMateClassIsSignedIn() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009894");
        Store.Baby baby = MateReservationListTest.member(account);
        JsonObject booking = MateReservationListTest.booked(account, baby, LocalDate.now());

        View root = signConfirmed(baby).getWindow().getDecorView();
        MeTestSupport.waitFor("the sign-in", () -> booking.has("status"));
        assertEquals("signIn", booking.get("status").getAsString());
        MeTestSupport.waitFor("the signed class", () -> CrmTimetableTest.find(root, "已签到") != null);
    }

    @Test
    public void aClassWithAnExtraChargeGoesToTheCashierAndStaysUnsigned() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009899");
        Store.Baby baby = MateReservationListTest.member(account);
        JsonObject booking = MateReservationListTest.booked(account, baby, LocalDate.now());
        booking.addProperty("commission", 30);

        MateReservationAndHistoryActivity page = signConfirmed(baby);
        Intent[] cashier = new Intent[1];
        MeTestSupport.waitFor("the cashier", () -> {
            for (Intent i; (i = shadowOf(page).getNextStartedActivity()) != null; ) {
                if (String.valueOf(i.getExtras()).contains("checkout-counter")) cashier[0] = i;
            }
            return cashier[0] != null;
        });
        assertTrue(String.valueOf(cashier[0].getExtras()).contains("commission=30"));
        assertFalse(booking.has("status"));
    }
}
