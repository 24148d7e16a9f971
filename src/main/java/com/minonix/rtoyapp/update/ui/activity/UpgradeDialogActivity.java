/*
 * Shows the update prompt for an update-check result. launch puts the serialized check response
 * and an only-force flag into the intent. onCreate reads them back, parses the first response
 * entry into the fields below, then shows the general dialog, shows the forced-update dialog, or
 * closes. The dialog buttons start UpdateDownloadService with the primary URL and MD5 and ask the
 * presenter to update master data, then finish the activity. The presenter exists between
 * attachPresenter and detachPresenter, and updateMaster depends on it being set.
 */
package com.minonix.rtoyapp.update.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bean.CheckUpdateRspData;
import com.minonix.rtoyapp.common.dialog.CustomDialog;
import com.minonix.rtoyapp.network.BaseResponse;
import com.minonix.rtoyapp.update.presenter.UpdateDialogActivityPresenter;
import com.minonix.rtoyapp.update.presenter.UpdateDialogActivityPresenterImpl;
import com.minonix.rtoyapp.update.ui.service.CheckUpdateService;
import com.minonix.rtoyapp.update.ui.service.UpdateDownloadService;
import com.minonix.rtoyapp.update.ui.view.UpgradeDialogActivityView;
import com.minonix.rtoyapp.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 更新弹框Activity
 */
public class UpgradeDialogActivity extends PlusBaseActivity implements UpgradeDialogActivityView {

    private static final String TAG = UpgradeDialogActivity.class.getSimpleName();
    /**
     * Same key is written in launch and read back in readIntentData.
     */
    private static final String EXTRA_CHECK_APP_UPDATE_DATA = "EXTRA_CHECK_APP_UPDATE_DATA";
    @BindView(R.id.root_container)
    RelativeLayout mRootContainer;
    private UpdateDialogActivityPresenter presenter;

    public static void launch(Context context, BaseResponse<List<CheckUpdateRspData>> updateResponse,
            boolean isOnlyForceUpdate) {
        try {
            // NEW_TASK lets this start from a non-Activity context, such as the application
            // context CheckUpdateService passes. A failure to start is only printed, so the caller
            // gets no signal.
            Intent intent = new Intent(context, UpgradeDialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_CHECK_APP_UPDATE_DATA, updateResponse);
            intent.putExtra(CheckUpdateService.KEY_IS_ONLY_FORCE_UOPDATE, isOnlyForceUpdate);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasAppUpdate;//app是否有更新
    private String downloadUrl;//实际下载链接
    private String backupDownloadUrl;//备用下载链接
    /**
     * Every check in showUpdateDialog3 treats a null master list and an empty one alike.
     */
    private List<String> forceMasterUrls;
    private List<String> unforceMasterUrls;
    private boolean isForceUpdate;
    private String appVersion;
    private String updateFeature;
    private String apkMd5;
    private BaseResponse<List<CheckUpdateRspData>> updateResponse;

    /**
     * When true, only a forced app update gets a dialog; every other case closes without showing
     * anything.
     */
    private boolean isOnlyForceUpdate;//是否只弹框强制更新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentData();
        checkUpdateData();

        // There are three outcomes: the general dialog when not limited to forced updates, the
        // forced dialog when limited and the entry is a forced app update, and otherwise closing.
        // finish() in checkUpdateData only schedules closing, so a null response still reaches
        // this branch with hasAppUpdate false.
        if (!isOnlyForceUpdate) {
            showUpdateDialog3();
        } else if (hasAppUpdate && isForceUpdate) {
            showForceUpdateDialog();
        } else {
            finish();
        }

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_upgrade_dialog;
    }

    @Override
    protected void attachPresenter() {
        presenter = new UpdateDialogActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    private void readIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // This is an unchecked cast that relies on launch having stored the response under
            // this key. A missing extra leaves updateResponse null, and checkUpdateData then
            // closes the activity.
            updateResponse = (BaseResponse<List<CheckUpdateRspData>>) intent.getSerializableExtra(
                    EXTRA_CHECK_APP_UPDATE_DATA);
            isOnlyForceUpdate = intent.getBooleanExtra(CheckUpdateService.KEY_IS_ONLY_FORCE_UOPDATE, false);
        }
    }

