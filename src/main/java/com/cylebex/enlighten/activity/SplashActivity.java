/*
 * Entry screen that holds startup until the privacy agreement is accepted, then routes the user by
 * login and profile state. onCreate goes fullscreen, injects the presenters, and either shows the
 * privacy dialog or runs startAppFlow directly. Agreeing in the dialog initializes the deferred
 * SDKs and runs the same flow. Without a stored token the flow opens phone login; with one it
 * requests both the ad info and the person info. The person-info callbacks choose between the home
 * screen and baby selection, while the ad callback only refreshes the cached ad image and the
 * MainApplication.isShowOpenScreenAd flag.
 */
package com.cylebex.enlighten.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.me.baby.SelectBabyStateActivity;
import com.cylebex.enlighten.activity.me.login.PhoneLoginActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.OpenScreenAdInfo;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.mvp.contract.OpenScreenAdContract;
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.mvp.presenter.OpenScreenAdPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.util.HomeDialogManager;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.OpenScreenAdUtil;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ShanyanUtil;
import com.cylebex.enlighten.view.UserPrivacyProtocolDialog;

import java.io.File;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements PersonContract.View, OpenScreenAdContract.View {

    @Inject
    PersonPresenter personPresenter;

    @Inject
    OpenScreenAdPresenter openScreenAdPresenter;

    // 拒绝次数
    private int retryCount = 0;

    // 用户隐私协议弹窗
    private UserPrivacyProtocolDialog privacyDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launch only brought an existing task to the front, this activity closes at once
        // instead of rerunning the startup flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // This second call replaces the flags set just above with the full set of layout and hide
        // flags.
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        // The presenters are null until this injection, so it must come before attachView and
        // before startAppFlow.
        MainApplication.getInstance().getBaseComponent().inject(this);
        openScreenAdPresenter.attachView(this);

        // 展示用户隐私协议确认弹窗
        if (Preferences.getPrivacyProtocolState() == 0){
            showPrivacyDialog();
        }else {
            HomeDialogManager.getInstance().finish(HomeDialogManager.DialogType.DLG_PRIVACY);
            // 执行启动逻辑
            startAppFlow();
        }
    }

    /**
     * ✅ 执行启动逻辑
     */
    private void startAppFlow() {
        // Application init runs here only if mInitor is missing or hasInit is false, so repeated
        // flows do not init twice.
        if (MainApplication.getInstance().mInitor == null || !MainApplication.getInstance().hasInit) {
            MainApplication.getInstance().doInit();
        }
        // Attached before any person-info request so that the success and error callbacks below
        // have a view.
        personPresenter.attachView(this);

        if (TextUtils.isEmpty(Preferences.getToken())) {
            // The phone-info result goes to onPhoneInfo, which ignores it.
            ShanyanUtil.getInstance().getPhoneInfo((i, s) -> onPhoneInfo(i, s));
            Preferences.saveIsFirstOpenApp(true);
            startActivity(new Intent(this, PhoneLoginActivity.class));
            // No open-screen ad is shown on the login path.
            MainApplication.isShowOpenScreenAd = false;
            overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
            finish();
        } else {
            openScreenAdPresenter.getOpenScreenAdInfo();
            // The person-info response, not the ad response, decides where the app navigates next.
            addRequest(personPresenter.getPersonInfoHideLoading());
        }

        try {
            // If ICON_ADD throws NullPointerException, the icon fonts are initialized in the catch
            // block.
            IconFonts.ICON_ADD();
        } catch (NullPointerException e) {
            IconFonts.init(MainApplication.getInstance());
        }
    }

    /**
     * ✅ 显示用户隐私协议确认弹窗
     */
    private void showPrivacyDialog() {
        // The dialog is built once and reused on later calls, always with fromSignIn set to true.
        if (privacyDialog == null) {
            privacyDialog = new UserPrivacyProtocolDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromSignIn", true);
            privacyDialog.setArguments(bundle);
        }

        // Skips the show and its event while the same instance is already attached.
        if (!privacyDialog.isAdded()) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowPrivacyPop");
            privacyDialog.show(getSupportFragmentManager(),
                    "UserPrivacyProtocolDialog",
                    isAgree -> onPrivacyDialogResult(isAgree));
        }
    }

    /**
     * ✅ 处理隐私协议弹窗结果（点击同意/不同意）
     */
    private void onPrivacyDialogResult(boolean isAgree) {

        if (isAgree) {
            //用户同意隐私政策，才初始化SDK
            try{
                // Any exception from SDK initialization is printed and ignored so that the startup
                // flow still runs.
                MainApplication.getInstance().lazyInitSDKs();
            }catch (Exception e){
                e.printStackTrace();
            }
            // ✅ 用户同意 → 执行启动逻辑
            startAppFlow();
            this.retryCount = 0;
        } else {
            retryCount++;
            // Only the third refusal in a row closes the screen; an agreement resets the count to
            // 0.
            if (retryCount == 3) {
                finish();
            }
        }
    }

    @Override
    public void onGetOpenScreenAdSuccess(OpenScreenAdInfo data) {
        if (data != null) {
            if (TextUtils.isEmpty(data.getImageUrl())) {
                // 如果图片为空，则不存储，不展示
                MainApplication.isShowOpenScreenAd = false;
                return;
            }

            // The stored image is compared with the new one. A single existing file supplies the
            // old name. With zero or several files, all are deleted and the old name becomes .png,
            // which matches only if the computed new name is exactly .png.
            String adDirPath = OpenScreenAdUtil.getPhoneRootPath(MainApplication.getInstance().getApplicationContext()) + "/openScreenAd";
            File adDir = new File(adDirPath);
            if (adDir.exists()) {
                //如果有路径下只有一张图，则判断图片是否一样
                String mOldFileName = "";
                if (adDir.listFiles().length == 1) {
                    File adFile = adDir.listFiles()[0];
                    if (null != adFile) {
                        mOldFileName = adFile.getName();
                    }
                } else {
                    for (File adFile : adDir.listFiles()) {
                        if (adFile != null) {
                            adFile.delete();
                        }
                    }
                    mOldFileName = ".png";
                }
                String realOpenScreenAdFName = OpenScreenAdUtil.getRealOpenScreenAdFName(data.getImageUrl());
                // If the computed name is empty, nothing is cached and the flag is left unchanged.
                if (!TextUtils.isEmpty(realOpenScreenAdFName) && !TextUtils.isEmpty(mOldFileName)) {
                    if (realOpenScreenAdFName.equals(mOldFileName) && Preferences.isCachedScreenAdSuccess()) {
                        // 说明当前开屏图和旧开屏图一样
                        MainApplication.isShowOpenScreenAd = true;
                        // The same image is already cached successfully, so it is shown and
                        // cacheAd is called with false as its last argument.
                        OpenScreenAdUtil.cacheAd(data.getUrl(), data.getImageUrl(),data.getTitle(), adDirPath, false);
                    } else {
                        //说明开屏图发生变化
                        MainApplication.isShowOpenScreenAd = false;
                        // 如果两张图不一样，则删除旧图，下载新图
                        OpenScreenAdUtil.deleteOpenScreenAdPic();
                        // A changed image is not shown on this launch; the old file is removed and
                        // the new one is cached.
                        OpenScreenAdUtil.cacheAd(data.getUrl(), data.getImageUrl(),data.getTitle(), adDirPath);
                    }
                }
            } else {
                //如果没有图片路径，则存储起来
                OpenScreenAdUtil.cacheAd(data.getUrl(), data.getImageUrl(),data.getTitle(), adDirPath);
            }
        }
    }

    private void goToHome() {
        HomeActivityNew.start(this);
        // Zero animation ids turn off the transition into the home screen.
        overridePendingTransition(0, 0);
        finish();
    }

    private void goToSelectBaby() {
        SelectBabyStateActivity.start(this, 0);
        MainApplication.isShowOpenScreenAd = false;
        overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
        finish();
    }

    @Override
    public void getPersonInfoSuccess(PersonInfo data) {
        if (data != null) {
            KtxKt.save(data, null);

            // A profile with at least one baby goes home, an empty or null baby list goes to baby
            // selection, and a null profile goes home.
            if (data.babies != null && data.babies.size() > 0)
                goToHome();
            else
                goToSelectBaby();
        } else {
            goToHome();
        }
    }

    @Override
    public void createBabySuccess() {
    }

    @Override
    public void modifyPersonInfoSuccess() {

    }

    @Override
    public void showError(String code, int errorCode) {
        // Any person-info error still leads to the home screen.
        goToHome();
    }

    @Override
    public String getPageName() {
        return "Splash";
    }

    public static void onPhoneInfo(int error, String msg) {

    }
}
