/*
 * Each test registers a redeem code in the stub server's store. submit then builds
 * ExchangeCenterActivity, types the code and taps exchange. An accepted code starts
 * ExchangeConfirmActiivty with the goods in "exchange_data". Confirming starts
 * ExchangeResultActivity, and the course then appears in the account's course list fetched through
 * RetrofitUtils. A refused code shows the "CommonInfoPopUp" fragment, whose text failureMessage
 * reads. The last test pauses a running home screen first, then checks that backing out of the
 * result returns to that same instance, which then shows the "我的课程" tab.
 */
package com.cylebex.enlighten.activity.me.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.bean.ExchangeGoodsInfo;
import com.cylebex.stub.server.ApiServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Redeem codes (registered by the test: none ships) typed on the exchange centre, checked and redeemed by the server. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCenterTest {
    /**
     * Used only by the last test, to keep the home screen and to open the confirm and result
     * screens.
     */
    @Rule
    public final OpenedScreens screens = new OpenedScreens();
    private ApiServer server;

    @Before
    public void setUp() {
        // The stub server is fetched before each test and used to sign in and to register codes.
        server = AppTestSupport.server();
    }

    private static ExchangeCenterActivity submit(String code) {
        // Every call builds a new centre screen, so a second submit of the same code happens on a
        // fresh screen.
        ExchangeCenterActivity center = Robolectric.buildActivity(ExchangeCenterActivity.class).setup().get();
        ((EditText) center.findViewById(R.id.et_input)).setText(code);
        MeTestSupport.tap(center.findViewById(R.id.btn_exchange));
        return center;
    }

    /** The text of the "兑换失败" popup once it shows, or null. */
    private static String failureMessage(ExchangeCenterActivity center) {
        // Gives null both before the popup is added and before its view exists, so it can serve
        // directly as a wait condition.
        DialogFragment popup = (DialogFragment) center.getSupportFragmentManager().findFragmentByTag("CommonInfoPopUp");
        return popup == null || popup.getView() == null ? null
                : ((TextView) popup.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void aCodeIsConfirmedRedeemedGrantsItsCourseAndIsThenRefused() {
        MeTestSupport.signedIn(server, "13800009301");
        // The expiry date lies far in the future, so the code is valid. It is tied to
        // "course-401".
        server.store().addRedeemCode("GIFT2026MUSIC", "me", "course-401", null, "2099-12-31");
        ExchangeCenterActivity center = submit("GIFT2026MUSIC");
        MeTestSupport.waitFor("the confirmation", () -> shadowOf(center).peekNextStartedActivity() != null);
        // Takes the confirm intent off the queue, which lets the later checks on this screen see
        // only newer starts.
        Intent confirmIntent = shadowOf(center).getNextStartedActivity();
        assertEquals(ExchangeConfirmActiivty.class.getName(), confirmIntent.getComponent().getClassName());
        assertEquals("音乐启蒙 第一级", ((ExchangeGoodsInfo) confirmIntent.getSerializableExtra("exchange_data")).getName());

        // Built from the same intent, so the confirm screen receives the "exchange_data" extra.
        ExchangeConfirmActiivty confirm = Robolectric.buildActivity(ExchangeConfirmActiivty.class, confirmIntent).setup().get();
        MeTestSupport.tap(confirm.findViewById(R.id.tv_sure));
        MeTestSupport.waitFor("the result", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(ExchangeResultActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // toBlocking().first() blocks until the first response arrives. The first course's title
        // shows that the grant took effect.
        assertEquals("音乐启蒙 第一级", RetrofitUtils.getDefaultApi().getMyAllCourseList().toBlocking().first().data.get(0).title);

        // The same code, submitted once more after it was redeemed, must be refused.
        ExchangeCenterActivity again = submit("GIFT2026MUSIC");
        MeTestSupport.waitFor("the refusal", () -> failureMessage(again) != null);
        assertEquals("该兑换码已被使用", failureMessage(again));
    }

    @Test
    public void anExpiredCodeIsRefusedInAPopup() {
        MeTestSupport.signedIn(server, "13800009302");
        // This expiry date has already passed, so the server refuses the code.
        server.store().addRedeemCode("GIFT2020ART", "pfc", "course-402", null, "2020-12-31");
        ExchangeCenterActivity center = submit("GIFT2020ART");
        MeTestSupport.waitFor("the refusal", () -> failureMessage(center) != null);

        assertEquals("该兑换码已过期", failureMessage(center));
        // A refusal starts no confirm screen.
        assertNull(shadowOf(center).peekNextStartedActivity());
    }

    @Test
    public void backFromAParentCollegeGrantTakesTheRunningHomeWhichThenShowsMyCourses() throws Exception {
        MeTestSupport.signedIn(server, "13800009303");
        server.store().addRedeemCode("GIFT2026PFC", "pfc", "pfc-1", null, "2099-12-31");
        // The home screen is added to the rule, so deliverNext can hand it back later.
        ActivityController<HomeActivityNew> home = screens.add(Robolectric.buildActivity(HomeActivityNew.class).setup());
        TabLayout tabs = home.get().findViewById(R.id.tabLayout);
        // The tabs must have loaded before the home screen is paused.
        MeTestSupport.waitFor("the tabs", () -> tabs.getTabCount() > 0);
        // Pausing sends the home screen to the background while the exchange screens run above it.
        home.pause();
        ExchangeCenterActivity center = submit("GIFT2026PFC");
        MeTestSupport.waitFor("the confirmation", () -> shadowOf(center).peekNextStartedActivity() != null);
        ExchangeConfirmActiivty confirm = screens.openNext(ExchangeConfirmActiivty.class).get();
        MeTestSupport.tap(confirm.findViewById(R.id.tv_sure));
        MeTestSupport.waitFor("the result", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        // Taps back on the result screen.
        MeTestSupport.tap(screens.openNext(ExchangeResultActivity.class).get().findViewById(R.id.iv_back));

        // assertSame shows that the result returned to the paused home instance and not to a newly
        // built one.
        assertSame(home, screens.deliverNext(HomeActivityNew.class).resume());
        // The tab at index 1 has a custom view. Its title text must read "我的课程".
        MeTestSupport.waitFor("the 我的课程 tab", () -> tabs.getTabCount() > 1
                && "我的课程".equals(((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.titleTxt)).getText().toString()));
    }
}
