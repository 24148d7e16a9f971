/*
 * Shows the bound phone number and offers two confirmation dialogs: one leads to the change-number
 * screen, the other to the account-logout screen. Both flows share the deleteDialog field, which
 * each dismiss listener resets to null and onDestroy dismisses if still set. Taps and
 * confirmations are reported through trackEvent. The injected SettingPresenter is attached in
 * onCreate and detached in onDestroy.
 */
package com.cylebex.enlighten.activity.me.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.me.setting.ChangeMobileActivity;
import com.cylebex.enlighten.activity.me.setting.LogoutAccountActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.RefreshTokenInfo;
import com.cylebex.enlighten.mvp.contract.SettingContract;
import com.cylebex.enlighten.mvp.presenter.SettingPresenter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.DeleteDialog;

import javax.inject.Inject;

public class MobileActivity extends BaseActivity implements SettingContract.View {

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    /**
     * Holds whichever confirmation dialog is open; it is null when none is, since both dismiss
     * listeners clear it.
     */
    public DeleteDialog deleteDialog;

    @Inject
    public SettingPresenter settingPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile);
        ButterKnife.bind(this);
        // Injection must come before attachView, as settingPresenter is null until the component
        // fills it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        settingPresenter.attachView(this);
    }

    @OnClick(R.id.tv_change_mobile)
    public void enterChangeMobile(View v) {
        trackEvent("ClickChangeMobile");
        // Creating a dialog replaces any earlier one in deleteDialog; the fourth and fifth
        // arguments are this screen's confirm and cancel handlers.
        deleteDialog = new DeleteDialog(
                this,
                "更换手机号之后，您的中心和课表信息都会跟随新号码发生变化，确定要更换么？",
                "确定",
                this::onConfirmChangeMobileClick,
                this::onCancelChangeClick
        );
        deleteDialog.setOnDismissListener(this::onChangeDialogDismiss);
        deleteDialog.show();
    }

    @OnClick(R.id.tv_cancel_mobile)
    public void cancelMobile() {
        trackEvent("ClickRevokeMobileAuthorize");
        deleteDialog = new DeleteDialog(
                this,
                "撤销手机号使用授权，会将您的账户注销，确定要注销账户吗？",
                "确定",
                this::onConfirmRevokeClick,
                this::onCancelRevokeClick
        );
        deleteDialog.setOnDismissListener(this::onRevokeDialogDismiss);
        trackEvent("DisplayRevokeMobileAuthorizePopup");
        deleteDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a number saved to Preferences while ChangeMobileActivity was on
        // top appears when the user comes back.
        tvMobile.setText("已绑定的手机号：" + Preferences.getPersonMobile());
    }

    @Override
    public String getPageName() {
        return "MobileSetting";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still open when the activity goes away; the null check covers the
        // case where a dismiss listener already cleared the field.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        if (settingPresenter != null) {
            settingPresenter.detachView();
        }
    }

    private void onConfirmChangeMobileClick(View view) {
        trackEvent("ConfirmChangeMobile");
        // Each handler uses deleteDialog only before dismiss(), because the dismiss listener then
        // sets the field to null.
        deleteDialog.dismiss();
        startActivity(new Intent(this, ChangeMobileActivity.class));
    }

    private void onChangeDialogDismiss(DialogInterface dialog) {
        deleteDialog = null;
    }

    private void onCancelChangeClick(View view) {
        deleteDialog.dismiss();
        trackEvent("CancelChange");
    }

    private void onConfirmRevokeClick(View v) {
        deleteDialog.dismiss();
        trackEvent("ClickConformRevoke");
        // Opens the logout screen through its static launcher rather than an Intent built here.
        LogoutAccountActivity.openLogoutAccountActivity(this);
    }

    private void onRevokeDialogDismiss(DialogInterface dialogInterface) {
        deleteDialog = null;
    }

    private void onCancelRevokeClick(View v) {
        trackEvent("ClickCancelRevoke");
        deleteDialog.dismiss();
    }

    public final void trackEvent(String actionName) {
        // Every event is filed under getPageName(), so events from this screen carry MobileSetting
        // as their page.
        BuryDataManager.getInstance().eventUb(getPageName(), actionName);
    }

    @Override
    public void changeMobileSuccess(RefreshTokenInfo refreshTokenInfo) {

    }
}
