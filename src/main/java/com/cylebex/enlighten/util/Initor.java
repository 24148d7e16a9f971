/*
 * Holds app-wide runtime state and drives a floating player overlay from the activity lifecycle.
 * The Application calls init, which does its work only in the process whose name matches the
 * package. It injects the presenters, attaches this object as the local media view, registers
 * lifecycle callbacks, starts PlayService and opens the database. createView and the callbacks
 * depend on the context and window manager that init stores. The callbacks count started
 * activities to tell foreground from background; on the first start they recalibrate time, send
 * reports and refresh cached music and book lists. Whether the overlay shows depends on
 * inForeground, floatBarRemoved and the music held by AudioController.
 */
package com.cylebex.enlighten.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.PermissionChecker;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.RomUtils;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.activity.FlutterHomeActivity;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.OpenScreenAdActivity;
import com.cylebex.enlighten.activity.ShortVideoListActivity;
import com.cylebex.enlighten.activity.SplashActivity;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.activity.buyershow.BuyershowActivity;
import com.cylebex.enlighten.activity.buyershow.landscape.LandscapeVideoPlayActivity;
import com.cylebex.enlighten.activity.common.CommonLandscapeVideoActivity;
import com.cylebex.enlighten.activity.content.animation.AnimationDetailActivity;
import com.cylebex.enlighten.activity.courses.classical.ClassicalVideoActivity;
import com.cylebex.enlighten.activity.courses.classical.GraduationVideoActivity;
import com.cylebex.enlighten.activity.courses.classical.MasterSpeechActivity;
import com.cylebex.enlighten.activity.courses.classical.OpeningCeremonyVideoActivity;
import com.cylebex.enlighten.activity.courses.core.VideoGuideActivity;
import com.cylebex.enlighten.activity.courses.core.animation.AnimationHomeActivity;
import com.cylebex.enlighten.activity.courses.core.animation.AnimationThemeActivity;
import com.cylebex.enlighten.activity.courses.core.monthage.MonthAgeListActivity;
import com.cylebex.enlighten.activity.courses.core.monthage.special.SpecialDevelopmentActivity;
import com.cylebex.enlighten.activity.courses.core.music.HorizontalMusicPlayActivity;
import com.cylebex.enlighten.activity.courses.core.music.MusicHomeActivity;
import com.cylebex.enlighten.activity.courses.lesson.ParentChildActivity;
import com.cylebex.enlighten.activity.courses.lesson.VideoActivity;
import com.cylebex.enlighten.activity.courses.lesson.WordCardActivity;
import com.cylebex.enlighten.activity.courses.magformer.MgfVideoPlayActivity;
import com.cylebex.enlighten.activity.courses.mgfol.MgfOlLessonVideoActivity;
import com.cylebex.enlighten.activity.courses.sticko.StickoGameVideoActivity;
import com.cylebex.enlighten.activity.courses.tio.mc.CylebexAnimationDetailActivity;
import com.cylebex.enlighten.activity.me.login.MobileActivity;
import com.cylebex.enlighten.activity.me.login.PhoneLoginActivity;
import com.cylebex.enlighten.activity.me.login.WxAuthActivity;
import com.cylebex.enlighten.activity.me.setting.ClearCacheActivity;
import com.cylebex.enlighten.activity.me.setting.FeedbackActivity;
import com.cylebex.enlighten.activity.me.setting.SettingActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.Content;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.bean.VideoInfo;
import com.cylebex.enlighten.bean.mrc.BookCategoryItem;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.greendao.DaoMaster;
import com.cylebex.enlighten.greendao.DaoSession;
import com.cylebex.enlighten.greendao.MyOpenHelper;
import com.cylebex.enlighten.mvp.contract.LocalMediaContract;
import com.cylebex.enlighten.mvp.contract.TioFavoriteListPresenter;
import com.cylebex.enlighten.mvp.presenter.BookCategoryPresenter;
import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter;
import com.cylebex.enlighten.mvp.presenter.PcPlayHistroyReportPresenter;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.play.PlayService;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.view.FloatView;
import com.cylebex.enlighten.view.imageviewer.ImageBrowseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.greendao.database.Database;

public class Initor implements LocalMediaContract.View {

    public static final String TAG = Initor.class.getSimpleName();

