/*
 * Tests the picture-book reading page as reached from the course list. openFreeBook signs in,
 * follows the rcList link, taps the free book's cover, and returns the reading page once the
 * book's title has shown. started takes the next intent the application fired, checks that it
 * targets the expected screen, builds that screen with window focus, and adds its controller to
 * the OpenedScreens rule. The tests check the page's shadow and progress text, the punch button
 * leading to the punch page, and playback reaching the book player through the floating bar.
 */
package com.cylebex.enlighten.activity.courses.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.PlayService;
import com.cylebex.enlighten.util.SchemeJumpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;


/** The picture book's page, opened from the course list: its title, cover and player. */
@RunWith(RobolectricTestRunner.class)
public class ReadDetailActivityTest {
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    /**
     * Takes an intent off the application's queue of started activities, so each call consumes
     * one. A missing or wrongly targeted intent fails the test at once.
     */
    private <T extends android.app.Activity> T started(Class<T> type) {
        Intent next = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // windowFocusChanged(true) gives the built screen window focus after setup, as a shown
        // window would have.
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup().windowFocusChanged(true);
        opened.add(controller);
        return controller.get();
    }

    /** The course list as a banner's link opens it; a tap on the free book's cover opens its page once its details have come. */
    private View openFreeBook() {
        // A clock-derived number gives each run its own account. For a positive clock, % 10000 +
        // 10000 lies in 10000..19999; for example, 123456789 gives 6789 + 10000 = 16789, so the
        // number is 134100016789.
        MeTestSupport.signedIn(AppTestSupport.server(), "1341000" + (System.nanoTime() % 10000 + 10000));
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/rcList");
        ReadListActivity list = started(ReadListActivity.class);
        ViewPager books = list.findViewById(R.id.vp_book);
        // Three items in the pager's adapter means the book list has been bound.
        AppTestSupport.waitFor("the books", () -> books.getAdapter() != null && books.getAdapter().getCount() == 3);
        // Idling the main looper runs pending work, so the pager has created its page views before
        // the loop scans them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View cover = null;
        // Scans only the pages the pager has created for the one titled "我爸爸"; if that page was
        // not built, cover stays null and the assert below fails.
        for (int i = 0; i < books.getChildCount(); i++) {
            TextView title = books.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && "我爸爸".equals(title.getText().toString())) cover = books.getChildAt(i).findViewById(R.id.sdv_book);
        }
        assertNotNull(cover);
        MeTestSupport.tap(cover);

        ReadDetailActivity detail = started(ReadDetailActivity.class);
        ViewPager pages = detail.findViewById(R.id.vp_book_detail);
        // The detail pager fills its pages once the book's details come, so the test polls for a
        // page showing the title.
        AppTestSupport.waitFor("the book's title", () -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                TextView title = pages.getChildAt(i).findViewById(R.id.tv_title);
                if (title != null && "我爸爸".equals(title.getText().toString())) return true;
            }
            return false;
        });
        // The title check above only proves that some page was bound; this returns the first child
        // that holds the reading view.
        for (int i = 0; i < pages.getChildCount(); i++) if (pages.getChildAt(i).findViewById(R.id.rl_book_view) != null) return pages.getChildAt(i);
        throw new AssertionError("no reading page");
    }

    @Test
    public void aFreeBookOpensWithItsTitleAndPlayer() {
        View page = openFreeBook();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_book_shadow).getVisibility());
        // A three-minute book at its start: position 00:00 over length 03:00.
        assertEquals("00:00/03:00", ((com.cylebex.enlighten.view.TextThumbSeekBar) page.findViewById(R.id.sb_progress)).getText());
    }

    @Test
    public void thePunchIconSendsTheBooksPunchAndOpensThePunchPage() {
        View page = openFreeBook();
        MeTestSupport.tap(page.findViewById(R.id.tv_punch));
        // peek leaves the intent queued, so started() below can still take it and check that it is
        // PunchReadActivity.
        MeTestSupport.waitFor("the punch page", () -> shadowOf((Application) MainApplication.getInstance()).peekNextStartedActivity() != null);
        started(PunchReadActivity.class);
    }

    @Test
    public void playingTheBookShowsItInTheBookPlayerFromTheFloatingBar() {
        // Overlay drawing is allowed, so the floating bar can be shown.
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(PlayService.class).create();
        while (shadowOf((Application) MainApplication.getInstance()).getNextStartedService() != null) ;
        View page = openFreeBook();
        AppTestSupport.click(page.findViewById(R.id.iv_play));
        // Tapping play makes rc-1 the current music of the shared AudioController.
        assertEquals("rc-1", AudioController.get().getMusicInfo().key);

        // The floating bar the play button put up opens the player of what plays.
        AppTestSupport.click(MainApplication.getInstance().mInitor.floatView.findViewById(R.id.sdv_icon));
        // The floating bar's icon is expected to open BookMusicPlayActivity for the same book.
        BookMusicPlayActivity player = started(BookMusicPlayActivity.class);
        assertEquals("我爸爸", ((TextView) player.findViewById(R.id.tv_zh_title)).getText().toString());
    }
}
