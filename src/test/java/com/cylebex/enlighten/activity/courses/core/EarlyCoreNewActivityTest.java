package com.cylebex.enlighten.activity.courses.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.VideoTestSupport;
import com.cylebex.enlighten.activity.courses.core.animation.AnimationThemeActivity;
import com.cylebex.enlighten.activity.courses.core.monthage.MonthAgeListActivity;
import com.cylebex.enlighten.activity.courses.core.monthage.UnderstandingCourseActivity;
import com.cylebex.enlighten.bean.Content;
import com.cylebex.enlighten.bean.earlycore.AgeDetailed;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.cylebex.enlighten.view.behavior.CustomBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.cylebex.videoplayer.VideoPlayerView;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The month-age core course's home: its road map holds a stop for each month of its levels. */
@RunWith(RobolectricTestRunner.class)
public class EarlyCoreNewActivityTest {
    @Test
    public void coreHomeShowsAStopPerMonth() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005561");
        EarlyCoreNewActivity.start(MainApplication.getInstance());
        EarlyCoreNewActivity screen = CourseTestSupport.started(EarlyCoreNewActivity.class);
        RecyclerView roadMap = screen.findViewById(R.id.core_index_recycler_view);

        MeTestSupport.waitFor("the months", () -> roadMap.getAdapter() != null && roadMap.getAdapter().getItemCount() == 6);
        assertEquals(6, roadMap.getAdapter().getItemCount());
    }

    /** An account without the course: the opened bottom sheet stays below the back button. */
    @Test
    public void openedSheetLeavesTheBackButtonFree() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005563");
        EarlyCoreNewActivity.start(MainApplication.getInstance());
        EarlyCoreNewActivity screen = CourseTestSupport.started(EarlyCoreNewActivity.class);
        View sheet = screen.findViewById(R.id.bottom_sheet);

        MeTestSupport.waitFor("the opened sheet", () -> sheet.isShown()
                && CustomBottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertTrue(sheet.getTop() >= screen.findViewById(R.id.scl_back).getBottom());
    }

    /** The trial entry of the home's bottom list, once the home data has filled it. */
    private static View trialEntry(RecyclerView pop) {
        for (int i = 0; i < pop.getChildCount(); i++) {
            View entry = pop.getChildAt(i).findViewById(R.id.iv_understanding_long);
            if (entry != null) return entry;
        }
        return null;
    }

    @Test
    public void trialEntryPlaysTheCoursesTrialVideo() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005562");
        EarlyCoreNewActivity.start(MainApplication.getInstance());
        EarlyCoreNewActivity screen = CourseTestSupport.started(EarlyCoreNewActivity.class);
        RecyclerView pop = screen.findViewById(R.id.recycler_pop);
        MeTestSupport.waitFor("the trial entry", () -> trialEntry(pop) != null);

        VideoTestSupport.network(ConnectivityManager.TYPE_WIFI);
        MeTestSupport.tap(trialEntry(pop));
        UnderstandingCourseActivity trial = CourseTestSupport.started(UnderstandingCourseActivity.class);
        VideoPlayerView player = trial.findViewById(R.id.videoView);
        MeTestSupport.waitFor("playback", player::isPlaying);
    }

    /** The first open video card below view, as the month's cards show it. */
    private static View videoCard(View view) {
        if (view.getTag() instanceof Content && "video".equals(((Content) view.getTag()).getType())
                && ((Content) view.getTag()).getIsLock() == 0) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View card = videoCard(((ViewGroup) view).getChildAt(i));
            if (card != null) return card;
        }
        return null;
    }

    /**
     * An account a redeemed code gave the course: its baby's month is open and shows that month's
     * cards; a video card opens its group's videos with that one selected.
     */
    @Test
    public void ownedCourseOpensTheBabysMonth() {
        tapMonth(ownedCoreHome("13800005564"), 8);
        MonthAgeListActivity page = CourseTestSupport.started(MonthAgeListActivity.class);
        RecyclerView cards = page.findViewById(R.id.rv_month_age_list);
        MeTestSupport.waitFor("the month's cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 4);

        for (int i = 0; videoCard(cards) == null && i < cards.getAdapter().getItemCount(); i++) {
            cards.scrollToPosition(i);
            cards.measure(0, 0);
            cards.layout(0, 0, 1080, 1920);
        }
        Content tapped = (Content) videoCard(cards).getTag();
        MeTestSupport.tap(videoCard(cards));
        AnimationThemeActivity theme = CourseTestSupport.started(AnimationThemeActivity.class);
        RecyclerView videos = theme.findViewById(R.id.videoListRv);
        MeTestSupport.waitFor("the group's videos", () -> videos.getAdapter().getItemCount() > 0);
        assertEquals(new Gson().fromJson(tapped.getContentGroup(), List.class).size(), videos.getAdapter().getItemCount());
        Content shown = (Content) ((com.drakeet.multitype.MultiTypeAdapter) videos.getAdapter()).getItems().get(0);
        assertEquals(tapped.get_id(), shown.get_id());
        assertTrue(shown.is_local_select());
        assertEquals(tapped.getName(), ((TextView) theme.findViewById(R.id.titleTxt)).getText().toString());
    }

    /** The free training camp's card, as the home's bottom list shows it to a new account. */
    @Test
    public void homeShowsTheFreeTrainingCamp() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800038101");
        EarlyCoreNewActivity.start(MainApplication.getInstance());
        EarlyCoreNewActivity screen = CourseTestSupport.started(EarlyCoreNewActivity.class);
        RecyclerView pop = screen.findViewById(R.id.recycler_pop);
        MeTestSupport.waitFor("the home's cards", () -> trialEntry(pop) != null);

        View title = pop.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("Day1-一起拍拍手", ((TextView) title).getText().toString());
    }

    /** An owner taps an open month other than the baby's: the reloaded home keeps it selected. */
    @Test
    public void aTappedMonthStaysSelected() {
        RecyclerView roadMap = ownedCoreHome("13800038102");
        List<?> months = ((com.drakeet.multitype.MultiTypeAdapter) roadMap.getAdapter()).getItems();

        tapMonth(roadMap, 7);
        CourseTestSupport.started(MonthAgeListActivity.class);
        MeTestSupport.waitFor("the reloaded home", () -> ((com.drakeet.multitype.MultiTypeAdapter) roadMap.getAdapter()).getItems() != months);
        for (Object m : ((com.drakeet.multitype.MultiTypeAdapter) roadMap.getAdapter()).getItems()) {
            assertEquals(((AgeDetailed) m).getAge() == 7, ((AgeDetailed) m).isSelect());
        }
    }

    /** The trial sheet's age hint: months from a birthday to a day in the next year count as they do inside one year. */
    @Test
    public void monthsIntoTheNextYearCountAsInsideOne() {
        assertEquals(8, com.cylebex.enlighten.util.KtxKt.diff("2023-01-15", "2023-08-20"));
        assertEquals(8, com.cylebex.enlighten.util.KtxKt.diff("2023-06-15", "2024-01-20"));
    }

    /** The core home of an account a redeemed code gave the course, its baby 8 months old: the road map, once its months show. */
    private static RecyclerView ownedCoreHome(String mobile) {
        MainApplication.personInfo = null;
        ApiServer server = AppTestSupport.server();
        Store.Account account = MeTestSupport.signedIn(server, mobile);
        server.store().addBaby(account).birthday = LocalDate.now().minusMonths(8).minusDays(3).toString();
        CourseTestSupport.redeemed(server, "pc", "course-pc");
        EarlyCoreNewActivity.start(MainApplication.getInstance());
        EarlyCoreNewActivity screen = CourseTestSupport.started(EarlyCoreNewActivity.class);
        RecyclerView roadMap = screen.findViewById(R.id.core_index_recycler_view);
        MeTestSupport.waitFor("the months", () -> roadMap.getAdapter() != null && roadMap.getAdapter().getItemCount() == 6);
        return roadMap;
    }

    /** Taps the road map's stop of the given month. */
    private static void tapMonth(RecyclerView roadMap, int age) {
        int month = 0;
        while (((AgeDetailed) ((com.drakeet.multitype.MultiTypeAdapter) roadMap.getAdapter()).getItems().get(month)).getAge() != age) month++;
        roadMap.scrollToPosition(month);
        roadMap.measure(0, 0);
        roadMap.layout(0, 0, 1080, 1920);
        MeTestSupport.tap(roadMap.findViewHolderForAdapterPosition(month).itemView.findViewById(R.id.tv_age));
    }
}
