/*
 * Robolectric tests of the game gallery page, which is built with no extras and lists five rows
 * from the stub server. The tests check that tapping the tips album opens the tips page, that a
 * members' game stays locked for an unpaid account, and that an ended session leads to the login
 * screen. row signs in, builds the activity, waits for all five rows, scrolls to one and returns
 * its item view. Tests recover the activity from that view's context.
 */
package com.cylebex.enlighten.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.content.game.tips.GameTipsActivity;
import com.cylebex.enlighten.activity.me.login.PhoneLoginActivity;
import com.cylebex.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game gallery (its opener, the other-version home page, gives no extras): the games and the game tips. */
@RunWith(RobolectricTestRunner.class)
public class GameGalleryActivityTest {

    // rows: header, games title, the game, tips title, the tips album
    private static View row(String mobile, int position) {
        // Cleared so the page loads the newly signed-in account instead of a cached profile.
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), mobile);
        GameGalleryActivity page = Robolectric.buildActivity(GameGalleryActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerList);
        // Five items match the row layout listed above; the wait times out on any other count.
        AppTestSupport.waitFor("the games", () -> list.getAdapter().getItemCount() == 5);
        list.scrollToPosition(position);
        // Scrolling only requests layout, so the holder is polled for until the RecyclerView has
        // laid out that position.
        AppTestSupport.waitFor("the row", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void galleryShowsTheGamesAndOpensTheGameTips() {
        View tips = row("13800008823", 4);
        // Position 2 is the game row, looked up in the same list through the tips view's parent.
        View game = ((RecyclerView) tips.getParent()).findViewHolderForAdapterPosition(2).itemView;
        assertEquals("亲子游戏", ((TextView) game.findViewById(R.id.nameTxt)).getText().toString());

        AppTestSupport.click(tips);
        Intent next = shadowOf((GameGalleryActivity) tips.getContext()).getNextStartedActivity();
        assertEquals(GameTipsActivity.class.getName(), next.getComponent().getClassName());
        // The tips album's id travels in the album_id extra.
        assertEquals("album-tips-1", next.getStringExtra("album_id"));
    }

    @Test
    public void aMembersGameStaysLockedForAnUnpaidAccount() {
        View game = row("13800008824", 2);
        GameGalleryActivity page = (GameGalleryActivity) game.getContext();
        AppTestSupport.click(game);
        // For an account without membership, the lock dialog shows instead of a new screen.
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("VipLockDialog"));
        assertNull(page.getSupportFragmentManager().findFragmentByTag("ObtainVipDialog")); // the got-a-membership note closed itself: no card
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aGalleryRefusedForAnEndedSessionOpensLogin() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800008825");
        // With the account gone from the server, the gallery's request is refused and the app
        // opens login.
        AppTestSupport.server().store().deleteAccount(account); // the account was closed on another phone
        Robolectric.buildActivity(GameGalleryActivity.class).setup();
        AppTestSupport.waitFor("the login screen", () -> {
            // The application's shadow is polled because no reference to the gallery activity is
            // kept.
            Intent next = shadowOf(MainApplication.getInstance()).getNextStartedActivity();
            return next != null && PhoneLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
