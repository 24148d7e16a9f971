/*
 * Shows the account-cancellation page, where the user picks one of three reasons (the third with
 * typed text) and confirms before the account is removed. Checking a box runs a listener that
 * keeps the three boxes mutually exclusive and enables or dims the next button; the text field's
 * watcher also drives that button. Confirming the dialog reads the chosen reason and runs an
 * authentication step, and a non-negative result starts the presenter calls. The presenter calls
 * back logoutReasonSuccess, which requests account removal, and then logoutAccountSuccess. Click
 * and reason events are logged under the page name "Cancellation".
 */
package com.cylebex.enlighten.activity.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.mvp.contract.LogoutContract;
import com.cylebex.enlighten.mvp.presenter.LogoutPresenter;
import com.cylebex.enlighten.util.AliUtilsKt;
import com.cylebex.enlighten.util.AuthenticationManager;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KeyboardChangeListener;
import com.cylebex.enlighten.util.PhoneNumberUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.LogoutConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 注销账号提示页面
 */
public class LogoutAccountActivity extends BaseActivity implements LogoutContract.View {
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
     * Holds A, B, C in that order; findCheckedBox and the single-choice listener both walk this
     * order.
     */
    public List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Set only when the confirm dialog is accepted with a box checked; otherwise it keeps its last
     * value, which starts as null.
     */
    public String reason;

