/*
 * Settings screen for a regular user of the current master: it shows the cached master name, Wi-Fi
 * SSID and version state, then refreshes them when presenter callbacks arrive. attachPresenter
 * creates three presenters and detachPresenter releases them. The activity implements all three
 * view interfaces, so their callbacks below are what update this screen. The shared masterDetail
 * field is read by each dialog action and is replaced whenever the cache is reloaded or a rename
 * succeeds. Row taps enter through onViewClick, which opens a dialog or another screen; confirming
 * a dialog hands masterDetail to the matching settingPresenter call.
 */
package com.minonix.rtoyapp.setting.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bind.ui.activity.PreAddPuddingActivity;
import com.minonix.rtoyapp.common.dialog.CustomDialog;
import com.minonix.rtoyapp.common.dialog.UnbindManagerDialog;
import com.minonix.rtoyapp.common.dialog.UpdateMasterDialog;
import com.minonix.rtoyapp.home.presenter.MasterInfoPresenter;
import com.minonix.rtoyapp.home.presenter.MasterInfoPresenterImpl;
import com.minonix.rtoyapp.home.ui.view.MasterInfoView;
import com.minonix.rtoyapp.member.ui.dialog.InputDialog;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.model.data.User;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.setting.presenter.SettingPresenter;
import com.minonix.rtoyapp.setting.presenter.SettingPresenterImpl;
import com.minonix.rtoyapp.setting.presenter.UpdateMasterPresenter;
import com.minonix.rtoyapp.setting.presenter.UpdateMasterPresenterImpl;
import com.minonix.rtoyapp.setting.ui.view.SettingView;
import com.minonix.rtoyapp.setting.ui.view.UpdateMasterView;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.DialogUtil;
import com.minonix.rtoyapp.utils.IntentUtil;
import com.minonix.rtoyapp.utils.SharedPreferencesUtil;

import java.util.ArrayList;

/**
 * 普通用户设置界面
 */
public class SettingNomalActivity extends PlusBaseActivity implements MasterInfoView, SettingView, UpdateMasterView {

    @BindView(R.id.master_name)
    TextView                mMasterName;
    @BindView(R.id.icon_skip)
    ImageView               mIconSkip;
    @BindView(R.id.layout_master_name)
    LinearLayout layoutMasterName;

    @BindView(R.id.master_wifi)
    TextView                mMasterWifi;
    @BindView(R.id.icon_skip_net)
    ImageView               iconSkipNet;
    @BindView(R.id.layout_net_config)
    LinearLayout            layoutNetConfig;
    @BindView(R.id.layout_master_info)
    RelativeLayout          layoutMasterInfo;
    @BindView(R.id.layout_master_restart)
    RelativeLayout layoutMasterRestart;

    @BindView(R.id.layout_master_unbind)
    LinearLayout layoutMasterUnBindView;

