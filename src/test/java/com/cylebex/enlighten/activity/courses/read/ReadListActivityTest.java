/*
 * Tests the reading course's book pager against the stub server, each test with a new signed-in
 * account from setUp. list() opens the course through its rcList link and waits for three books;
 * cover() moves the pager to a position and finds that book's cover. Two tests feed
 * getBookListSuccess crafted answers directly: a lone summary without video data, and an answer
 * whose list is null. The last test taps the second book of an unbought course and expects the
 * lock toast and no new screen.
 */
package com.cylebex.enlighten.activity.courses.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.BookDataInfo;
import com.cylebex.enlighten.bean.BookInfo;
import com.cylebex.enlighten.util.SchemeJumpUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** The picture-book course: its day list, and a book locked until the course is bought. */
@RunWith(RobolectricTestRunner.class)
public class ReadListActivityTest {
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Before
    public void setUp() {
        // A clock-derived number keeps runs apart. For example, nanoTime 987654321 gives 4321 +
        // 10000 = 14321, so the number is 134000014321.
        MeTestSupport.signedIn(AppTestSupport.server(), "1340000" + (System.nanoTime() % 10000 + 10000));
    }

    /**
     * Consumes one intent from the application's queue and fails unless that intent starts the
     * given screen.
     */
    private <T extends Activity> T started(Class<T> type) {
        Intent next = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The window takes focus once shown, as the system gives it.
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup().windowFocusChanged(true);
        opened.add(controller);
        return controller.get();
    }

    /** The course's list as a banner's link opens it, once its books have come. */
    private ReadListActivity list() {
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/rcList");
        ReadListActivity list = started(ReadListActivity.class);
        ViewPager pages = list.findViewById(R.id.vp_book);
        // Three books means the stub server's list has been bound to the pager.
        AppTestSupport.waitFor("the books", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        return list;
    }

    /** The book cover of the pager's page at position. */
    private static View cover(ViewPager pages, int position) {
        // Without smooth scrolling, the position becomes current at once; idling then lets the
        // pager build that page.
        pages.setCurrentItem(position, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            TextView title = page.findViewById(R.id.tv_title);
            // Position 0 is matched to "我爸爸" and any other position to "我妈妈", so this helper only
            // finds pages 0 and 1.
            if (title != null && title.getText().toString().equals(position == 0 ? "我爸爸" : "我妈妈")) return page.findViewById(R.id.sdv_book);
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void theCourseListsItsBooksByDay() {
        ReadListActivity list = list();
        assertEquals("Day 1", ((TextView) list.findViewById(R.id.tv_book_title)).getText().toString());
        View first = cover(list.findViewById(R.id.vp_book), 0);
        assertEquals(View.VISIBLE, first.getVisibility());
    }

    @Test
    public void aSummaryWithoutVideoDataShowsItsPage() {
        ReadListActivity list = list();
        // A fresh answer with a single summary item in place of the books: it has a module name
        // but no video data.
        BookDataInfo data = new BookDataInfo();
        BookInfo summary = new BookInfo("summary");
        summary.moduleName = "本周回顾";
        data.list.add(summary);
        // Called straight on the screen, as if the server had sent this answer; the counts below
        // show it replaced the three books.
        list.getBookListSuccess(data);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewPager pages = list.findViewById(R.id.vp_book);
        assertEquals(1, pages.getAdapter().getCount());
        // One adapter item and one page child: the summary is shown, not dropped.
        assertEquals(1, pages.getChildCount());
    }

    @Test
    public void aBookListAnswerWithoutAListLeavesNoBooks() {
        ReadListActivity list = list();
        BookDataInfo data = new BookDataInfo();
        // A null list, not an empty one. The test passes only if getBookListSuccess copes with it
        // and the pager ends with no books.
        data.list = null;
        list.getBookListSuccess(data);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewPager pages = list.findViewById(R.id.vp_book);
        // A layout pass is requested and run, so the pager settles on its emptied adapter before
        // the count is read.
        pages.requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, pages.getAdapter().getCount());
    }

    @Test
    public void aBookOfTheUnboughtCourseStaysLocked() {
        ReadListActivity list = list();
        // Page 1 holds "我妈妈", the book this account has not unlocked.
        MeTestSupport.tap(cover(list.findViewById(R.id.vp_book), 1));
        // The lock message comes as a toast with its own view; the text is read from tv_msg inside
        // that view.
        MeTestSupport.waitFor("the lock message", () -> ShadowToast.getLatestToast() != null
                && "这本书还没解锁呢，先看看其他的吧".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString()));
        // No screen was started, so the locked book did not open.
        assertEquals(null, shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity());
    }
}
