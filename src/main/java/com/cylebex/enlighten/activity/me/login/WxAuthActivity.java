/*
 * Runs the WeChat sign-in step of login. Values from the previous step arrive as Intent extras in
 * onCreate. A tap on the auth image subscribes to EventBus and sends a WeChat authorization
 * request, and the result comes back as a MessageEvent whose payload is passed to
 * LoginPresenter.login. Login success saves the push registration id and records an event; login
 * failure posts event 37, which this same subscriber turns into finish().
 */
package com.cylebex.enlighten.activity.me.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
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

import unnamed.StringConfigHelper;

/**
 * @description 微信授权界面
 */

public class WxAuthActivity extends BaseActivity implements LoginContract.View {

	public IWXAPI wxApi;
	public String previousStepToken = "";
	public int previousBizCode = 0;
	public String phone = "";
	public String code = "";

	@Inject
	public LoginPresenter loginPresenter;

	@Inject
	public HomePresenter homePresenter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_auth);
		Intent intent = getIntent();
		// getStringExtra returns null for a missing extra, so these fields become null rather than
		// their empty defaults when the caller omits them; getIntExtra falls back to 0.
		previousStepToken = intent.getStringExtra("previous_step_token");
		previousBizCode = intent.getIntExtra("previous_biz_code", 0);
		phone = intent.getStringExtra("phone");
		code = intent.getStringExtra("code");
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		// Presenters are injected before attachView, which needs loginPresenter to be set.
		MainApplication.getInstance().getBaseComponent().inject(this);
		loginPresenter.attachView(this);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.iv_wx_auth)
	public void wxAuth(View view) {
		// EventBus throws if the same subscriber registers twice, so repeated taps check first.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		Preferences.saveWxPage(3);
		sendWxAuthRequest();
	}

	public final void sendWxAuthRequest() {
		SendAuth.Req req = new SendAuth.Req();
		// The state value is sent with the request and returned with WeChat's response.
		req.scope = "snsapi_userinfo";
		req.state = "cylebex";
		wxApi.sendReq(req);
	}

	@Override
	public void onDestroy() {
		wxApi.unregisterApp();
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		// 6: WeChat sign-in succeeded; 4 and 37: close this page
		switch (event.type) {
			case 6:
				mDialogHelper.showDimDialog(this, "正在登录");
				// event.arg, the value carried by the success event, goes in as the fifth login
				// argument after the previous step's token, business code, phone and code.
				addRequest(loginPresenter.login(
						previousStepToken,
						previousBizCode,
						phone,
						code,
						event.arg,
						getPageName(),
						""));
				break;
			case 4:
			case 37:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public String getPageName() {
		return "SignInByWechat";
	}

	@Override
	public void showError(String message, int code) {
		super.showError(message, code);
		// Records a Failed event after the base class has handled the error.
		BuryDataManager.getInstance().eventUb(getPageName(), "Failed");
	}

	@Override
	public void onGetStringConfigFinished() {
		StringConfigHelper.load(this);
	}

	@Override
	public void sendMsgCodeSuccess() {
	}

	@Override
	public void onLogin() {
	}

	@Override
	public void onLoginSuccess(String currentUser) {
		homePresenter.saveJgToken(Preferences.getRegisterId());//极光推送
		BuryDataManager.getInstance().eventUb(getPageName(), "WechatLoginSucceeded");
	}

	@Override
	public void wechatLoginFailed(String msg) {
	}

	@Override
	public void onLoginFailed(String error) {
		// When this activity is registered, the post comes back to onMessageEvent as type 37 and
		// closes the page.
		EventBus.getDefault().post(new MessageEvent(37));
	}

	@Override
	public void phoneNumberLoginFailed(String error) {
	}

	@Override
	public void onContinueRegister(String authorizeCode, int bizCode, String name, String phone, String channel) {
		mDialogHelper.showDimDialog(this, "正在登录");
		// Starts another login with the values the presenter supplies, under the same dim dialog
		// text as the success event.
		addRequest(loginPresenter.login(
				authorizeCode,
				bizCode,
				name,
				phone,
				channel,
				getPageName(),
				""));
	}
}
