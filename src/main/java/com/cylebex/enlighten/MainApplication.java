/*
 * Sets up the process in onCreate in a fixed order: the static instance, the Dagger component,
 * preferences, screen metrics, the image pipeline, video pre-init and FlutterBoost routing. The
 * privacy-gated SDKs start only when the stored privacy state is non-zero, or when lazyInitSDKs is
 * called. Many members delegate to an Initor that exists only after doInit. The static fields are
 * state shared by the screens; AnimationThemeActivity, for one, writes screenCastCacheData while
 * casting.
 */
package com.cylebex.enlighten;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.cylebex.enlighten.activity.FlutterHomeActivity;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.Content;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.bean.StringConfigBean;
import com.cylebex.enlighten.bean.mrc.BookCategoryItem;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.greendao.DaoSession;
import com.cylebex.enlighten.mvp.base.BaseComponent;
import com.cylebex.enlighten.mvp.base.DaggerBaseComponent;
import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter;
import com.cylebex.enlighten.mvp.presenter.SharePresenter;
import com.cylebex.enlighten.util.Initor;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ShanyanUtil;
import com.cylebex.enlighten.util.VideoInitKt;
import com.cylebex.enlighten.util.X5InitUtils;
import com.cylebex.common.utils.ScreenUtils;
import com.uc.crashsdk.export.CrashApi;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The application: holds the Dagger component, the state the screens share, and the Initor that
 * runs startup once the user has agreed to the privacy policy.
 */
public class MainApplication extends Application {

    /**
     * Set at the start of onCreate, so getInstance returns null until then.
     */
    private static MainApplication instance;

    /** 用户信息 */
    public static PersonInfo personInfo;
    public static Handler mainHandler;
    /**
     * Static lists shared by every screen for the process's lifetime; each starts empty and is
     * never replaced here.
     */
    public static List<String> babyNames = new ArrayList<>();
    public static List<String> babyIds = new ArrayList<>();
    public static List<String> babyBirthdays = new ArrayList<>();
    public static List<MusicInfo> favoriteMusicInfos = new ArrayList<>();
    public static boolean isShowOpenScreenAd;
    public static boolean needToJumpUrl;
    public static boolean hasShowUpDateDialog;
    public static boolean playComplete;
    public static boolean isPause;
    public static boolean isNewUrl;
    public static String chooseDate;
    public static String tvUrl;
    public static String deviceName;
    public static List<com.hpplay.sdk.source.browse.api.LelinkServiceInfo> cachedClingDevices = new ArrayList<>();
    /**
     * Starts as "foreground"; nothing in this class changes it.
     */
    public static String appStatus = "foreground";
    public static double longitude;
    public static double latitude;

    /**
     * Both presenters stay null until baseComponent.inject(this) runs in onCreate.
     */
    @Inject
    SharePresenter sharePresenter;
    @Inject
    LocalMediaPresenter localMediaPresenter;

    public Initor mInitor;
    public boolean hasInit;
    public StringConfigBean stringConfigBean;
    public HashMap<String, Boolean> musicFavoriteMap = new HashMap<>();
    /**
     * Null when nothing is being cast; a casting screen creates or refills it, and clears it again
     * once its own video is no longer cast.
     */
    public HashMap<String, Object> screenCastCacheData;