    @BindView(R.id.root_container)
    LinearLayout            rootContainer;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.root_view)
    LinearLayout            rootView;
    @BindView(R.id.master_version)
    TextView mMasterVersion;

    @BindView(R.id.im_dot)
    ImageView mImDot;
    @BindView(R.id.update_tip)
    TextView mUpdateTip;

    /**
     * Current master snapshot. loadMasterInfo and updateMasterNameSuccess set it, and it is passed
     * to every settingPresenter call (transfer, delete, rename, restart).
     */
    private MasterDetail masterDetail;

    private MasterInfoPresenter masterInfoPresenter;
    private SettingPresenter    settingPresenter;
    private UpdateMasterPresenter updateMasterPresenter;

    /**
     * Kept so showMasterUpdateDialog can avoid opening a second copy while one is visible, and can
     * cancel an old instance before building a new one.
     */
    private UpdateMasterDialog updateMasterDialog;

    /**
     * Starts this screen with no extras; everything it shows comes from the account cache and the
     * presenters.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, SettingNomalActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: loadMasterInfo fills the views from the local cache first, then the
        // network fetch may refresh them through getMasterInfoSuccess. The presenters must already
        // be attached when super.onCreate returns, because this method uses them immediately.
        super.onCreate(savedInstanceState);
        //step1 立即读取本地记录的小章鱼信息
        loadMasterInfo();
        //step2 然后立即调一次接口，读取小章鱼最新信息，如果获取到了，则再次更新一次UI
        masterInfoPresenter.getMasterDetailFromNet();
        //step3 获取小章鱼最新版本号
        updateMasterPresenter.getVersionInfo(false);
        initActionBar();
    }

    @Override
    protected void attachPresenter() {
        // Each presenter gets the activity both as its constructor argument and as its attached
        // view.
        masterInfoPresenter = new MasterInfoPresenterImpl(this);
        masterInfoPresenter.attachView(this);
        settingPresenter = new SettingPresenterImpl(this);
        settingPresenter.attachView(this);
        updateMasterPresenter = new UpdateMasterPresenterImpl(this);
        updateMasterPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        // After this the presenter fields are null, so no method that uses them may run once
        // detach has happened.
        masterInfoPresenter.detachView();
        masterInfoPresenter = null;
        settingPresenter.detachView();
        settingPresenter = null;
        updateMasterPresenter.detachView();
        updateMasterPresenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initActionBar() {
        setActionBarTitle(R.string.title_setting_nomal);
    }

    /**
     * 读取当前主控信息并刷新界面
     */
    private void loadMasterInfo() {
        // Reads the master from AccountUtil every time it is called. getMasterInfoSuccess also
        // calls it, so a network refresh only appears here if the fetched data is in that cache.
        // An offline master shows not_wifi instead of its SSID.
        masterDetail = AccountUtil.getCurrentMaster();

        //设置主控wifi名称
        if(masterDetail.isOnline()) {
            mMasterWifi.setText(masterDetail.getWifissid());
        }else {
            mMasterWifi.setText(R.string.not_wifi);
        }

        mMasterName.setText(masterDetail.getName());
        // 普通用户显示">"符号
        mIconSkip.setVisibility(View.VISIBLE);
    }

    /**
     * 选择新管理员对话框
     */
    private void showUnbindManagerDialog() {
        // The confirm handler checks the chosen user. With no selection it shows a toast and
        // returns before hide() and before any transfer request.
        final UnbindManagerDialog unbindDialog = new UnbindManagerDialog(this);
        unbindDialog.setTitle(R.string.title_choose_manager);
        unbindDialog.setCancel(R.string.butn_cancel, null);
        unbindDialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                User t = unbindDialog.getTranUser();
                if(t == null ){
                    Toaster.show(R.string.must_choose_manager);
                    return ;
                }
                unbindDialog.hide();
                transferManager(t);
            }
        });
        unbindDialog.show();
    }

    /**
     * 转让管理员
     *
     * @param user
     */
    private void transferManager(User user) {
        // transManagerError receives a User, so a failed transfer can drop that user from the
        // cached master.
        settingPresenter.transManager(user, masterDetail);
    }

    /**
     * 将用户从用户列表中删除
     */
    private void removeUserFromMaster(User user) {
        try {
            // Removes the user by equals() from the cached list and writes the whole MasterDetail
            // back to AccountUtil. Any exception, such as a null user list, is printed and
            // swallowed, so no update is written.
            ArrayList<User> users = masterDetail.getUsers();
            users.remove(user);
            masterDetail.setUsers(users);
            // 更新MasterDetail缓存
            AccountUtil.setMasterDetail(masterDetail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空聊天记录或者删除主控弹框
     *
     * @param isClear   是否清空消息，
     * @param isDeleteMaster  isClear=false 时，删除主控时传给接口的参数
     */
    private void showClearOrDeleteDialog(final boolean isClear, final boolean isDeleteMaster) {
        // Two-stage flow. When isClear is true, confirming reopens this dialog as the delete
        // prompt with isDeleteMaster true, and cancelling reopens it with false, so both answers
        // lead to the delete prompt. When isClear is false, confirm calls deleteMaster with the
        // flag and cancel does nothing further.
        final CustomDialog dialog = new CustomDialog(this);
        int title = isClear ? R.string.clear_message_title : R.string.del_master_title;
        try {
            dialog.setTitle(title);

            // The master name is wrapped in double quotes before being formatted into
            // del_master_content.
            String content = isClear ? getResources().getString(
                    R.string.clear_message_content) : getResources().getString(
                    R.string.del_master_content, "\"" + masterDetail.getName() + "\"");
            dialog.setMessage(content);
            dialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (isClear) {
                        showClearOrDeleteDialog(false, true);
                    } else {
                        deleteMaster(isDeleteMaster);
                    }
                }
            });
            dialog.setCancel(R.string.butn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (isClear) {
                        showClearOrDeleteDialog(false, false);
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除主控
     */
    private void deleteMaster(boolean isDeleteMaster) {
        // isDeleteMaster is forwarded unchanged. From onViewClick it is false; from the
        // clear-dialog path it records which button was pressed.
        settingPresenter.deleteMaster(masterDetail, isDeleteMaster);
    }

    /**
     * 更新主控名称
     */
    private void updateMasterName(String newName) {
        // Empty names are dropped here as a second guard, since showRenameDialog already rejects
        // blank input.
        if (TextUtils.isEmpty(newName)) return;
        settingPresenter.updateMasterName(masterDetail, newName);
    }

    /**
     * 更名 弹框
     */
    private void showRenameDialog() {
        // Pre-filled from the label rather than from masterDetail, so the equality check below
        // compares against what the user currently sees.
        final String currentName = mMasterName.getText().toString();

        final InputDialog inputDialog = new InputDialog(this);
        try {
            inputDialog.setTitle(R.string.user_name_dialog_title);
            inputDialog.setHint(R.string.user_name_dialog_hint);
            inputDialog.setInput(currentName);
            inputDialog.setConfirm(R.string.butn_save, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String inputText = inputDialog.getInputText();
                    // 名称为空提示用户
                    if (TextUtils.isEmpty(inputText) || TextUtils.isEmpty(inputText.trim())) {
                        Toaster.show(R.string.name_can_not_null);
                        return;
                    }
                    String newName = inputText.trim();
                    if (TextUtils.equals(currentName, newName)) return;
                    updateMasterName(newName);
                }
            });
            inputDialog.setCancel(R.string.butn_cancel, null);
            inputDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重启主控 弹框
     */
    private void showRestartDialog() {
        // The master's name is passed in for the dialog text. Confirming sends the restart with
        // the masterDetail held at click time.
        DialogUtil.showRestartMasterDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                settingPresenter.restartMaster(masterDetail);
            }
        },masterDetail.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getMasterInfoError(int errorCode) {

    }

    @Override
    public void getMasterInfoSuccess(int statusCode) {
        // Reloads from the cache; the status code is ignored.
        loadMasterInfo();
    }

    @Override
    public void transManagerSuccess() {
        Toaster.show(R.string.trans_succussed);
    }

    @Override
    public void transManagerError(int statusCode, User user) {
        // A message from ErrorCodeData takes priority. Only when it has none does -312 show
        // trans_failed_for_not_bind and remove that user from the cached master. Any other code
        // shows trans_failed.
        String errorMsg = ErrorCodeData.getErrorMsg(statusCode);
        if (!TextUtils.isEmpty(errorMsg)) {
            Toaster.show(errorMsg);
        } else if (-312 == statusCode) {
            Toaster.show(R.string.trans_failed_for_not_bind);
            removeUserFromMaster(user);
        } else {
            Toaster.show(R.string.trans_failed);
        }
    }

    @Override
    public void deleteMasterSuccess() {
        //没有主控时跳转到主控配网界面，并延迟通知关闭其他页面
        if(AccountUtil.getMasterCount() == 0){
            PreAddPuddingActivity.launch(this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("com.minonix.rtoy.action.receiver.finishActivity"));
                    finish();
                }
            },500);
            return;
        }

        IntentUtil.sendReceiverUpdateHomeData();
        finish();
    }

    @Override
    public void deleteMasterError(int statusCode) {
        String errorMsg = ErrorCodeData.getErrorMsg(statusCode);
        if (!TextUtils.isEmpty(errorMsg)) {
            Toaster.show(errorMsg);
        } else {
            Toaster.show(R.string.del_master_failed);
        }
    }

    @Override
    public void updateMasterNameSuccess(MasterDetail newMasterDetail) {
        // Replaces the whole snapshot with the returned detail, so later actions use the new name.
        masterDetail = newMasterDetail;
        mMasterName.setText(masterDetail.getName());
    }

    @Override
    public void updateMasterNameError(int statusCode) {
        // These codes are matched directly, without ErrorCodeData, each to its own string; any
        // other code falls back to update_failed.
        if (-302 == statusCode) {
            Toaster.show(R.string.update_failed_for_short_two_char);
        } else if (-2 == statusCode) {
            Toaster.show(R.string.update_error);
        } else if (-5001 == statusCode) {
            Toaster.show(R.string.network_disable);
        } else {
            Toaster.show(R.string.update_failed);
        }

    }

    @Override
    public void restartMasterSuccess() {
        Toaster.show(R.string.restart_master_sended);
    }

    @Override
    public void restartMasterError(int statusCode) {
        // -5001 is tested before ErrorCodeData is consulted, so it always shows network_disable.
        if (-5001 == statusCode) {
            Toaster.show(R.string.network_disable);
        } else {
            String errMsg = ErrorCodeData.getErrorMsg(statusCode);
            if (TextUtils.isEmpty(errMsg)) {
                Toaster.show(R.string.restart_master_failed);
            } else {
                Toaster.show(errMsg);
            }
        }
    }

    @Override
    public void updateMasterUpdateMask(boolean isNeedUpdate) {
        // Does nothing until a master is loaded. When no update is needed, the label shows the
        // version stored in SharedPreferencesUtil and the dot is hidden. Otherwise the label shows
        // master_versionhint and the dot and update tip appear.
        if(masterDetail == null){
            return;
        }
        if(!isNeedUpdate){
            mMasterVersion.setText(getString(R.string.master_version, SharedPreferencesUtil.getMasterVersion()));
        }else {
            mMasterVersion.setText(R.string.master_versionhint);
        }
        if (isNeedUpdate) {
            mImDot.setVisibility(View.VISIBLE);
            mUpdateTip.setText(R.string.master_update_tip);

        } else {
            mUpdateTip.setText(R.string.master_need_not_update);
            mImDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMasterIsUpdatingUi() {
        // Shows the stored version, keeps the dot visible, and both sets the tip and shows a toast
        // with the updating text.
        mMasterVersion.setText(getString(R.string.master_version, SharedPreferencesUtil.getMasterVersion()));
        mImDot.setVisibility(View.VISIBLE);
        mUpdateTip.setText(R.string.master_updating);
        Toaster.show(getString(R.string.master_updating));
    }

    @Override
    public void getMasterInfoFail(int statusCode) {
        // Hides the dot and falls back to check_master_version_fail when ErrorCodeData has no
        // message for the code.
        mMasterVersion.setText(getString(R.string.master_version, SharedPreferencesUtil.getMasterVersion()));
        mImDot.setVisibility(View.GONE);
        mUpdateTip.setText(R.string.master_updafail);
        String errMsg = ErrorCodeData.getErrorMsg(statusCode);
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = getString(R.string.check_master_version_fail);
        }
        Toaster.show(errMsg);
    }

    @Override
    public void showMasterUpdateDialog(String desc) {
        // A dialog that is still showing is left alone. A leftover that is no longer showing is
        // cancelled and replaced, so only one instance is kept. An empty desc falls back to
        // update_default_info.
        if (updateMasterDialog != null && updateMasterDialog.isShowing()) {
            return;
        }
        if (updateMasterDialog != null) {
            updateMasterDialog.cancel();
            updateMasterDialog = null;
        }
        if(TextUtils.isEmpty(desc)) {
            desc = getString(R.string.update_default_info);
        }
        updateMasterDialog = new UpdateMasterDialog(this);
        updateMasterDialog.setMessageGravity(Gravity.LEFT);
        updateMasterDialog.setTitle(R.string.update_pudding_title);
        updateMasterDialog.setMessage(desc);
        updateMasterDialog.setCancel(R.string.butn_cancel, null);
        updateMasterDialog.setConfirm(R.string.btn_now_update, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateMasterPresenter.forceUpdateMaxVersion();
            }
        });
        updateMasterDialog.show();
    }

    @Override
    public void onForceUpdateMasterSuccess() {
        Toaster.show(R.string.send_master_update_success);
        // Changes only the tip text; the dot keeps whatever visibility it had.
        mUpdateTip.setText(R.string.master_updating);
    }

    @Override
    public void onForceUpdateMasterFailed(int i) {
        // Same fallback pattern: ErrorCodeData's message, else send_master_update_fail.
        String errmgs = ErrorCodeData.getErrorMsg(i);
        if (TextUtils.isEmpty(errmgs))
            errmgs = getString(R.string.send_master_update_fail);
        Toaster.show(errmgs);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.act_setting_nomal;
    }

    /**
     * One handler serves all six rows, and every row opens a dialog or another screen from here.
     */
    @OnClick({R.id.layout_master_info, R.id.layout_master_name, R.id.layout_net_config,
            R.id.layout_master_restart, R.id.layout_master_unbind,R.id.layout_master_update})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.layout_master_name: {
                showRenameDialog();
                break;
            }
            case R.id.layout_net_config: {
                PreAddPuddingActivity.directToBindPage(this);
                break;
            }
            case R.id.layout_master_info: {
                PuddingInfoActivity.launch(this);
                break;
            }
            case R.id.layout_master_unbind: {
                // A manager with more than one user must first pick a successor in the chooser.
                // Everyone else goes straight to the delete prompt with isDeleteMaster false.
                if(AccountUtil.isManager() && AccountUtil.getUserNum() > 1){
                    showUnbindManagerDialog();
                }else{
                    showClearOrDeleteDialog(false, false);
                }
                break;
            }
            case R.id.layout_master_restart: {
                showRestartDialog();
                break;
            }
            case R.id.layout_master_update: {
                // Same check as in onCreate, but passes true.
                updateMasterPresenter.getVersionInfo(true);
                break;
            }
            default:
                break;
        }
    }

}
