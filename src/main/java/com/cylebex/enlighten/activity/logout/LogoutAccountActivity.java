/*
 * Screen where the user picks a reason for closing their account and confirms it. Three checkboxes
 * form a single-choice group through one shared listener, and the third one reveals a free-text
 * field whose length decides whether Next is enabled. Next opens a confirmation dialog. On
 * confirm, the activity captures the reason, authenticates the user and has the presenter post the
 * reason. logoutReasonSuccess then asks the presenter to cancel the account, and
 * logoutAccountSuccess calls AliUtil.logout(). onCreate injects and attaches the presenter before
 * any click can reach it, and onDestroy detaches it.
 */
package com.cylebex.enlighten.activity.logout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.ali_lib.AliUtil;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.util.AuthenticationManager;
import com.cylebex.enlighten.util.KeyboardChangeListener;
import com.cylebex.enlighten.util.PhoneNumberUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.LogoutConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as LogoutContract.View, so the presenter reports each finished request back through
 * logoutReasonSuccess and logoutAccountSuccess.
 */
public class LogoutAccountActivity extends BaseActivity implements LogoutContract.View {

    /**
     * Set by the inject call in onCreate; onDestroy checks it for null before detaching.
     */
    @Inject
    LogoutPresenter presenter;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.ll_reason)
    LinearLayout mLlReason;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.cb_a)
    CheckBox mCbA;
    @BindView(R.id.cb_b)
    CheckBox mCbB;
    @BindView(R.id.cb_c)
    CheckBox mCbC;
    @BindView(R.id.rl_other_reason)
    RelativeLayout mRlOtherReason;
    @BindView(R.id.et_other_reason)
    EditText mEtOtherReason;
    @BindView(R.id.tv_limit_hint)
    TextView mTvLimitHint;
    @BindView(R.id.tv_word_count)
    TextView mTvWordCount;
    @BindView(R.id.tv_next)
    TextView mBtnNext;

    /**
     * Returned by ButterKnife.bind; calling unbind sets every bound view field back to null.
     */
    private Unbinder unbinder;
    /**
     * Reason text sent to the server; it is set only in the dialog's onConfirm and stays null if
     * no box is checked at that moment.
     */
    private String selectedReason;
    /**
     * initCheckBoxes fills this list in the order A, B, C, and that order drives both the listener
     * loop and getCheckedBox.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_account);
        // Binding must follow setContentView so the views exist, and injection must come before
        // attachView because presenter is null until then.
        unbinder = ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        // Shows the stored mobile number, formatted, inside the logout_phone_number string
        // template.
        mTvPhoneNumber.setText(String.format(getString(R.string.logout_phone_number), PhoneNumberUtils.formatPhoneNumber(Preferences.getPersonMobile())));

        initCheckBoxes();

        setupInputListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields, and detaching drops the presenter's reference to this
        // activity.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Static entry point; a null context is ignored instead of throwing.
     */
    public static void openLogoutAccountActivity(Context sContext) {
        if (sContext == null) {
            return;
        }
        sContext.startActivity(new Intent(sContext, LogoutAccountActivity.class));
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        // isFastClick adds a second guard against repeated taps, on top of the debouncing listener
        // the binding installs.
        if (UIUtils.isFastClick()) {
            return;
        }
        finish();
    }

    @OnClick(R.id.tv_next)
    public void nextClick() {
        if (UIUtils.isFastClick()) {
            return;
        }

        // The dialog only asks for confirmation; nothing is sent unless onConfirm runs.
        new LogoutConfirmDialog(this, new LogoutConfirmDialog.onClickListener() {
            @Override
            public void onCancel() {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickCancel");
            }

            @Override
            public void onConfirm() {
                CheckBox checkedCb = getCheckedBox();
                if (checkedCb != null) {
                    // For the third box the typed text becomes the reason instead of the checkbox
                    // label, so typing "too slow" sends "too slow".
                    if (checkedCb == mCbC) {
                        selectedReason = mEtOtherReason.getText().toString();
                    } else {
                        selectedReason = checkedCb.getText().toString();
                    }
                }

                // Requests authentication with mode 2; the callback posts the reason only for a
                // non-negative result type and hands the returned Subscription to addRequest.
                new AuthenticationManager(LogoutAccountActivity.this, type -> {
                    if (type >= 0) {
                        addRequest(presenter.logoutReason(selectedReason));
                    }
                }).authenticate(2);
                // Logged as soon as authentication starts, before its result is known.
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickConfirm");
            }
        }).show();

        // 注销原因
        CheckBox checkedCb = getCheckedBox();
        // Runs right after show() without waiting for the dialog, so ClickNext is logged with the
        // current choice even if the user later cancels.
        trackReasonEvent(checkedCb, true);
    }

    /**
     * Shared by all three boxes; it keeps only one checked, toggles the other-reason field and
     * sets the Next state.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // The tapped box stays checked and every other box is unchecked. Unchecking a box
                // that was checked re-enters this listener with isChecked false. Example: with A
                // checked and the text field empty, tapping C unchecks A, then C shows the field
                // and disables Next. That stays the final state because C is last in the list.
                for (CheckBox checkBox : checkBoxes) {
                    if (checkBox.getId() == buttonView.getId()) {
                        checkBox.setChecked(true);
                        if (mCbC == checkBox) {
                            mRlOtherReason.setVisibility(View.VISIBLE);
                            // The other-reason option needs typed text, so Next stays disabled
                            // until the field is non-empty.
                            if (TextUtils.isEmpty(mEtOtherReason.getText())) {
                                setNextEnabled(false);
                            } else {
                                setNextEnabled(true);
                            }
                        } else {
                            setNextEnabled(true);
                        }

                        // 注销原因
                        trackReasonEvent(checkBox, false);
                    } else {
                        checkBox.setChecked(false);
                        setNextEnabled(true);
                    }
                }

            } else {
                // Unchecking disables Next, whether the user did it or the loop above did; later
                // calls in that loop can enable it again.
                setNextEnabled(false);
                if (mCbC == buttonView) {
                    mRlOtherReason.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * The list order set here fixes the order of the listener loop and of getCheckedBox.
     */
    private void initCheckBoxes() {
        mCbA.setOnCheckedChangeListener(checkedChangeListener);
        mCbB.setOnCheckedChangeListener(checkedChangeListener);
        mCbC.setOnCheckedChangeListener(checkedChangeListener);
        checkBoxes.add(mCbA);
        checkBoxes.add(mCbB);
        checkBoxes.add(mCbC);
    }

    /**
     * Called by the presenter when the reason request finishes; it chains straight into the
     * cancellation request for the stored mobile number.
     */
    @Override
    public void logoutReasonSuccess() {
        // 注销原因提交成功后直接注销
        addRequest(presenter.logoutAccount(Preferences.getPersonMobile()));
    }

    /**
     * Last step of the chain, reached from the presenter's success callback for the cancellation
     * request.
     */
    @Override
    public void logoutAccountSuccess() {
        AliUtil.logout();
    }

    /**
     * Sets up the other-reason field: the length counter, hiding the keyboard when focus is lost,
     * and scrolling when the keyboard opens.
     */
    private void setupInputListeners() {
        // A one-element array lets the anonymous watcher update this local value.
        int[] wordCount = {0};
        mEtOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lengths 1 to 49 show the count and enable Next. Exactly 50 does the same and
                // also shows the limit hint. An empty field shows 0 and disables Next. For
                // example, typing 50 characters shows "50" with the hint visible.
                wordCount[0] = mEtOtherReason.getText().length();
                if (wordCount[0] > 0 && wordCount[0] < 50) {
                    mTvWordCount.setText(String.valueOf(wordCount[0]));
                    mTvLimitHint.setVisibility(View.GONE);
                    setNextEnabled(true);
                } else if (wordCount[0] == 50) {
                    mTvWordCount.setText(String.valueOf(wordCount[0]));
                    mTvLimitHint.setVisibility(View.VISIBLE);
                    setNextEnabled(true);
                } else {
                    mTvWordCount.setText(String.valueOf(0));
                    mTvLimitHint.setVisibility(View.GONE);
                    setNextEnabled(false);
                }
            }
        });

        mEtOtherReason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the soft keyboard through the decor view's window token, but
                // only if the decor view already exists.
                if(!hasFocus) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    View view = getWindow().peekDecorView();
                    if (view != null && imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        });

        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    mEtOtherReason.setCursorVisible(true);
                    // Waits 200 ms so the layout has resized for the keyboard before the heights
                    // are measured.
                    mScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The target puts the bottom of the reason block at the bottom of the
                            // visible area: top height plus reason height minus scroll view
                            // height. For example, 300 + 900 - 800 scrolls to 400.
                            mScrollView.smoothScrollTo(0,
                                    mLlTop.getMeasuredHeight() + mLlReason.getMeasuredHeight() -  mScrollView.getMeasuredHeight());
                        }
                    }, 200);
                } else {
                    mEtOtherReason.setCursorVisible(false);
                }
            }
        });
    }

    /**
     * Returns the first checked box in A, B, C order, or null when none is checked.
     */
    private CheckBox getCheckedBox() {
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                return checkBox;
            }
        }
        return null;
    }

    private void setNextEnabled(boolean isEnabled) {
        mBtnNext.setEnabled(isEnabled);
        // Half opacity marks the disabled state.
        mBtnNext.setAlpha(isEnabled ? 1f : 0.5f);
    }

    /**
     * 提交注销原因的事件
     * @param checkBox 选择的原因
     * @param isSubmit true：点击下一步提交时  false：选择时
     */
    private void trackReasonEvent(CheckBox checkBox, boolean isSubmit) {
        // Any other box, including null from getCheckedBox, leaves the value null.
        String reasonValue = null;

        if (mCbA == checkBox) {
            reasonValue = "Safty";
        } else if (mCbB == checkBox) {
            reasonValue = "Surplus";
        } else if (mCbC == checkBox) {
            reasonValue = "Other";
        }

        // The event name depends on isSubmit, and the reason is sent under the Reason key.
        BuryDataManager.getInstance().eventUb(getPageName(), isSubmit ? "ClickNext" : "ChooseReason", "Reason", reasonValue);
    }

    @Override
    protected String getPageName() {
        // Page name used for every analytics event on this screen.
        return "Cancellation";
    }
}