    /**
     * 检查和解析更新检查的接口返回
     */
    private void checkUpdateData() {
        // bad data
        if (updateResponse == null) {
            Log.d(TAG, "update app and master data is null,break and finish");
            // finish() does not return from this method, so the later null check is what keeps the
            // parse from running.
            finish();
        }

        if (updateResponse != null) {
            List<CheckUpdateRspData> updateList = updateResponse.getData();
            // A null or empty data list means the server reported no update.
            if (updateList == null || updateList.isEmpty()) {
                hasAppUpdate = false;
            } else {
                hasAppUpdate = true;
                // Only the first entry is used; any further entries are ignored.
                CheckUpdateRspData data = updateList.get(0);
                String fileName = data.getFileName();
                // A file name containing "homepage" marks the entry as not an app update, but the
                // URL, MD5, version and feature fields are still copied below.
                if(!TextUtils.isEmpty(fileName) && fileName.contains("homepage")){
                    Log.d(TAG,"fileName contains homepage,this update home,app need not update");
                    hasAppUpdate = false;
                }
                // The URL list must hold at least two entries: index 0 feeds the download service
                // and index 1 is kept as the backup. With fewer entries, get() throws here.
                downloadUrl = data.getUrl().get(0);
                backupDownloadUrl = data.getUrl().get(1);
                apkMd5 = data.getMd5();
                isForceUpdate = data.isForce();
                appVersion = data.getVersion();
                updateFeature = data.getFeature();
            }
        } else {
            hasAppUpdate = false;
        }
    }

