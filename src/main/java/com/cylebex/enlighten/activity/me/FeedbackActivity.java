/*
 * Collects feedback text and a contact email, sends them with device and app details through an
 * injected presenter, and remembers the email on success. onCreate binds the views, injects the
 * presenter and attaches this activity as its view, then prefills the email from preferences.
 * submit checks both fields, stores the email, and passes the presenter's request to addRequest.
 * The contract callbacks showLoading and feedbackSuccess finish the cycle.
 */
package com.cylebex.enlighten.activity.me;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_email)
    EditText etEmail;

    @Inject
    FeedbackPresenter presenter;

    /**
     * Holds the email as it was submitted, so feedbackSuccess can compare it with the stored one
     * and save it.
     */
    private String email;

    @Override
    protected String getPageName() {
        return "Feedback";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Injection must come before attachView, which needs the presenter field to be set.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        etEmail.setText(Preferences.getPersonEmail());
    }

    @OnClick(R.id.tv_submit)
    public void submit(View view) {
        // Both fields are trimmed, so input of only spaces counts as empty and is rejected.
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

        // Along with the text and email, sends the OS release, brand, model, whether the active
        // network is Wi-Fi, and the app version.
        addRequest(presenter.feedback(content,
                email,
                Build.VERSION.RELEASE,
                Build.BRAND,
                Build.MODEL,
                NetworkUtils.isActiveNetworkWifi(getApplicationContext()),
                AppUtils.getInstance().getVersion(getApplicationContext())));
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
        // Writes the preference only when the submitted email differs from the stored one.
        if (!Preferences.getPersonEmail().equals(email)) {
            Preferences.savePersonEmail(email);
        }
        finish();
    }
}
