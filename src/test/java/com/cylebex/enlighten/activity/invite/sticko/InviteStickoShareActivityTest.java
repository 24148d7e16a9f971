/*
 * Opens the invitation screen with share_type all, switches from the first tab to the sticker tab,
 * taps the first sticker card and checks the share page it starts. The cards helper finds a tab's
 * fragment in the support fragment manager and returns its list only once rows are laid out. That
 * lets waitFor poll it until the server's cards arrive. The share page is then built from the
 * started intent and finished by a tap on its top area.
 */
package com.cylebex.enlighten.activity.invite.sticko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.common.ShareInvitationActivity;
import com.cylebex.enlighten.activity.invite.parent.InviteParentFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invite a friend, sticker tab: a sticker course's card opens its share page with the server's card texts. */
@RunWith(RobolectricTestRunner.class)
public class InviteStickoShareActivityTest {
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    /**
     * Returns null both when no matching fragment has a view yet and when its list has no laid-out
     * rows, so callers can treat null as not ready. It stops at the first matching fragment that
     * has a view.
     */
    private static RecyclerView cards(ShareInvitationActivity screen, Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                return list.getChildCount() > 0 ? list : null;
            }
        }
        return null;
    }

    @Test
    public void aStickerCardOpensItsSharePageAndATapBesideItClosesIt() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800001511");
        Intent intent = new Intent(MainApplication.getInstance(), ShareInvitationActivity.class).putExtra("share_type", "all");
        ShareInvitationActivity screen = screens.add(Robolectric.buildActivity(ShareInvitationActivity.class, intent)).setup().get();
        // The first tab's page is an InviteParentFragment; its cards showing means the screen has
        // loaded before the tab is switched.
        MeTestSupport.waitFor("the first tab's cards", () -> cards(screen, InviteParentFragment.class) != null);
        RecyclerView tabs = screen.findViewById(R.id.recycle_header);
        // With share_type all the strip is expected to hold two tabs, and the second child is the
        // sticker tab that is tapped.
        MeTestSupport.waitFor("the tab strip", () -> tabs.getChildCount() == 2);
        MeTestSupport.tap(tabs.getChildAt(1).findViewById(R.id.ll_tab));
        MeTestSupport.waitFor("the sticker cards", () -> cards(screen, InviteStickoFragment.class) != null);
        // The tap goes to the first laid-out card's srl_container view, which is the view that
        // opens the share page.
        MeTestSupport.tap(cards(screen, InviteStickoFragment.class).getChildAt(0).findViewById(R.id.srl_container));

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(InviteStickoShareActivity.class.getName(), next.getComponent().getClassName());
        InviteStickoShareActivity share = screens.add(Robolectric.buildActivity(InviteStickoShareActivity.class, next)).setup().get();
        assertEquals("动物贴贴", ((TextView) share.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("分享海报给好友", ((TextView) share.findViewById(R.id.tv_invite_share_tip)).getText().toString());
        assertEquals("好友加入你得50积分", ((TextView) share.findViewById(R.id.tv_invite_share_tip1)).getText().toString());
        // A tap on the top area beside the card finishes the share page.
        MeTestSupport.tap(share.findViewById(R.id.rl_top_view));
        assertTrue(share.isFinishing());
    }
}
