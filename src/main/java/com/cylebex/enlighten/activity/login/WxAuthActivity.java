/*
 * Starts a WeChat authorization through the open SDK and then logs in, carrying the token, biz
 * code, phone and SMS code from the launching Intent. A tap on the auth image registers for
 * EventBus, passes 3 to Preferences.saveWxPage and sends a SendAuth request. A type-6 MessageEvent
 * then starts the login through the injected LoginPresenter. A presenter failure is reposted as a
 * type-37 event, which makes this activity finish and, if alive, PhoneLoginActivity too.
 */
package com.cylebex.enlighten.activity.login;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.mvp.contract.LoginContract;
import com.cylebex.enlighten.mvp.presenter.HomePresenter;
import com.cylebex.enlighten.mvp.presenter.LoginPresenter;
import com.cylebex.enlighten.util.Preferences;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信授权界面
 * 授权码通过 {@link #onMessageEvent(MessageEvent)} 收到
 */
public class WxAuthActivity extends BaseActivity implements LoginContract.View {

    @Inject
    LoginPresenter loginPresenter;
    @Inject
    HomePresenter homePresenter;

    /**
     * Created and registered in onCreate and unregistered in onDestroy; sendAuthRequest needs it.
     */
    private IWXAPI wxApi;

    /**
     * getStringExtra returns null for an absent extra, so the string fields may be null and are
     * forwarded as they are.
     */
    private String previousStepToken = "";
    private int previousBizCode = 0;
    private String phone = "";
    private String code = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_auth);

        //保存界面传递过来的数据
        Intent intent = getIntent();
        previousStepToken = intent.getStringExtra("previous_step_token");
        previousBizCode = intent.getIntExtra("previous_biz_code", 0);
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");

        // The same id string goes to createWXAPI and registerApp. The true argument asks the SDK
        // to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        MainApplication.getInstance().getBaseComponent().inject(this);
        loginPresenter.attachView(this);

        //黄油刀绑定视图
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_wx_auth)
    public void wxAuth(View v) {
        // EventBus throws if the same subscriber registers twice, so repeat taps are guarded.
        // Registration waits for the first tap.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Preferences.saveWxPage(3);
        sendAuthRequest();
    }

    private void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "auth_state";
        // The request carries the scope and a fixed state string.
        wxApi.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        wxApi.unregisterApp();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLogin() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Each type-6 event starts one login request that pairs the Intent's token, biz code,
        // phone and SMS code with messageEvent.arg as the WeChat auth code.
        if (messageEvent.type == 6) {
            //收到微信授权码, 开始登录
            mDialogHelper.showDimDialog(this, "正在登录");
            addRequest(loginPresenter.login(
                    previousStepToken, previousBizCode, phone, code, messageEvent.arg, getPageName(), ""));
        } else if (messageEvent.type == 4) {
            finish();
        } else if (messageEvent.type == 37) {
            //登录失败
            finish();
        }
    }

    @Override
    public void sendMsgCodeSuccess() { }

    //登录失败
    @Override
    public void onLoginFailed(String reason) {
        // The posted event comes back to this activity's own onMessageEvent, which finishes it on
        // type 37.
        EventBus.getDefault().post(new MessageEvent(37));
    }

    @Override
    public void onLoginSuccess() {
        // Same as the phone screen: saves the register id and logs success without finishing.
        homePresenter.saveJgToken(Preferences.getRegisterId());
        BuryDataManager.getInstance().eventUb(getPageName(), "WechatLoginSucceeded");
    }

    //继续注册
    @Override
    public void onContinueRegister(String previousStepToken, int previousBizCode, String phone, String code, String wxAuthCode) {
        mDialogHelper.showDimDialog(this, "正在登录");
        // Unlike the phone screen, no cancelRequest runs before this request.
        addRequest(loginPresenter.login(
                previousStepToken, previousBizCode, phone, code, wxAuthCode, getPageName(), ""));
    }

    @Override
    public void showError(String errorMsg, int code) {
        super.showError(errorMsg, code);
        // Logs a bare Failed event without the error text, unlike the phone screen.
        BuryDataManager.getInstance().eventUb(getPageName(), "Failed");
    }

    @Override
    protected String getPageName() {
        // Page name for the analytics events and the login request.
        return "SignInByWechat";
    }
}
