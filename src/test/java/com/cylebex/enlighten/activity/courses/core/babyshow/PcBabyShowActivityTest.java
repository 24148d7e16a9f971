/*
 * Tests the core course's baby-show list, reached from the core home's baby-show button, for one
 * fixed account. openList signs in, opens the home, taps through and returns the list's
 * RecyclerView. Each test finds a card, taps it and passes the started web screen's "url" extra to
 * openedPage. openedPage fetches what the server serves there, so the tests check page content
 * rather than the URL.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.common.WebPagesTest;
import com.cylebex.enlighten.activity.common.X5WebViewActivity;
import com.cylebex.enlighten.activity.courses.core.EarlyCoreNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The core course's baby-show list (core home -> 宝宝秀): today's shows at its top, then the grid; a card opens its show's page. */
@RunWith(RobolectricTestRunner.class)
public class PcBabyShowActivityTest {
    /**
     * Needs the stub server to have this account's show data; every test starts from here.
     */
    private RecyclerView openList() {
        // Clears the static personInfo first, so the sign-in below is not shadowed by a value left
        // by another test.
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800003601");
        EarlyCoreNewActivity.start(MainApplication.getInstance());
        EarlyCoreNewActivity home = CourseTestSupport.started(EarlyCoreNewActivity.class);
        MeTestSupport.tap(home.findViewById(R.id.iv_baby_show));
        return CourseTestSupport.started(PcBabyShowActivity.class).findViewById(R.id.rv_baby_show);
    }

    /** What the server answers at the page the tapped card opened. */
    private static String openedPage() throws Exception {
        // Reads the "url" extra from the X5WebViewActivity the tap started. WebPagesTest.served
        // then returns the server's body for that URL.
        return WebPagesTest.served(CourseTestSupport.started(X5WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void todaysShowOpensItsPage() throws Exception {
        RecyclerView shows = openList();
        // The three checks run in order, and each guards the next: children exist, the first child
        // holds the pager, and the pager has a page to read.
        MeTestSupport.waitFor("today's shows", () -> shows.getChildCount() > 0
                && shows.getChildAt(0).findViewById(R.id.viewPager) != null
                && ((ViewPager) shows.getChildAt(0).findViewById(R.id.viewPager)).getChildCount() > 0);
        ViewPager today = shows.getChildAt(0).findViewById(R.id.viewPager);
        assertEquals("第一次涂鸦", ((TextView) today.getChildAt(0).findViewById(R.id.titleTxt)).getText().toString());
        MeTestSupport.tap(today.getChildAt(0));
        String page = openedPage();
        // Passing the page as the message prints the whole served body when either text is
        // missing.
        assertTrue(page, page.contains("<title>第一次涂鸦</title>") && page.contains("宝宝用手指画了一朵花"));
    }

    @Test
    public void aGridCardOpensItsShowsPage() throws Exception {
        RecyclerView shows = openList();
        // A one-element array lets the waitFor lambda store the card it finds, since a lambda
        // cannot assign a local variable.
        View[] card = new View[1];
        MeTestSupport.waitFor("show 503's card", () -> {
            // Scrolls to position 3 on every poll, so the grid row holding the wanted card gets
            // laid out before its children are searched.
            shows.scrollToPosition(3);
            for (int i = 0; i < shows.getChildCount(); i++) {
                TextView title = shows.getChildAt(i).findViewById(R.id.labelNameTxt);
                // Matches by the card's label text; if several children match, the last one found
                // is kept.
                if (title != null && "和宝宝一起搭积木".equals(title.getText().toString())) card[0] = shows.getChildAt(i);
            }
            return card[0] != null;
        });
        MeTestSupport.tap(card[0]);
        String page = openedPage();
        assertTrue(page, page.contains("<title>和宝宝一起搭积木</title>") && page.contains("核心课的第一周"));
    }
}
