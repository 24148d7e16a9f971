/*
 * Lets the user set or reset a six-digit PIN by typing it twice, then saves it through the
 * presenter. The "status" extra picks the title, the analytics page name and the event posted
 * after success. Entry is a state machine on firstPinInput: while it is empty, a valid six-digit
 * entry is stored and the box is cleared for the confirmation pass. While it is set, a full entry
 * enables the confirm button, and confirmClick compares the two entries before calling
 * presenter.setPinCode. The setPinCode callback either shows an error and returns to the first
 * pass, or stores the token and posts a MessageEvent. When course info was passed in, it first
 * offers a sign-in dialog that calls presenter.signCourse. The activity also subscribes to
 * EventBus and finishes itself on event types 33 and 36, including the ones it posts.
 */
package com.cylebex.enlighten.activity.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.keyboard.PasswordBoxView;
import com.cylebex.common.view.keyboard.PasswordKeyboardView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.ReserveCourseInfo;
import com.cylebex.enlighten.mvp.contract.SecurityDigitalPinContract;
import com.cylebex.enlighten.mvp.presenter.SecurityDigitalPinPresenter;
import com.cylebex.enlighten.util.NumberUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.CommonAlertDialog;
import com.cylebex.lib_biometric.helper.BiometricPromptManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置或重设PIN码
 */

public class SecurityDigitalPinActivity extends BaseActivity implements SecurityDigitalPinContract.View {
    /**
     * Values for the "status" extra. STATUS_RESET and STATUS_FINGER_FORGET share the title and
     * page name, and differ only in the event posted after a success with no course info.
     */
    public static final int STATUS_SET = 0;
    public static final int STATUS_RESET = 1;
    public static final int STATUS_FINGER_FORGET = 2;

    @Inject
    SecurityDigitalPinPresenter presenter;

    @BindView(R.id.tv_title)
    ZhTextView mTvTitle;

    @BindView(R.id.passwordBoxView)
    PasswordBoxView mPasswordBoxView;

    @BindView(R.id.passwordKeyboardView)
    PasswordKeyboardView mPasswordKeyboardView;

    @BindView(R.id.tv_hint)
    TextView mTvHint;

    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    private Unbinder unbinder;
    /**
     * Read once in initViews. Any value other than the three constants leaves the title unset and
     * falls through to the "SetPasswordInputPassword" page name.
     */
    private int status;
    /**
     * Non-null only when the three-argument opener was used. It decides whether a sign-in dialog
     * follows a successful save.
     */
    private ReserveCourseInfo courseInfo;
    private BiometricPromptManager biometricManager;
    /**
     * Null or empty means the first pass. A non-empty value is the PIN the confirmation entry must
     * match. It is reset to null on a mismatch and on every setPinCode callback.
     */
    private String firstPinInput;
    private CommonAlertDialog signDialog;

    @Override
    protected String getPageName() {
        // The page name is computed on each call from status. Events logged before initViews runs
        // would therefore use the default status of 0.
        return STATUS_RESET == status || STATUS_FINGER_FORGET == status ?
                "ResetPasswordInputPassword" : "SetPasswordInputPassword";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_digital_pin);
        unbinder = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        biometricManager = BiometricPromptManager.from(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        initViews();
    }

