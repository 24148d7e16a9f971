/*
 * Drives the account settings screen: list rows are bound, each row's click leads to navigation, a
 * presenter call or a dialog, and presenter callbacks (person info, password state, WeChat
 * binding, version check) are drawn back into the rows. onCreate injects and attaches the
 * presenter before onResume refetches person and password info and recomputes the cache size each
 * time the page returns. A WeChat bind starts here with an auth request, and an EventBus event of
 * type 6 hands its argument to the presenter's bindWechat. An update goes through a dialog, then
 * either a store chooser or a download that a polling thread mirrors into a notification.
 */
package com.cylebex.enlighten.activity.me.setting;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.iielse.switchbutton.SwitchView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.me.login.MobileActivity;
import com.cylebex.enlighten.activity.me.login.PhoneLoginActivity;
import com.cylebex.enlighten.activity.me.setting.security.SecurityFingerPrintActivity;
import com.cylebex.enlighten.activity.me.setting.security.SecuritySMSCodeActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CheckNewVersionRespInfo;
import com.cylebex.enlighten.bean.LoginInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.PassInfo;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.mvp.contract.MeSettingContract;
import com.cylebex.enlighten.mvp.presenter.MeSettingPresenter;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.BugReportUtilsKt;
import com.cylebex.enlighten.util.DownloadManager;
import com.cylebex.enlighten.util.ExtensionsKt;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.AppUpdateDialog;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.cylebex.enlighten.view.component.ListTile;
import com.cylebex.enlighten.view.dialog.BindWechatErrorDialog;
import com.cylebex.enlighten.view.dialog.UnbindWeChatDialog;
import com.cylebex.enlighten.view.login.LoginInteceptorDialog;
import com.cylebex.lib_biometric.helper.BiometricPromptManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置界面Activity
 */
public class SettingActivity extends BaseActivity implements MeSettingContract.View {

    /**
     * Id under which the download progress notification is posted; WeChatDownloadCallback cancels
     * with the literal 100, so the two must stay equal.
     */
    public static final int NOTIFICATION_ID = 100;

    @BindView(R.id.ll_mobile)
    ListTile ltMobile;
    @BindView(R.id.ll_security_code)
    ListTile mLlSecurityCode;
    @BindView(R.id.ll_finger)
    ListTile mLlFinger;
    @BindView(R.id.ll_switch)
    ListTile ltSwitch;
    @BindView(R.id.ll_wechat)
    ListTile mLlWechat;
    @BindView(R.id.ll_feedback)
    ListTile mLlFeedback;
    @BindView(R.id.ll_clear_cache)
    ListTile ltCacheSize;
    /**
     * Filled by the inject call in onCreate through SettingActivity_MembersInjector; it is null
     * before that, so no presenter call may run earlier.
     */
    @Inject
    public MeSettingPresenter mPresenter;
    /**
     * Built lazily by initNotification; the download callback's cancel calls expect onBefore to
     * have run initNotification first.
     */
    public NotificationManager notificationManager;
    public Notification.Builder notificationBuilder;
    public AppUpdateDialog updateDialog;
    public BiometricPromptManager biometricManager;
    /**
     * Latest password state from queryPassInfoSuccess; null until the first answer, and null sends
     * toSecurityCode down the SMS path.
     */
    public PassInfo passInfo;
    public IWXAPI wxApi;
    public UnbindWeChatDialog unbindWeChatDialog;
    public BindWechatErrorDialog bindWeChatErrorDialog;
    /**
     * Main-thread handler; onDestroy removes every pending callback and message on it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 下载进度（百分比）
     */
    public volatile int downloadProgress = 0;

    /**
     * Mirrors the last refreshWeChatState result; toWechat uses it to choose between the unbind
     * dialog and a new auth request.
     */
    public boolean wechatBound = false;

    /**
     * Resolved once when the activity instance is constructed; onResume adds their sizes to the
     * WebView database sizes for the cache row.
     */
    public String[] cacheDirs = new String[]{
            FileUtils.getAvatarCropDir(),
            FileUtils.getPhotoDir(),
            FileUtils.getAppDir(),
            FileUtils.getAppCacheDir()
    };
    /**
     * Plain database file names, turned into full paths through getDatabasePath in
     * getWebViewCacheFileSize.
     */
    public String[] webViewDbNames = new String[]{"webview.db", "webviewCache.db"};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Injection fills mPresenter and attachView lets presenter callbacks reach this view; both
        // must happen before onResume issues presenter calls.
        MainApplication.getInstance().getBaseComponent().inject(this);
        mPresenter.attachView(this);

