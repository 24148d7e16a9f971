/*
 * Opens ShareInvitationActivity with a share_type extra and checks what it builds from the stub
 * server: a tab strip of share types, a fragment per type with cards, a share page per card, and
 * the guide link. The page and cards helpers search the activity's fragments by class, because the
 * pages load asynchronously. Tests poll with them until a list has rows before reading any text.
 * One test touches only Preferences and checks that a cached lesson saved under one customer id is
 * not applied to another customer's share info.
 */
package com.cylebex.enlighten.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.invite.parent.InviteParentFragment;
import com.cylebex.enlighten.activity.invite.parent.InviteParentShareActivity;
import com.cylebex.enlighten.activity.invite.sticko.InviteStickoFragment;
import com.cylebex.enlighten.bean.ShareRelatedInfo;
import com.cylebex.enlighten.fragment.ShareInvitationFragment;
import com.cylebex.enlighten.util.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invite a friend: the share types come as tabs from the server, each tab lists its cards and a card opens its share page. */
@RunWith(RobolectricTestRunner.class)
public class ShareInvitationActivityTest {
    /**
     * Set by open; the helpers read its fragment manager.
     */
    private ShareInvitationActivity screen;

    @Before
    public void setUp() {
        // Every test signs in with the same fixed number.
        MeTestSupport.signedIn(AppTestSupport.server(), "13800001401");
    }

    private void open(String type) {
        // share_type chooses which share types the screen asks the server for.
        Intent intent = new Intent(MainApplication.getInstance(), ShareInvitationActivity.class).putExtra("share_type", type);
        screen = Robolectric.buildActivity(ShareInvitationActivity.class, intent).setup().get();
    }

    /**
     * Returns the view of the first fragment of that class that has a view, or null before the
     * pager has created it, so callers can poll it.
     */
    private View page(Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    private RecyclerView cards(Class<? extends Fragment> page) {
        // Calls page twice; null until the fragment exists, then its recyclerView.
        return page(page) == null ? null : page(page).findViewById(R.id.recyclerView);
    }

    private static String text(RecyclerView list, int row, int id) {
        // Reads a child row by index; only laid-out rows exist as children, so callers first wait
        // for getChildCount above zero.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void tabsAndParentCardsLoadAndACardOpensItsSharePage() {
        // all asks for every share type, so a tab appears per type.
        open("all");
        MeTestSupport.waitFor("the parent-course cards", () -> cards(InviteParentFragment.class) != null
                && cards(InviteParentFragment.class).getChildCount() > 0);
        // Two types come back for all: the parent-course tab first and the sticker tab second, as
        // the sticker test shows.
        assertEquals(2, screen.recycleHeader.getAdapter().getItemCount());
        RecyclerView list = cards(InviteParentFragment.class);
        assertEquals("0-3岁亲子沟通", text(list, 0, R.id.tv_name));
        assertEquals("+50积分", text(list, 0, R.id.tv_score));
        // The tap goes to the row's srl_container view, which starts the share page.
        MeTestSupport.tap(list.getChildAt(0).findViewById(R.id.srl_container));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(InviteParentShareActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aVipCardToGiveShowsItsPostersAndTheGuideOpensItsPage() {
        // meGiveVip shows a poster pager instead of the card list.
        open("meGiveVip");
        MeTestSupport.waitFor("the posters", () -> page(ShareInvitationFragment.class) != null
                && ((ViewPager) page(ShareInvitationFragment.class).findViewById(R.id.viewpager)).getAdapter() != null);
        View posters = page(ShareInvitationFragment.class);
        assertEquals("赠送 VIP 卡", screen.tvTitle.getText().toString());
        // The server supplies two posters for this type.
        assertEquals(2, ((ViewPager) posters.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("赠好友7天VIP", ((TextView) posters.findViewById(R.id.tv_invite_share_tip)).getText().toString());
        MeTestSupport.tap(screen.tvGuide);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), next.getComponent().getClassName());
    }
    @Test
    public void aCardsSharePageShowsTheCardAndATapBesideThePosterClosesIt() {
        open("all");
        MeTestSupport.waitFor("the parent-course cards", () -> cards(InviteParentFragment.class) != null
                && cards(InviteParentFragment.class).getChildCount() > 0);
        MeTestSupport.tap(cards(InviteParentFragment.class).getChildAt(0).findViewById(R.id.srl_container));
        // The share page is built from the intent that the card tap recorded.
        InviteParentShareActivity share = Robolectric.buildActivity(InviteParentShareActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("邀你一起学《0-3岁亲子沟通》", ((TextView) share.findViewById(R.id.tv_action)).getText().toString());
        assertEquals("好友加入你得50积分", ((TextView) share.findViewById(R.id.tv_invite_share_tip1)).getText().toString());
        // rl_top_view is the area around the poster; a tap on it finishes the page.
        MeTestSupport.tap(share.findViewById(R.id.rl_top_view));
        assertTrue(share.isFinishing());
    }

    @Test
    public void oneShareTypeOpensItsPageWithoutTabsAndItsGuide() throws Exception {
        // pfc names a single share type, so the tab strip is hidden and the pager holds one page.
        open("pfc");
        MeTestSupport.waitFor("the parent-course cards", () -> cards(InviteParentFragment.class) != null
                && cards(InviteParentFragment.class).getChildCount() > 0);
        assertEquals(View.GONE, screen.recycleHeader.getVisibility());
        assertEquals(1, screen.viewPager.getAdapter().getCount());
        assertEquals("邀请好友", screen.tvTitle.getText().toString());
        // 邀请指南 opens the guide's own page
        assertEquals("邀请指南", screen.tvGuide.getText().toString());
        MeTestSupport.tap(screen.tvGuide);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), next.getComponent().getClassName());
        // served fetches the guide address from the stub server, so the page's own title can be
        // checked.
        assertTrue(WebPagesTest.served(next.getStringExtra("url")).contains("<title>邀请指南</title>"));
    }

    /** A lesson card cached on the phone for one customer is not applied to the next customer's share page. */
    @Test
    public void anotherCustomersCachedLessonStaysOut() {
        // The lesson is cached while customer-a is current, and then the current id changes to
        // customer-b.
        Preferences.saveCustomerId("customer-a");
        Preferences.saveShareRelatedInfo("小星星", "星星绘本", 3, "", "", "");
        Preferences.saveCustomerId("customer-b");
        ShareRelatedInfo info = new ShareRelatedInfo();
        info.songName = "两只老虎";
        // refreshRelatedInfo keeps the passed song name instead of the cached one, because the
        // cache was saved under another customer id.
        assertEquals("两只老虎", Preferences.refreshRelatedInfo(info).songName);
    }

    @Test
    public void theStickerTabListsTheStickerCourses() {
        open("all");
        MeTestSupport.waitFor("the parent-course cards", () -> cards(InviteParentFragment.class) != null
                && cards(InviteParentFragment.class).getChildCount() > 0);
        // Waits until both tab rows are laid out, so child index 1 exists.
        MeTestSupport.waitFor("the tab strip", () -> screen.recycleHeader.getChildCount() == 2);
        // The second tab is tapped on its ll_tab view.
        MeTestSupport.tap(screen.recycleHeader.getChildAt(1).findViewById(R.id.ll_tab));
        MeTestSupport.waitFor("the sticker cards", () -> cards(InviteStickoFragment.class) != null
                && cards(InviteStickoFragment.class).getChildCount() > 0);
        assertEquals("动物贴贴", text(cards(InviteStickoFragment.class), 0, R.id.tv_name));
    }
}
