/*
 * Opens the app's web screens from the places that build their intents: the home tab, settings,
 * the scheme router and static start methods. It then calls the JsApi bridge object each page
 * registers, the way the page's script would. Most tests use openLink, which routes a stub-server
 * page through SchemeJumpUtil from a bare host activity and builds X5WebViewActivity from the
 * captured intent. bridge reads the JsApi registered on the inner WebView under JsApi.JSAPI_NAME.
 * Tests that start screens from the bridge idle the main looper before reading the next started
 * intent. served fetches a page over HTTP to check what the stub server actually sends.
 */
package com.cylebex.enlighten.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.me.setting.SettingActivity;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.view.CancelPrivacyDialog;
import com.cylebex.enlighten.view.CommonAlertDialog;
import com.cylebex.stub.server.Store;
import com.cylebex.stub.server.ApiServer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Web pages opened by the intents the app builds, and their JavaScript bridge ("App") called with
 * what the page's script passes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /** The app keeps its toasts in statics, made on this test's application: later tests make their own. */
    @After
    public void forgetToasts() {
        // Idling first lets pending toast work run before the statics are cleared.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // The chained assignment sets all five statics to null.
        ToastUtils.toast = ToastUtils.toast2 = ToastUtils.errorToast = ToastUtils.lockToast = ToastUtils.normalToast = null;
    }
    private ApiServer server;
    /**
     * A plain Activity used only as the context that routes links and starts screens.
     */
    private Activity host;

    private Store.Account account;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // The suffix runs from 1000 to 9998: Math.random() times 8999 truncates to 0 through 8998,
        // and 1000 is added.
        account = MeTestSupport.signedIn(server, "1380001" + (1000 + (int) (Math.random() * 8999)));
        // Built up to resumed, so the intents it starts are recorded on its shadow.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private String pageUrl() {
        // The message page that the home tab's message icon opens, as the first test asserts.
        return "http://127.0.0.1:" + server.port() + "/media/pages/messages.html";
    }

    private static WebView inner(X5WebViewActivity page) {
        // mWebView wraps the page's view; getView yields the android.webkit.WebView whose shadow
        // records loads, headers and registered interfaces.
        return (WebView) page.mWebView.getView();
    }

    private static JsApi bridge(X5WebViewActivity page) {
        // The shadow returns the object registered under JSAPI_NAME, so tests call its methods
        // directly instead of running script.
        return (JsApi) shadowOf(inner(page)).getJavascriptInterface(JsApi.JSAPI_NAME);
    }

    private static Intent next(Activity from, Class<?> screen) {
        // Fails with a message when nothing was started, then checks the target class before
        // returning the intent for building.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A link to a web page, opened through the app's scheme router as its links are. */
    private X5WebViewActivity openLink(String url) {
        return link(url).get();
    }

    private ActivityController<X5WebViewActivity> link(String url) {
        // Routes the URL with an empty second argument and a title, so the router starts
        // X5WebViewActivity from host.
        SchemeJumpUtil.dealSchemeJump(host, url, "", "消息中心");
        return Robolectric.buildActivity(X5WebViewActivity.class, next(host, X5WebViewActivity.class)).setup();
    }

    @Test
    public void messageCentreFromTheHomeTabLoadsTheServedPageAndItsBridgeSetsTheHeaderButton() throws Exception {
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        // The icon shows only after home has loaded, so it is polled.
        AppTestSupport.waitFor("the message icon", () -> home.findViewById(R.id.commentImg) != null
                && home.findViewById(R.id.commentImg).getVisibility() == View.VISIBLE);
        AppTestSupport.click(home.findViewById(R.id.commentImg));
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, next(home, X5WebViewActivity.class)).setup().get();

        assertEquals(pageUrl(), shadowOf(inner(page)).getLastLoadedUrl());
        // The page is loaded with the saved token in its Authorization header.
        assertEquals(Preferences.getToken(), shadowOf(inner(page)).getLastAdditionalHttpHeaders().get("Authorization"));
        try (InputStream in = new URL(pageUrl()).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body; the served script calls App.showHeaderRight, which the test then calls itself.
            assertTrue(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("App.showHeaderRight"));
        }
        // Called as the page's script would call it, with a scheme link and a label for the header
        // button.
        bridge(page).showHeaderRight("cylebex://mrc/customerService", "联系客服");
        TextView button = page.findViewById(R.id.tv_club_detail);
        AppTestSupport.waitFor("the header button", () -> button.getVisibility() == View.VISIBLE);
        assertEquals("联系客服", button.getText().toString());
    }

    /** What the server answers at a page's address (the part after # stays in the page). */
    public static String served(String url) throws Exception {
        // The fragment after # is removed before fetching, because a client never sends it; for
        // example static/spa-pages/#/my-address is fetched as static/spa-pages/.
        try (InputStream in = new URL(url.replaceAll("#.*", "")).openStream()) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void aboutUsAndTheAddressesFromSettingsLoadTheServersPages() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MeTestSupport.tap(settings.findViewById(R.id.ll_about_us));
        String about = shadowOf(inner(Robolectric.buildActivity(X5WebViewActivity.class, next(settings, X5WebViewActivity.class)).setup().get())).getLastLoadedUrl();
        // startsWith leaves room for anything the app appends after the path.
        assertTrue(about.startsWith(System.getProperty("api.base.url") + "static/contract/about.html"));
        assertTrue(served(about).contains("<title>关于我们</title>"));

        // a one-page app: its script shows the page its #/ address names
        MeTestSupport.tap(settings.findViewById(R.id.ll_address));
        String address = shadowOf(inner(Robolectric.buildActivity(X5WebViewActivity.class, next(settings, X5WebViewActivity.class)).setup().get())).getLastLoadedUrl();
        // The served shell holds a title map keyed by the #/ route name, which its script uses to
        // show the page.
        assertEquals(System.getProperty("api.base.url") + "static/spa-pages/#/my-address", address);
        assertTrue(served(address).contains("{\"my-address\":{\"title\":\"我的收货地址\""));
    }

    @Test
    public void headerButtonOpensCustomerServiceWithTheServersCommunity() {
        X5WebViewActivity page = openLink(pageUrl());
        bridge(page).showHeaderRight("cylebex://mrc/customerService", "联系客服");
        AppTestSupport.waitFor("the header button", () -> page.findViewById(R.id.tv_club_detail).getVisibility() == View.VISIBLE);
        AppTestSupport.click(page.findViewById(R.id.tv_club_detail));

        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class,
                next(page, CustomerServiceActivity.class)).setup().get();
        // qrcodeInfo stays null until the community request returns.
        AppTestSupport.waitFor("the community", () -> service.qrcodeInfo != null);
        assertEquals("读书会学习小助手", service.title.getText().toString());
        // The mini-program path carries the mrc namespace from the customerService link.
        assertEquals("pages/group/join?namespace=mrc", service.item.miniWxAppPath);
        assertEquals(View.VISIBLE, service.tvPhoto.getVisibility());
    }

    @Test
    public void landscapeLinkFromAPageOpensTheFullScreenPage() {
        X5WebViewActivity page = openLink(pageUrl());
        // landscape=true in the URL makes the page open LandWebActivity instead of another
        // X5WebViewActivity.
        bridge(page).naviTo(pageUrl() + "?landscape=true");
        // naviTo posts its start to the main looper; idle runs it so the intent is recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        LandWebActivity land = Robolectric.buildActivity(LandWebActivity.class, next(page, LandWebActivity.class)).setup().get();
        // Landscape pages set the fullscreen flag on their window.
        assertTrue((land.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(pageUrl() + "?landscape=true", shadowOf(inner(land)).getLastLoadedUrl());
    }

    @Test
    public void translucentPageSlidesUpWithACloseButtonOnItsColour() {
        // The colour string #3366ff becomes the ARGB value 0xff3366ff, with full alpha added.
        TransluentWebviewActivity.start(host, "曲目介绍", pageUrl(), true, "#3366ff");
        TransluentWebviewActivity page = Robolectric.buildActivity(TransluentWebviewActivity.class,
                next(host, TransluentWebviewActivity.class)).setup().get();

        // Started this way, the back control shows the cancel icon.
        assertEquals(IconFonts.ICON_CANCEL(), page.ivBack.getText().toString());
        assertEquals(0xff3366ff, ((ColorDrawable) page.rlTitleContainer.getBackground()).getColor());
        assertEquals("曲目介绍", page.tvTitle.getText().toString());
    }

    @Test
    public void offlineEvaluationSharedByAPageShowsItsPoster() {
        X5WebViewActivity page = openLink(pageUrl());
        // {#} in desc marks where placeHolder goes, so 85% is put in its place in the text
        // asserted below; empty bgImg and avatar still open the poster.
        bridge(page).sendMessage("{\"type\":\"shareOfflineEvaluation\",\"value\":{\"bgImg\":\"\",\"avatar\":\"\","
                + "\"desc\":\"宝宝的专注力超过了{#}的同龄宝宝\",\"placeHolder\":\"85%\",\"bottomDesc\":\"线下测评\","
                + "\"qrCodeUrl\":\"" + pageUrl() + "\"}}");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        OfflineEvaluationActivity poster = Robolectric.buildActivity(OfflineEvaluationActivity.class,
                next(page, OfflineEvaluationActivity.class)).setup().get();
        assertEquals("宝宝的专注力超过了85%的同龄宝宝", poster.descTxt.getText().toString());
        assertEquals("线下测评", poster.tagTxt.getText().toString());
        // The QR image is drawn from qrCodeUrl.
        assertNotNull(poster.qrCodeImg.getDrawable());
    }

    @Test
    public void offlineEvaluationHighlightsThePlaceholderAfterOtherBraces() {
        X5WebViewActivity page = openLink(pageUrl());
        // Here desc holds another brace pair before {#}, and only the {#} placeholder may be
        // coloured.
        bridge(page).sendMessage("{\"type\":\"shareOfflineEvaluation\",\"value\":{\"bgImg\":\"\",\"avatar\":\"\","
                + "\"desc\":\"{专注力}超过了{#}的同龄宝宝\",\"placeHolder\":\"85%\",\"bottomDesc\":\"线下测评\","
                + "\"qrCodeUrl\":\"" + pageUrl() + "\"}}");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        OfflineEvaluationActivity poster = Robolectric.buildActivity(OfflineEvaluationActivity.class,
                next(page, OfflineEvaluationActivity.class)).setup().get();
        android.text.Spanned desc = (android.text.Spanned) poster.descTxt.getText();
        // The first ForegroundColorSpan must cover exactly the substituted 85%, not the earlier
        // braced word.
        Object span = desc.getSpans(0, desc.length(), android.text.style.ForegroundColorSpan.class)[0];
        assertEquals("85%", desc.subSequence(desc.getSpanStart(span), desc.getSpanEnd(span)).toString());
    }

    @Test
    public void imageOpenedByAPageIsShownLarge() {
        X5WebViewActivity page = openLink(pageUrl());
        // A real image file on the stub server, so the preview can decode it.
        String image = "http://127.0.0.1:" + server.port() + "/media/ad/open-screen-1.png";
        bridge(page).openImage(image);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        WebImagePreviewActivity preview = Robolectric.buildActivity(WebImagePreviewActivity.class,
                next(page, WebImagePreviewActivity.class)).setup().get();
        assertEquals(image, preview.imageUri);
        // loadingView hides once the image request finishes.
        AppTestSupport.waitFor("the image", () -> preview.loadingView.getVisibility() == View.GONE);
        assertNotNull(preview.photoView.getDrawable());
    }

    @Test
    public void withdrawingPrivacyConsentFromAPageTellsTheServerAndGoesHome() {
        // Consent is marked as accepted on the server account first, so the withdrawal has
        // something to reset.
        account.acceptedPrivacy = true;
        X5WebViewActivity page = openLink(pageUrl());
        bridge(page).cancelPrivacy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog is a fragment found under CommonAlertDialog's tag, and tv_left is the button
        // that confirms the withdrawal.
        CancelPrivacyDialog dialog = (CancelPrivacyDialog) page.getSupportFragmentManager().findFragmentByTag(CommonAlertDialog.TAG);
        AppTestSupport.click(dialog.getView().findViewById(R.id.tv_left));

        // The page finishes once the server call has returned.
        AppTestSupport.waitFor("the withdrawal", page::isFinishing);
        assertFalse(account.acceptedPrivacy);
        // The local privacy state drops to 0 as well.
        assertEquals(0, Preferences.getPrivacyProtocolState());
        next(page, HomeActivityNew.class);
    }

    @Test
    public void pageThatAsksForARefreshRunsItsCallbackWhenShownAgain() {
        ActivityController<X5WebViewActivity> controller = link(pageUrl());
        // popBackWithRefresh with value true marks the page for refresh and keeps funcName to run
        // later.
        bridge(controller.get()).sendMessage("{\"type\":\"popBackWithRefresh\",\"value\":true,\"funcName\":\"reloadOrders()\"}");
        // Pausing and resuming acts like coming back to the page.
        controller.pause().resume();
        // The callback runs as a javascript: URL load.
        assertEquals("javascript:reloadOrders()", shadowOf(inner(controller.get())).getLastLoadedUrl());
        // once only: the request is spent
        assertFalse(controller.get().needRefresh);
    }

    @Test
    public void pageAskingToHideTheTitleShowsNoTitleBar() {
        // hideTitle=true in the page's query hides the title bar.
        X5WebViewActivity page = openLink(pageUrl() + "?hideTitle=true");
        assertEquals(View.GONE, page.rlTitleContainer.getVisibility());
    }

    @Test
    public void customerServiceWithoutACommunityOnTheServerOffersNoButton() {
        // pc names a customer-service item for which the stub server has no community.
        CustomerServiceActivity.start(host, com.cylebex.enlighten.bean.CustomerServiceItem.getCustomerServiceItem("pc"));
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class,
                next(host, CustomerServiceActivity.class)).setup().get();
        // The failed lookup shows a toast, so waiting for it means the request has finished.
        MeTestSupport.waitFor("the refusal", () -> ShadowToast.shownToastCount() > 0);

        assertEquals("核心课成长伙伴", service.title.getText().toString());
        // With no community, the photo button stays hidden.
        assertEquals(View.GONE, service.tvPhoto.getVisibility());
    }

    @Test
    public void linksInsideAPageStayInItAndAWechatPayLinkNeedsWechat() {
        X5WebViewActivity page = openLink(pageUrl());
        // The client the page installed, called directly as the WebView would call it on
        // navigation.
        android.webkit.WebViewClient client = shadowOf(inner(page)).getWebViewClient();

        // A same-site link returns true and is loaded by the page itself, with a Referer header
        // added.
        assertTrue(client.shouldOverrideUrlLoading(inner(page), pageUrl() + "?page=2"));
        assertEquals(pageUrl() + "?page=2", shadowOf(inner(page)).getLastLoadedUrl());
        assertEquals("https://web.kidsclass.example/", shadowOf(inner(page)).getLastAdditionalHttpHeaders().get("Referer"));

        // The pay-scheme link is consumed too: with no app to take it, a toast shows, wxPayPending
        // stays false and the last loaded URL does not change.
        assertTrue(client.shouldOverrideUrlLoading(inner(page), "weixin://wap/pay?prepayid=1"));
        MeTestSupport.waitFor("the toast", () -> ShadowToast.shownToastCount() > 0);
        assertFalse(page.wxPayPending);
        assertEquals(pageUrl() + "?page=2", shadowOf(inner(page)).getLastLoadedUrl());
    }

    @Test
    public void aSiteAPageLinksToGetsNoLoginFromTheBridge() {
        X5WebViewActivity page = openLink(pageUrl());
        // On the app's own page the bridge hands out the saved token.
        assertEquals(Preferences.getToken(), bridge(page).auth());

        // After navigating to another host, both auth and getToken return an empty string.
        shadowOf(inner(page)).getWebViewClient().shouldOverrideUrlLoading(inner(page), "https://www.example.com/");
        assertEquals("https://www.example.com/", shadowOf(inner(page)).getLastLoadedUrl());
        assertEquals("", bridge(page).auth());
        assertEquals("", bridge(page).getToken());
    }

    @Test
    public void aPagesLocationAskIsAnsweredOnceTheUserGrantsLocation() throws Exception {
        // The coordinates are zeroed so the expected answer is known in advance.
        MainApplication.latitude = 0;
        MainApplication.longitude = 0;
        X5WebViewActivity page = openLink(pageUrl());
        // The page asks on the bridge's own thread, which waits for the answer.
        AtomicReference<String> answer = new AtomicReference<>();
        Thread bridgeThread = new Thread(() -> answer.set(bridge(page).getGPS()));
        // A daemon thread, so a bridge call that never returns cannot keep the JVM running after
        // the test.
        bridgeThread.setDaemon(true);
        bridgeThread.start();
        // Polls until the page has asked for the permission, which the bridge call triggers.
        MeTestSupport.waitFor("the location permission asked", () -> shadowOf(page).getLastRequestedPermission() != null);

        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // Granting on the shadow and then calling onRequestPermissionsResult with the recorded
        // request code acts like the user's grant.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Waits at most 5 s; isAlive then shows whether the ask was answered.
        bridgeThread.join(5000);
        assertFalse("the page's location ask still waits", bridgeThread.isAlive());
        // The answer joins latitude and longitude with a comma.
        assertEquals("0.0,0.0", answer.get());
    }
}
