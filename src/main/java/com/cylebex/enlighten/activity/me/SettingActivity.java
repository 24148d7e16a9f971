/*
 * Runs the "me" settings screen. onCreate binds the views, injects the presenter and attaches this
 * activity as its view, and sets up the mobile-network switch. Each onResume shows the stored
 * mobile number and cache size, and asks the presenter for password info, which comes back in
 * queryPassInfoSuccess and sets the password and fingerprint rows. Most row taps record an
 * analytics event and open another screen. An update check ends in checkSuccess: confirming either
 * opens an app-store chooser or downloads an APK, and the download callbacks write two volatile
 * fields that DownloadProgressThread reads to refresh a progress notification before installApk
 * starts the installer.
 */
package com.cylebex.enlighten.activity.me;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.login.LoginActivity;
import com.cylebex.enlighten.activity.logout.LogoutAccountActivity;
import com.cylebex.enlighten.activity.security.PasswordConfigActivity;
import com.cylebex.enlighten.activity.security.SecurityFingerPrintActivity;
import com.cylebex.enlighten.activity.security.SecuritySMSCodeActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.http.HttpCallback;
import com.cylebex.enlighten.model.CheckNewVersionRespInfo;
import com.cylebex.enlighten.model.PassInfo;
import com.cylebex.enlighten.mvp.contract.MeSettingContract;
import com.cylebex.enlighten.mvp.presenter.MeSettingPresenter;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.DownloadManager;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.AppUpdateDialog;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.cylebex.lib_biometric.helper.BiometricPromptManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.Request;

/**
 * @desc 设置
 */
public class SettingActivity extends BaseActivity implements MeSettingContract.View {

    /**
     * Absolute path of the app's cache directory, set in onCreate. onResume adds its size to the
     * app directory's size for the cache label.
     */
    private String cachePath;