        // 移动网络播放提醒开关
        ltSwitch.svSwitch.setOpened(!Preferences.enableMobileNetworkPlay());
        ltSwitch.svSwitch.setShadow(false);
        // The switch shows the inverse of the stored preference: opened means mobile-network
        // playback is not enabled, so the reminder is on.
        ltSwitch.svSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOff(SwitchView switchView) {
                // Turning the reminder off stores mobile playback as enabled; setOpened(false)
                // then keeps the widget in step with the stored value.
                Preferences.saveMobileNetworkPlay(true);
                switchView.setOpened(false);
                BuryDataManager.getInstance().eventUb(getPageName(), "SwitchFlowWarm", "Switch", "Off");
            }

            @Override
            public void toggleToOn(SwitchView switchView) {
                Preferences.saveMobileNetworkPlay(false);
                // Turning the reminder back on also zeroes the 2-hour and weekly no-tip values, so
                // an earlier dismissal no longer suppresses it.
                Preferences.setMobileFlowNotTipIn2h(0L);
                Preferences.setMobileFLowNotTipInWeek(0L);
                switchView.setOpened(true);
                BuryDataManager.getInstance().eventUb(getPageName(), "SwitchFlowWarm", "Switch", "On");
            }
        });

        // Used for the enrollment check in toFinger and the hardware check in
        // queryPassInfoSuccess.
        biometricManager = BiometricPromptManager.from(this);

        // The API handle is registered here and unregistered in onDestroy; toWechat sends its auth
        // requests through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        //我的帮助与反馈
        mLlFeedback.setVisibility(Preferences.getPersonIsShowFeedback() ? View.VISIBLE : View.GONE);

        //check if hidden weChat
        mLlWechat.setVisibility(!ExtensionsKt.isNeedShowWechatLogin() ? View.GONE: View.VISIBLE);
        // Lets onMessageEvent receive events; it pairs with the unregister in onDestroy, without
        // which the bus would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Passing null clears every pending callback and message rather than one token.
            handler.removeCallbacksAndMessages(null);
        }

        wxApi.unregisterApp();

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.ll_mobile)
    public void enterMobilePage(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMobile");
        startActivity(new Intent(this, MobileActivity.class));
    }

    @OnClick(R.id.ll_address)
    public void toAddress() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAddress");
        SchemeJumpUtil.goSetAddress(this);
    }

    @OnClick(R.id.ll_security_code)
    public void toSecurityCode() {
        // A null passInfo (no answer yet) is handled as having no password, so the SMS setup
        // screen opens.
        if (passInfo != null && passInfo.hasPass) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickPasswordSetting");
            PasswordConfigActivity.start(this);
        } else {
            SecuritySMSCodeActivity.openSecuritySMSCodeActivity(this, 0);
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickSetPassword");
        }
    }

    @OnClick(R.id.ll_finger)
    public void toFinger() {
        // Only an enrolled fingerprint opens the fingerprint page; otherwise a toast asks the user
        // to enroll one in the system first. The click is logged in both cases.
        if (biometricManager.hasEnrolledFingerprint()) {
            SecurityFingerPrintActivity.openSecurityFingerPrintActivity(this);
        } else {
            ToastUtils.showErrorShortMessage("请先在手机系统\n录入指纹信息");
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickFingerprintCheck");
    }

    @OnClick(R.id.ll_wechat)
    public void toWechat(View view) {
        if (wechatBound) {
            // The unbind dialog is built once and reused; its listener reports the outcome to
            // onWeChatUnbound.
            if (unbindWeChatDialog == null) {
                unbindWeChatDialog = new UnbindWeChatDialog(getPageName());
                unbindWeChatDialog.setOnUnbindWechatListener(success ->
                        onWeChatUnbound(success)
                );
            }
            // The isAdded check keeps a quick second tap from adding the same fragment twice,
            // which FragmentManager rejects with an exception.
            if (!unbindWeChatDialog.isAdded()) {
                unbindWeChatDialog.show(getSupportFragmentManager(), "");
            }
        } else {
            // Not bound: only an auth request with the userinfo scope is sent here; the bind
            // itself is not performed in this method.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "cylebex";
            wxApi.sendReq(req);
        }
        // Logs the state as it was at click time, before any dialog or auth result can change
        // wechatBound.
        BuryDataManager.getInstance().eventUb(getPageName(),"BindingWechat", "Status", wechatBound ? "Bind" : "Unbound");
    }

    private void onWeChatUnbound(boolean success) {
        // Only a successful unbind refetches person info, whose success callback recomputes
        // wechatBound through refreshWeChatState.
        if (success) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowUnboundSucceed");
            mPresenter.getPersonInfo();
        }
    }

    @OnClick(R.id.ll_feedback)
    public void feedback(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickFeedback");
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requested on every resume rather than once in onCreate, so coming back from a sub-page
        // refreshes the rows.
        mPresenter.getPersonInfo();
        mPresenter.queryPassInfo();
        // The cached mobile shows at once; getPersonInfoSuccess later overwrites it with the
        // fetched value.
        ltMobile.setEndTagTxt(Preferences.getPersonMobile());

        // Cache row total: the four cacheDirs plus the WebView databases, formatted by
        // FileUtils.fileSize.
        long cacheSize = FileUtils.getCacheFileSize(cacheDirs);
        cacheSize += getWebViewCacheFileSize();
        ltCacheSize.setEndTagTxt(FileUtils.fileSize(cacheSize));
    }

    /**
     * 获取所有webview的缓存文件的大小
     */
    public final long getWebViewCacheFileSize() {
        try {
            // Each name is mapped to its absolute path in the app's database directory before
            // sizing.
            String[] dbPaths = new String[webViewDbNames.length];
            File file;
            for (int i = 0; i < webViewDbNames.length; i++) {
                file = getDatabasePath(webViewDbNames[i]);
                dbPaths[i] = file.getAbsolutePath();
            }
            System.out.println("___ getWebViewCacheFileSize___ " + dbPaths);
            return FileUtils.getCacheFileSize(dbPaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void getPersonInfoSuccess(PersonInfo personInfo) {
        // Bound state is read from MainApplication.personInfo, not from the parameter; the
        // parameter only supplies the mobile text.
        refreshWeChatState();
        ltMobile.setEndTagTxt(personInfo.mobile);
    }

    @Override
    public void checkSuccess(CheckNewVersionRespInfo versionInfo) {
        String currentVersion = AppUtils.getInstance().getVersion();
        // The server flag and the local comparison of current against offered version must both
        // say newer; otherwise the already-latest toast shows.
        if (versionInfo.hasNewVersion &&
                AppUtils.getInstance().appNeedUpdate(currentVersion, versionInfo.version)) {
            // Built on the first qualifying response and reused afterwards, so its version text
            // and startUpdate listener keep that first versionInfo.
            if (updateDialog == null) {
                updateDialog = new AppUpdateDialog(this, versionInfo.version, versionInfo.content
                        , false, view -> startUpdate(versionInfo, view));
            }
            // Shown only if not already visible, so repeated checks do not stack dialogs.
            if (!updateDialog.isShowing()) {
                updateDialog.show();
            }
        } else {
            ToastUtils.showShortMessage("当前已是最新版本~");
        }
    }

    @Override
    public void queryPassInfoSuccess(PassInfo passInfo) {
        // Stored even when null; a null answer leaves the visibility of both rows unchanged.
        this.passInfo = passInfo;
        if (passInfo != null) {
            mLlSecurityCode.setVisibility(View.VISIBLE);
            // The fingerprint row needs both an existing password and detected biometric hardware;
            // without a password it is hidden and the label invites enabling one.
            if (passInfo.hasPass) {
                mLlSecurityCode.tvLabel.setText("安全密码设置");
                if (biometricManager.isHardwareDetected()) {
                    mLlFinger.setVisibility(View.VISIBLE);
                } else {
                    mLlFinger.setVisibility(View.GONE);
                }
            } else {
                mLlSecurityCode.tvLabel.setText("启用安全密码");
                mLlFinger.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindWechatResult(final int errCode, String errMsg, LoginInfo loginInfo) {
        // Each known errCode picks one outcome and any other code does nothing; 20017 shows
        // success and refetches person info so the WeChat row updates.
        if (errCode == 20017) {
            ToastUtils.showShortMessage("微信绑定成功");
            BuryDataManager.getInstance().eventUb(getPageName(),"ShowBindingSucceed");
            mPresenter.getPersonInfo();
        } else if (errCode == 20021){
            // For 20021 the dialog opens in mode 2 with the local mobile and the WeChat nickname;
            // confirming as the same user asks the presenter to merge with errCode and the step
            // token.
            LoginInteceptorDialog dialog = new LoginInteceptorDialog();
            String name = loginInfo.nickname;
            String token = loginInfo.stepToken;
            dialog.show(getSupportFragmentManager(), "SettingActivity", 2, Preferences.getPersonMobile(), name,
                    new LoginInteceptorDialog.OnLoginInterceptorListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm(boolean isSameUser) {
                            if (isSameUser) {
                                mPresenter.bindWechatMerge(errCode, token, Preferences.getPersonMobile());
                            }
                        }
                    });
        } else if (errCode == 20019) {
            // For 20019 one error dialog is reused; its text names the mobile already tied to the
            // WeChat account when the server sent one, and otherwise uses errMsg.
            if (bindWeChatErrorDialog == null) {
                bindWeChatErrorDialog = new BindWechatErrorDialog();
                bindWeChatErrorDialog.setPageName(getPageName());
            }
            String error = (loginInfo != null && loginInfo.user != null) ?
                    "您的微信已绑定手机号 " + loginInfo.user.mobile + "，请解绑后再进行绑定" : errMsg;
            bindWeChatErrorDialog.updateErrorInfo(error);
            bindWeChatErrorDialog.show(getSupportFragmentManager(), "");
            BuryDataManager.getInstance().eventUb(getPageName(),"ShowBindingFailed");
        } else if (errCode == 20023) {
            // For 20023 the dialog opens in mode 0 with the account's WeChat nickname or an empty
            // string; neither button triggers further work.
            LoginInteceptorDialog dialog = new LoginInteceptorDialog();
            dialog.show(getSupportFragmentManager(), "SettingActivity", 0, Preferences.getPersonMobile(),
                    loginInfo != null && loginInfo.user != null ? loginInfo.user.wxNickName : "",
                    new LoginInteceptorDialog.OnLoginInterceptorListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm(boolean isSameUser) {

                        }
                    });
        } else if (errCode == 10003) {
            ToastUtils.showErrorShortMessage("微信授权验证失败，请重试");
        }
    }

    public final void refreshWeChatState() {
        // Bound means a global person record exists and has a non-empty union id; a missing record
        // or id counts as unbound. The flag set here steers toWechat.
        if (MainApplication.personInfo != null && !TextUtils.isEmpty(MainApplication.personInfo.wxUnionid)) {
            mLlWechat.setEndTagTxt("解绑");
            mLlWechat.tvEndTag.setTextColor(Color.parseColor("#66333333"));
            wechatBound = true;
        } else {
            mLlWechat.tvEndTag.setTextColor(ContextCompat.getColor(this, R.color.base_orange));
            mLlWechat.setEndTagTxt("未绑定");
            wechatBound = false;
        }
    }

    @OnClick(R.id.ll_clear_cache)
    public void clearCache(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickClearCache");
        startActivity(new Intent(this, ClearCacheActivity.class));
    }

    @OnClick({R.id.ll_about_us})
    public void toAboutUs(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAboutUs");
        SchemeJumpUtil.goAboutUs(this);
    }

    @OnClick({R.id.ll_contact_privacy})
    public void contactAndPrivacy() {
        ContactAndPrivacySettingActivity.start(this);
    }

    @OnClick({R.id.ll_help})
    public void toHelp(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMessageSetting");
        MessageSettingActivity.start(this);
    }

    /**
     * 版本更新
     */
    @OnClick(R.id.ll_check)
    public void checkUpdate(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickUpdate");
        mPresenter.checkNewVersion();
    }

    private void startUpdate(CheckNewVersionRespInfo respInfo, View view) {
        updateDialog.dismiss();
        // An empty or null downloadUrl falls back to this package's store listing through a
        // chooser; a URL starts an in-app download instead.
        if (TextUtils.isEmpty(respInfo.downloadUrl)) {
            try {
                Uri uri = Uri.parse("market://details?id=com.cylebex.enlighten");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, "选择应用商店"));
            } catch (ActivityNotFoundException e) {
                ToastUtils.showErrorShortMessage("设备可能未安装应用商店类应用");
            }
        } else {
            // The callback starts the progress notification in onBefore and installs the
            // downloaded file on success.
            DownloadManager.get().downloadApk(respInfo.downloadUrl, new WeChatDownloadCallback(this));
        }
    }

    /**
     * 注销
     */
    @OnClick(R.id.tv_exit)
    public void exit(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickQuit");
        CommonTipDialog dialog = CommonTipDialog.makeCustomDialog("提示", "您确定要退出吗?");
        // Logout runs only from the dialog's right button.
        dialog.setRightListener(() -> logout(dialog));
        dialog.show(getSupportFragmentManager(), "CommonTipDialog");
    }

    private void logout(CommonTipDialog dialog) {
        dialog.dismiss();

        // 当前登录用户id存入上次登录用户id
        Preferences.saveLastCustomerId(Preferences.getCustomerId());

        // 清除登录token
        Preferences.clearToken();

        // 重置全局音频播放类型
        Preferences.saveGlobalMusicPlayType(-1);

        MainApplication.getInstance().removeView();

        BugReportUtilsKt.exit();
        Intent intent = new Intent(this, PhoneLoginActivity.class);
        // Clearing the task drops every activity in it, so Back from the login screen cannot
        // return to signed-in pages; finish then ends this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only type 6 events are handled; MAIN thread mode delivers them on the UI thread, so the
        // presenter call starts there.
        if (messageEvent.type == 6) {
            mPresenter.bindWechat(messageEvent.arg);
        }
    }

    @Override
    public String getPageName() {
        // This page name is used in every analytics event here and passed to the WeChat dialogs.
        return "Setting";
    }

    @OnClick(R.id.ll_delete_account)
    public void toLogoutAccount() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCancellation");
        LogoutAccountActivity.openLogoutAccountActivity(this);
    }

    /**
     * Polls rather than reacting: every 1.5 s it posts the current downloadProgress under
     * NOTIFICATION_ID and checks only after posting, so it posts at least once and stops only when
     * progress reaches 100 (onFail in the callback forces 100). As an inner class it reads the
     * activity's fields; downloadProgress is volatile because another thread writes it.
     */
    public class DownloadProgressThread extends Thread {
        @Override
        public void run() {
            do {
                notificationBuilder.setContentTitle("正在下载更新：" + downloadProgress + "%");  //更新消息
                notificationBuilder.setProgress(100, downloadProgress, false);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

                try {
                    // An interrupt is only logged; the loop continues until progress is 100.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (downloadProgress < 100);
        }
    }

    /**
     * 用于配置与Notification相关的对象
     */
    public final void initNotification() {
        // Only the first call builds the manager and builder; later downloads reuse them.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 如果SDK版本 >= 8.0，则创建 Notification.Channel 并设置
                if (notificationManager != null) {
                    // The channel id must match the builder's "cylebex" id; low importance keeps
                    // the repeated progress updates silent.
                    NotificationChannel channel = new NotificationChannel("cylebex", "download", NotificationManager.IMPORTANCE_LOW);
                    notificationManager.createNotificationChannel(channel);
                }
                notificationBuilder = new Notification.Builder(this, "cylebex");
            } else {
                // 如果SDK版本 < 8.0，则创建 Notification.Builder 并设置
                notificationBuilder = new Notification.Builder(this);
            }

            notificationBuilder
                    .setSmallIcon(R.mipmap.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon));
        }
    }

    /**
     * 安装apk
     */
    public static void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Needed because the intent is started from the application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //版本在7.0以上是不能直接通过uri访问的
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus ".fileprovider" and must match the provider
            // declared for the app; the read-grant flag lets the installer open the content URI.
            Uri uri = FileProvider.getUriForFile(MainApplication.getInstance(),
                    MainApplication.getInstance().getPackageName() + ".fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        MainApplication.getInstance().startActivity(intent);
    }
}
