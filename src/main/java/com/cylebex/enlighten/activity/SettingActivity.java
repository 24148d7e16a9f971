/*
 * Settings screen: a switch stored in Preferences controls playback over mobile data, and onResume
 * refreshes the phone number and cache size. The other rows open other screens or the logout
 * dialog. The switch shows the inverse of the stored flag, and each toggle both saves the flag and
 * sets the switch state itself. Logout records the current customer id, clears the token, resets
 * the music play type and opens the login screen in a fresh task.
 */
package com.cylebex.enlighten.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.login.LoginActivity;
import com.cylebex.enlighten.activity.me.ClearCacheActivity;
import com.cylebex.enlighten.activity.me.MobileActivity;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.DeleteDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.sv_switch)
    SwitchView svSwitch;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;

    private DeleteDialog exitDialog;
    /**
     * Created on the main thread's looper. onDestroy drops anything queued on it.
     */
    private Handler handler = new Handler();

    /**
     * Path of the internal cache directory, counted along with FileUtils.getAppDir() in the
     * displayed cache size.
     */
    private String cachePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        cachePath = this.getApplicationContext().getCacheDir().getAbsolutePath();
        // Opened means mobile playback is off, so when enableMobileNetworkPlay() is true the
        // switch starts closed.
        svSwitch.setOpened(!Preferences.enableMobileNetworkPlay());
        svSwitch.setShadow(false);
        svSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn(SwitchView view) {
                // Turning the switch on stores false for mobile playback, then sets the opened
                // state explicitly.
                Preferences.saveMobileNetworkPlay(false);
                view.setOpened(true);
                pageClick("switch_mobile_traffic_notify");
            }

            @Override
            public void toggleToOff(SwitchView view) {
                Preferences.saveMobileNetworkPlay(true);
                view.setOpened(false);
                pageClick("switch_mobile_traffic_notify");
            }
        });
    }

    @Override
    protected String getPageName() {
        return "Setting";
    }

    private long getPathSize(String path) {
        // Returns 0 for a missing path, so a directory that doesn't exist adds nothing to the
        // total.
        long size = 0;
        File dir = new File(path);
        if (dir.exists()) {
            size = FileUtils.getDirSize(dir);
        }
        return size;
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvMobile.setText(Preferences.getPersonMobile());
        // This is recomputed on every resume, so the size is current after returning from
        // ClearCacheActivity. For example, sizes of 3000 and 1000 for the two directories call
        // fileSize(4000).
        tvCacheSize.setText(FileUtils.fileSize(getPathSize(FileUtils.getAppDir()) + getPathSize(cachePath)));
    }

    /**
     * 清除缓存
     */
    @OnClick(R.id.ll_clear_cache)
    public void clearCache(View view) {
        pageClick("Setting_ClearCache");
        startActivity(new Intent(this, ClearCacheActivity.class));
    }

    /**
     * 意见反馈
     */
    @OnClick(R.id.ll_feedback)
    public void feedback(View view) {
        pageClick("click_feedback");
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    /**
     * 进入手机号页面
     */
    @OnClick(R.id.ll_mobile)
    public void enterMobilePage(View view) {
        startActivity(new Intent(this, MobileActivity.class));
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.tv_exit)
    public void exit(View view) {
        // A new dialog is built on each tap, and the dismiss listener below clears the field once
        // it closes.
        exitDialog = new DeleteDialog(
                this, "您确定要退出么？",
                "确定", v -> {
            exitDialog.dismiss();
            // The current customer id is saved as the last one before the token is cleared.
            Preferences.saveLastCustomerId(Preferences.getCustomerId());
            Preferences.clearToken();
            Preferences.saveGlobalMusicPlayType(-1);
            // Tells the analytics agent that the profile has signed off.
            MobclickAgent.onProfileSignOff();
            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from the login
            // screen cannot return to a signed-in screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
        exitDialog.setOnDismissListener(dialog -> exitDialog = null);
        exitDialog.show();
    }

    /**
     * 帮助
     */
    @OnClick(R.id.ll_help)
    public void toHelp(View view) {
        pageClick("click_help");
        // Help and About both open WebViewActivity with a title and a URL whose version parameter
        // is the current app version.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "帮助中心");
        intent.putExtra("url", "https://app.kids-learning.example/static/contract/help.html?version="
                + AppUtils.getInstance().getVersion(getApplicationContext()));
        startActivity(intent);
    }

    /**
     * 关于我们
     */
    @OnClick(R.id.ll_about_us)
    public void toAboutUs(View view) {
        pageClick("click_about_us");
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "关于我们");
        intent.putExtra("url", "https://app.kids-learning.example/static/contract/about.html?version="
                + AppUtils.getInstance().getVersion(getApplicationContext()));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (null != handler) {
            // removeCallbacksAndMessages(null) drops every pending runnable and message on this
            // handler before the activity is torn down.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
