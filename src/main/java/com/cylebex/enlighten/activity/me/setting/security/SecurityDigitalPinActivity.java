/*
 * Collects a six-digit security PIN twice on a custom keyboard and, once both entries match, asks
 * the presenter to save it. It can then offer to sign into a reserved course using the same PIN.
 * The launch helpers put a mode ("status") and at most one course record into the intent. initView
 * reads them, wires the keyboard to the box and routes the box's entries to checkPassword.
 * checkPassword and confirmClick share firstPin as the step marker: empty means the first entry is
 * pending, non-empty means a confirmation is awaited. Presenter results arrive in setPinCode and
 * the sign callbacks, which close the screen by posting EventBus messages that onMessageEvent also
 * listens for.
 */
package com.cylebex.enlighten.activity.me.setting.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.ReserveCourseInfo;
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean;
import com.cylebex.enlighten.mvp.contract.SecurityDigitalPinContract;
import com.cylebex.enlighten.mvp.presenter.SecurityDigitalPinPresenter;
import com.cylebex.enlighten.util.IntentExtensionKt;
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

public class SecurityDigitalPinActivity extends BaseActivity implements SecurityDigitalPinContract.View {
    @BindView(R.id.tv_title)
    ZhTextView mTvTitle;
    @BindView(R.id.passwordBoxView)
    PasswordBoxView mPasswordBoxView;
    @BindView(R.id.passwordKeyboardView)
    PasswordKeyboardView mPasswordKeyboardView;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Used only after a successful save, to check whether a fingerprint is enrolled.
     */
    public BiometricPromptManager biometricPromptManager;
    /**
     * Filled by the base component in onCreate, before attachView; until then it is null.
     */
    @Inject
    public SecurityDigitalPinPresenter mPresenter;
    /**
     * Read from the intent in initView; null when launched without a course. If both course fields
     * were set, setPinCode would use this one.
     */
    public ReserveCourseInfo reserveCourseInfo;
    public CrmReserveListItemBean crmReserveCourseInfo;
    /**
     * Holds the sign-in prompt so the sign result callbacks can dismiss it.
     */
    public CommonAlertDialog alertDialog;

    /**
     * Empty until the first valid six-digit entry. It is reset to null after a mismatch and after
     * every setPinCode result.
     */
    public String firstPin;
    /**
     * Expected to be one of the STATUS_ constants. Any other value leaves the title unset and
     * getPageName returns "SetPasswordInputPassword".
     */
    public int status;

    /**
     * Mode 0 enables a new PIN, while 1 and 2 reset it. Mode 2 also changes which close event is
     * posted after a save with no course.
     */
    public static final int STATUS_SET = 0;
    public static final int STATUS_RESET = 1;
    public static final int STATUS_FINGER_FORGET = 2;

