/*
 * Plays WeChat's replies to the app. answer writes a BaseResp into a bundle and sends it through
 * the SDK's MMessageActV2 channel from a context that reports WeChat's package. It checks that the
 * resulting intent targets WXEntryActivity, then builds that activity and expects it to finish at
 * once. Each test first starts a login or share from a real screen, so the app is waiting for a
 * reply, and then checks the stub server's store or the screen's state. setUp takes the shared
 * stub server, and the After hook drains the looper and drops the toast statics.
 */
package com.cylebex.enlighten.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.me.login.PhoneLoginActivity;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.activity.courses.classical.ThemeShareActivity;
import com.cylebex.enlighten.activity.me.setting.SettingActivity;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat's answers reaching the app through its entry screen, sent as WeChat sends them (the SDK's message channel). */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** The app keeps its toasts in statics, made on this test's application: later tests make their own. */
    @After
    public void forgetToasts() {
        // Idles 300 ms first so toasts posted during the test run on this application before their
        // references are dropped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // The chained assignment sets all five static toast fields to null at once.
        ToastUtils.toast = ToastUtils.toast2 = ToastUtils.errorToast = ToastUtils.lockToast = ToastUtils.normalToast = null;
    }
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /** WeChat hands its answer to the app's wxapi.WXEntryActivity; the SDK's channel builds the intent. */
    private static WXEntryActivity answer(BaseResp resp) {
        // toBundle writes the response's fields under the keys the SDK reads back on the receiving
        // side.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = MainApplication.getInstance().getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // Overriding getPackageName makes the channel stamp the message as coming from WeChat's
        // package rather than the app's own.
        Context wechat = new ContextWrapper(MainApplication.getInstance()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send reports whether it could dispatch the intent; a false here would mean no entry
        // screen is reached.
        assertTrue(MMessageActV2.send(wechat, args));
        // Robolectric records the start on the application's shadow instead of launching it, so
        // the intent is read back and used to build the activity by hand.
        Intent intent = shadowOf(MainApplication.getInstance()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // The entry screen handles the answer during setup and finishes right away; every helper
        // call checks this.
        assertTrue(entry.isFinishing());
        return entry;
    }

    /**
     * Builds a login reply carrying the given result code and code; the state string is the same
     * for every test.
     */
    private static SendAuth.Resp auth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "cylebex";
        return resp;
    }

    @Test
    public void approvedWechatLoginFromSettingsBindsTheWechatUser() {
        Store.Account account = MeTestSupport.signedIn(server, "13800012001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Tapping the WeChat row starts the login, so settings is waiting for the reply sent next.
        MeTestSupport.tap(settings.findViewById(R.id.ll_wechat));

        answer(auth(BaseResp.ErrCode.ERR_OK, "wx-user-12001"));

        // Binding goes through an asynchronous server call, so the test polls the store account
        // until it holds the new openId.
        MeTestSupport.waitFor("the binding", () -> "wx-user-12001".equals(account.wxOpenId));
    }

    @Test
    public void wechatSignInFromTheLoginScreenSignsInTheWechatUsersAccount() {
        Store.Account account = server.store().createAccount("13800012006");
        account.wxOpenId = "wx-user-12006";
        MainApplication.personInfo = null;
        // The token and cached person are cleared and the privacy state is stored before doInit,
        // which puts the app in a signed-out state for the login screen.
        Preferences.clearToken();
        Preferences.savePrivacyProtocolState(1);
        MainApplication.getInstance().doInit();
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // Polled because the WeChat entry becomes visible only after the login screen has set
        // itself up.
        MeTestSupport.waitFor("the WeChat entry", () -> login.findViewById(R.id.wechatLoginImg).getVisibility() == View.VISIBLE);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        MeTestSupport.tap(login.findViewById(R.id.wechatLoginImg));

        answer(auth(BaseResp.ErrCode.ERR_OK, "wx-user-12006"));

        MeTestSupport.waitFor("the sign-in", login::isFinishing);
        // The stored token carries a "Bearer " prefix that the store does not, so it is stripped
        // before lookup; the match must be the account already bound to this openId.
        assertEquals(account, server.store().accountByToken(Preferences.getToken().replace("Bearer ", "")));
    }

    @Test
    public void deniedWechatLoginBindsNothing() {
        Store.Account account = MeTestSupport.signedIn(server, "13800012002");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MeTestSupport.tap(settings.findViewById(R.id.ll_wechat));

        answer(auth(BaseResp.ErrCode.ERR_AUTH_DENIED, "wx-user-12002"));
        // An always-true condition used only as a pause before checking that nothing changed.
        MeTestSupport.waitFor("a moment", () -> true);

        // A null openId shows the denied reply bound nothing.
        assertNull(account.wxOpenId);
        assertFalse(settings.isFinishing());
    }

    @Test
    public void posterScreenClosesWhenWechatReportsTheShareDone() {
        MeTestSupport.signedIn(server, "13800012003");
        android.app.Activity course = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ThemeShareActivity.start(course, null, null, "古典乐", "春之声", "第一课");
        // The poster is built from the intent the course screen started, as
        // ThemeShareActivity.start would launch it.
        ThemeShareActivity poster = Robolectric.buildActivity(ThemeShareActivity.class,
                shadowOf(course).getNextStartedActivity()).setup().get();
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled share is sent first, to show the poster does not close on it.
        answer(cancelled);
        MeTestSupport.waitFor("a moment", () -> true);
        assertFalse(poster.isFinishing());

        SendMessageToWX.Resp done = new SendMessageToWX.Resp();
        done.errCode = BaseResp.ErrCode.ERR_OK;
        answer(done);
        // Only the successful share closes the poster.
        MeTestSupport.waitFor("the poster closed", poster::isFinishing);
    }

    @Test
    public void wechatUserOfAnotherAccountIsNotBoundAndTheOtherMobileIsNamed() {
        Store.Account other = server.store().createAccount("13800012005");
        other.wxOpenId = "wx-user-12005";
        Store.Account account = MeTestSupport.signedIn(server, "13800012004");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MeTestSupport.tap(settings.findViewById(R.id.ll_wechat));

        answer(auth(BaseResp.ErrCode.ERR_OK, "wx-user-12005"));

        // The refusal is a dialog held in a field on settings; its view exists only after it is
        // shown, so both are polled.
        MeTestSupport.waitFor("the refusal", () -> settings.bindWeChatErrorDialog != null
                && settings.bindWeChatErrorDialog.getView() != null);
        TextView error = settings.bindWeChatErrorDialog.getView().findViewById(R.id.errorDescTxt);
        // The refusal text names the phone number of the account that already owns this WeChat
        // user.
        assertTrue(error.getText().toString().contains("13800012005"));
        assertNull(account.wxOpenId);
        // The other account keeps its binding, so the refusal changed neither account.
        assertEquals("wx-user-12005", other.wxOpenId);
    }
}
