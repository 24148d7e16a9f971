/*
 * Entry screen that offers two choices: the login button opens LoginActivity, and the register
 * button opens RegisterInputVCodeActivity. It has no presenter, so both presenter hooks are empty,
 * and the lifecycle overrides only call through to the base class.
 */
package com.minonix.rtoyapp.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.base.PlusBaseActivity;

public class PreLoginActivity extends PlusBaseActivity {

    public static final String TAG = "PreLoginActivity";

    @Override
    protected void attachPresenter() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_pre_login;
    }

    @OnClick({R.id.to_login, R.id.to_regist})
    public void onViewClick(View view) {
        int id = view.getId();
        // Ids other than the two bound ones fall through the switch and do nothing.
        switch (id) {
            case R.id.to_login:
                LoginActivity.launch(this);
                break;
            case R.id.to_regist:
                // Passes null as the phone, so no number is prefilled from this path.
                RegisterInputVCodeActivity.launch(this, null);
                break;
        }
    }

    /**
     * Static launcher that carries no extras; callers need only a context.
     */
    public static void launch(Context ctx) {
        Intent intent = new Intent(ctx, PreLoginActivity.class);
        ctx.startActivity(intent);
    }
}
