/*
 * Shows the phone number bound to the account and offers two flows, each behind a confirmation
 * dialog: moving on to ChangeMobileActivity, or unbinding the number through
 * SettingPresenter.delMobile. onCreate binds the views, injects the presenter and attaches this
 * view before any click can send a request. The single confirmDialog field is shared by both flows
 * and is cleared whenever the dialog closes.
 */
package com.cylebex.enlighten.activity.me;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.RefreshTokenInfo;
import com.cylebex.enlighten.mvp.contract.SettingContract;
import com.cylebex.enlighten.mvp.presenter.SettingPresenter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.DeleteDialog;

import javax.inject.Inject;

public class MobileActivity extends BaseActivity implements SettingContract.View {

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @Inject
    SettingPresenter settingPresenter;
    private DeleteDialog confirmDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile);
        ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        // Must follow the inject call, since settingPresenter stays null until injection has run.
        settingPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, not once in onCreate, so the number is refreshed when the
        // user returns from ChangeMobileActivity.
        tvMobile.setText("已绑定的手机号：" + Preferences.getPersonMobile());
    }

    @OnClick(R.id.tv_change_mobile)
    public void enterChangeMobile(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickChangeMobile");
        confirmDialog = new DeleteDialog(this,
                "更换手机号之后，您的中心和课表信息都会跟随新号码发生变化，确定要更换么？",
                "确定",
                v -> {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ConfirmChangeMobile");
                    confirmDialog.dismiss();
                    Intent intent = new Intent(MobileActivity.this, ChangeMobileActivity.class);
                    startActivity(intent);
                });
        // The confirm lambda reads the field, so it must still hold this dialog when the button is
        // pressed. Clearing it on dismiss lets the next click build a new one.
        confirmDialog.setOnDismissListener(dialog -> confirmDialog = null);
        confirmDialog.show();
    }

    @OnClick(R.id.tv_del_mobile)
    public void delMobile(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickUnbindMobile");
        confirmDialog = new DeleteDialog(this,
                "解绑手机后，App将会退出登录，请用正确的微信和手机号，重新登录绑定",
                "确定",
                v -> {
                    confirmDialog.dismiss();
                    cancelRequest();
                    BuryDataManager.getInstance().eventUb(getPageName(), "ConfirmUnbindMobile");
                    mDialogHelper.showDimDialog(this, "正在解绑手机号");
                    // Sends the number stored in Preferences, the same value shown in tvMobile,
                    // and keeps the request with the activity's other requests.
                    addRequest(settingPresenter.delMobile(Preferences.getPersonMobile()));
                });
        confirmDialog.setOnDismissListener(dialog -> confirmDialog = null);
        confirmDialog.show();
    }

    @Override
    public void changeMobileSuccess(RefreshTokenInfo model) {

    }

    @Override
    protected String getPageName() {
        // Page name sent with every event this screen logs.
        return "MobileSetting";
    }
}
