/*
 * Builds the phone and password form in code and checks both fields before any request. A login
 * shows a loading indicator until either callback hides it. Success stores the result and picks
 * the next screen, and failure turns the error code into a toast message. The forgot-password text
 * opens the reset flow at its phone step.
 */
package com.minonix.rtoyapp.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.MasterStateManager;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bind.ui.activity.PreAddPuddingActivity;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;
import com.minonix.rtoyapp.model.data.LoginData;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.sdk.account.LoginManager;

/**
 * Logs in to the toy account with phone and password through the toy SDK; then the home page, or
 * adding a toy when the account has none.
 */
public class LoginActivity extends PlusBaseActivity {
    private EditText phoneInput;
    private EditText passwordInput;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int getLayoutResID() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, e.g. 32 px at density 2.0; used for the form padding and for the
        // forgot-password text's vertical padding.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        phoneInput = new EditText(this);
        phoneInput.setHint(R.string.login_phone_hint_phone);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        passwordInput = new EditText(this);
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setHint(R.string.login_check_pwd_empty);
        Button login = new Button(this);
        login.setText("登录");
        TextView forget = new TextView(this);
        forget.setText(R.string.title_forget_pwd);
        forget.setPadding(0, pad, 0, pad);
        root.addView(phoneInput);
        root.addView(passwordInput);
        root.addView(login);
        root.addView(forget);
        setContentView(root);
        setActionBarTitle("登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPwdPhoneActivity.launch(LoginActivity.this);
            }
        });
    }

    private void login() {
        // Only the phone is trimmed; spaces in the password count, so a password made only of
        // spaces passes the empty check.
        String phone = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        // Each empty-field check shows its own message and returns before showLoading, so no
        // request is made.
        if (TextUtils.isEmpty(phone)) {
            Toaster.show(R.string.login_check_phone_empty);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toaster.show(R.string.login_check_pwd_empty);
            return;
        }
        showLoading("");
        // A new LoginManager is made for each attempt, from the application context.
        new LoginManager(getApplicationContext()).login(phone, password, new CommonResultListener<LoginData>() {
            @Override
            public void onResultSuccess(LoginData data) {
                hideLoading();
                // The login data is stored before MasterStateManager.init runs and before the toy
                // count is read. That count decides the next screen: 0 opens adding a toy with the
                // flag true, and any other count opens the home page.
                AccountUtil.setLoginData(data);
                MasterStateManager.getInstance().init();
                if (AccountUtil.getMasterCount() == 0) {
                    PreAddPuddingActivity.launch(LoginActivity.this, true);
                } else {
                    HomePageActivity.launch(LoginActivity.this);
                }
                // Finishing after the launch takes the login screen off the back stack.
                finish();
            }

            @Override
            public void onResultFailed(int errorCode) {
                hideLoading();
                // ErrorCodeData maps the code to text; the form keeps its input so the user can
                // retry.
                Toaster.show(ErrorCodeData.getErrorMsg(errorCode));
            }
        });
    }
}
