/*
 * Shows a cached full-screen open-screen ad image with a skip countdown, then closes itself.
 * initData reads the click URL and ad type from Preferences, logs the screen and show events, and
 * picks the single file in the openScreenAd directory. initView sizes the image view, then either
 * starts the countdown or finishes at once when no image was found. The main-thread handler
 * advances the countdown one tick per message. A tap on the image hands the click URL back through
 * setResult before finishing, while a tap on the counter just finishes.
 */
package com.cylebex.enlighten.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.util.OpenScreenAdUtil;
import com.cylebex.enlighten.util.Preferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OpenScreenAdActivity extends BaseActivity {

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; the bound view fields
     * below are only valid between those two calls.
     */
    private Unbinder binding;

    @BindView(R.id.sdv_ad_bg)
    SimpleDraweeView mSdvAdBg;

    @BindView(R.id.tv_count)
    TextView mTvCount;

    @BindView(R.id.tv_bottom_view)
    TextView mBottonView;

    @BindView(R.id.rl_rootview)
    RelativeLayout mRootView;

    private String adImagePath;

    private String clickUrl;
    private String adType;

    /**
     * Message code for every countdown tick; each removeMessages call uses it so that no queued
     * tick outlives finish.
     */
    private int timerMessageWhat = 0;
    /**
     * Seconds shown on the skip label: initView shows 3, then ticks at 2 s, 3 s and 4 s show 2,
     * show 1 and finish.
     */
    private int countdown = 3;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg != null && msg.what == timerMessageWhat) {
                // The tick that arrives while the label shows 1 closes the screen instead of
                // showing 0.
                if (countdown <= 1) {
                    handler.removeMessages(timerMessageWhat);
                    finish();
                } else {
                    countdown--;
                    mTvCount.setText(String.format(Locale.getDefault(), "%d 跳过", countdown));
                    handler.sendEmptyMessageDelayed(timerMessageWhat, 1000);
                }
            }
            return false;
        }
    });

    @OnClick(R.id.tv_count)
    public void countViewOnClick() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickSkip", "Url", clickUrl);
        handler.removeMessages(timerMessageWhat);
        finish();
    }

    @OnClick(R.id.sdv_ad_bg)
    public void goLink() {
        // Stops the countdown so it cannot close the screen while the result is being set.
        handler.removeMessages(timerMessageWhat);

        List<String> list = new ArrayList<>(2);
        List<String> list1 = new ArrayList<>(2);
        list.add("Url");
        list.add("ContentType");
        list1.add(clickUrl);
        list1.add(adType);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickOpenScreenAd", list, list1);
        Intent intent = new Intent();
        // The click URL goes back to the starting activity under this extra key with RESULT_OK;
        // skipping or timing out finishes without a result, which Android reports as
        // RESULT_CANCELED.
        intent.putExtra("splash_scheme_url", clickUrl);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.setStatusBarFullTransparent(this);
        setContentView(R.layout.open_screen_ad_layout);
        // Binding must come before initView, which writes to the bound views.
        binding = ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
        // Without this, a tick still queued after unbind would write to mTvCount after it was set
        // to null.
        handler.removeMessages(timerMessageWhat);
    }

    @Override
    public String getPageName() {
        return "OpenScreenAd";
    }

    public void initData() {
        clickUrl = Preferences.getOpenScreenAdClickUrl();
        adType = Preferences.getOpenScreenAdType();
        List<String> list = new ArrayList<>(2);
        List<String> list1 = new ArrayList<>(2);
        list.add("Url");
        list.add("ContentType");
        list1.add(clickUrl);
        list1.add(adType);

        BuryDataManager.getInstance().screenUb(getPageName(), list, list1);
        BuryDataManager.getInstance().eventUb(getPageName(), "ShowOpenScreenAd", list, list1);

        // The image is used only when the directory exists and holds exactly one entry; otherwise
        // adImagePath stays null and initView closes the screen.
        String adDirPath = OpenScreenAdUtil.getPhoneRootPath(this) + "/openScreenAd";
        File adDir = new File(adDirPath);
        if (!adDir.exists() || adDir.listFiles() == null || adDir.listFiles().length != 1) {
            return;
        }
        File adFile = adDir.listFiles()[0];
        if (null != adFile) {
            adImagePath = adFile.getAbsolutePath();
        }
    }

    public void initView() {
        int screenHeight = ScreenUtils.getwholeScreentHeight();
        if (ScreenUtils.getBottomBarHeight() != 0) {
            screenHeight -= ScreenUtils.getBottomBarHeight();
        }
        // Example: a 2400 px screen with a 120 px bottom bar gives (2400 - 120) * 0.85 = 1938 px
        // for the image.
        int adHeight = (int)(screenHeight * 0.85f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSdvAdBg.getLayoutParams();
        layoutParams.height = adHeight;
        mSdvAdBg.setLayoutParams(layoutParams);

        if (!TextUtils.isEmpty(adImagePath)) {
            mRootView.setVisibility(View.VISIBLE);
            String imageUri = "file://" + adImagePath;
            mSdvAdBg.setImageURI(imageUri);
            mTvCount.setText(String.format(Locale.getDefault(), "%d 跳过", countdown));
            // The first tick waits 2 s rather than 1 s, so the label 3 stays up twice as long as
            // the later values.
            handler.sendEmptyMessageDelayed(timerMessageWhat, 2000);
        } else {
            // With no cached image there is nothing to show, so the screen closes at once.
            handler.removeMessages(timerMessageWhat);
            finish();
        }

    }

}