    private BaseComponent baseComponent;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code that runs during the rest of onCreate can already reach the
        // application through getInstance.
        instance = this;
        // The toy module reaches the application through its holders.
        com.minonix.appcommon.BaseApplication.mApp = com.minonix.rtoyapp.RToyApplication.mApp = this;
        baseComponent = DaggerBaseComponent.create();
        // Injection runs right after the component is built, so the presenters are filled before
        // any other setup step.
        baseComponent.inject(this);
        Preferences.init(this);
        ScreenUtils.init(this);
        // No native image pipeline: images decode in Java, into Java heap buffers.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
        // The pre-init step runs on every start; the full initVideoApp call waits for
        // lazyInitSDKs.
        VideoInitKt.preInitVideoApp();
        // FlutterBoost opens a page in the app's container screen, with the page's url; a native
        // route the Flutter side asks for goes through the app's link handling.
        FlutterBoost.instance().setup(this, new FlutterBoostDelegate() {
            @Override
            public void pushNativeRoute(FlutterBoostRouteOptions options) {
                // getCurrentActivity is null until doInit has created the Initor.
                SchemeJumpUtil.dealSchemeJump(getCurrentActivity(), options);
            }

            @Override
            public void pushFlutterRoute(FlutterBoostRouteOptions options) {
                Activity from = getCurrentActivity();
                // The Flutter page opens in FlutterHomeActivity on a cached engine, with the
                // route's page name as url and its arguments as url params.
                from.startActivity(new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterHomeActivity.class)
                        .url(options.pageName()).urlParams(options.arguments()).build(from));
            }
        }, null);
        // Once the policy was agreed on an earlier start, the SDKs start with the app.
        if (Preferences.getPrivacyProtocolState() != 0) {
            // With state 0 nothing here starts these SDKs, so lazyInitSDKs must be called once the
            // user agrees.
            lazyInitSDKs();
        }
    }

    public BaseComponent getBaseComponent() {
        return baseComponent;
    }

    /**
     * Runs the Initor once: database, play service, activity tracking.
     */
    public void doInit() {
        if (mInitor == null) {
            // The Initor is created on the first call only; later calls reuse it.
            mInitor = new Initor();
        }
        // Each call runs init again on the same Initor.
        mInitor.init(this);
        // Set only after init returns, so it stays false if init throws.
        hasInit = true;
    }

    /**
     * Starts the SDKs that may only run after the user agreed to the privacy policy.
     */
    public void lazyInitSDKs() {
        // The crash reporter starts first, before the other SDKs.
        CrashApi.createInstanceEx(this, getPackageName(), BuildConfig.DEBUG);
        X5InitUtils.Companion.init();
        VideoInitKt.initVideoApp();
        // The one-click sign-in page reads its theme through this context (ShanyanUtil.openLoginAuth).
        ShanyanUtil.getInstance().init(this, (code, result) -> { });
    }

    public DaoSession getDaoSession() {
        // Needs doInit first, since mInitor is null before it.
        return mInitor.getDaoSession();
    }

    public StringConfigBean getStringConfigBean() {
        return stringConfigBean;
    }

    public void setStringConfigBean(StringConfigBean stringConfigBean) {
        this.stringConfigBean = stringConfigBean;
    }

    public HashMap<String, Boolean> getMusicFavoriteMap() {
        return musicFavoriteMap;
    }

    public Activity getCurrentActivity() {
        // Returns null before doInit.
        return mInitor == null ? null : mInitor.getCurrentActivity();
    }

    // The floating player bar lives in the Initor.

    public void createView() {
        // Each floating-bar call is a no-op until doInit has created the Initor, and isVisible
        // then reports false.
        if (mInitor != null) mInitor.createView();
    }

    public void showView() {
        if (mInitor != null) mInitor.showView();
    }

    public void showView(boolean removed) {
        if (mInitor != null) mInitor.showView(removed);
    }

    public void setShowView(boolean isForeground) {
        if (mInitor != null) mInitor.setShowView(isForeground);
    }

    public void hideView() {
        if (mInitor != null) mInitor.hideView();
    }

    public void removeView() {
        if (mInitor != null) mInitor.removeView();
    }

    public boolean isVisible() {
        return mInitor != null && mInitor.isVisible();
    }

    public void refreshMrcAllBooks(boolean force) {
        if (mInitor != null) mInitor.refreshMrcAllBooks(force);
    }

    public List<MrcBookItem> getAllMrcBooks() {
        // Unlike the bar calls, the book and music accessors below have no null check and need
        // doInit to have run first.
        return mInitor.getAllMrcBooks();
    }

    public void updateAllMrcBooks(List<BookCategoryItem> bookCategoryItems) {
        mInitor.updateAllMrcBooks(bookCategoryItems);
    }

    public List<Content> getContentMusicList() {
        return mInitor.getContentList();
    }

    public void updateContentMusicList(List<Content> list) {
        mInitor.updateContentMusicList(list);
    }

    public List<ChildMusicInfo> getLocalMusicInfos() {
        return mInitor.getLocalMusicInfos();
    }
}