    /**
     * Returns without doing anything when context is null.
     */
    public static void openLogoutAccountActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LogoutAccountActivity.class);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    public Unbinder unbinder;
    @Inject
    public LogoutPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks up the views in it.
        setContentView(R.layout.activity_logout_account);
        unbinder = ButterKnife.bind(this);
        // Injection has to come before attachView, or presenter would still be null.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        // Fills the placeholder in the label with the formatted mobile number from Preferences.
        mTvPhoneNumber.setText(String.format(getString(R.string.logout_phone_number), PhoneNumberUtils.formatPhoneNumber(Preferences.getPersonMobile())));
        // Listeners are attached only after binding, since mCbA to mCbC are null until then.
        initCheckBoxes();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both checks let onDestroy run even if onCreate stopped before the binder or the
        // presenter were set.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        // Extra clicks that arrive too quickly are dropped, on top of the debouncing done by the
        // view binding.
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
        LogoutConfirmDialog dialog = new LogoutConfirmDialog(this, new LogoutConfirmDialog.onClickListener() {
            @Override
            public void onConfirm() {
                // For the third box the reason is the typed text; for the others it is the box's
                // own label.
                CheckBox checkBox = findCheckedBox();
                if (checkBox != null) {
                    if (checkBox == mCbC) {
                        reason = mEtOtherReason.getText().toString();
                    } else {
                        reason = checkBox.getText().toString();
                    }
                }
                // The authentication request code 2 is passed as it stands; the result comes back
                // through handleAuthResult.
                AuthenticationManager authenticationManager = new AuthenticationManager(LogoutAccountActivity.this, result -> handleAuthResult(result));
                authenticationManager.authenticate(2);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickConfirm");
            }

            private void handleAuthResult(int result) {
                // Only a result of zero or more sends the reason; a negative result leaves the
                // page as it is.
                if (result >= 0) {
                    addRequest(presenter.logoutReason(reason));
                }
            }

            @Override
            public void onCancel() {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickCancel");
            }
        });
        dialog.show();
        // Logged right after the dialog opens, so ClickNext is recorded even when the user then
        // cancels.
        CheckBox checkBox = findCheckedBox();
        trackReasonChoice(checkBox, true);
    }

    /**
     * Maps the given box to a fixed event label; for a null or unknown box the label stays null.
     * nextButtonClick picks ClickNext rather than ChooseReason.
     */
    public final void trackReasonChoice(CheckBox checkBox, boolean nextButtonClick) {
        String reason = null;
        if (mCbA == checkBox) {
            reason = "Safty";
        } else if (mCbB == checkBox) {
            reason = "Surplus";
        } else if (mCbC == checkBox) {
            reason = "Other";
        }
        BuryDataManager.getInstance().eventUb(getPageName(), nextButtonClick ? "ClickNext" : "ChooseReason", "Reason", reason);
    }

    /**
     * Returns the first checked box in A, B, C order, or null when none is checked.
     */
    public final CheckBox findCheckedBox() {
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                return checkBox;
            }
        }
        return null;
    }

    public final void initCheckBoxes() {
        mCbA.setOnCheckedChangeListener(checkedChangeListener);
        mCbB.setOnCheckedChangeListener(checkedChangeListener);
        mCbC.setOnCheckedChangeListener(checkedChangeListener);
        checkBoxes.add(mCbA);
        checkBoxes.add(mCbB);
        checkBoxes.add(mCbC);
    }

    // Keeps the reasons single-choice and updates the next button accordingly
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking a box clears the others in list order. Each setChecked(false) on a box that
            // was checked calls this listener again with false, which briefly disables the button,
            // and the loop then enables it again. For example, if C is checked, A and B set it
            // enabled, and the C branch runs last, so empty text leaves it disabled.
            if (isChecked) {
                for (CheckBox checkBox : checkBoxes) {
                    if (checkBox.getId() != buttonView.getId()) {
                        checkBox.setChecked(false);
                        updateNextButton(true);
                    } else {
                        checkBox.setChecked(true);
                        // The third box opens the text field, and the button depends on whether
                        // text is already there.
                        if (mCbC == checkBox) {
                            mRlOtherReason.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(mEtOtherReason.getText())) {
                                updateNextButton(false);
                            } else {
                                updateNextButton(true);
                            }
                        } else {
                            updateNextButton(true);
                        }
                        trackReasonChoice(checkBox, false);
                    }
                }
            } else {
                // Unchecking any box, including the one the user just unchecked, dims the button
                // because nothing is selected.
                updateNextButton(false);
                if (mCbC == buttonView) {
                    mRlOtherReason.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * A disabled button is shown at half opacity.
     */
    public final void updateNextButton(boolean enabled) {
        mBtnNext.setEnabled(enabled);
        mBtnNext.setAlpha(enabled ? 1f : 0.5f);
    }

    public final void initListeners() {
        // The count lives in a one-element array so the anonymous watcher can change it.
        final int[] wordCount = {0};
        mEtOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                wordCount[0] = mEtOtherReason.getText().length();
                // For 1 to 49 characters the count is shown and the button is enabled.
                if (wordCount[0] > 0 && wordCount[0] < 50) {
                    mTvWordCount.setText(String.valueOf(wordCount[0]));
                    mTvLimitHint.setVisibility(View.GONE);
                    updateNextButton(true);
                } else if (wordCount[0] == 50) {
                    mTvWordCount.setText(String.valueOf(wordCount[0]));
                    mTvLimitHint.setVisibility(View.VISIBLE);
                    updateNextButton(true);
                } else {
                    mTvWordCount.setText(String.valueOf(0));
                    mTvLimitHint.setVisibility(View.GONE);
                    updateNextButton(false);
                }
            }
        });

        mEtOtherReason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the soft keyboard when the field loses focus; peekDecorView gives null if
                // the window has no decor yet, so that case is skipped.
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    View decorView = LogoutAccountActivity.this.getWindow().peekDecorView();
                    if (null != decorView && null != imm) {
                        imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);//强制隐藏键盘
                    }
                }
            }
        });

        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    mEtOtherReason.setCursorVisible(true);
                    // Runs 200 ms after the keyboard opens and uses the heights measured at that
                    // time.
                    mScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Scrolls so the bottom of the reason section meets the bottom of the
                            // viewport; for example, top 600 plus reason 500 minus viewport 800
                            // gives 300.
                            mScrollView.smoothScrollTo(0, mLlTop.getMeasuredHeight() + mLlReason.getMeasuredHeight() - mScrollView.getMeasuredHeight());
                        }
                    }, 200);
                } else {
                    mEtOtherReason.setCursorVisible(false);
                }
            }
        });
    }

    @Override
    public void logoutReasonSuccess() {
        // Submitting the reason is followed by the removal request for the stored mobile number.
        addRequest(presenter.logoutAccount(Preferences.getPersonMobile()));
    }

    @Override
    public void logoutAccountSuccess() {
        // The last step of the chain, run after the presenter reports that the account was
        // removed.
        AliUtilsKt.unbindAccountAndRemoveTags();
    }

    @Override
    public String getPageName() {
        return "Cancellation";
    }
}