    /**
     * 弹出仅强制更新的dialog
     */
    private void showForceUpdateDialog() {
        String title = getString(R.string.update_app_title);
        StringBuilder sb = new StringBuilder();
        final String btnCancel = getString(R.string.update_later);
        final String btnConfirm = getString(R.string.update_now);
        Log.d(TAG, "showUpdateDialog()-->app force update");
        // The message is the server's feature text when present, otherwise the generic
        // forced-update string.
        if (TextUtils.isEmpty(updateFeature)) {
            sb.append(getString(R.string.update_app_force));
        } else {
            sb.append(updateFeature);
        }

        final CustomDialog dialog = new CustomDialog(UpgradeDialogActivity.this);
        dialog.setMessageGravity(Gravity.LEFT);
        dialog.setCannotClose(true);
        dialog.setMessage(sb);
        dialog.setTitle(title);
        // A null label is passed for cancel; its listener closes the dialog and the activity
        // without downloading.
        dialog.setCancel(null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Log.d(TAG, "click update dialog cancel button");
                dialog.dismiss();
                finish();
            }
        });

        dialog.setConfirm(btnConfirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Log.d(TAG, "click update dialog confirm button");
                // The download starts before the dialog and the activity close; a started service
                // keeps running after this activity finishes.
                startApkDownload();
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    /**
     * 弹出检查更新的dialog，包括强制和非强制更新
     */
    private void showUpdateDialog3() {
        String title;
        String btnCancel = null;
        String btnConfirm;
        StringBuilder sb = new StringBuilder();
        boolean updateAppForce = false;
        boolean updateAppUnForce = false;
        boolean updateMaster = false;
        btnCancel = getString(R.string.update_later);
        btnConfirm = getString(R.string.update_now);

        // Nothing to offer: there is no app update and both master lists are null or empty.
        if (!hasAppUpdate && (forceMasterUrls == null || forceMasterUrls.isEmpty())
                && (unforceMasterUrls == null || unforceMasterUrls.isEmpty())) {
            Log.d(TAG, "showUpdateDialog()-->update data is null,need not update,break");
            finish();
            return;
        }

        /**
         * 除仅有app更新、master无更新以外的情况
         */
        if (!hasAppUpdate
                || (forceMasterUrls != null && !forceMasterUrls.isEmpty())
                || (unforceMasterUrls != null && !unforceMasterUrls.isEmpty())) {
            /**
             * 不更新app
             */
            if (!hasAppUpdate
                    && ((forceMasterUrls != null && !forceMasterUrls.isEmpty())
                    || (unforceMasterUrls != null && !unforceMasterUrls.isEmpty()))) {
                // This branch is reached when there is no app update but a master list has
                // entries. There are three inner cases: only unforced master keeps cancel and
                // skips master on cancel, only forced master removes cancel, and both keep cancel
                // but update master even on cancel.
                title = getString(R.string.update_master_title);
                Log.d(TAG, "showUpdateDialog()-->update master and app need not update");
                if (unforceMasterUrls != null && !unforceMasterUrls.isEmpty()
                        && (forceMasterUrls == null || forceMasterUrls.isEmpty())) {
                    Log.d(TAG, "showUpdateDialog()-->update master only have unForce update");
                    updateMaster = false;
                    sb.append(getString(R.string.update_master));
                } else if ((unforceMasterUrls == null || unforceMasterUrls.isEmpty())
                        && (forceMasterUrls != null) && !forceMasterUrls.isEmpty()) {
                    // Clearing the cancel label marks the prompt as forced; that same empty label
                    // triggers the check-time reset further down.
                    btnCancel = null;
                    Log.d(TAG, "showUpdateDialog()-->update master for force");
                    updateMaster = true;
                    sb.append(getString(R.string.update_master_force));
                } else if (unforceMasterUrls != null
                        && !unforceMasterUrls.isEmpty()
                        && forceMasterUrls != null
                        && !forceMasterUrls.isEmpty()) {
                    Log.d(TAG, "showUpdateDialog()-->update master for force and unForce");
                    updateMaster = true;
                    sb.append(getString(R.string.update_master));
                }
            } else {
                /**
                 * 更新app
                 */
                title = getString(R.string.update_app_title);
                // This branch is reached only when the app has an update and at least one master
                // list has entries, because the case with no app update and empty lists already
                // returned above.
                Log.d(TAG, "showUpdateDialog()-->app and master all need update");
                /**
                 * app非强制更新
                 */
                if (!isForceUpdate) {
                    Log.d(TAG, "showUpdateDialog()-->app unForce update");
                    if (TextUtils.isEmpty(updateFeature)) {
                        // With no feature text, appVersion is formatted into the unforced-update
                        // string.
                        sb.append(getString(R.string.update_app, appVersion));
                    } else {
                        sb.append(updateFeature);
                    }
                    updateAppUnForce = true;
                    // With an unforced app update, cancel refreshes master data only when a forced
                    // master list is present.
                    if (forceMasterUrls != null && !forceMasterUrls.isEmpty()) {
                        Log.d(TAG, "showUpdateDialog()-->app unForce and master force");
                        updateMaster = true;
                    } else {
                        Log.d(TAG, "showUpdateDialog()-->app unForce and master unForce");
                        updateMaster = false;
                    }
                } else {
                    /**
                     * app强制更新
                     */
                    Log.d(TAG, "showUpdateDialog()-->app force update,update app and master");
                    // For a forced app update there is no cancel label, and confirm updates both
                    // master and app.
                    btnCancel = null;
                    if (TextUtils.isEmpty(updateFeature)) {
                        sb.append(getString(R.string.update_app_force));
                    } else {
                        sb.append(updateFeature);
                    }
                    updateMaster = true;
                    updateAppForce = true;
                }

            }
        } else {
            // This branch covers an app update with both master lists null or empty. updateMaster
            // stays false, so cancel only closes.
            title = getString(R.string.update_app_title);
            Log.d(TAG, "showUpdateDialog()-->update app and master update data is null");
            if (!isForceUpdate) {
                Log.d(TAG, "showUpdateDialog()-->app unForce update");
                if (TextUtils.isEmpty(updateFeature)) {
                    sb.append(getString(R.string.update_app, appVersion));
                } else {
                    sb.append(updateFeature);
                }
                updateAppUnForce = true;
            } else {
                Log.d(TAG, "showUpdateDialog()-->app force update");
                btnCancel = null;
                if (TextUtils.isEmpty(updateFeature)) {
                    sb.append(getString(R.string.update_app_force));
                } else {
                    sb.append(updateFeature);
                }
                updateAppForce = true;
            }
        }

        // The flags are copied into finals so the anonymous listeners below can capture the
        // decided values.
        final boolean updateMasterFinal = updateMaster;
        final boolean updateAppForceFinal = updateAppForce;
        final boolean updateAppUnForceFinal = updateAppUnForce;

        final CustomDialog dialog = new CustomDialog(UpgradeDialogActivity.this);
        dialog.setMessageGravity(Gravity.LEFT);
        dialog.setCannotClose(true);
        dialog.setMessage(sb);
        if (TextUtils.isEmpty(btnCancel)) {
            // A forced prompt, with no cancel label, zeroes the stored check time.
            // CheckUpdateService's eight-hour gap test then passes on its next start, and the
            // prompt can come back.
            SharedPreferencesUtil.setLongValue(CheckUpdateService.PREF_KEY_LAST_CHECK_TIME, 0);
        }

        dialog.setTitle(title);
        dialog.setCancel(btnCancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Log.d(TAG, "click update dialog cancel button");
                // Cancel updates master only in the cases that set updateMaster; it never starts
                // the APK download.
                if (updateMasterFinal) {
                    updateMaster();
                }
                dialog.dismiss();
                finish();
            }

        });

        dialog.setConfirm(btnConfirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Log.d(TAG, "click update dialog confirm button");
                // Confirm always asks the presenter to update master, whatever updateMaster was,
                // and downloads the APK only when an app update was offered.
                updateMaster();
                if (updateAppForceFinal || updateAppUnForceFinal) {
                    startApkDownload();
                }
                finish();
            }
        });

        dialog.show();
    }

    private void startApkDownload() {
        launchDownloadService();
    }

    private void updateMaster() {
        Log.d(TAG, "update master");
        // The presenter is non-null only between attachPresenter and detachPresenter.
        presenter.toUpdateMaster();
    }

    private void launchDownloadService() {
        // Only the primary URL is passed on; the MD5 lets the service verify the finished file.
        UpdateDownloadService.launch(UpgradeDialogActivity.this, downloadUrl, apkMd5);
    }

}
