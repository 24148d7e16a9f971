/*
 * Tests the older HomeActivity brought up by an opened notification, for accounts signed in
 * against the local API server. openFromPush marks the app as in the background, hands
 * MyJPushReceiver a notification-opened intent, builds the screen that intent started through
 * OpenedScreens, and waits until the home list binds a book-title row. find then scrolls the list
 * item by item, because the RecyclerView holds views only for the rows on screen. The tests read
 * section texts, tap rows and check the intents and extras they start, check the members' lock
 * dialog and its presale link, and count the insert notifications when the adapter gets a page of
 * guessed items. MeTestSupport.tap is used for each tap so the app's one-second tap guard lets it
 * through.
 */
package com.cylebex.enlighten.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.common.ShareInvitationActivity;
import com.cylebex.enlighten.activity.common.X5WebViewActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity;
import com.cylebex.enlighten.adapter.MainFragmentAdapter;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.receiver.MyJPushReceiver;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.vip.VipLockDialog;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The older home screen, as an opened notification brings it back: its home tab lists the server's home sections. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    /** The row of the home list holding a view with this id, scrolled to as the user would. */
    private static View find(RecyclerView list, int id) {
        // One scroll per item, each followed by 50 ms of test time so the row is laid out and
        // bound; the first visible match wins, and null means no row holds the id.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // findViewById searches only rows attached now, which is why the loop scrolls before
            // each lookup.
            View v = list.findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) return v;
        }
        return null;
    }

    private static String text(RecyclerView list, int id) {
        // A missing view makes the cast's target null and fails with a NullPointerException
        // instead of an assertion message.
        return ((TextView) find(list, id)).getText().toString();
    }

    /** Signs in, has the push receiver open the home screen (the app in the background) and waits for its home tab's rows. */
    private HomeActivity openFromPush(String mobile) {
        MeTestSupport.signedIn(AppTestSupport.server(), mobile);
        return openFromPush();
    }

    private HomeActivity openFromPush() {
        // The receiver reads this flag to treat the app as in the background, so the opened
        // notification starts the home screen.
        Preferences.saveAppIsBack(true);
        new MyJPushReceiver().onReceive(MainApplication.getInstance(),
                new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.ALERT", "新内容上线"));
        // openNext asserts that the next started intent names HomeActivity before building it.
        HomeActivity home = screens.openNext(HomeActivity.class).get();
        // Waits on the book-title row, since that row appears only after the server's home
        // sections are bound.
        MeTestSupport.waitFor("the home sections", () -> find(home.findViewById(R.id.homePageList), R.id.bookTitleTxt) != null);
        return home;
    }

    @Test
    public void anOpenedPushBringsTheHomeBackWithTheServersSectionsAndTheRecommendedBookOpensItsPage() {
        HomeActivity home = openFromPush("13800001561");
        RecyclerView list = home.findViewById(R.id.homePageList);
        assertEquals("亲子阅读", text(list, R.id.txt1));
        assertEquals("小熊找妈妈", text(list, R.id.storyNameTxt));
        assertEquals("好饿的毛毛虫", text(list, R.id.bookTitleTxt));
        MeTestSupport.tap(find(list, R.id.bookDetailCl));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MrcBookDetailActivity.class.getName(), next.getComponent().getClassName());
        // The recommended book's id is passed to the detail page as "lesson_id".
        assertEquals("mrc-1", next.getStringExtra("lesson_id"));
    }

    @Test
    public void anOwnedCourseHasItsRowUnderMyCoursesWhoseInviteOpensTheCoursesInvitation() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800004201");
        // Redeemed before the home opens, so its first load already includes the owned course.
        CourseTestSupport.redeemed(AppTestSupport.server(), "me", "course-401");
        HomeActivity home = openFromPush();
        RecyclerView list = home.findViewById(R.id.homePageList);
        // The count in the heading is 1 for the single redeemed course.
        assertEquals("我的早教课（1）", text(list, R.id.lessonCountTxt));
        assertEquals("音乐启蒙 第一级", text(list, R.id.skuNameTxt));
        MeTestSupport.tap(find(list, R.id.tv_invite));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ShareInvitationActivity.class.getName(), next.getComponent().getClassName());
        // The invitation gets the share type "me", the same kind the redeemed code was registered
        // with.
        assertEquals("me", next.getStringExtra("share_type"));
    }

    @Test
    public void theStoryHallStaysLockedForAnAccountWithoutACardAndItsOfferOpensThePresalePage() {
        HomeActivity home = openFromPush("13800001562");
        MeTestSupport.tap(find(home.findViewById(R.id.homePageList), R.id.allCl));
        MeTestSupport.waitFor("the members' lock", () -> home.getSupportFragmentManager().findFragmentByTag(VipLockDialog.VIPLOCK_DIALOG_TAG) != null);
        // No screen opens (a permission request, which names no screen, may).
        Intent next = shadowOf(home).getNextStartedActivity();
        // Passes both when nothing started and when the started intent has no component, but fails
        // on any intent that names a screen.
        assertNull(next == null ? null : next.getComponent());

        VipLockDialog lock = (VipLockDialog) home.getSupportFragmentManager().findFragmentByTag(VipLockDialog.VIPLOCK_DIALOG_TAG);
        MeTestSupport.tap(lock.getView().findViewById(R.id.ll_open_layout));
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), next.getComponent().getClassName());
        // Built from the property AppTestSupport.server set, so the presale page is requested from
        // the local server.
        assertEquals(System.getProperty("api.base.url") + "media/pages/presale.html", next.getStringExtra("url"));
    }

    @Test
    public void aFirstPageOfGuessedItemsIsAnnouncedWithItsTitleAndFooterRows() {
        HomeActivity home = openFromPush("13800001569");
        RecyclerView list = home.findViewById(R.id.homePageList);
        MainFragmentAdapter adapter = (MainFragmentAdapter) list.getAdapter();
        // a pull to refresh drops the guessed items; the first page then comes back short
        adapter.onRefresh();
        adapter.notifyDataSetChanged();
        int before = adapter.getItemCount();
        // A one-element array, so the anonymous observer can add to it.
        int[] announced = {0};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced[0] += itemCount;
            }
        };
        // Registered only around addBuyershowData, so the count holds just the notifications that
        // call produced.
        adapter.registerAdapterDataObserver(observer);
        adapter.addBuyershowData(new Gson().fromJson("{\"count\":2,\"data\":["
                + "{\"_id\":\"g-1\",\"type\":\"good\",\"title\":\"彩虹叠叠杯\",\"originPrice\":\"39\",\"cuttingPrice\":\"59\"},"
                + "{\"_id\":\"g-2\",\"type\":\"good\",\"title\":\"摇摇铃\",\"originPrice\":\"19\",\"cuttingPrice\":\"29\"}]}",
                GuessYouLikeInfo.class));
        adapter.unregisterAdapterDataObserver(observer);
        // the title row, both items and the no-more-data footer
        assertEquals(4, adapter.getItemCount() - before);
        // A full notifyDataSetChanged would not call onItemRangeInserted, so this equality holds
        // only when every added row is announced as an inserted range; with 10 rows before, the
        // adapter must reach 14 and report 4 inserts.
        assertEquals(adapter.getItemCount() - before, announced[0]);
    }
}
