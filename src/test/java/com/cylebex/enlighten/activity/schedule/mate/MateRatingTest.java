/*
 * Drives the rating page of a past mate class against the stub server, starting from the history
 * tab of "my reservations and history". historyRow opens that page for the member baby and returns
 * the row of its past class. started turns the next matching start request into a running screen,
 * and MateSignInTest uses it too. The tests rate a class and read back the stored evaluation, make
 * the photo upload fail and check both the error and the loading dialog, and open saved
 * evaluations to check they are read-only and show each score under its own dimension.
 */
package com.cylebex.enlighten.activity.schedule.mate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cylebex.common.view.ratingview.RatingView;
import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationAndHistoryActivity;
import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationListTest;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.MateBabyBean;
import com.cylebex.enlighten.bean.MateCenterBabyBean;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.enlighten.fragment.schedule.mate.history.MateHistoryCourseFragment;
import com.cylebex.enlighten.model.UploadImgResultInfo;
import com.cylebex.enlighten.mvp.model.CourseRatingModel;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.stub.server.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/** Rating a mate class the baby has had, from the history page of "my reservations and history". */
@RunWith(RobolectricTestRunner.class)
public class MateRatingTest {

    @After
    public void closeAll() {
        CrmTimetableTest.closeOpened();
    }

    /** The history page of the account's member baby Leo, once its past class shows. */
    static View historyRow(MateReservationAndHistoryActivity[] page, Store.Baby baby) {
        // The page is passed out through the array because the method returns the row, and callers
        // also need the page to catch the rating screen it starts.
        MainApplication app = MainApplication.getInstance();
        MateReservationAndHistoryActivity.startActivity(app, Collections.singletonList(new MateCenterBabyBean("mate-centre-1", "MT01", "上海静安美特中心",
                new ArrayList<>(Collections.singletonList(new MateBabyBean("Leo", "Leo", baby.id))))));
        page[0] = CrmTimetableTest.open(Robolectric.buildActivity(MateReservationAndHistoryActivity.class, shadowOf(app).getNextStartedActivity()));
        ((ViewPager) page[0].findViewById(R.id.vp_course_time_table)).setCurrentItem(1);
        View[] row = new View[1];
        MeTestSupport.waitFor("the past class", () -> {
            // The history fragment is found among all attached fragments and is searched only once
            // its view exists; on each pass the lesson name is looked for in it.
            for (androidx.fragment.app.Fragment f : page[0].getSupportFragmentManager().getFragments()) {
                if (f instanceof MateHistoryCourseFragment && f.getView() != null) row[0] = CrmTimetableTest.find(f.getView(), "亲子音乐");
            }
            return row[0] != null;
        });
        while (row[0].findViewById(R.id.tv_course_evaluation) == null) row[0] = (View) row[0].getParent();
        return row[0];
    }

