/*
 * This is the first step of a password reset. The user types a phone number and taps send. The
 * number is checked and sent to the presenter, and on success the code screen opens with that
 * number and an empty area code. Presenter errors become toasts: -31 has its own message, and
 * other codes are looked up in ErrorCodeData. A text watcher updates the send button and a clear
 * icon on every change, depending on whether the field is empty.
 */
package com.minonix.rtoyapp.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.account.presenter.ForgetPwdPhoneActivityPresenter;
import com.minonix.rtoyapp.account.presenter.ForgetPwdPhoneActivityPresenterImpl;
import com.minonix.rtoyapp.account.ui.view.ForgetPwdPhoneActivityView;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.rtoyapp.view.CustomEditText;

public class ForgetPwdPhoneActivity extends PlusBaseActivity implements ForgetPwdPhoneActivityView {
	private static final String TAG = "ForgetPwdPhoneActivity";

	@BindView(R.id.phone) CustomEditText mPhone;
	@BindView(R.id.btn_send_code) TextView mBtnSendCode;

	private ForgetPwdPhoneActivityPresenter presenter;
	/**
	 * This flag stops the clear icon's listener from being set up again on every keystroke.
	 */
	private boolean clearIconShown;

	public static void launch(Context context) {
		Intent intent = new Intent(context, ForgetPwdPhoneActivity.class);
		context.startActivity(intent);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActionBar();
		initViews();
	}

	@Override protected void attachPresenter() {
		presenter = new ForgetPwdPhoneActivityPresenterImpl(this);
		presenter.attachView(this);
	}

	@Override protected void detachPresenter() {
		presenter.detachView();
		presenter = null;
	}

	@Override public void sendVCodeSuccess() {
		Toaster.show(R.string.send_verification_succeed);
		// The number passed on is the field's text when the success callback runs.
		ForgetPwdCodeActivity.launch(this, mPhone.getText(), "");
	}

	@Override public void sendVCodeError(int responseCode) {
		// The mapping matches the code screen: -31 has a fixed message, then the ErrorCodeData
		// lookup, then a generic fallback.
		if (-31 == responseCode) {
			Toaster.show(R.string.get_vc_code_offen);
		} else {
			String error = ErrorCodeData.getErrorMsg(responseCode);
			if (TextUtils.isEmpty(error)) {
				Toaster.show(R.string.send_verification_failed);
			} else {
				Toaster.show(error);
			}
		}
	}

	@Override protected int getLayoutResID() {
		return R.layout.act_forget_pwd_phone;
	}

	@OnClick({ R.id.btn_send_code }) public void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.btn_send_code:
			// The number is read from the field at click time and validated inside requestVCode.
			requestVCode(mPhone.getText());
			break;
		default:
			break;
		}
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initActionBar() {
		setActionBarTitle(R.string.title_forget_pwd);
	}

	private void requestVCode(String phone) {
		try {
			// 手机号验证
			if (!Util.checkPhoneValid(phone)) return;
			// 获取验证码
			presenter.sendValidCode(phone, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		// The send button starts disabled until the watcher sees text.
		Util.disableBtn(mBtnSendCode, R.drawable.bg_radius_solid_btn_disable);
		mPhone.addInputTextChangedListener(inputWatcher);
	}

	private TextWatcher inputWatcher = new TextWatcher() {
		@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
			updateButtonState();
		}

		@Override public void afterTextChanged(Editable s) {

		}

		@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}
	};

	private void showClearIcon() {
		if (clearIconShown) return;
		mPhone.setInputHandleIconVisibility(View.VISIBLE);
		mPhone.setInputHandleIconSrc(R.drawable.icon_clear);
		mPhone.setInputHandleIconClick(new View.OnClickListener() {
			@Override public void onClick(View view) {
				mPhone.setText("");
			}
		});
		clearIconShown = true;

	}

	private void hideClearIcon() {
		mPhone.setInputHandleIconVisibility(View.GONE);
		clearIconShown = false;
	}

	private void updateButtonState() {
		String phone = mPhone.getText();
		// Any non-empty text enables the send button. The format is checked only when the button
		// is clicked.
		if (!TextUtils.isEmpty(phone)) {
			showClearIcon();
		} else {
			hideClearIcon();
		}
		if (!TextUtils.isEmpty(phone)) {
			Util.enableBtn(mBtnSendCode, R.drawable.sel_btn_solid);
		} else {
			Util.disableBtn(mBtnSendCode, R.drawable.bg_radius_solid_btn_disable);
		}
	}

}
