package com.cylebex.enlighten.activity.invite.newer;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Giving a VIP card to a new friend (nothing in the tree opens this page; started as its own
 * starter does): an account without a card may not give one, so it sees the grey card and the
 * server's texts as the buy hint, not the give counters.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteNewerShareActivityTest {
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    @Test
    public void anAccountWithoutACardSeesTheBuyHintAndNoGiving() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800001513");
        InviteNewerShareActivity page = screens.add(Robolectric.buildActivity(InviteNewerShareActivity.class)).setup().get();
        TextView hint = page.findViewById(R.id.tv_hint_buy_course);
        MeTestSupport.waitFor("the server's texts", () -> hint.getText().length() > 0);
        assertEquals("赠好友7天VIP\n好友领取后你得积分 +50", hint.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.rl_card_send).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_bottom_view).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_bottom_view_enable).getVisibility());
    }
}
