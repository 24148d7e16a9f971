/*
 * Base screen that ties together restart after process death, request cleanup, loading dialogs,
 * error toasts, a fixed font scale and analytics reporting. onResume looks up the back view,
 * reports a page view and stamps pageStartTime, which onPause uses to report time on screen. The
 * page-wide buryExtras map is merged into every analytics event. Rx subscriptions added through
 * addRequest and the permission manager made in onCreate both live until onDestroy, which cancels
 * and releases them.
 */
package com.cylebex.enlighten.activity.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.SplashActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.dynpermission.DynPermissionManager;
import com.cylebex.enlighten.mvp.base.BaseView;
import com.cylebex.enlighten.mvp.contract.DynPermissionContract;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ForceDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public abstract class BaseActivity extends AppCompatActivity implements BaseView, DynPermissionContract.View {
    /**
     * Holds only distinct, non-null subscriptions; emptied by cancelRequest.
     */
    protected List<Subscription> subscriptionList = new ArrayList<>();
    protected DialogHelper mDialogHelper = DialogHelper.getInstance();
    protected final String TAG = this.getClass().getSimpleName();
    protected View ivBack;
    protected DynPermissionManager dynPermissionManager;
    /**
     * Set at the end of onResume; zero until the first resume.
     */
    protected long pageStartTime = 0;
    /**
     * Created on the first call to showFloatWindowPermissionDialog and reused after that.
     */
    protected ForceDialog forceDialog;
    /**
     * Page-level analytics extras, filled through loadPageParam and attached to page views, click
     * events and the daily VIP dialogs.
     */
    public final ArrayMap<String, Object> buryExtras = new ArrayMap<>();

    public abstract String getPageName();

    private void onBackClicked(View view) {
        onPageBackBury();
        finish();
    }

    public void onPageBackBury() {

    }

    /**
     * A later put with the same key replaces the earlier value.
     */
    public void loadPageParam(String key, Object value) {
        buryExtras.put(key, value);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after process death: restart from the splash screen
        if (savedInstanceState != null) {
            // The two flags start the splash screen as the root of a fresh task before this
            // process is killed.
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        addPermissionDispose();
    }

    @Override
    public void onDestroy() {
        // Running cancelRequest first stops pending subscriptions from delivering results to a
        // screen that is being torn down.
        cancelRequest();
        hideLoading();
        clearPermissionDispose();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
        // The time between the end of onResume and this pause, so one resume and pause yields one
        // duration report.
        long duration = System.currentTimeMillis() - pageStartTime;
        buryPageDuration(duration);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lookup runs on every resume, so a layout without R.id.iv_back leaves ivBack null and
        // attaches no listener.
        ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener( view -> onBackClicked(view) );
        }
        pageViewDataBury();
        // Stamped after the page-view report, so that report's work is not counted in the
        // duration.
        pageStartTime = System.currentTimeMillis();
    }

    public void addRequest(Subscription subscription) {
        if (subscription != null && !subscriptionList.contains(subscription)) {
            subscriptionList.add(subscription);
        }
    }

    public void cancelRequest() {
        // Subscriptions that are already unsubscribed are skipped, then the whole list is cleared
        // either way.
        for (Subscription subscription : subscriptionList) {
            if (subscription == null) {
                continue;
            }
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptionList.clear();
    }

    @Override
    public void showLoading() {
        if (mDialogHelper != null) {
            mDialogHelper.showDimDialogBlockScreen(this);
        }
    }

    @Override
    public void hideLoading() {
        if (mDialogHelper != null) {
            mDialogHelper.dismissDialog();
        }
    }

    @Override
    public void showError(String message, int code) {
        // Codes 103, 102 and 104 show fixed messages, 4100 shows nothing, and any other code shows
        // the given message.
        if (code == 103) {
            ToastUtils.showErrorShortMessage("网络错误");
        } else if (code == 102) {
            ToastUtils.showErrorShortMessage("服务器开小差了~");
        } else if (code == 104) {
            ToastUtils.showErrorShortMessage("app开小差了~");
        } else if (code != 4100) {
            ToastUtils.showErrorShortMessage(message);
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // This Configuration belongs to super's Resources, so setting fontScale below changes that
        // object too.
        Configuration config = res.getConfiguration();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Ignore the system font scale
        if (config.fontScale != 1) {
            config.fontScale = 1;
            res = createConfigurationContext(config).getResources();
            // With fontScale forced to 1, scaledDensity becomes equal to density, for example 2.75
            // and 2.75 instead of 2.75 and 3.575 at a scale of 1.3.
            metrics.scaledDensity = metrics.density * config.fontScale;
        }
        return res;
    }

    public void bury( String eventName , String objectname , String objectId ) {
        // Works on a copy, so buryExtras is left unchanged; with extras {course=5}, bury("click",
        // "btn", "7") sends {course=5, btn=7}.
        Map<String, Object> extras = new HashMap<>( buryExtras );
        if ( !TextUtils.isEmpty(objectname) ) {
            extras.put( objectname , objectId );
        }
        // This branch runs only when buryExtras is empty and objectname is empty.
        if ( extras.isEmpty() ) {
            BuryDataManager.getInstance().eventUb( getPageName() , eventName );
        } else {
            BuryDataManager.getInstance().eventUb( getPageName() , eventName , extras );
        }
    }

    public void bury( String eventName, Map<String, Object> extras ) {
        if ( !buryExtras.isEmpty() && extras != null ) {
            // Writes into the caller's map, and page extras replace caller values that share a
            // key.
            extras.putAll( buryExtras );
        }
        if ( extras != null && !extras.isEmpty() ) {
            BuryDataManager.getInstance().eventUb( getPageName() , eventName , extras );
        } else if ( buryExtras.isEmpty() ) {
            BuryDataManager.getInstance().eventUb( getPageName() , eventName );
        } else {
            BuryDataManager.getInstance().eventUb( getPageName() , eventName , buryExtras );
        }
    }

    /**
     * Click report of the older pages: the event goes out like bury, with the page extras.
     */
    public void pageClick(String eventName) {
        bury(eventName, null, null);
    }

    public void pageClick(String eventName, HashMap<String, String> params) {
        // Copying into a new map keeps the caller's params out of the merge with buryExtras.
        bury(eventName, params == null ? null : new HashMap<String, Object>(params));
    }

    /**
     * Called by the older pages when the player starts or pauses (MessageEvent 13 and 16). A page
     * that shows the playing state overrides it to redraw that state.
     */
    public void resetMusic() {
    }

    public void buryPageDuration(long duration) {
        BuryDataManager.getInstance().screenUb( duration , getPageName() );
    }

    public void pageViewDataBury() {
        // Adds the page extras to the page-view report only when some have been loaded.
        if ( buryExtras.isEmpty() ) {
            BuryDataManager.getInstance().screenUb( getPageName() );
        } else {
            BuryDataManager.getInstance().screenUb( getPageName() , buryExtras );
        }
    }

    public void addPermissionDispose() {
        // The manager is created once and injected with this screen; clearPermissionDispose nulls
        // it, so a later call makes a new one.
        if ( dynPermissionManager == null ) {
            dynPermissionManager = new DynPermissionManager();
        }
        dynPermissionManager.inject( this );
    }

    public void clearPermissionDispose() {
        if ( dynPermissionManager != null ) {
            dynPermissionManager.disposeAll();
            dynPermissionManager = null;
        }
    }

    @Override
    public void doOnGrant( String requestPermission ) {

    }

    @Override
    public void doOnDenied( String requestPermission ) {

    }

    @Override
    public void doOnRefused( String requestPermission ) {

    }

    @Override
    public DynPermissionManager getDynManager() {
        return dynPermissionManager;
    }

    private void onFloatPermissionConfirmed( View view ) {
        // Dismissed before leaving for the overlay permission page, using the application context.
        forceDialog.dismiss();
        AppUtils.getInstance().tryJumpToAlertWindowPermissionPage( MainApplication.getInstance() );
    }

    public void showFloatWindowPermissionDialog() {
        if ( forceDialog == null ) {
            forceDialog = new ForceDialog( this , "“乐学堂”想获取您的全局浮窗权限，为了帮您播放并控制音乐和视频等功能" , "去开启" , this::onFloatPermissionConfirmed );
        }
        forceDialog.show();
    }

    public void onceDayShowInVip() {
        // Both helpers get the page extras, so any events they send carry the page context.
        KtxKt.showVipNotActivateDialogOnceADay( this , buryExtras );
        KtxKt.showShouldPostponeDialogOnceDay( this , buryExtras );
    }

    public boolean shouldBury() {
        return true;
    }
}
