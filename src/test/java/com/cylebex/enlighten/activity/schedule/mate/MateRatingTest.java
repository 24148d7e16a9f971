package com.cylebex.enlighten.activity.schedule.mate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.cylebex.common.view.ratingview.RatingView;
import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationAndHistoryActivity;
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

/** Rating a mate class the baby has had, from the history page of "my reservations and history". */
@RunWith(RobolectricTestRunner.class)
public class MateRatingTest {

    @After
    public void closeAll() {
        CrmTimetableTest.closeOpened();
    }

    /** The first shown view under root with the id, or null. */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void aPastMateClassIsRated() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009892");
        Store.Baby baby = AppTestSupport.server().store().addBaby(account);
        baby.nickName = "Leo";
        JsonObject member = new JsonObject();
        member.addProperty("centreId", "mate-centre-1");
        member.addProperty("babyId", baby.id);
        AppTestSupport.server().store().addHistory(account, "mate-member", baby.id, member);
        String day = LocalDate.now().minusDays(2).toString();
        JsonObject booking = new JsonObject();
        booking.addProperty("attendenceId", "a1");
        booking.addProperty("lessonId", "mate-music@" + day);
        booking.addProperty("babyId", baby.id);
        booking.addProperty("centreId", "mate-centre-1");
        booking.addProperty("lessonDate", day);
        AppTestSupport.server().store().addHistory(account, "mate", "a1", booking);

        MainApplication app = MainApplication.getInstance();
        MateReservationAndHistoryActivity.startActivity(app, Collections.singletonList(new MateCenterBabyBean("mate-centre-1", "MT01", "上海静安美特中心",
                new ArrayList<>(Collections.singletonList(new MateBabyBean("Leo", "Leo", baby.id))))));
        MateReservationAndHistoryActivity page = CrmTimetableTest.open(Robolectric.buildActivity(MateReservationAndHistoryActivity.class,
                shadowOf(app).getNextStartedActivity()));
        ((ViewPager) page.findViewById(R.id.vp_course_time_table)).setCurrentItem(1);
        View root = page.getWindow().getDecorView();
        MeTestSupport.waitFor("the past class", () -> shown(root, R.id.tv_course_evaluation) != null);
        MeTestSupport.tap(shown(root, R.id.tv_course_evaluation));

        // The rating page's own start (others may be queued before it).
        Intent[] next = new Intent[1];
        MeTestSupport.waitFor("the rating page", () -> {
            for (Intent i; (i = shadowOf(page).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && CourseRatingActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        });
        CourseRatingActivity rating = CrmTimetableTest.open(Robolectric.buildActivity(CourseRatingActivity.class, next[0]));
        MeTestSupport.waitFor("the lesson", () -> rating.ratingInfo.lessonId != null);
        RatingView stars = rating.findViewById(R.id.ratingView);
        for (int i = 0; i < 3; i++) MeTestSupport.tap(stars.getChildAt(i).findViewById(R.id.imgStar5));
        ((EditText) rating.findViewById(R.id.etContent)).setText("老师很耐心");
        MeTestSupport.tap(rating.findViewById(R.id.tvSubmitRating));

        MeTestSupport.waitFor("the rating", () -> booking.has("evaluation"));
        JsonObject saved = booking.getAsJsonObject("evaluation");
        assertEquals(5, saved.get("teachScore").getAsInt());
        assertEquals("老师很耐心", saved.get("content").getAsString());
    }
}