    /**
     * With no course attached, a successful save posts close events instead of showing the sign-in
     * prompt. A null context is silently ignored.
     */
    public static void openSecurityDigitalPinActivity(Context context, int status) {
        if (null == context) return;
        Intent intent = new Intent(context, SecurityDigitalPinActivity.class);
        intent.putExtra("status", status);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    /**
     * The attached course makes a successful save show the sign-in dialog, whose confirm button
     * calls signCourse.
     */
    public static void openSecurityDigitalPinActivity(Context context, int status, ReserveCourseInfo reserveCourseInfo) {
        if (null == context) return;
        Intent intent = new Intent(context, SecurityDigitalPinActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("key_reserve_course_info", reserveCourseInfo);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    /**
     * Same as above, but the sign-in goes through signOffCrmCourse with the whole record.
     */
    public static void openSecurityDigitalPinActivity(Context context, int status, CrmReserveListItemBean reserveCrmCourseInfo) {
        if (null == context) return;
        Intent intent = new Intent(context, SecurityDigitalPinActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("key_crm_reserve_course_info", reserveCrmCourseInfo);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_digital_pin);
        unbinder = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events this activity posts itself also
        // reach onMessageEvent.
        EventBus.getDefault().register(this);
        biometricPromptManager = BiometricPromptManager.from(this);
        // Must run before attachView on the next line, otherwise mPresenter is still null.
        MainApplication.getInstance().getBaseComponent().inject(this);
        mPresenter.attachView(this);
        initView();
    }

    public final void initView() {
        // A missing extra falls back to STATUS_SET.
        status = getIntent().getIntExtra("status", STATUS_SET);

        if (STATUS_SET == status) {
            mTvTitle.setText("启用安全密码");
        } else if ((STATUS_RESET == status) || (STATUS_FINGER_FORGET == status)) {
            mTvTitle.setText("重置安全密码");
        }

        // Both extras may be null; the two-argument launch helper leaves both unset.
        reserveCourseInfo = getIntent().getParcelableExtra("key_reserve_course_info");
        crmReserveCourseInfo = getIntent().getParcelableExtra("key_crm_reserve_course_info");

        // Starts in the first-entry state, with the confirm button hidden and the box cleared.
        showHintState(true);

        // Key taps go to the box, whose watcher passes the current string to checkPassword.
        mPasswordKeyboardView.addOnKeyTouchListener(mPasswordBoxView);
        mPasswordBoxView.setPasswordWatcher(string -> checkPassword(string));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int eventType = event.type;
        // Events 33 and 36 close this screen, including the ones posted by setPinCode and the sign
        // callbacks.
        if ((eventType == 33) || (eventType == 36)) {
            finish();
        }
    }

    @Override
    public void setPinCode(boolean isSetSuccess, String errorMessage) {
        firstPin = null;
        if (isSetSuccess) {
            Preferences.saveFingerPrintToken(errorMessage);
            if (STATUS_SET == status) {
                ToastUtils.showShortMessage("密码启用成功");
                // Only in enable mode, and only when a fingerprint is enrolled but fingerprint
                // unlock is still off, does it go on to the fingerprint setup screen.
                if (biometricPromptManager.hasEnrolledFingerprint() && !Preferences.getEnableFingerPrint()) {
                    SecurityFingerPrintActivity.openSecurityFingerPrintActivity(this);
                }
            } else if ((STATUS_RESET == status) || (STATUS_FINGER_FORGET == status)) {
                ToastUtils.showShortMessage("密码重置成功");
            }
            // With no course attached, the screen closes by posting 36 after a
            // forgotten-fingerprint flow and 33 otherwise; 35 then has the timetable reload its
            // centre config, which now has the PIN.
            if (reserveCourseInfo != null) {
                alertDialog = CommonAlertDialog.show("是否确认签到？", "密码重置成功，点击【确认签到】\n即可完成本次签到。", "取消", "确认签到");
                alertDialog.show(getSupportFragmentManager(), CommonAlertDialog.TAG);
                alertDialog.setOnClickListener(new CommonAlertDialog.onClickListener() {
                    @Override
                    public void onLeft() {
                        // Cancelling posts 33, which finishes this screen without signing in.
                        alertDialog.dismiss();
                        EventBus.getDefault().post(new MessageEvent(33));
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickSignPopCancel");
                    }

                    @Override
                    public void onRight() {
                        // The box was not cleared on success, so it still holds the confirmed PIN.
                        // That PIN is sent with the key "passString" as a two-element array. The
                        // date and end time are joined with one space.
                        mPresenter.signCourse(new String[]{"passString", mPasswordBoxView.getPasswordString()},
                                reserveCourseInfo.babyId,
                                reserveCourseInfo.attendanceId,
                                reserveCourseInfo.date + " " + reserveCourseInfo.endTime,
                                reserveCourseInfo.classRoomName,
                                reserveCourseInfo.babyNickName,
                                reserveCourseInfo.babyRealName,
                                reserveCourseInfo.startTime,
                                reserveCourseInfo.centerName,
                                reserveCourseInfo.courseCode,
                                reserveCourseInfo.centerId,
                                reserveCourseInfo.babyGender,
                                reserveCourseInfo.themeTitle);
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickSignPopConfirm");
                    }
                });
                BuryDataManager.getInstance().eventUb(getPageName(), "DisplaySignPop");
            } else if (crmReserveCourseInfo != null) {
                alertDialog = CommonAlertDialog.show("是否确认签到？", "密码重置成功，点击【确认签到】\n即可完成本次签到。", "取消", "确认签到");
                alertDialog.show(getSupportFragmentManager(), CommonAlertDialog.TAG);
                alertDialog.setOnClickListener(new CommonAlertDialog.onClickListener() {
                    @Override
                    public void onLeft() {
                        alertDialog.dismiss();
                        EventBus.getDefault().post(new MessageEvent(33));
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickSignPopCancel");
                    }

                    @Override
                    public void onRight() {
                        // Sends the same key and PIN as separate arguments, together with the
                        // whole CRM record.
                        mPresenter.signOffCrmCourse("passString", mPasswordBoxView.getPasswordString(), crmReserveCourseInfo);
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickSignPopConfirm");
                    }
                });
                BuryDataManager.getInstance().eventUb(getPageName(), "DisplaySignPop");
            } else {
                if (STATUS_FINGER_FORGET == status) {
                    EventBus.getDefault().post(new MessageEvent(36));
                } else {
                    EventBus.getDefault().post(new MessageEvent(33));
                    EventBus.getDefault().post(new MessageEvent(35));
                }
            }
        } else {
            // Goes back to the first-entry state with a cleared box, and leaves the server message
            // visible below it.
            showHintState(true);
            mTvErrorHint.setVisibility(View.VISIBLE);
            mTvErrorHint.setText(errorMessage);
        }
    }

    @Override
    public void signCourseSuccess() {
        // Dismisses the prompt if present, then posts 33, which finishes this screen, and 35.
        ToastUtils.showShortMessage("您已完成签到");
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "SignSucceed");
        EventBus.getDefault().post(new MessageEvent(33));
        EventBus.getDefault().post(new MessageEvent(35));
    }

    @Override
    public void signCourseFail(int centerId) {
        // Only records the failure with the centre id; the dialog stays open and no message is
        // shown here.
        BuryDataManager.getInstance().eventUb(getPageName(), "SignInFailed", "Issue", String.valueOf(centerId));
    }

    @Override
    public void signCrmCourseSuccess(CrmReserveListItemBean reserveListItemBean, String type, String position) {
        ToastUtils.showShortMessage("您已完成签到");
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "SignSucceed");
        EventBus.getDefault().post(new MessageEvent(33));
        EventBus.getDefault().post(new MessageEvent(35));
    }

    @Override
    public void signCrmCourseFail(CrmReserveListItemBean reserveListItemBean, String type, String position, ApiException apiException) {
        // Unlike signCourseFail, this dismisses the prompt, shows the server message, records its
        // code and closes the screen as a success does.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        ToastUtils.showErrorShortMessage(apiException.msg);
        BuryDataManager.getInstance().eventUb(getPageName(), "SignInFailed", "Issue", String.valueOf(apiException.code));
        EventBus.getDefault().post(new MessageEvent(33));
        EventBus.getDefault().post(new MessageEvent(35));
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        // Repeated fast taps are ignored.
        if (UIUtils.isFastClick()) {
            return;
        }
        finish();
    }

    // The first valid entry is stored; a complete second entry enables the confirm button.
    private void checkPassword(String password) {
        // Only a full six-character entry is validated. Shorter input hides the error and, once
        // firstPin is set, disables confirm so a partial second entry cannot be submitted.
        if (password.length() == 6) {
            if (NumberUtils.isOrderNumeric(password)) {
                mTvErrorHint.setVisibility(View.VISIBLE);
                mTvErrorHint.setText("密码不能是连续数字");
                // A rejected entry clears the box but keeps firstPin, so during confirmation only
                // the second entry restarts.
                mPasswordBoxView.clear(false);
                BuryDataManager.getInstance().eventUb(getPageName(), "PasswordError", "message", "1");
            } else if (NumberUtils.isSameNumeric(password)) {
                mTvErrorHint.setVisibility(View.VISIBLE);
                mTvErrorHint.setText("密码不能是重复数字");
                mPasswordBoxView.clear(false);
                BuryDataManager.getInstance().eventUb(getPageName(), "PasswordError", "message", "2");
            } else {
                if (TextUtils.isEmpty(firstPin)) {
                    mTvErrorHint.setVisibility(View.GONE);
                    // Stores the box's current string. showHintState then clears the box for the
                    // confirmation and shows the confirm button.
                    firstPin = mPasswordBoxView.getPasswordString();
                    showHintState(false);
                } else if (!TextUtils.isEmpty(firstPin)) {
                    mTvErrorHint.setVisibility(View.GONE);
                    // Nothing compares the two entries here; confirmClick does that check.
                    setConfirmEnabled(true);
                }
            }
        } else {
            mTvErrorHint.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(firstPin)) {
                setConfirmEnabled(false);
            }
        }
    }

