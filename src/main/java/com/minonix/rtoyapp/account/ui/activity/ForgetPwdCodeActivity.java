/*
 * This is the second step of a password reset. It takes the phone number from the launch intent,
 * lets the user type the SMS code and a new password, and hands them to the presenter, which
 * reports back through the view callbacks. A background CountdownThread counts down once per
 * second and posts each remaining value through ResendHandler. The handler runs on the main thread
 * and switches the resend button between a disabled countdown label and an enabled label. A
 * content observer watches the SMS store and fills the code field when a matching message arrives.
 * The reset button is enabled only while both fields hold text, and submission adds length and
 * format checks.
 */
package com.minonix.rtoyapp.account.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.observer.AutoGetCaptchaObserver;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.RToyApplication;
import com.minonix.rtoyapp.account.presenter.ForgetPwdCodeActivityPresenter;
import com.minonix.rtoyapp.account.presenter.ForgetPwdCodeActivityPresenterImpl;
import com.minonix.rtoyapp.account.ui.view.ForgetPwdCodeActivityView;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.common.dialog.CustomDialog;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.rtoyapp.view.CustomEditText;

import java.lang.ref.WeakReference;

public class ForgetPwdCodeActivity extends PlusBaseActivity implements AutoGetCaptchaObserver.AutoCaptchaCallback,
		ForgetPwdCodeActivityView {
	private static final String TAG = "ForgetPwdCodeActivity";

	// 视图相关
	@BindView(R.id.root_contenter) LinearLayout rootContenter;
	@BindView(R.id.input_vcode) CustomEditText mInputVcode; // 验证码输入框
	@BindView(R.id.btn_resend_vcode) TextView mBtnResendVcode; // 验证码发送按钮
	@BindView(R.id.pwd) CustomEditText mPwd; // 新密码输入框
	@BindView(R.id.btn_reset_pwd) TextView mBtnResetPwd; // 确认按钮

	// 数据相关
    private AutoGetCaptchaObserver captchaObserver;
	private String phone; // 带过来的手机号
	private int countdownSeconds = 0; // 倒计时
	/**
	 * The countdown thread reads and increments countdownSeconds directly. startCountdown resets
	 * it to 0 before starting a new thread.
	 */
	private CountdownThread countdownThread; // 倒计时线程
	/**
	 * These two flags stop the clear icons and their click listeners from being set up again on
	 * every keystroke.
	 */
	private boolean pwdClearVisible;
	private boolean vcodeClearVisible;
	/**
	 * pwdHidden starts false, so the first tap on the eye icon shows the password as plain text
	 * and flips the flag. Each later tap alternates.
	 */
	private boolean pwdHidden;

	// 控制器
	private ForgetPwdCodeActivityPresenter presenter;
	/**
	 * onDestroy sets this to null so that sendCountdownMessage stops posting from a thread that is
	 * still running.
	 */
	private ResendHandler resendHandler;

	/**
	 * 启动当前 Activity
	 *
	 * @param context 启动请求来源
	 * @param phone 手机号
	 * @param area 区号
	 */
	public static void launch(Context context, String phone, String area) {
		// The number is sent under EXTRA_PHONE, the key that onCreate reads back.
		Intent intent = new Intent(context, ForgetPwdCodeActivity.class);
		intent.putExtra("EXTRA_PHONE", phone);
		intent.putExtra("EXTRA_AREA", area);
		context.startActivity(intent);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 传递过来的手机号不能为空
		phone = getIntent().getStringExtra("EXTRA_PHONE");
		if (TextUtils.isEmpty(phone)) {
			finish();
		}
		resendHandler = new ResendHandler(this);
		initActionBar();
		// The countdown starts right away because this screen opens after a code has already been
		// sent. ForgetPwdPhoneActivity launches it from sendVCodeSuccess.
		startCountdown();
		initListeners();
        // The observer is created and registered only once. notifyForDescendants is true, so
        // changes under any SMS sub-URI also reach it. onDestroy unregisters it.
        if(captchaObserver == null){
            // 监听短信,自动填入 4 位验证码
            captchaObserver = new AutoGetCaptchaObserver(RToyApplication.mApp,"布丁","(\\d{4})",this);
            getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true,
                captchaObserver);
        }
	}

	@Override protected void attachPresenter() {
		presenter = new ForgetPwdCodeActivityPresenterImpl(this);
		// Presenter calls made from submitResetPwd and requestVCode are valid only between
		// attachPresenter and detachPresenter, because detach sets the field to null.
		presenter.attachView(this);
	}

	@Override protected void detachPresenter() {
		presenter.detachView();
		presenter = null;
	}

	@Override public void sendVCodeSuccess() {
		Toaster.show(R.string.send_verification_succeed);
		// Restarting the countdown also clears the code field and locks the resend button for
		// another full countdown.
		startCountdown();
	}

	@Override public void sendVCodeError(int responseCode) {
		// Response code -31 has its own message. Any other code is looked up in ErrorCodeData,
		// with a generic send-failure text when the lookup returns nothing.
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

	@Override public void resetPwdSuccess() {
		Toaster.show(R.string.reset_pwd_succeed);
		LoginActivity.launch(this);
	}

	@Override public void resetPwdError(int responseCode) {
		String errorMsg = ErrorCodeData.getErrorMsg(responseCode);
		// Codes with no mapped text open a dialog instead of a toast. Its retry button runs
		// submitResetPwd again, which re-validates whatever the fields hold at that moment.
		if (TextUtils.isEmpty(errorMsg)) {
			// 默认错误提示
			final CustomDialog dialog = new CustomDialog(this);
			dialog.setMessage(R.string.reset_pwd_failed);
			dialog.setCancel(R.string.butn_cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					dialog.dismiss();
				}
			});
			dialog.setConfirm(R.string.butn_retry, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					submitResetPwd();
				}
			});
			dialog.show();
		} else {
			Toaster.show(errorMsg);
		}
	}

	@Override protected int getLayoutResID() {
		return R.layout.act_forget_pwd_code;
	}

	@Override public void onDestroy() {
		super.onDestroy();
        if(captchaObserver != null){
            getContentResolver().unregisterContentObserver(captchaObserver);
        }
		// Pending countdown messages are dropped and the handler field is set to null, so any
		// message the thread posts later is discarded in sendCountdownMessage.
		resendHandler.removeCallbacksAndMessages(null);
		resendHandler = null;
		if (countdownThread != null) {
			// The interrupt wakes the thread from Thread.sleep with an exception, which ends its
			// loop.
			countdownThread.interrupt();
		}
	}

	@OnClick({ R.id.btn_resend_vcode, R.id.btn_reset_pwd })
	public void onViewClick(View v) {
		// Both buttons share this handler, and it dispatches on the clicked view's id.
		switch (v.getId()) {
		case R.id.btn_resend_vcode:
			requestVCode(phone);
			break;
		case R.id.btn_reset_pwd:
			submitResetPwd();
			break;
		default:
			break;
		}
	}

	@Override public void onReturnCaptcha(String captcha) {
		// Empty results from the SMS observer are ignored, so a code the user has already typed is
		// not wiped.
		if(!TextUtils.isEmpty(captcha)){
			mInputVcode.setText(captcha);
		}
	}

	private void initActionBar() {
		setActionBarTitle(R.string.title_forget_pwd);
	}

	private void initListeners() {
		mPwd.setInputHandleIconVisibility(View.VISIBLE);
		mPwd.setInputHandleIconClick(new View.OnClickListener() {
			@Override public void onClick(View v) {
				togglePwdVisibility();
			}
		});
		// One watcher serves both fields, so a change in either one re-evaluates the icons and the
		// reset button.
		mPwd.addInputTextChangedListener(inputWatcher);
		mInputVcode.addInputTextChangedListener(inputWatcher);
		// The reset button starts disabled and is enabled only by updateButtonState.
		Util.disableBtn(mBtnResetPwd, R.drawable.bg_radius_solid_btn_disable);
	}

	private void togglePwdVisibility() {
		if (!pwdHidden) {
			mPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			mPwd.setInputHandleIconSrc(R.drawable.icon_eye_off);
		} else {
			mPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
			mPwd.setInputHandleIconSrc(R.drawable.icon_eye_on);
		}
		pwdHidden = !pwdHidden;
		// Puts the cursor back at the end of the text after the transformation swap.
		mPwd.setSelectionToEnd();
	}

	/**
	 * Runs on every text change in either field. The clear icons follow their own field, while the
	 * reset button needs both fields to be non-empty.
	 */
	private void updateButtonState() {
		String pwd = mPwd.getText();
		String vCode = mInputVcode.getText();
		// 密码
		if (!TextUtils.isEmpty(pwd)) {
			showPwdClearIcon();
		} else {
			hidePwdClearIcon();
		}
		// 验证码
		if (!TextUtils.isEmpty(vCode)) {
			showVcodeClearIcon();
		} else {
			hideVcodeClearIcon();
		}
		// 提交按钮
		if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(vCode)) {
			Util.enableBtn(mBtnResetPwd, R.drawable.sel_btn_solid);
		} else {
			Util.disableBtn(mBtnResetPwd, R.drawable.bg_radius_solid_btn_disable);
		}
	}

	// 倒计时的子线程
	class CountdownThread extends Thread {
		@Override public void run() {
			try {
				// Starting from 0, the loop posts 60, 59, ... down to 0, one value per second.
				// When countdownSeconds reaches 61 it exits and posts 0 once more. An interrupt
				// during sleep skips the final post.
				while (countdownSeconds <= 60) {
					sendCountdownMessage(60 - countdownSeconds);
					Thread.sleep(1000);
					countdownSeconds++;
				}
				sendCountdownMessage(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 倒计时的Handler
	static class ResendHandler extends Handler {

		/**
		 * Only a weak reference is held, so queued messages do not keep a destroyed activity
		 * alive. Messages that arrive after it has been collected are ignored.
		 */
		private final WeakReference<ForgetPwdCodeActivity> activityRef;

		public ResendHandler(ForgetPwdCodeActivity activity) {
			activityRef = new WeakReference<ForgetPwdCodeActivity>(activity);
		}

		@Override public void handleMessage(Message msg) {
			ForgetPwdCodeActivity activity = activityRef.get();
			super.handleMessage(msg);
			if (activity != null) {
				try {
					// The message's what field carries the remaining seconds. Any positive value
					// shows the disabled label formatted with that number, and 0 re-enables the
					// button.
					int countdown = msg.what;
					if (countdown > 0) {
						activity.updateResendBtn(activity.getString(R.string.butn_resend_disable, countdown), false);
					} else {
						activity.updateResendBtn(activity.getString(R.string.butn_resend_enable), true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void showPwdClearIcon() {
		if (pwdClearVisible) return;
		// The clear action uses the first handle icon because the input handle icon of the
		// password field is already the visibility toggle.
		mPwd.setFirstHandleIconVisibility(View.VISIBLE);
		mPwd.setFirstHandleIconClick(new View.OnClickListener() {
			@Override public void onClick(View v) {
				mPwd.setText("");
			}
		});
		pwdClearVisible = true;
	}

	private void hidePwdClearIcon() {
		mPwd.setFirstHandleIconVisibility(View.GONE);
		pwdClearVisible = false;
	}

	private void showVcodeClearIcon() {
		if (vcodeClearVisible) return;
		// The code field has no eye toggle, so its clear action uses the input handle icon slot.
		mInputVcode.setInputHandleIconVisibility(View.VISIBLE);
		mInputVcode.setInputHandleIconSrc(R.drawable.icon_clear);
		mInputVcode.setInputHandleIconClick(new View.OnClickListener() {
			@Override public void onClick(View v) {
				mInputVcode.setText("");
			}
		});
		vcodeClearVisible = true;
	}

	private void hideVcodeClearIcon() {
		mInputVcode.setInputHandleIconVisibility(View.GONE);
		vcodeClearVisible = false;
	}

	/**
	 * This is public because ResendHandler calls it from the main thread for each countdown tick.
	 */
	public void updateResendBtn(String msg, boolean isEnable) {
		mBtnResendVcode.setText(msg);
		styleResendButton(isEnable);
	}

	private void styleResendButton(boolean isEnable) {
		// Both branches apply the same text colour and padding. Only the enabled state and the
		// background drawable differ.
		if (isEnable) {
			mBtnResendVcode.setTextColor(getResources().getColor(R.color.white));
			Util.enableBtn(mBtnResendVcode, R.drawable.sel_btn_solid);
			mBtnResendVcode.setPadding(getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_l_r),
					getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_t_b),
					getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_l_r),
					getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_t_b));
		} else {
			mBtnResendVcode.setTextColor(getResources().getColor(R.color.white));
			Util.disableBtn(mBtnResendVcode, R.drawable.bg_radius_solid_btn_disable);
			mBtnResendVcode.setPadding(getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_l_r),
					getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_t_b),
					getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_l_r),
					getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_t_b));
		}
	}

	/**
	 * 开始倒计时
	 */
	private void startCountdown() {
		// 每次开始时清空验证码
		mInputVcode.setText("");
		// Any earlier countdown is interrupted before the shared counter is reset, so only the new
		// thread keeps posting ticks.
		if (countdownThread != null) {
			countdownThread.interrupt();
		}
		countdownSeconds = 0;
		countdownThread = new CountdownThread();
		countdownThread.start();
	}

	/**
	 * 发送倒计时消息
	 *
	 * @param sec 需要发送的剩余秒数
	 */
	private void sendCountdownMessage(int sec) {
		// The null check covers ticks that arrive after onDestroy has set the handler to null.
		if (resendHandler != null) {
			resendHandler.sendEmptyMessage(sec);
		}
	}

	/**
	 * 获取验证码
	 */
	private void requestVCode(String phone) {
		// An invalid number returns without a request. Exceptions are printed and swallowed, so
		// the user gets no message from this path.
		try {
			// 手机号验证
			if (!Util.checkPhoneValid(phone)) return;
			presenter.sendValidCode(phone, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 重置密码
	 */
	private void submitResetPwd() {
		// 数据输入验证
		try {
			// 手机号验证
			if (!Util.checkPhoneValid(phone)) return;
			// 验证密码
			String pwd = mPwd.getText().trim();
			// The password is trimmed before any check. For example, "12345 " becomes "12345",
			// which has 5 characters and is rejected. Anything with 6 or more characters must then
			// pass Util.isValidPassword.
			if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
				Toaster.show(R.string.login_check_pwd_empty);
				return;
			} else {
				if (!Util.isValidPassword(pwd)) {
					Toaster.show(getString(R.string.invalid_pwd_tips));
					return;
				}
			}
			// 验证校验码
			String vCode = mInputVcode.getText().trim();
			// The trimmed code must be exactly 4 characters, the same length the SMS observer's
			// pattern extracts.
			if (TextUtils.isEmpty(vCode) || vCode.length() != 4) {
				Toaster.show(R.string.login_check_vcode_empty);
				return;
			}
			presenter.resetPwd(phone, vCode, pwd, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only onTextChanged does any work. The other two callbacks are empty.
	 */
	private TextWatcher inputWatcher = new TextWatcher() {
		@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
			updateButtonState();
		}

		@Override public void afterTextChanged(Editable s) {
		}

		@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
	};
}
