/*
 * Checks that the older games page picks a month range for the baby and lists the games that fit
 * it, using the test server. setUp creates an account with one baby born six months ago, signs it
 * in and initialises the app. The test then builds the page and polls until its games list holds
 * exactly one laid-out game.
 */
package com.cylebex.enlighten.activity.game;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** The older games page: it picks the baby's month range from the server's filters and lists the games that fit it. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Before
    public void setUp() {
        ApiServer server = AppTestSupport.server();
        // The static profile is cleared so the page does not reuse one left by an earlier test.
        MainApplication.personInfo = null;
        Store.Account account = server.store().createAccount("13800007102");
        Store.Baby baby = server.store().addBaby(account);
        baby.nickName = "豆豆";
        // A birthday six months back puts the baby inside the 0-12 month filter the page is
        // expected to pick.
        baby.birthday = LocalDate.now().minusMonths(6).toString();
        Preferences.saveToken(server.store().issueToken(account));
        Preferences.savePrivacyProtocolState(1);
        MainApplication.getInstance().doInit();
    }

    @Test
    public void babysRangeIsPickedAndItsGamesListed() {
        GameActivity screen = Robolectric.buildActivity(GameActivity.class,
                new Intent(MainApplication.getInstance(), GameActivity.class)).setup().get();
        // Both counts are needed: the adapter can hold the game before the recycler view has laid
        // out its row, and getChildAt(0) needs that row.
        AppTestSupport.waitFor("the games", () -> screen.rvGames.getAdapter().getItemCount() == 1 && screen.rvGames.getChildCount() > 0);
        assertEquals("0-12个月", screen.tvMonthFilter.getText().toString());
        assertEquals("适合豆豆", screen.tvBabyLabel.getText().toString());
        assertEquals("找找小动物", ((TextView) screen.rvGames.getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString());
    }
}