    /**
     * Null until the component's inject call in onCreate fills it, so that call has to come before
     * attachView or any presenter use.
     */
    @Inject
    MeSettingPresenter presenter;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.ll_finger)
    LinearLayout mLlFinger;
    @BindView(R.id.ll_security_code)
    LinearLayout mLlSecurityCode;
    @BindView(R.id.tv_security_code)
    TextView tvSecurityCode;

    /**
     * Last result from queryPassInfo. It stays null until the first success, and toSecurityCode
     * treats null the same as "no password set".
     */
    private PassInfo passInfo;

    private BiometricPromptManager biometricManager;

    private AppUpdateDialog updateDialog;

    private NotificationManager notificationManager;
    private Notification.Builder notificationBuilder;
    /**
     * onDestroy clears every callback and message queued on this handler.
     */
    private Handler handler = new Handler();
    /**
     * The same ID is used by the progress thread's notify calls and by both cancel calls, so they
     * all act on one notification entry.
     */
    public static final int NOTIFICATION_ID = 100;
    /**
     * Percent from 0 to 100. It is volatile because the download callbacks write it and
     * DownloadProgressThread reads it on its own thread.
     */
    private volatile int downloadProgress = 0;
    /**
     * True from onBefore until onFail. The progress thread keeps looping while it is true and
     * cancels the notification once it finds it false.
     */
    private volatile boolean downloadRunning = false;
    @BindView(R.id.sv_switch)
    SwitchView svSwitch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // Must run before attachView; otherwise presenter is still null.
        MainApplication.getInstance().getBaseComponent().inject(SettingActivity.this);
        presenter.attachView(this);

        cachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        // The switch is inverted against the preference: opened means mobile-network playback is
        // disabled. For example, enableMobileNetworkPlay() returning true shows the switch closed.
        svSwitch.setOpened(!Preferences.enableMobileNetworkPlay());
        svSwitch.setShadow(false);
        svSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                Preferences.saveMobileNetworkPlay(false);
                // Turning the switch on also resets both stored mobile-flow tip values to 0, next
                // to disabling mobile playback.
                Preferences.setMobileFlowNotTipIn2h(0L);
                Preferences.setMobileFLowNotTipInWeek(0L);
                // The new state is applied to the view only after the preference is saved, so the
                // switch shows the value that was stored.
                view.setOpened(true);
                BuryDataManager.getInstance().eventUb(getPageName(), "SwitchFlowWarm", "Switch", "On");
            }

            @Override
            public void toggleToOff(SwitchView view) {
                // 切换为 wifi 和 移动网络
                Preferences.saveMobileNetworkPlay(true);
                view.setOpened(false);
                BuryDataManager.getInstance().eventUb(getPageName(), "SwitchFlowWarm", "Switch", "Off");
            }
        });

        biometricManager = BiometricPromptManager.from(this);
    }

    /**
     * Returns the total size of the directory through FileUtils.getDirSize, or 0 when the path
     * doesn't exist, so a missing directory adds nothing to the sum.
     */
    private long getPathSize (String path) {
        File appDir = new File(path);
        if (appDir.exists()) {
            return FileUtils.getDirSize(appDir);
        } else {
            return 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 查询是否设置密码
        presenter.queryPassInfo();

        tvMobile.setText(Preferences.getPersonMobile());
        // Adds the two directory sizes before formatting. For example, 2,000,000 bytes in the app
        // directory plus 500,000 in the cache gives 2,500,000, which FileUtils.fileSize turns into
        // display text.
        tvCacheSize.setText(FileUtils.fileSize(getPathSize(FileUtils.getAppDir()) + getPathSize(cachePath)));
    }

    @OnClick(R.id.ll_clear_cache)
    public void clearCache(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickClearCache");
        Intent intent = new Intent(this, ClearCacheActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_feedback)
    public void feedback (View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickFeedback");
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @OnClick(R.id.ll_mobile)
    public void enterMobilePage (View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMobile");
        startActivity(new Intent(this, MobileActivity.class));
    }

    @OnClick(R.id.tv_exit)
    public void exit (View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickQuit");
        // Asks for confirmation first; the logout steps run only if the right-hand button is
        // tapped.
        CommonTipDialog tipDialog = CommonTipDialog.makeCustomDialog("提示", "您确定要退出吗?");
        tipDialog.setRightListener(new CommonTipDialog.RightClickListener() {
            @Override
            public void onRightClick() {
                tipDialog.dismiss();

                // The customer ID is read and saved as the last customer before clearToken runs,
                // while it is still available.
                Preferences.saveLastCustomerId(Preferences.getCustomerId());

                Preferences.clearToken();
                Preferences.saveGlobalMusicPlayType(-1);

                MobclickAgent.onProfileSignOff();
                MainApplication.favoriteMusicInfos = new ArrayList<>();
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK starts the login screen as the only activity,
                // removing this screen and everything under it. finish() then ends this instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
        tipDialog.show(getSupportFragmentManager(), "CommonTipDialog");
    }

    @OnClick(R.id.ll_help)
    public void toHelp (View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickHelp");
        SchemeJumpUtil.goHelp(SettingActivity.this);
    }

    @OnClick(R.id.ll_about_us)
    public void toAboutUs (View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAboutUs");
        SchemeJumpUtil.goAboutUs(SettingActivity.this);
    }

    @OnClick(R.id.ll_check_update)
    public void checkUpdate (View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickUpdate");
        presenter.checkNewVersion();
    }

    @OnClick(R.id.ll_address)
    public void toAddress() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAddress");
        SchemeJumpUtil.goSetAddress(SettingActivity.this);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    @OnClick(R.id.ll_logout_account)
    public void toLogoutAccount() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCancellation");
        LogoutAccountActivity.openLogoutAccountActivity(SettingActivity.this);
    }

    @OnClick(R.id.ll_security_code)
    public void toSecurityCode() {

        // A null passInfo (query not answered yet or failed) sends the user to the SMS-code flow
        // for setting a password. Only a confirmed hasPass opens password configuration.
        if (passInfo == null || !passInfo.hasPass) {
            SecuritySMSCodeActivity.openSecuritySMSCodeActivity(SettingActivity.this, 0);
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickSetPassword");
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickPasswordSetting");
            PasswordConfigActivity.start(SettingActivity.this);
        }
    }

    @OnClick(R.id.ll_finger)
    public void toFinger() {
        // The fingerprint screen opens only when a fingerprint is enrolled in the system;
        // otherwise a toast is shown. The analytics event is sent in both cases.
        if (biometricManager.hasEnrolledFingerprint()) {
            SecurityFingerPrintActivity.openSecurityFingerPrintActivity(SettingActivity.this);
        } else {
            ToastUtils.showErrorShortMessage("请先在手机系统\n录入指纹信息");
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickFingerprintCheck");
    }

    @Override
    public void queryPassInfoSuccess(PassInfo passInfo) {
        this.passInfo = passInfo;

        // A null result leaves both rows as they are. Otherwise the security row is shown, and the
        // fingerprint row is visible only when a password exists, the API level is 23 or above and
        // fingerprint hardware is detected.
        if (passInfo != null) {
            mLlSecurityCode.setVisibility(View.VISIBLE);
            if (passInfo.hasPass) {
                tvSecurityCode.setText("安全密码设置");
                if (biometricManager.isAboveApi23()
                        && biometricManager.isHardwareDetected()) {
                    mLlFinger.setVisibility(View.VISIBLE);
                } else {
                    mLlFinger.setVisibility(View.GONE);
                }
            } else {
                tvSecurityCode.setText("启用安全密码");
                mLlFinger.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void checkSuccess(CheckNewVersionRespInfo checkVersion) {

        String currVersion = AppUtils.getInstance().getVersion(getApplicationContext());
        // An update is offered only when the server flags a new version and appNeedUpdate also
        // finds the server version newer than the installed one. Otherwise the "already latest"
        // toast is shown.
        if (checkVersion.hasNewVersion && AppUtils.getInstance().appNeedUpdate(currVersion, checkVersion.version)) {

            // The dialog and its click listener are built on the first positive check and kept in
            // updateDialog; later checks only show it again.
            if (updateDialog == null) {
                updateDialog = new AppUpdateDialog(this, checkVersion.version, checkVersion.content, false, new
                        View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                updateDialog.dismiss();

                                // With no download URL, an app-store chooser is opened instead.
                                // ActivityNotFoundException, thrown when nothing can handle it, is
                                // caught and shown as a toast.
                                if (TextUtils.isEmpty(checkVersion.downloadUrl)) {
                                    try {
                                        Uri uri = Uri.parse("market://details?id=com.cylebex.enlighten");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(Intent.createChooser(intent, "选择应用商店"));
                                    } catch (ActivityNotFoundException e) {
                                        ToastUtils.showErrorShortMessage("设备可能未安装应用商店类应用");
                                    }
                                } else {

                                    // onBefore resets progress, marks the download running,
                                    // prepares the notification and starts the progress thread.
                                    // inProgress updates the percent. onFail clears the running
                                    // flag so the thread cancels the notification. onSuccess
                                    // receives the file and installs it.
                                    DownloadManager.get().downloadApk(checkVersion.downloadUrl, new HttpCallback() {
                                        @Override
                                        public void onFail(Exception e) {
                                            downloadRunning = false;
                                            ToastUtils.showErrorShortMessage("下载出现未知错误，请稍后重试~");
                                        }

                                        @Override
                                        public void onBefore(Request request, int id) {
                                            super.onBefore(request, id);
                                            downloadProgress = 0;
                                            downloadRunning = true;
                                            initNotification();
                                            new DownloadProgressThread().start();
                                        }

                                        @Override
                                        public void inProgress(float progress, long total, int id) {
                                            super.inProgress(progress, total, id);
                                            // Scales the fraction to a percent and truncates it
                                            // with the cast. For example, 0.457 becomes 45 and
                                            // 0.999 becomes 99, so the thread's 100 limit is
                                            // reached only at a full 1.0.
                                            downloadProgress = (int) (progress * 100);
                                        }

                                        @Override
                                        public void onSuccess(Object response) {
                                            installDownloadedApk((File) response);
                                        }

                                        public void installDownloadedApk (File apkFile) {
                                            // Removes the progress notification before handing the
                                            // file to the installer.
                                            notificationManager.cancel(NOTIFICATION_ID);
                                            installApk(apkFile);
                                        }
                                    });

                                }
                            }
                        });
            }

            if (!updateDialog.isShowing()) {
                updateDialog.show();
            }
        } else {
            ToastUtils.showShortMessage("当前已是最新版本~");
        }

    }

    public static void installApk(File apkFile) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 核心是下面几句代码
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(MainApplication.getInstance(),
                    MainApplication.getInstance().getPackageName() + ".provider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }

        MainApplication.getInstance().startActivity(intent);
    }


    @Override
    protected String getPageName() {
        return "Setting";
    }

    /**
     * Creates the notification manager and builder once; later downloads reuse them. On Android O
     * and above a low-importance channel is registered first and the builder is tied to the same
     * channel ID, as a notification on those versions needs a channel.
     */
    private void initNotification() {

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                //创建 通道
                if (null != notificationManager) {
                    NotificationChannel channel = new NotificationChannel("cylebex",
                            "download", NotificationManager.IMPORTANCE_LOW);
                    notificationManager.createNotificationChannel(channel);
                }
                notificationBuilder = new Notification.Builder(this, "cylebex");

            } else {
                notificationBuilder = new Notification.Builder(this);
            }

            notificationBuilder.setSmallIcon(R.mipmap.icon);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon));
        }
    }

    // 下载通知栏
    class DownloadProgressThread extends Thread {

        private DownloadProgressThread() {}

        @Override
        public void run() {
            // Posts the notification at least once, then every 1500 ms while the download is
            // running and below 100 percent. An interrupted sleep is only logged and the loop goes
            // on. The loop ends when onFail clears the flag or the progress reaches 100.
            do {
                notificationBuilder.setContentTitle("正在下载更新：" + downloadProgress + "%");
                notificationBuilder.setProgress(100, downloadProgress, false);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

                try {
                    sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (downloadRunning && downloadProgress < 100);

            // Cancels only when the loop stopped on failure. At 100 percent the last notification
            // stays until installDownloadedApk cancels it.
            if (!downloadRunning) {
                notificationManager.cancel(NOTIFICATION_ID);
            }
        }
    }
}
