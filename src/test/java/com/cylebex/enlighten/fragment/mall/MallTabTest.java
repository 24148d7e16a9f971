/*
 * These tests run the mall tab inside HomeActivityNew against the stub server and check its flash
 * sale, categories, tracked events and cart badge. openMallTab prepares the account, opens home,
 * selects the tab by its title and waits until MallFragment has shown its content. Other tests
 * reuse it and the public helpers for this. The helpers tab, mall, textViews and texts find the
 * tab, the attached fragment and every text view under a view. Tests then check those texts or
 * query the event store.
 */
package com.cylebex.enlighten.fragment.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.BuryData;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The mall tab inside home, for an account the server shows the paid area to. */
@RunWith(RobolectricTestRunner.class)
public class MallTabTest {

    /** Home for a signed-in account with the paid area shown, on its "商城" tab once it appears. */
    public static HomeActivityNew openMallTab(String mobile) {
        // Signs in a new account for the number, then hands it to the account overload.
        return openMallTab(MeTestSupport.signedIn(AppTestSupport.server(), mobile));
    }

    static HomeActivityNew openMallTab(Store.Account account) {
        ApiServer server = AppTestSupport.server();
        // Clearing the cached profile makes home load the profile of this account, including the
        // flag set below.
        MainApplication.personInfo = null;
        // The mall tab is only added when the account's payShow is true. Without it, the wait for
        // the tab would time out.
        account.payShow = true;
        // A baby is added so the account has one when home loads.
        server.store().addBaby(account).nickName = "Mia";
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        MeTestSupport.waitFor("the mall tab", () -> tab(tabs, "商城") != null);
        tab(tabs, "商城").select();
        // The wait only succeeds once a MallFragment with a view shows the "绘本" text, so callers
        // get a page whose data has been bound.
        MeTestSupport.waitFor("the mall page", () -> mall(home) != null && texts(mall(home).getView()).contains("绘本"));
        return home;
    }

    /**
     * Compares the text in each tab's custom titleTxt view and returns the first match, or null
     * when no tab has that title. Every tab checked must have a custom view.
     */
    public static TabLayout.Tab tab(TabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView t = tabs.getTabAt(i).getCustomView().findViewById(R.id.titleTxt);
            if (title.contentEquals(t.getText())) return tabs.getTabAt(i);
        }
        return null;
    }

    /**
     * Only a MallFragment whose view exists is returned, so a fragment that is attached but not
     * yet created does not count.
     */
    public static MallFragment mall(HomeActivityNew home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MallFragment && f.getView() != null) return (MallFragment) f;
        }
        return null;
    }

    /** Every text view under the view. */
    public static List<TextView> textViews(View view) {
        // The search is depth-first with the view itself first, so texts come out in layout order.
        List<TextView> out = new ArrayList<>();
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(textViews(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Every text shown under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (TextView t : textViews(view)) out.add(t.getText().toString());
        return out;
    }

    @Test
    public void mallTabShowsTheFlashSaleHotGoodsAndCategories() {
        HomeActivityNew home = openMallTab("13800007101");
        View root = mall(home).getView();
        List<String> shown = texts(root);

        // The running flash-sale session counts down to its end (sessions last two hours).
        assertTrue(shown.toString(), shown.contains("剩余"));
        TextView hours = root.findViewById(R.id.tv_hour);
        // The session lasts two hours, so fewer than two full hours remain and the hour field
        // reads "00" or "01".
        assertTrue(hours.getText().toString(), hours.getText().toString().matches("0[01]"));
        assertTrue(shown.contains("热销爆款"));
        assertTrue(shown.contains("益智玩具"));
        // The first category's goods, with the hot keyword in the search box.
        assertTrue(shown.toString(), shown.contains("木质彩虹积木"));
        // bv_search_key is visible only while it holds the hot keyword.
        assertEquals(View.VISIBLE, root.findViewById(R.id.bv_search_key).getVisibility());
    }

    @Test
    public void shownTopBannerIsNotTrackedAsAClick() throws Exception {
        View root = mall(openMallTab("13800007103")).getView();
        MeTestSupport.waitFor("the top banner", () -> root.findViewById(R.id.bga_banner).getVisibility() == View.VISIBLE);
        // The events reported so far are written in order on the manager's one insert thread.
        BuryDataManager.getInstance().insertExecutor.submit(() -> { }).get();

        // Every stored event is checked. Showing the banner alone must not have recorded a
        // ClickTopBanner event.
        for (BuryData row : MainApplication.getInstance().mInitor.getDaoSession().getBuryDataDao().loadAll()) {
            assertFalse(row.getJsonString(), row.getJsonString().contains("\"eventName\":\"ClickTopBanner\""));
        }
    }

    @Test
    public void cartBadgeCountsTheGoodsInTheServerCart() {
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800007102");
        // Two goods ids are put in the server's cart marks before home opens, so the badge's first
        // load sees both.
        AppTestSupport.server().store().marks(account, "ec-cart").addAll(java.util.Arrays.asList("101", "201"));
        TextView badge = mall(openMallTab(account)).getView().findViewById(R.id.tv_cart_count);

        MeTestSupport.waitFor("the cart count", () -> badge.getVisibility() == View.VISIBLE);
        // The badge shows the number of goods in the cart, two here.
        assertEquals("2", badge.getText().toString());
    }
}
