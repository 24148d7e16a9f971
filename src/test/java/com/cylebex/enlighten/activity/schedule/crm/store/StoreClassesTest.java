/*
 * Drives the resources page that a staff account reaches from the Me tab, against the stub server,
 * and checks which sections the page offers and what each one lists. resources signs in with the
 * given staff flags, opens the home screen, selects its last tab and taps the resources entry once
 * the Me fragment shows it. started then turns the page's next matching start request into a
 * running screen. Each test taps a section and waits, through shown, for text from the stub
 * server's data to appear on that screen.
 */
package com.cylebex.enlighten.activity.schedule.crm.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.schedule.crm.store.begin.BeginActivity;
import com.cylebex.enlighten.activity.schedule.crm.store.begin.BeginMusicListActivity;
import com.cylebex.enlighten.activity.schedule.crm.store.preparation.PreparationActivity;
import com.cylebex.enlighten.activity.schedule.crm.store.training.TrainingActivity;
import com.cylebex.enlighten.fragment.me.MeFragment;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.stub.server.Store;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The centre's teaching resources, from the Me tab's entry that staff accounts see: class music, plans, training. */
@RunWith(RobolectricTestRunner.class)
public class StoreClassesTest {

    @After
    public void closeAll() {
        // JUnit runs this after each test in the class, whether the test passed or failed.
        CrmTimetableTest.closeOpened();
    }

    /** The resources page a staff account opens from its Me tab. */
    private static StoreResourceActivity resources(String mobile, boolean ins, boolean rStaff) {
        // The staff flags are set on the store's account after signing in and before the home
        // screen is built, so whatever the screens ask the server for already reflects them.
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), mobile);
        account.ins = ins;
        account.rStaff = rStaff;
        HomeActivityNew home = CrmTimetableTest.open(Robolectric.buildActivity(HomeActivityNew.class));
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        MeTestSupport.waitFor("the tabs", () -> tabs.getTabCount() > 0);
        // Waiting for a non-zero tab count first keeps getTabAt from being asked for index -1,
        // which is what getTabCount() - 1 gives on an empty bar.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // This is a one-element array because the lambda below can only read effectively final
        // locals, yet it must hand back the view it finds.
        View[] entry = new View[1];
        MeTestSupport.waitFor("the resources entry", () -> {
            // Every attached fragment is checked on each pass, but a MeFragment is searched only
            // once getView() is non-null, because the fragment can be attached before its view
            // exists.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MeFragment && f.getView() != null) entry[0] = f.getView().findViewById(R.id.cl_item_store);
            }
            // Finding the entry in the layout is not enough: the tap is made only once the entry
            // is VISIBLE.
            return entry[0] != null && entry[0].getVisibility() == View.VISIBLE;
        });
        MeTestSupport.tap(entry[0]);
        return started(home, StoreResourceActivity.class);
    }

    /** The screen of that class the page started (others may be queued before it). */
    private static <T extends Activity> T started(Activity page, Class<T> screen) {
        // Each pass drains the page's queue of start requests with getNextStartedActivity, which
        // removes what it returns, and keeps the last request that names the wanted class.
        // Requests for other screens, and implicit ones with no component, are dropped. For
        // example, a queue of [another screen, BeginActivity] leaves next[0] as the BeginActivity
        // request and leaves the queue empty.
        Intent[] next = new Intent[1];
        MeTestSupport.waitFor(screen.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(page).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        });
        // The screen is built from the matching intent itself, so it receives the extras the app
        // put on that intent.
        return CrmTimetableTest.open(Robolectric.buildActivity(screen, next[0]));
    }

    /**
     * Waits until some view in the screen's window shows the text and returns it; the assignment
     * inside the condition stores the match on the pass that finds it.
     */
    private static View shown(Activity screen, String text) {
        View[] v = new View[1];
        MeTestSupport.waitFor(text, () -> (v[0] = CrmTimetableTest.find(screen.getWindow().getDecorView(), text)) != null);
        return v[0];
    }

    @Test
    public void aClassThemesMusicOpensFromTheClassFiles() {
        StoreResourceActivity page = resources("13800009896", true, false);
        MeTestSupport.tap(page.findViewById(R.id.scl_class_begin));
        BeginActivity begin = started(page, BeginActivity.class);
        View[] album = new View[1];
        // findViewById returns the first match in the view tree, so the theme that gets tapped is
        // the first album title found, and only once it is shown.
        MeTestSupport.waitFor("the themes", () -> (album[0] = begin.findViewById(R.id.album_name)) != null && album[0].isShown());
        while (!(album[0].getParent() instanceof androidx.recyclerview.widget.RecyclerView)) album[0] = (View) album[0].getParent();
        MeTestSupport.tap(album[0]);

        BeginMusicListActivity music = started(begin, BeginMusicListActivity.class);
        // Both texts come from the stub server's music list for the tapped theme: one song title
        // and the line with the total count of two.
        shown(music, "小星星");
        shown(music, "共2首");
    }

    @Test
    public void thePlansOfTheWeeksLessonsShow() {
        StoreResourceActivity page = resources("13800009897", true, false);
        MeTestSupport.tap(page.findViewById(R.id.scl_class_preparation));
        PreparationActivity plans = started(page, PreparationActivity.class);
        // shown waits for each plan title separately, so the order in which the two appear does
        // not matter.
        shown(plans, "MU-音乐律动");
        shown(plans, "AR-艺术创想");
    }

    /** The plan list failing (the account is no longer ins staff) shows its error and takes the loading away. */
    @Test
    public void aFailedPlanListTakesTheLoadingAway() {
        StoreResourceActivity page = resources("13800009899", true, false);
        // The account is still ins when the page opens, so the plans entry is there to tap; the
        // flag is cleared only afterwards, so the plan request that follows is the one that fails.
        AppTestSupport.server().store().accountByMobile("13800009899").ins = false;
        MeTestSupport.tap(page.findViewById(R.id.scl_class_preparation));
        started(page, PreparationActivity.class);
        // A non-empty error text shows that the failure reached the screen, and the check on the
        // loading dialog only means something after this point.
        MeTestSupport.waitFor("the error", () -> ToastUtils.errorMessageText != null && ToastUtils.errorMessageText.length() > 0);
        Dialog loading = DialogHelper.getInstance().dialog;
        // The assertion passes both when no loading dialog was ever made and when one was made and
        // then dismissed.
        assertFalse(loading != null && loading.isShowing());
    }

    @Test
    public void otherStaffGetTheTrainingDocumentsOnly() {
        // The account here has ins false and rStaff true: it is staff, but not ins staff.
        StoreResourceActivity page = resources("13800009898", false, true);
        // For this account both class sections are GONE rather than just hidden, which leaves
        // training as the only section to tap.
        assertEquals(View.GONE, page.findViewById(R.id.scl_class_begin).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.scl_class_preparation).getVisibility());
        MeTestSupport.tap(page.findViewById(R.id.scl_class_training));
        TrainingActivity training = started(page, TrainingActivity.class);
        shown(training, "新教师入职培训");
    }
}
