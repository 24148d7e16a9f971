/*
 * Robolectric tests of the game tips list and a tip's page, each signing in its own number on the
 * stub server. The list is opened through the Kotlin companion's open method and built from the
 * recorded intent; one test checks the default month range and the tip a row opens. Another picks
 * a range and closes the page before its slide ends, checking that no new dialog appears. The last
 * opens a tip's page directly and checks that a like is stored on the server and counted on the
 * page.
 */
package com.cylebex.enlighten.activity.content.game.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Game tips, opened as the game hall's tips row opens them: the list for the default month range, and a tip's page. */
@RunWith(RobolectricTestRunner.class)
public class GameTipsActivityTest {

    @Test
    public void tipsListTheDefaultMonthRangeAndOpenATip() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008807");
        MainApplication app = MainApplication.getInstance();
        // The open method lives on the Kotlin companion, so Java reaches it through Companion.
        GameTipsActivity.Companion.openGameTipsActivity(app, "album-tips-1");
        GameTipsActivity tips = Robolectric.buildActivity(GameTipsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = tips.findViewById(R.id.rv_game_tips);
        // The second month range (0-12 months) is the default: two of the album's three tips.
        AppTestSupport.waitFor("the tips", () -> list.getAdapter() != null && list.getChildCount() == 2);
        // The filter label shows the default range before any pick.
        assertEquals("0-12个月", ((TextView) tips.findViewById(R.id.tv_month_filter)).getText().toString());
        assertEquals("小火车", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // The tap goes to the row's rl_root view, which opens the tip's page.
        AppTestSupport.click(list.getChildAt(0).findViewById(R.id.rl_root));
        Intent next = shadowOf(tips).getNextStartedActivity();
        assertEquals(GameTipDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tip's page gets its id in the "id" extra.
        assertEquals("tip-801", next.getStringExtra("id"));
    }

    @Test
    public void aRangePickedJustBeforeClosingShowsNothingOnTheClosedPage() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008857");
        MainApplication app = MainApplication.getInstance();
        GameTipsActivity.Companion.openGameTipsActivity(app, "album-tips-1");
        ActivityController<GameTipsActivity> controller = Robolectric.buildActivity(GameTipsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        GameTipsActivity tips = controller.get();
        RecyclerView list = tips.findViewById(R.id.rv_game_tips);
        AppTestSupport.waitFor("the tips", () -> list.getAdapter() != null && list.getChildCount() == 2);
        // Opening the filter panel comes first, since the range list lives in that panel.
        MeTestSupport.tap(tips.findViewById(R.id.ll_month_filter));
        RecyclerView months = tips.findViewById(R.id.rv_game_month_filter);
        // Any range count will do; the test only needs a first range to tap.
        MeTestSupport.waitFor("the month ranges", () -> months.getChildCount() > 0);

        // a range picked, and the page closed before its 300 ms slide has ended (the looper is not
        // run in between: its idle plays the slide to the end)
        months.getChildAt(0).findViewById(R.id.ll_month_filter).performClick();
        // finish and the lifecycle steps run right after the pick, with no looper run between
        // them.
        tips.finish();
        controller.pause().stop().destroy();
        // The latest dialog is noted before time moves, to tell later whether a new one was shown.
        Dialog lastShown = ShadowDialog.getLatestDialog();
        // 400 ms carries the main looper past the 300 ms slide, so any work queued at its end
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // no loading dialog is put up for the closed page
        assertSame(lastShown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aTipPageKeepsALikeOnTheServer() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800008808");
        MainApplication app = MainApplication.getInstance();
        // The tip's page is opened directly with the tip id, a colour string and its title.
        GameTipDetailActivity.Companion.openGameTipDetailActivity(app, "tip-801", "#FF89CF", "小火车");
        GameTipDetailActivity tip = Robolectric.buildActivity(GameTipDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView likes = tip.findViewById(R.id.tv_praise_count);
        // The stub server's tip has 3 likes, shown once its detail arrives.
        AppTestSupport.waitFor("the tip", () -> "3".equals(likes.getText().toString()));

        AppTestSupport.click(tip.findViewById(R.id.iftv_praise));
        // The tap stores a "gameTipPraise" mark for the tip under this account.
        AppTestSupport.waitFor("the like", () -> AppTestSupport.server().store().marks(account, "gameTipPraise").contains("tip-801"));
        // The shown count goes from 3 to 4 after the like is stored.
        AppTestSupport.waitFor("the new count", () -> "4".equals(likes.getText().toString()));
    }
}
