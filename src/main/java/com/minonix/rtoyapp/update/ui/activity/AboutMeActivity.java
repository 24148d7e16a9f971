/*
 * About screen that shows the app version and whether a newer build is available, offering the
 * update when the user taps the version row. A check runs on open in silent mode, which only sets
 * the "new version" indicator. Replies reach onCheckAppSuccess or onCheckAppError, and both clear
 * the silent flag. So a later tap reuses the cached reply, or checks again, and can open the
 * update dialog. Confirming starts UpdateDownloadService with the URL and MD5.
 */
package com.minonix.rtoyapp.update.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.AppConfig;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bean.CheckUpdateRspData;
import com.minonix.rtoyapp.common.dialog.CustomDialog;
import com.minonix.rtoyapp.update.presenter.UpdateAppPresenter;
import com.minonix.rtoyapp.update.presenter.UpdateAppPresenterImpl;
import com.minonix.rtoyapp.update.ui.service.UpdateDownloadService;
import com.minonix.rtoyapp.update.ui.view.UpdateAppView;
import com.minonix.rtoyapp.utils.SharedPreferencesUtil;

import java.util.List;

public class AboutMeActivity extends PlusBaseActivity implements UpdateAppView {

    public static final String TAG = "AboutMeActivity";

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.im_version_new)
    ImageView mImNew;
    @BindView(R.id.tv_version_new)
    TextView mTvNewVersion;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AboutMeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses bound views and presenter, so both must be set by the end of
        // super.onCreate.
        initView();
    }

    @Override
    protected void attachPresenter() {
        presenter = new UpdateAppPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    private UpdateAppPresenter presenter;

    private void initView() {
        setActionBarTitle(getString(R.string.about));
        // Set before the first check so its result only updates the indicator and opens no dialog.
        silentCheck = true;
        mTvVersion.setText("v" + AppConfig.CLIENT_VERSION_NAME);
        checkVersion();
    }

    private void checkVersion() {
        presenter.checkAppVersion();
    }

    private void showLatestVersion() {
        mImNew.setVisibility(View.GONE);
        mTvNewVersion.setText(getString(R.string.version_is_last_new));
    }

    private void showNewVersion() {
        mImNew.setVisibility(View.VISIBLE);
        mTvNewVersion.setText(getString(R.string.version_new_can_use));
    }

    /**
     * A cached reply is shown at once; with none, for example after a failed check, the server is
     * asked again.
     */
    private void onVersionClicked() {
        if (updateInfoList != null) {
            showUpdateInfo(updateInfoList);
        } else {
            checkVersion();
        }
    }

    private void showUpdateInfo(List<CheckUpdateRspData> data) {
        if (data == null || data.isEmpty()) {
            showLatestVersion();
            return;
        }
        // Only the first entry and its first URL are used. For example, data [{url ["a","b"],
        // version "2.0"}] downloads "a"; an entry with no URLs counts as up to date.
        CheckUpdateRspData rspData = data.get(0);
        if (rspData.getUrl() == null || rspData.getUrl().isEmpty()) {
            showLatestVersion();
            return;
        }
        String url = rspData.getUrl().get(0);
        String md5 = rspData.getMd5();
        boolean isForce = rspData.isForce();
        String version = rspData.getVersion();
        String feature = rspData.getFeature();
        if (!silentCheck) {
            showUpdateDialog2(url, md5, isForce, version, feature);
        }
        showNewVersion();
    }

    private CustomDialog updateDialog;

    private void showUpdateDialog2(final String url,
                                   final String md5, boolean isForce, String version, String feature) {
        // Guards against stacking a second dialog while one is open.
        if (updateDialog != null) {
            return;
        }
        String title = getString(R.string.update_app_title);
        StringBuilder sb = new StringBuilder();

        String cancelButtonText = getString(R.string.update_later);
        String confirmButtonText = getString(R.string.update_now);
        // A forced update passes null as the cancel text and shows the feature text, or the stock
        // forced-update message when that is empty.
        if (isForce) {
            Log.d(TAG, "showUpdateDialog()-->app force update");
            cancelButtonText = null;
            if (TextUtils.isEmpty(feature)) {
                sb.append(getString(R.string.update_app_force));
            } else {
                sb.append(feature);
            }
        } else {
            Log.d(TAG, "showUpdateDialog()-->app unForce update");
            if (TextUtils.isEmpty(feature)) {
                String tip = getString(R.string.update_app, version);
                sb.append(tip);
            } else {
                sb.append(feature);
            }
        }
        // An empty cancel text only happens on the forced path, which resets the stored last-check
        // time to 0.
        if (TextUtils.isEmpty(cancelButtonText)) {
            SharedPreferencesUtil.setLongValue("key_last_check_update", 0L);
        }
        updateDialog = new CustomDialog(this);
        updateDialog.setMessageGravity(Gravity.LEFT);
        updateDialog.setCannotClose(true);
        updateDialog.setMessage(sb);
        updateDialog.setTitle(title);
        updateDialog.setCancel(cancelButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d(TAG, "click update dialog cancel button");
                updateDialog.dismiss();
                // Clearing the field lets a later check show the dialog again.
                updateDialog = null;
            }
        });
        updateDialog.setConfirm(confirmButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d(TAG, "click update dialog confirm button");
                // The download starts before dismissal, using the URL and MD5 captured from this
                // reply.
                startDownload(url, md5);
                updateDialog.dismiss();
                updateDialog = null;
            }
        });
        updateDialog.show();
    }

    private void startDownload(String url, String md5) {
        launchDownloadService(url, md5);
    }

    private void launchDownloadService(String url, String md5) {
        UpdateDownloadService.launch(this, url, md5);
    }


    private boolean silentCheck;
    List<CheckUpdateRspData> updateInfoList;

    @Override
    public void onCheckAppSuccess(List<CheckUpdateRspData> data) {
        // The reply is cached before it is shown, and silentCheck is cleared only afterwards. This
        // way the startup check stays silent and every later check can show the dialog.
        this.updateInfoList = data;
        showUpdateInfo(data);
        silentCheck = false;
    }

    @Override
    public void onCheckAppError(int errorCode) {
        // The failure toast appears even for the silent startup check. No list is cached, so the
        // next tap retries.
        silentCheck = false;
        Toaster.show(getString(R.string.version_checked_failed));
    }

    @OnClick(R.id.rl_version)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_version:
                onVersionClicked();
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_about_me;
    }
}