    /**
     * Static, so the first initDatabase call on any instance opens the helper, and every later
     * call skips opening it.
     */
    public static MyOpenHelper dbHelper;
    public static com.hpplay.sdk.source.browse.api.LelinkServiceManager lelinkServiceManager;
    public static com.hpplay.sdk.source.api.LelinkPlayer leLinkPlayer;

    public static String appStatus = "foreground";//app前后台状态
    public static boolean isPause;
    /**
     * Counts started activities that are not SplashActivity. onActivityStarted adds one and
     * onActivityStopped subtracts one, and the value decides foreground and background
     * transitions.
     */
    public int startCount;

    @Inject public LocalMediaPresenter localMediaPresenter;

    @Inject public PcPlayHistroyReportPresenter pcPlayHistoryReportPresenter;

    public DaoSession daoSession;

    @Inject public BookCategoryPresenter bookCategoryPresenter;
    /**
     * Set only between onActivityResumed and onActivityPaused, and only for activities that are
     * neither SplashActivity nor HomeActivityNew; otherwise it is null.
     */
    public Activity currentActivity = null;
    public Context context;
    public WindowManager windowManager;
    public FloatView floatView;
    /**
     * This single params object is passed to addView in createView. getMywmParams hands out the
     * same instance.
     */
    public WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    /**
     * True while the visible activity may show the overlay. Each variant of showView reads it to
     * choose between VISIBLE and GONE.
     */
    public boolean inForeground = false;
    /**
     * Once true, showView keeps the overlay GONE. init loads the flag from Preferences, and
     * showView(boolean) persists it.
     */
    public boolean floatBarRemoved;
    /**
     * Replaced only by a non-null, non-empty result, so an empty load keeps the previous list.
     */
    public List<ChildMusicInfo> localMusicInfos = new ArrayList<>();
    public List<MrcBookItem> allMrcBooks = new ArrayList<>();
    public List<Content> contentList = new ArrayList<>();
    public String lastActivityName = "";
    public TioFavoriteListPresenter tioFavoriteListPresenter = new TioFavoriteListPresenter();

    /**
     * 用户信息
     */
    public static PersonInfo personInfo;

    /**
     * Builds and attaches the overlay once; later calls do nothing while floatView exists. It uses
     * the context stored by init.
     */
    public void createView() {
        if (floatView == null) {
            floatView = new FloatView(context);
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.alpha = 1.0f;
            // Chooses the window type by SDK level. API 26 and above gets
            // TYPE_APPLICATION_OVERLAY, and API 25 gets TYPE_PHONE. API 24 gets TYPE_PHONE when
            // RomUtils.isMiuiRom() is true. Every other case gets TYPE_TOAST.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //android 8.0
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
            } else if (RomUtils.isMiuiRom() && Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {//android 7.0
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }

            // NOT_FOCUSABLE together with NOT_TOUCH_MODAL sends touches outside the bar, and key
            // input, to the window beneath. NO_LIMITS lets the bar be placed past the screen
            // edges.
            layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

            // Starts at the view's left expanded x, 110 dp above its maximum y, with gravity
            // top-left so that x and y count from the top-left corner.
            layoutParams.x = floatView.getLeftExpandX();
            layoutParams.y = floatView.getMaxY() - ScreenUtils.dp2px(110);

            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.width = floatView.getViewWidth();
            layoutParams.height = floatView.getViewHeight();

            // The view is added even when it starts hidden, so showView can later toggle it
            // without calling addView again.
            if (AudioController.get().getMusicInfo() == null || floatBarRemoved) {
                floatView.setVisibility(View.GONE);
            } else {
                floatView.setVisibility(View.VISIBLE);
            }

            if (windowManager == null) {
                windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            }

            // Only this branch attaches the view, so if the window service lookup returns null,
            // the view exists but never appears.
            if (windowManager != null) {
                windowManager.addView(floatView, layoutParams);
            }
        }
    }