    /**
     * true shows the first prompt and hides confirm, while false shows the confirmation prompt and
     * the button. Both clear the box, but neither touches the error hint.
     */
    public final void showHintState(boolean isFirst) {
        if (isFirst) {
            mTvHint.setText("请输入 6 位数字密码");
            mBtnConfirm.setVisibility(View.GONE);
        } else {
            mTvHint.setText("请确认 6 位数字密码");
            mBtnConfirm.setVisibility(View.VISIBLE);
        }
        mPasswordBoxView.clear(false);
    }

    public final void setConfirmEnabled(boolean enabled) {
        mBtnConfirm.setEnabled(enabled);
        // A disabled button is drawn at half opacity.
        mBtnConfirm.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @OnClick(R.id.btn_confirm)
    public void confirmClick() {
        if (UIUtils.isFastClick()) {
            return;
        }
        // A mismatch returns to the first step with firstPin cleared. For example, entering 135790
        // and then 135791 shows the mismatch error and asks for a new first entry.
        if (!TextUtils.equals(firstPin, mPasswordBoxView.getPasswordString())) {
            showHintState(true);
            mTvErrorHint.setVisibility(View.VISIBLE);
            mTvErrorHint.setText("两次密码输入不一致，请重新设置");
            firstPin = null;
            BuryDataManager.getInstance().eventUb(getPageName(), "PasswordError", "message", "3");
        } else {
            mDialogHelper.showDimDialog(this, "正在加载");
            cancelRequest();
            // Submits firstPin, which at this point equals the box's string, while a dim loading
            // dialog is shown.
            addRequest(mPresenter.setPinCode(firstPin));
        }
        // Recorded for both outcomes, but skipped on a fast repeated tap.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickConfirm");
    }

    @Override
    public String getPageName() {
        // The literals 1 and 2 match STATUS_RESET and STATUS_FINGER_FORGET.
        if ((1 == status) || (2 == status)) {
            return "ResetPasswordInputPassword";
        }
        return "SetPasswordInputPassword";
    }

}
