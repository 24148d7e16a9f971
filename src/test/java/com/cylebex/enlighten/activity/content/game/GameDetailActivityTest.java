/*
 * One Robolectric test of a game's page: it signs in, opens "game-601" through the page's start
 * method and builds the page from the recorded intent. It then waits for the server's like count
 * and for the read mark, which opening the page stores, and taps like to see the mark and the
 * count change.
 */
package com.cylebex.enlighten.activity.content.game;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A game's page, opened as a game album's row opens it: its likes, its read mark and a like kept on the server. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    @Test
    public void aGamePageIsMarkedReadAndKeepsALike() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800008810");
        MainApplication app = MainApplication.getInstance();
        GameDetailActivity.start(app, "game-601");
        GameDetailActivity game = Robolectric.buildActivity(GameDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView likes = game.findViewById(R.id.tv_praise_count);
        // The stub server's game has 8 likes, shown once its detail arrives.
        AppTestSupport.waitFor("the game", () -> "8".equals(likes.getText().toString()));
        // Opening the page alone records a "gameRead" mark for this account on the server.
        AppTestSupport.waitFor("the read mark", () -> AppTestSupport.server().store().marks(account, "gameRead").contains("game-601"));

        AppTestSupport.click(game.findViewById(R.id.iv_praise));
        // The tap stores a "gamePraise" mark for the game under the signed-in account.
        AppTestSupport.waitFor("the like", () -> AppTestSupport.server().store().marks(account, "gamePraise").contains("game-601"));
        // The shown count goes from 8 to 9 after the like is stored.
        AppTestSupport.waitFor("the new count", () -> "9".equals(likes.getText().toString()));
    }
}