    /** The next screen of the class the page started (taps may queue others before it). */
    static <T extends android.app.Activity> T started(android.app.Activity page, Class<T> screen) {
        // Every queued start request is taken off the page, and only the last one for the wanted
        // class is kept. A queue of [another screen, CourseRatingActivity] therefore yields the
        // rating request and ends empty.
        Intent[] next = new Intent[1];
        MeTestSupport.waitFor(screen.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(page).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        });
        // The screen is built from that request, so it receives the extras the app put on it.
        return CrmTimetableTest.open(Robolectric.buildActivity(screen, next[0]));
    }

    @Test
    public void aPastMateClassIsRated() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009892");
        Store.Baby baby = MateReservationListTest.member(account);
        // The booking is dated two days ago, so the class shows in the history and not among the
        // coming reservations.
        JsonObject booking = MateReservationListTest.booked(account, baby, LocalDate.now().minusDays(2));

        MateReservationAndHistoryActivity[] page = new MateReservationAndHistoryActivity[1];
        MeTestSupport.tap(historyRow(page, baby).findViewById(R.id.tv_course_evaluation));
        CourseRatingActivity rating = started(page[0], CourseRatingActivity.class);
        // Waits for the lesson id to arrive before touching the stars.
        MeTestSupport.waitFor("the lesson", () -> rating.ratingInfo.lessonId != null);
        RatingView stars = rating.findViewById(R.id.ratingView);
        // Taps the fifth star in each of the first three dimension rows, giving every dimension
        // its top score. The first row's score is the teachScore checked below as 5.
        for (int i = 0; i < 3; i++) MeTestSupport.tap(stars.getChildAt(i).findViewById(R.id.imgStar5));
        ((EditText) rating.findViewById(R.id.etContent)).setText("老师很耐心");
        MeTestSupport.tap(rating.findViewById(R.id.tvSubmitRating));

        // The server writes the evaluation onto the booking object, so the wait and the checks
        // read the booking directly.
        MeTestSupport.waitFor("the rating", () -> booking.has("evaluation"));
        JsonObject saved = booking.getAsJsonObject("evaluation");
        assertEquals(5, saved.get("teachScore").getAsInt());
        assertEquals("老师很耐心", saved.get("content").getAsString());
    }
    /** A photo whose upload fails (the network drops) takes the loading away and says why. */
    @Test
    public void aFailedPhotoUploadTakesTheLoadingAway() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009794");
        Store.Baby baby = MateReservationListTest.member(account);
        MateReservationListTest.booked(account, baby, LocalDate.now().minusDays(2));

        MateReservationAndHistoryActivity[] page = new MateReservationAndHistoryActivity[1];
        MeTestSupport.tap(historyRow(page, baby).findViewById(R.id.tv_course_evaluation));
        CourseRatingActivity rating = started(page[0], CourseRatingActivity.class);
        MeTestSupport.waitFor("the lesson", () -> rating.ratingInfo.lessonId != null);
        RatingView stars = rating.findViewById(R.id.ratingView);
        // The stars are set the same way as in the rating test before the upload is replaced.
        for (int i = 0; i < 3; i++) MeTestSupport.tap(stars.getChildAt(i).findViewById(R.id.imgStar5));
        // The presenter's model is swapped for one whose upload fails at once with a
        // ConnectException. Every other model call keeps its normal behaviour.
        rating.presenter.model = new CourseRatingModel() {
            @Override
            public Observable<BaseResponse<UploadImgResultInfo>> doUploadImg(List<String> list) {
                return Observable.error(new ConnectException());
            }
        };
        // With a photo selected, the submit goes through the replaced upload.
        rating.selectedPhotos.add(rating.getCacheDir() + "/photo.jpg");
        // Clears any message that an earlier test left in the shared error view, so the wait below
        // passes only on this submit's message.
        if (ToastUtils.errorMessageText != null) ToastUtils.errorMessageText.setText("");
        MeTestSupport.tap(rating.findViewById(R.id.tvSubmitRating));

        MeTestSupport.waitFor("the error", () -> ToastUtils.errorMessageText != null && ToastUtils.errorMessageText.length() > 0);
        // The ConnectException must surface as the network error text checked here.
        assertEquals("网络错误", ToastUtils.errorMessageText.getText().toString());
        Dialog loading = DialogHelper.getInstance().dialog;
        // The assertion passes both when no loading dialog was made and when it was dismissed
        // after the failure.
        assertFalse(loading != null && loading.isShowing());
    }

    @Test
    public void aSavedRatingIsShownLocked() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009893");
        Store.Baby baby = MateReservationListTest.member(account);
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("teachScore", 4);
        evaluation.addProperty("serviceScore", 5);
        evaluation.addProperty("envScore", 2);
        evaluation.addProperty("content", "环境有点吵");
        // The stored scores are teaching 4, service 5 and environment 2, plus a comment. They are
        // added to a booking three days old before the page opens, so the page receives them as a
        // saved evaluation.
        MateReservationListTest.booked(account, baby, LocalDate.now().minusDays(3)).add("evaluation", evaluation);

        MateReservationAndHistoryActivity[] page = new MateReservationAndHistoryActivity[1];
        // A class that is already rated is opened through its view-rating button instead of the
        // rate button.
        MeTestSupport.tap(historyRow(page, baby).findViewById(R.id.tv_check_course_evaluation));
        CourseRatingActivity rating = started(page[0], CourseRatingActivity.class);
        EditText words = rating.findViewById(R.id.etContent);
        // The comment appearing shows that the saved evaluation has loaded, so the scores are
        // checked only after this wait.
        MeTestSupport.waitFor("the saved rating", () -> "环境有点吵".equals(words.getText().toString()));
        RatingView stars = rating.findViewById(R.id.ratingView);
        assertEquals(4, stars.getTeachScore());
        assertEquals(2, stars.getEnvScore());
        // A saved evaluation is read-only: the text field is disabled and the submit button is
        // GONE.
        assertFalse(words.isEnabled());
        assertEquals(View.GONE, rating.findViewById(R.id.tvSubmitRating).getVisibility());
    }

    @Test
    public void eachSavedScoreShowsUnderItsOwnName() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009790");
        Store.Baby baby = MateReservationListTest.member(account);
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("teachScore", 5);
        evaluation.addProperty("serviceScore", 4);
        evaluation.addProperty("envScore", 2);
        evaluation.addProperty("content", "环境有点吵");
        // Using three different scores (5, 4 and 2) means a row that showed another row's score
        // would show a different description.
        MateReservationListTest.booked(account, baby, LocalDate.now().minusDays(3)).add("evaluation", evaluation);

        MateReservationAndHistoryActivity[] page = new MateReservationAndHistoryActivity[1];
        MeTestSupport.tap(historyRow(page, baby).findViewById(R.id.tv_check_course_evaluation));
        CourseRatingActivity rating = started(page[0], CourseRatingActivity.class);
        EditText words = rating.findViewById(R.id.etContent);
        MeTestSupport.waitFor("the saved rating", () -> "环境有点吵".equals(words.getText().toString()));
        RatingView stars = rating.findViewById(R.id.ratingView);
        String[] shown = new String[3];
        // Rows 0 to 2 are teaching, service and environment, in that order. Each row is read as
        // its name, a space, and the description of its score; for example, row 2 with envScore 2
        // gives its name followed by the description for 2.
        for (int i = 0; i < 3; i++) {
            shown[i] = ((TextView) stars.getChildAt(i).findViewById(R.id.ratingDimensionTxt)).getText() + " "
                    + ((TextView) stars.getChildAt(i).findViewById(R.id.ratingDescriptionTxt)).getText();
        }
        // Each of the scores 5, 4 and 2 maps to its own description, so the array also fixes which
        // score the page reads for each row.
        assertArrayEquals(new String[] {"教学质量 非常满意", "服务态度 满意", "教学环境 不满意"}, shown);
    }
}
