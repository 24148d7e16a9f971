/*
 * Login screen offering a one-tap phone authorisation and a WX authorisation flow, both of which
 * end in LoginPresenter.login. onCreate pauses audio, cancels notifications and sets an empty push
 * alias and tag set. It then creates the WX API, injects both presenters, attaches the login
 * presenter, registers with EventBus and binds views, in that order. The WX result arrives as a
 * sticky MessageEvent of type 6 carrying the auth code; it is used only while waitingWxAuth is
 * true and the stored WX page is 1, and a type 4 event closes the screen. The presenter reports
 * back through the LoginContract.View callbacks, which mostly log events and show toasts.
 */
package com.cylebex.enlighten.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.me.login.PhoneLoginActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.mvp.contract.LoginContract;
import com.cylebex.enlighten.mvp.presenter.HomePresenter;
import com.cylebex.enlighten.mvp.presenter.LoginPresenter;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ShanyanUtil;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.UserPrivacyProtocolDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashSet;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    /**
     * Filled by the inject call in onCreate and null before it, so nothing may use these earlier.
     */
    @Inject LoginPresenter loginPresenter;
    @Inject HomePresenter homePresenter;

    private IWXAPI wxApi;
    /**
     * Holds the code from the last accepted auth event; it is passed as the fifth argument of
     * login.
     */
    private String authCode;
    /**
     * Created lazily by showPrivacyDialog and reused afterwards.
     */
    private UserPrivacyProtocolDialog privacyDialog;

    @BindView(R.id.tvProtocol)
    TextView tvProtocol;

    @Override
    public String getPageName() {
        return "SignIn";
    }

    /**
     * Starts true, so a sticky auth event delivered at registration is accepted. It is set true
     * again on each auth request and false once the presenter calls onLogin, after which further
     * auth events start no login.
     */
    private boolean      waitingWxAuth = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (AudioController.get().isPlay()) {
            AudioController.get().onPause();
        }
        Preferences.saveNotShowVerificationIn15Minute(false);
        Notifier.get().cancelAll();
        // Empty alias and empty tag set with a callback that does nothing, so the result is
        // ignored.
        JPushInterface.setAliasAndTags(this.getApplicationContext(), "", new HashSet<>(), (i, s, set) -> {

        });

        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID", true);
        wxApi.registerApp("WX_APP_ID");
        MainApplication.getInstance().getBaseComponent().inject(this);
        loginPresenter.attachView(this);
        // Registration delivers any sticky MessageEvent at once, so one posted before this
        // activity existed is still handled; the presenter must be injected and attached first.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        if (Preferences.needRecordAdDevice()) {
            loginPresenter.adDevice();
        }

        // The privacy dialog is shown only while the stored protocol state is 0.
        if (Preferences.getPrivacyProtocolState() == 0) {
            showPrivacyDialog();
        }

        setupProtocolText();
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.ll_phone_login)
    public void loginByPhone(View v) {
        // Returns early when UIUtils.isFastClick reports a repeat tap for the interval 1500, so
        // the auth page isn't requested twice.
        if (UIUtils.isFastClick(1500) ) {
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMobile");

        // The loading indicator stays until the second callback reports how opening the auth page
        // went.
        showLoading();

        ShanyanUtil.getInstance().openLoginAuth(
                //授权页上的自定义按钮：改用手机号登录
                (code, result) -> {
                    // On a non-repeat tap, opens PhoneLoginActivity and closes the auth page.
                    if (!UIUtils.isFastClick()) {
                        BuryDataManager.getInstance().eventUb("OneClick", "ClickOther");

                        startActivity(new Intent(this, PhoneLoginActivity.class));
                        ShanyanUtil.getInstance().finishAuthActivity();
                    }

                },
                //拉起授权页的结果
                (code, result) -> {
                    hideLoading();

                    // Any code other than 1000 falls back to the phone-number screen, so the user
                    // still has a way to log in. Only on 1000 is the auth page view logged.
                    if (code != 1000) {
                        startActivity(new Intent(this, PhoneLoginActivity.class));
                    } else {
                        BuryDataManager.getInstance().screenUb("OneClick");
                    }
                },
                //一键登录的结果
                (oriCode, oriResult) -> {
                    // Code 1011 returns without logging or toasting anything.
                    if (oriCode == 1011) {
                        return;
                    }
                    // Parse or field errors, such as a result that isn't a JSON object or lacks
                    // token or message, are caught and printed. In that case no event is logged.
                    try {
                        JsonObject jsonObject = new JsonParser().parse(oriResult).getAsJsonObject();
                        String status;
                        if (oriCode == 1000) {
                            status = "Succeed";
                            String token = jsonObject.get("token").getAsString();
                            // The token is the only login argument filled in this flow; the
                            // auth-code slot stays empty, which is the reverse of the WX path.
                            loginPresenter.login("", 0, "", "", "", getPageName(), token);

                        } else {
                            status = "Failed";
                            ToastUtils.showErrorShortMessage(jsonObject.get("message").getAsString());

                        }
                        // Logged after either branch, with status Succeed or Failed.
                        BuryDataManager.getInstance().eventUb("OneClick", "ClickPhone", "Status", status);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }, false);
    }

    @OnClick(R.id.iv_wx_login)
    public void loginByWx(View v) {
        if (UIUtils.isFastClick()) {
            return;
        }

        BuryDataManager.getInstance().eventUb(getPageName(), "ClickWechat");
        // Stores page 1 so that onMessageEvent accepts the auth result for this screen.
        Preferences.saveWxPage(1);
        sendWxAuthRequest();
    }

    private void sendWxAuthRequest() {
        waitingWxAuth = true;
        SendAuth.Req                  req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        wxApi.sendReq(req);
    }

    @Override
    public void onDestroy() {
        // Unregisters from the WX API and EventBus before super.onDestroy, so no event reaches a
        // destroyed activity.
        wxApi.unregisterApp();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sticky, so an auth event posted before registration is still delivered. It runs on the main
     * thread because it shows a dialog and may call finish.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 6) {
            if (waitingWxAuth && Preferences.getWxAuthPage() == 1) {
                mDialogHelper.showDimDialog(this, "正在登录");
                authCode = event.arg;
                // Only the auth code is passed, in the slot the one-tap path leaves empty. The
                // value login returns is handed to addRequest.
                addRequest(loginPresenter.login("", 0, "", "", authCode, getPageName(), ""));
            }
        } else if (event.type == 4) {
            finish();
        }
    }

    @Override public void onContinueRegister(String weChatProfile, int gender, String birthDay, String nickName, String avatar) {

    }

    @Override public void onLoginFailed(String message) {
        // Blank messages are not logged.
        if (!TextUtils.isEmpty(message))
            BuryDataManager.getInstance().eventUb(getPageName(),"WechatLoginFailed", "Issue", message);
    }

    @Override public void onLogin() {
        waitingWxAuth = false;
    }

    @Override public void onLoginSuccess(String token) {
        homePresenter.saveJgToken(Preferences.getRegisterId());
        BuryDataManager.getInstance().eventUb(getPageName(),"WechatLoginSucceeded");

    }

    @Override public void sendMsgCodeSuccess() {

    }

    @Override public void onGetStringConfigFinished() {

    }

    @Override public void wechatLoginFailed(String message) {
        ToastUtils.showErrorShortMessage(message);
    }

    @Override public void phoneNumberLoginFailed(String message) {
        ToastUtils.showErrorShortMessage(message);
    }

    /**
     * Runs the base error handling first, then logs the message.
     */
    @Override public void showError(String msg, int code) {
        super.showError(msg, code);
        BuryDataManager.getInstance().eventUb(getPageName(),"WechatLoginFailed", "Issue", msg);
    }

    /**
     * 设置协议的文本部分
     */
    private void setupProtocolText() {
        SpannableStringBuilder styledText = new SpannableStringBuilder();
        styledText.append("登录即表明同意 隐私协议 和 用户服务协议");
        int orangeColor = getResources().getColor(R.color.cylebex_orange);
        // Each span opens its page through SchemeJumpUtil. Because updateDrawState only sets the
        // orange color and skips the base behavior, the link text is drawn without the default
        // underline.
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickPrivacy");
                SchemeJumpUtil.dealSchemeJump(LoginActivity.this,
                        "https://app.example/static/app-pages-v2/privacy-protocol-detail.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(orangeColor);
            }
        };
        ClickableSpan service = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickService");
                SchemeJumpUtil.dealSchemeJump(LoginActivity.this,
                        "https://app.example/static/app-pages/user-protocol.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(orangeColor);
            }
        };
        // Offsets count characters. 8 to 12 covers the four-character privacy phrase that follows
        // seven characters and a space, and 15 to 21 covers the six-character service phrase.
        // Changing the text means recomputing both ranges.
        styledText.setSpan(privacy, 8, 8 + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        styledText.setSpan(service, 15, 15 + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(styledText);
        // A transparent highlight hides the color flash when a span is pressed.
        tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod, the TextView doesn't pass taps to the ClickableSpans.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showPrivacyDialog() {
        // Built once, with fromSignIn set to true in its arguments.
        if (privacyDialog == null) {
            privacyDialog = new UserPrivacyProtocolDialog();
            Bundle data = new Bundle();
            data.putBoolean("fromSignIn", true);
            privacyDialog.setArguments(data);
        }
        // Returns if the dialog is already added, since calling show on an added fragment throws.
        if (privacyDialog.isAdded() || getSupportFragmentManager() == null) {
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ShowPrivacyPop");
        privacyDialog.show(getSupportFragmentManager(), "UserPrivacyProtocolDialog");
    }
}