    private void initViews() {
        // A missing extra defaults to STATUS_SET.
        status = getIntent().getIntExtra("status", STATUS_SET);
        if (status == STATUS_SET) {
            mTvTitle.setText("启用安全密码");
        } else if (STATUS_RESET == status || STATUS_FINGER_FORGET == status) {
            mTvTitle.setText("重置安全密码");
        }
        courseInfo = getIntent().getParcelableExtra("key_reserve_course_info");
        // Starts in first-pass mode: first-pass prompt, confirm button hidden, box cleared.
        setHintMode(true);
        mPasswordKeyboardView.addOnKeyTouchListener(mPasswordBoxView);
        mPasswordBoxView.setPasswordWatcher(passString -> {
            if (passString.length() == 6) {
                if (NumberUtils.isOrderNumeric(passString)) {
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    mTvErrorHint.setText("密码不能是连续数字");
                    // clear(false), not the clear() used elsewhere. A PasswordError event is
                    // logged with message 1 for this rule, 2 for the repeated-digit rule and 3 for
                    // a mismatch.
                    mPasswordBoxView.clear(false);
                    BuryDataManager.getInstance().eventUb(getPageName(),
                            "PasswordError",
                            "message", "1");
                    return;
                }
                if (NumberUtils.isSameNumeric(passString)) {
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    mTvErrorHint.setText("密码不能是重复数字");
                    mPasswordBoxView.clear(false);
                    BuryDataManager.getInstance().eventUb(getPageName(),
                            "PasswordError",
                            "message", "2");
                    return;
                }
                // Example, assuming neither NumberUtils check rejects 135792: the first full entry
                // 135792 is stored, setHintMode(false) shows the confirm prompt and button and
                // clears the box. A second full entry of any six digits then only enables the
                // button, and the match is checked in confirmClick.
                if (TextUtils.isEmpty(firstPinInput)) {
                    mTvErrorHint.setVisibility(View.GONE);
                    // The value is read back from the box rather than taken from passString,
                    // before setHintMode(false) clears the box.
                    firstPinInput = mPasswordBoxView.getPasswordString();
                    setHintMode(false);
                } else if (!TextUtils.isEmpty(firstPinInput)) {
                    mTvErrorHint.setVisibility(View.GONE);
                    setConfirmEnabled(true);
                }
            } else {
                mTvErrorHint.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(firstPinInput)) {
                    setConfirmEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    public static void openSecurityDigitalPinActivity(Context context, int status) {
        if (context == null) return;
        Intent intent = new Intent(context, SecurityDigitalPinActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * 密码重置成功后直接转去快速签到
     */
    public static void openSecurityDigitalPinActivity(Context context, int status, ReserveCourseInfo courseInfo) {
        if (context == null) return;
        Intent intent = new Intent(context, SecurityDigitalPinActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("key_reserve_course_info", courseInfo);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        if (UIUtils.isFastClick()) return;
        finish();
    }

    @OnClick(R.id.btn_confirm)
    public void confirmClick() {
        if (UIUtils.isFastClick()) return;
        // TextUtils.equals also copes with a null firstPinInput. A mismatch sends the user back to
        // the first pass and forgets the first entry.
        if (!TextUtils.equals(firstPinInput, mPasswordBoxView.getPasswordString())) {
            //两次密码不一致
            setHintMode(true);
            mTvErrorHint.setVisibility(View.VISIBLE);
            mTvErrorHint.setText("两次密码输入不一致，请重新设置");
            firstPinInput = null;
            BuryDataManager.getInstance().eventUb(getPageName(),
                    "PasswordError",
                    "message", "3");
        } else {
            // A dim loading dialog is shown and any pending request is cancelled before the save
            // request is registered.
            mDialogHelper.showDimDialog(this, "正在加载");
            cancelRequest();
            addRequest(presenter.setPinCode(firstPinInput));
        }
        // Logged whether or not the entries matched.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickConfirm");
    }

    private void setConfirmEnabled(boolean isEnabled) {
        mBtnConfirm.setEnabled(isEnabled);
        // The button is dimmed to half opacity while disabled, so the enabled state can be seen.
        mBtnConfirm.setAlpha(isEnabled ? 1.0f : 0.5f);
    }

    @Override
    public void setPinCode(boolean success, String data) {
        // Cleared before the branch, so after either outcome the next full entry is treated as a
        // first-pass entry.
        firstPinInput = null;
        if (success) {
            Preferences.saveFingerPrintToken(data);
            if (STATUS_SET == status) {
                ToastUtils.showShortMessage("密码启用成功");
                // Fingerprint setup is offered only when setting a PIN for the first time, a
                // fingerprint is enrolled and the fingerprint preference is still off.
                if (biometricManager.hasEnrolledFingerprint() && !Preferences.getEnableFingerPrint()) {
                    SecurityFingerPrintActivity.openSecurityFingerPrintActivity(this);
                }
            } else if (STATUS_RESET == status || STATUS_FINGER_FORGET == status) {
                ToastUtils.showShortMessage("密码重置成功");
            }
            // With course info, the activity stays open behind the sign-in dialog. Without it, the
            // posted event makes onMessageEvent finish this activity.
            if (courseInfo != null) {
                signDialog = CommonAlertDialog
                        .show("是否确认签到？", "密码重置成功，点击【确认签到】\n即可完成本次签到。",
                                "取消", "确认签到");
                signDialog.show(getSupportFragmentManager(), CommonAlertDialog.TAG);
                signDialog.setOnClickListener(new CommonAlertDialog.onClickListener() {
                    @Override
                    public void onLeft() {
                        signDialog.dismiss();
                        // Cancelling posts type 33, which onMessageEvent handles by finishing this
                        // activity as well.
                        EventBus.getDefault().post(new MessageEvent(33));
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickSignPopCancel");
                    }

                    @Override
                    public void onRight() {
                        // The box is not cleared on the success path, so it still holds the six
                        // digits typed in the confirmation pass, and those are sent with the
                        // course fields.
                        presenter.signCourse(new String[]{"passString", mPasswordBoxView.getPasswordString()},
                                courseInfo.babyId,
                                courseInfo.attendanceId,
                                courseInfo.date + " " + courseInfo.endTime,
                                courseInfo.classRoomName,
                                courseInfo.babyNickName,
                                courseInfo.babyRealName,
                                courseInfo.startTime,
                                courseInfo.centerName,
                                courseInfo.courseCode,
                                courseInfo.centerId,
                                courseInfo.babyGender,
                                courseInfo.themeTitle);
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickSignPopConfirm");
                    }
                });
                BuryDataManager.getInstance().eventUb(getPageName(), "DisplaySignPop");
            } else {
                if (STATUS_FINGER_FORGET == status) {
                    // The forget flow posts 36 and the other statuses post 33. onMessageEvent
                    // finishes on both, so either one closes this screen.
                    EventBus.getDefault().post(new MessageEvent(36));
                } else {
                    EventBus.getDefault().post(new MessageEvent(33));
                }
            }
        } else {
            // A failed save returns to the first pass and shows the presenter's message.
            setHintMode(true);
            mTvErrorHint.setVisibility(View.VISIBLE);
            mTvErrorHint.setText(data);
        }
    }

    @Override
    public void signCourseSuccess() {
        ToastUtils.showShortMessage("您已完成签到");
        // The dialog is null-checked because this callback is reached only through the dialog, but
        // the field may not be set.
        if (signDialog != null) signDialog.dismiss();
        BuryDataManager.getInstance().eventUb(getPageName(), "SignSucceed");
        // Type 33 closes this activity through onMessageEvent, and 35 is posted for other
        // subscribers.
        EventBus.getDefault().post(new MessageEvent(33));
        EventBus.getDefault().post(new MessageEvent(35));
    }

    @Override
    public void signCourseFail(int code) {
        // Only the failure code is logged; the dialog stays open and nothing is shown.
        BuryDataManager.getInstance().eventUb(getPageName(), "SignInFailed", "Issue", String.valueOf(code));
    }

    /**
     * Switches the prompt text and confirm button visibility between the two passes, and always
     * clears the box so each pass starts empty.
     */
    private void setHintMode(boolean isFirstInput) {
        if (isFirstInput) {
            mTvHint.setText("请输入 6 位数字密码");
            mBtnConfirm.setVisibility(View.GONE);
        } else {
            mTvHint.setText("请确认 6 位数字密码");
            mBtnConfirm.setVisibility(View.VISIBLE);
        }
        mPasswordBoxView.clear(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Reacts both to events posted by this activity and to events from elsewhere; other types
        // are ignored.
        if (event.type == 33
                || event.type == 36) {
            finish();
        }
    }
}
