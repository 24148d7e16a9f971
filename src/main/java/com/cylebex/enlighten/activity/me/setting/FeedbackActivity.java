/*
 * Collects feedback text and an email address and submits them, together with device and app
 * details, through FeedbackPresenter. The email field is prefilled from saved preferences. The
 * presenter is injected and attached in onCreate and calls back showLoading and feedbackSuccess;
 * feedbackSuccess saves a changed email and closes the screen.
 */
package com.cylebex.enlighten.activity.me.setting;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.mvp.contract.FeedbackContract;
import com.cylebex.enlighten.mvp.presenter.FeedbackPresenter;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.NetworkUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity implements FeedbackContract.View {

    @Inject
    public FeedbackPresenter feedbackPresenter;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_email)
    EditText etEmail;

    /**
     * Set in submit from the trimmed input and read later in feedbackSuccess, so it holds the
     * address that was actually sent.
     */
    public String email;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Injection must come before attachView, because feedbackPresenter is null until the
        // component fills it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        feedbackPresenter.attachView(this);
        etEmail.setText(Preferences.getPersonEmail());
    }

    @Override
    public void showLoading() {
        if (mDialogHelper != null) {
            mDialogHelper.showDimDialog(this, "正在反馈");
        }
    }

    @Override
    public void feedbackSuccess() {
        ToastUtils.showShortMessage("反馈成功");
        // Writes the preference only when the submitted address differs from the stored one.
        if (!Preferences.getPersonEmail().equals(email)) {
            Preferences.savePersonEmail(email);
        }
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void submit(View view) {
        // Both inputs are trimmed, so text made only of spaces counts as empty and is rejected
        // with an error toast before any request is made.
        String content = etContent.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showErrorShortMessage("反馈不能为空");
            return;
        }

        if (TextUtils.isEmpty(email)) {
            ToastUtils.showErrorShortMessage("请填写邮箱");
            return;
        }

        // Sends the OS release, brand, model, whether the active network is Wi-Fi and the app
        // version along with the text, and passes the returned request to the base class's
        // addRequest.
        addRequest(feedbackPresenter.feedback(content, email, Build.VERSION.RELEASE, Build.BRAND, Build.MODEL, NetworkUtils.isActiveNetworkWifi(getApplicationContext()), AppUtils.getInstance().getVersion()));
    }

    @Override
    public String getPageName() {
        return "Feedback";
    }
}