    /**
     * These empty callbacks ignore video results and loading or error states; only the music
     * callback stores data.
     */
    @Override public void getLocalVideoSuccess(List<VideoInfo> videoInfos) {

    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    /**
     * Clears the list and copies the new items in, so callers holding the list returned by
     * getLocalMusicInfos see the update.
     */
    @Override public void getLocalMusicSuccess(List<ChildMusicInfo> musicInfos) {
        if (musicInfos != null && !musicInfos.isEmpty()) {
            localMusicInfos.clear();
            localMusicInfos.addAll(musicInfos);
        }
    }

    @Override public void showError(String errorMsg, int errorCode) {

    }

    /**
     * Hides the view without removing it from the window, so showView can bring it back.
     */
    public void hideView() {
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the app state only when given an Application context in the main process; otherwise
     * it logs or skips and leaves every field unset.
     */
    public void init(Context context) {

        if (!(context instanceof Application)) {
            Log.i(TAG, "Context can not be null and must be Application Context");
            return;
        }
        this.context = context;

        String thisProcessName = MainApplication.getInstance().getPackageName();

        // Compares the package name with the name SystemUtils reports for this pid. The block runs
        // only in the process named after the package, so other processes skip this setup.
        if (context.getPackageName().equals(SystemUtils.getAppNameByPID(this.context, Process.myPid(),thisProcessName))) {

            IconFonts.init(this.context.getApplicationContext());
            Log.d("yanix", AppUtils.getInstance().getChannelName());
            windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            // Injection must come before attachView, because localMediaPresenter stays null until
            // inject fills it.
            MainApplication.getInstance().getBaseComponent().inject(this);
            localMediaPresenter.attachView(this);
            //区分当前app是否处于前台

            registerLifecycleCallbacks();

            // Loaded before any lifecycle callback can run showView, so a removal the user chose
            // earlier is respected from the first activity on.
            floatBarRemoved = Preferences.isGlobalFloatBarRemoved();

            try {
                Intent intent = new Intent(this.context, PlayService.class);
                // On API 26 and above the service is started with startForegroundService. Any
                // exception is caught, reported twice with its stack trace, and setup still
                // continues to the database.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.context.startForegroundService(intent);
                } else {
                    this.context.startService(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                //埋点出现异常
                BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", "Initor-->init-->startService-->Exception", "Message",
                    "errorDesc = " + ExceptionUtils.getStackTrace(e));
                BugReportUtilsKt.reportError(this.context, "Service start fail; errDesc = " + ExceptionUtils.getStackTrace(e));
            }

            // Runs only inside the main-process branch, so getDaoSession stays null when the
            // process check fails.
            initDatabase(this.context);

            Preferences.setLastSaveClock(null);
        }
    }

    /**
     * True only when the overlay exists and is VISIBLE; a view that was created but hidden counts
     * as not visible.
     */
    public boolean isVisible() {
        return floatView != null && floatView.getVisibility() == View.VISIBLE;
    }

    /**
     * 校准时间
     */
    public final void calibrateTime() {
        TimeCalibrator.getInstance().calibrate();
    }

    /**
     * Reports account entry at most once every 15 seconds. With a saved time t, a call at t+10000
     * ms returns early, and a call at t+15000 ms reports and stores the new time. Without a token
     * it returns before saving the time.
     */
    public final void reportAccountIn() {
        long currentTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(Preferences.getToken())) {
            return;
        }
        if (currentTime - Preferences.getLastAccountInTime() < 15 * 1000) {
            return;
        }
        Preferences.saveLastAccountInTime(currentTime);
        BuryDataManager.getInstance().accountInUb();
    }

    /**
     * Maps a permission check result to a label. PERMISSION_GRANTED gives "opened" and
     * PERMISSION_DENIED gives "closed". Any other value, such as the -2 that PermissionChecker
     * returns for a denied app-op, gives "notSure".
     */
    public final String permissionStatus(int check) {
        String status = "notSure";
        if (check == PackageManager.PERMISSION_GRANTED) {
            status = "opened";
        } else if (check == PackageManager.PERMISSION_DENIED) {
            status = "closed";
        }
        return status;
    }

    public final void registerLifecycleCallbacks() {

        //注册监听每个activity的生命周期
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override public void onActivityStarted(Activity activity) {
                //当前activity启动计数
                if (!(activity instanceof SplashActivity)) {
                    // SplashActivity is left out of the count, so the first activity after the
                    // splash brings the count to 1 and triggers the start-of-session work.
                    startCount++;
                }

                // Recorded for every activity, including those where the overlay is hidden.
                lastActivityName = activity.getComponentName().toString();
                // The block runs when the count is between 1 and 4 or when SystemUtils reports the
                // app in the foreground. The refresh block below needs the count to be exactly 1,
                // so opening a second activity (count 2) only updates the overlay.
                if ((startCount >= 1 && startCount <= 4) || SystemUtils.isAppOnForeground(MainApplication.getInstance().getPackageName())) {
                    //应用从后台恢复到前台
                    if (startCount == 1) {
                        //刷新时间
                        calibrateTime();
                        // The refreshes and the permission report below need a token and skip the
                        // login screens. They run once per return to the foreground, not once per
                        // activity.
                        appStatus = "foreground";
                        reportAccountIn();
                        if (!(activity instanceof PhoneLoginActivity) && !(activity instanceof WxAuthActivity)
                            && !TextUtils.isEmpty(Preferences.getToken())) {
                            int cameraPermission = PermissionChecker.checkSelfPermission(MainApplication.getInstance(), Manifest.permission.CAMERA);
                            int storagePermission =
                                PermissionChecker.checkSelfPermission(MainApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE);

                            int locationPermission =
                                PermissionChecker.checkSelfPermission(MainApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION);
                            int calenderPermission =
                                PermissionChecker.checkSelfPermission(MainApplication.getInstance(), Manifest.permission.WRITE_CALENDAR);

                            // Each permission gets a "opened", "closed" or "notSure" label.
                            // Notification and overlay permissions are booleans, mapped to GRANTED
                            // or DENIED so that they pass through the same permissionStatus
                            // mapping.
                            Map<String, Object> params = new HashMap<>();
                            params.put("album", permissionStatus(storagePermission));
                            params.put("location", permissionStatus(locationPermission));
                            params.put("camera", permissionStatus(cameraPermission));
                            params.put("calendar", permissionStatus(calenderPermission));

                            boolean isNotificationOn =
                                NotificationsUtils.isNotificationEnabled2(MainApplication.getInstance());
                            int notification = isNotificationOn ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                            params.put("notification", permissionStatus(notification));

                            boolean isFloatOn = AppUtils.getInstance().checkFloatWindowPermission();
                            int floatWindow = isFloatOn ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                            params.put("floatWindow", permissionStatus(floatWindow));

                            BuryDataManager.getInstance().eventUb("AppAuth", params);
                            // Local child music reloads only for the "paid" online type and only
                            // when Preferences says a reload is due. The refresh time is saved
                            // before the request starts.
                            if ("paid".equals(Preferences.getOnlineType()) && Preferences.shouldReloadChildMusic()) {
                                Preferences.saveChildMusicRefreshTime();
                                localMediaPresenter.getLocalMusicInfo();
                            }
                            // Passing false lets refreshMrcAllBooks apply its own interval check.
                            refreshMrcAllBooks(false);
                            //刷新核心训练音乐列表
                            if (!TextUtils.isEmpty(Preferences.getPcOnlineType())) {
                                refreshContentMusicList();
                            }
                            //刷新收藏音乐
                            if (Preferences.getGlobalMusicPlayType() == PlayTypeEnum.TIO_MUSIC_ALBUM.getValue()) {
                                tioFavoriteListPresenter.getFavoriteList("MUSIC");
                            }
                        }
                    }

                    // With the default Object.toString, an activity's string begins with its fully
                    // qualified class name. This test therefore passes only for activity classes
                    // under the app's package.
                    if (!shouldHideFloatView(activity) && activity.toString().startsWith(context.getPackageName())) {
                        // HomeActivityNew shows the overlay only once isStarted() returns true;
                        // before that the overlay is hidden and inForeground is false.
                        if (activity instanceof HomeActivityNew) {
                            if (((HomeActivityNew) activity).isStarted()) {
                                Initor.this.inForeground = true;
                                // The overlay is shown only when AudioController's play state is
                                // neither 1 nor 4.
                                if (AudioController.get().getPlayState() != 1
                                    && AudioController.get().getPlayState() != 4) {
                                    showView();
                                }
                            } else {
                                Initor.this.inForeground = false;
                                hideView();
                            }
                        } else {
                            Initor.this.inForeground = true;
                            if (AudioController.get().getPlayState() != 1
                                && AudioController.get().getPlayState() != 4) {
                                showView();
                            }
                        }
                    } else {
                        Initor.this.inForeground = false;
                        hideView();
                    }

                    //进入商店详情页，为防止音频在后台播放
                    if (isShopDetailPage(activity)) {
                        // Opening the shop detail page pauses audio that is playing and cancels
                        // every notification from Notifier.
                        if (!AudioController.get().isPause()) {
                            AudioController.get().onPause();
                        }
                        Notifier.get().cancelAll();
                    }
                    // Runs for every start that passed the foreground check, clearing the flag
                    // that onActivityStopped sets.
                    Preferences.saveAppIsBack(false);
                }
            }

            public void onActivityResumed(Activity activity) {

                // Repeats the show-or-hide decision on resume without the play-state check, so
                // returning to an allowed activity calls showView.
                if (!shouldHideFloatView(activity) && activity.toString().startsWith(context.getPackageName())) {
                    Initor.this.inForeground = true;
                    showView();
                } else {
                    Initor.this.inForeground = false;
                    hideView();
                }

                // Only activities other than SplashActivity and HomeActivityNew become
                // currentActivity, and onActivityPaused clears it again.
                if (!(activity instanceof SplashActivity) && !(activity instanceof HomeActivityNew)) {
                    currentActivity = activity;
                }
            }

            public void onActivityPaused(Activity activity) {
                currentActivity = null;
            }

            // Mirrors onActivityStarted: SplashActivity does not change the count.
            public void onActivityStopped(Activity activity) {
                //当前activity停止计数
                if (!(activity instanceof SplashActivity)) {
                    startCount--;
                }

                // A count of 0 or -1, or SystemUtils reporting the app not in the foreground,
                // marks the app as background. That reports the duration, hides the overlay and
                // stores the background flag.
                if (startCount == 0 || startCount == -1 || !SystemUtils.isAppOnForeground(MainApplication.getInstance().getPackageName())) {
                    //应用退到后台
                    appStatus = "background";
                    reportAppBackground();
                    Initor.this.inForeground = false;
                    hideView();
                    Preferences.saveAppIsBack(true);
                }
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Lists the activity types, including subclasses through instanceof, on which the overlay must
     * stay hidden, plus the shop detail page.
     */
    public final boolean shouldHideFloatView(Activity activity) {
        return activity instanceof SplashActivity || activity instanceof PhoneLoginActivity || activity instanceof WxAuthActivity
            || activity instanceof WordCardActivity || activity instanceof VideoActivity || activity instanceof ParentChildActivity
            || activity instanceof SettingActivity || activity instanceof BaseMusicPlayActivity || activity instanceof MobileActivity
            || activity instanceof FeedbackActivity || activity instanceof ClearCacheActivity || activity instanceof ClassicalVideoActivity
            || activity instanceof GraduationVideoActivity || activity instanceof OpeningCeremonyVideoActivity
            || activity instanceof MasterSpeechActivity || activity instanceof OpenScreenAdActivity
            || activity instanceof StickoGameVideoActivity || activity instanceof AnimationDetailActivity
            || activity instanceof MgfVideoPlayActivity || activity instanceof MgfOlLessonVideoActivity
            || activity instanceof BuyershowActivity || activity instanceof HorizontalMusicPlayActivity
            || activity instanceof MonthAgeListActivity || activity instanceof VideoGuideActivity
            || activity instanceof SpecialDevelopmentActivity || activity instanceof AnimationHomeActivity
            || activity instanceof MusicHomeActivity || activity instanceof AnimationThemeActivity
            || activity instanceof CommonLandscapeVideoActivity || activity instanceof LandscapeVideoPlayActivity
            || activity instanceof ImageBrowseActivity || activity instanceof CylebexAnimationDetailActivity
            || activity instanceof ShortVideoListActivity || isShopDetailPage(activity);
    }

    //是不是商店详情页
    public final boolean isShopDetailPage(Activity activity) {

        // Only this activity type can be the shop detail page, and only when its URL matches the
        // fixed string exactly; TextUtils.equals treats a null URL as no match.
        if (activity instanceof FlutterHomeActivity) {
            FlutterHomeActivity flutterActivity = (FlutterHomeActivity) activity;
            return TextUtils.equals(flutterActivity.getUrl(), "cylebex://shop/detail");
        }

        return false;
    }

    //上报应该到后台信息
    public final void reportAppBackground() {
        DurationReporter.getInstance().onAppBackground();
    }

    /**
     * Requests book categories only when the saved global play info is MRC_READING_CLUB and either
     * Preferences says a refresh is due or force is true.
     */
    public void refreshMrcAllBooks(boolean force) {
        GlobalMusicInfo info = Preferences.getGlobalMusicPlayInfo();
        if (info != null && info.typeEnum == PlayTypeEnum.MRC_READING_CLUB && (Preferences.shouldRefreshAllBooks() || force)) {
            bookCategoryPresenter.getBookCategories();
        }
    }

    /**
     * 刷新核心训练音乐列表
     */
    public void refreshContentMusicList() {
        // The interval check comes first, so nothing is read or requested when a refresh is not
        // yet due.
        if (!Preferences.shouldRefreshContentMusic()) return;

        GlobalMusicInfo info = Preferences.getGlobalMusicPlayInfo();
        // Only PERSONAL_CORE_MUSIC play info is converted to a Content and used to request the
        // list.
        if (info != null && info.typeEnum == PlayTypeEnum.PERSONAL_CORE_MUSIC) {
            Content content = KtxKt.toContentMusic(info);
            pcPlayHistoryReportPresenter.getPcMusicList(content);
        }
    }

    /**
     * Persists removal and then calls showView. Because floatBarRemoved is now true, the overlay
     * is set to GONE but stays attached to the window.
     */
    public void removeView() {
        this.floatBarRemoved = true;
        Preferences.saveGlobalFloatBarRemoved(floatBarRemoved);
        if (windowManager != null && floatView != null) {
            showView();
        }
    }

    /**
     * Persists the flag on every call. The overlay is hidden when it has been removed, when
     * AudioController has no music info, or when its list is null or empty. Otherwise visibility
     * follows inForeground.
     */
    public void showView(boolean removed) {
        this.floatBarRemoved = removed;
        Preferences.saveGlobalFloatBarRemoved(removed);
        if (floatView != null) {
            if (floatBarRemoved || AudioController.get().getMusicInfo() == null || AudioController.get().getMusicList() == null
                || AudioController.get().getMusicList().isEmpty()) {
                floatView.setVisibility(View.GONE);
                return;
            }

            // Each showing in the foreground sends a FloatingPlayer_Seen event and adjusts the
            // bar, so every resume on an allowed activity sends the event again.
            floatView.setVisibility(inForeground ? View.VISIBLE : View.GONE);
            if (inForeground) {
                BuryDataManager.getInstance().eventUb("FloatingPlayer", "FloatingPlayer_Seen");
                floatView.adjustBar(true);
            }
        }
    }

    /**
     * Changes only the flag; visibility updates on the next showView call.
     */
    public void setShowView(boolean isForeground) {
        this.inForeground = isForeground;
    }

    /**
     * Keeps the current removal flag, saving the same value again.
     */
    public void showView() {
        showView(floatBarRemoved);
    }

    /**
     * Returns the live list, not a copy, and updateAllMrcBooks clears and refills it in place.
     */
    public List<MrcBookItem> getAllMrcBooks() {
        return allMrcBooks;
    }

    /**
     * Saves the refresh time first, then rebuilds the list by flattening each category's
     * children's lessons. Children with null or empty lessons are skipped: two children with 3 and
     * 0 lessons yield 3 books.
     */
    public void updateAllMrcBooks(List<BookCategoryItem> bookCategoryItems) {
        Preferences.saveMrcAllBooksRefreshTime();
        allMrcBooks.clear();
        for (BookCategoryItem bookCategoryItem : bookCategoryItems) {
            for (BookCategoryItem.Children category : bookCategoryItem.children) {
                if (category.lessons != null && !category.lessons.isEmpty()) {
                    allMrcBooks.addAll(category.lessons);
                }
            }
        }
    }

    /**
     * Saves the refresh time and replaces the contents in place. list must not be null, because
     * addAll throws on null.
     */
    public void updateContentMusicList(List<Content> list) {
        Preferences.saveContentMusicRefreshTime();
        contentList.clear();
        contentList.addAll(list);
    }

    public List<Content> getContentList() {
        return contentList;
    }

    /**
     * Null while no allowed activity is between resume and pause.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Synchronized, with a check on the static helper, so only the first call opens the "cylebex"
     * database and creates the session.
     */
    public final synchronized void initDatabase(Context context) {
        if (dbHelper == null) {
            dbHelper = new MyOpenHelper(context, "cylebex", null);
            Database db = dbHelper.getWritableDb();
            // The session is stored only on the instance whose call opened the helper.
            daoSession = new DaoMaster(db).newSession();
        }
    }

    public String getLastActivityName() {
        return lastActivityName;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Returns the same object that was passed to addView. Editing it moves the bar only after
     * WindowManager.updateViewLayout is called with it.
     */
    public WindowManager.LayoutParams getMywmParams() {
        return layoutParams;
    }

    /**
     * Returns the live list that getLocalMusicSuccess refills.
     */
    public List<ChildMusicInfo> getLocalMusicInfos() {
        return localMusicInfos;
    }
}
