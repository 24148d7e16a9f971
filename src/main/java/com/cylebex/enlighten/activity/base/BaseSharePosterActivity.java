/*
 * Sets up a base screen for sharing a poster to WeChat. onCreate inflates the subclass layout,
 * binds its views and creates and registers a WeChat API handle. It then registers on the default
 * EventBus and calls initData before afterBindView. onDestroy undoes those registrations and
 * recycles shareBitmap. Page views and time on screen are reported through BuryDataManager.
 * share() only passes shareBitmap to ShareUtils once a subclass has set loadQrcode, so subclasses
 * must fill shareBitmap and set loadQrcode when the poster is ready.
 */
package com.cylebex.enlighten.activity.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseSharePosterActivity extends Activity {
    /**
     * Uses the runtime subclass name, so each concrete screen gets its own tag.
     */
    protected final String TAG = getClass().getSimpleName();
    protected boolean loadQrcode = false;//二维码是否加载完成
    public IWXAPI wxApi;
    protected Bitmap shareBitmap;
    /**
     * Stays 0 until the first onResume, which overwrites it so that onPause can measure time on
     * screen.
     */
    public long resumeTime = 0;

    @Override
    public Resources getResources() {
        // Forces fontScale back to 1 so the system font-size setting never scales this screen's
        // text. The shared Configuration and DisplayMetrics are changed in place, and resources
        // are then taken from a context built with the corrected configuration. For example,
        // fontScale 1.3 with density 3 ends as scaledDensity 3.0.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics mDisplayMetrics = res.getDisplayMetrics();
        if (config.fontScale != 1){
            config.fontScale = 1;
            res = createConfigurationContext(config).getResources();
            mDisplayMetrics.scaledDensity = mDisplayMetrics.density * config.fontScale;
        }
        return res;
    }

    @Override
    public void onBackPressed() {
        // Closes with no transition animation, the same way an event of type 7 does.
        finish();
        overridePendingTransition(0, 0);
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void afterBindView(Bundle savedInstanceState);

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        // The same app id string is used both to create the handle and to register it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        EventBus.getDefault().register(this);
        // initData runs before afterBindView, and both run after ButterKnife has bound the views.
        initData();
        afterBindView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        wxApi.unregisterApp();
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        int type = messageEvent.type;
        if (type == 7) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        long currentTime = System.currentTimeMillis();
        // Reports time on screen in milliseconds: resumed at 10000 and paused at 25000 reports
        // 15000.
        BuryDataManager.getInstance().screenUb(currentTime - resumeTime, getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        pageViewDataBury();
    }

    public void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName());
    }

    public abstract String getPageName();

    public abstract boolean getIsShare();

    public abstract void buryDataOnShare(ShareUtils.SHARE_TYPE type);

    public void share(ShareUtils.SHARE_TYPE type) {
        // The install check comes first, so nothing is logged when WeChat is missing. The share
        // event is still logged when the poster is not ready yet.
        if (!AppUtils.getInstance().isWeChatAppInstalled(getApplicationContext())) {
            ToastUtils.showErrorShortMessage("请先安装微信");
            return;
        }
        buryDataOnShare(type);
        if (loadQrcode) {
            ShareUtils.share(type, wxApi, shareBitmap, this);
        } else {
            // getIsShare chooses which of the two retry messages is shown.
            ToastUtils.showCustomShortMessage(getIsShare() ? "网络不好呢，请重试~" : "网络不好，打卡失败了呢，请重试");
        }
    }
}
