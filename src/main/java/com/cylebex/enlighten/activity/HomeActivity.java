/*
 * Runs the app's main tabbed screen: a non-swiping ViewPager whose fragments, and a MagicIndicator
 * title bar whose titles, are rebuilt together from the parallel lists tabFragments and tabTitles
 * according to the online and offline user types kept in Preferences. Deep links, intent extras
 * and EventBus events are all funnelled into handleHomeMessage, which moves the pager to a tab
 * index. Person info from the presenter is copied into Preferences, global lists and push tags,
 * and a change of offline type or shop flag rebuilds the tabs once the user dismisses a refresh
 * dialog. The screen also handles location through an AMap client, the privacy dialog, app updates
 * with a notification progress thread, and image saving. onCreate must bind views, inject
 * presenters and build the tabs before any home message is dispatched.
 */
package com.cylebex.enlighten.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.core.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.enlighten.BuildConfig;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.content.game.GameDetailActivity;
import com.cylebex.enlighten.activity.me.setting.SettingActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseListActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.dynpermission.DynPermissionManager;
import com.cylebex.enlighten.fragment.MainFragment2;
import com.cylebex.enlighten.fragment.me.MeFragment;
import com.cylebex.enlighten.fragment.courses.reading.ReadingClubFragment;
import com.cylebex.enlighten.fragment.shop.ShopFragment;
import com.cylebex.enlighten.fragment.TimeTableFragment;
import com.cylebex.enlighten.fragment.WebFragment;
import com.cylebex.enlighten.http.HttpCallback;
import com.cylebex.enlighten.interfaces.ILocateGpsError;
import com.cylebex.enlighten.bean.ClassRemindInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.bean.VersionInfo;
import com.cylebex.enlighten.mvp.contract.DynPermissionContract;
import com.cylebex.enlighten.mvp.contract.HomeContract;
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.mvp.contract.PrivacyProtocolContract;
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.HomePresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.PrivacyProtocolPresenter;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.ClassRemindUtil;
import com.cylebex.enlighten.util.DownloadManager;
import com.cylebex.enlighten.util.DurationReporter;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.NotificationsUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.SimpleLoader;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.util.TimeCalibrator;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.AppUpdateDialog;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.cylebex.enlighten.view.LeaveDialog;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.ReadingIconView;
import com.cylebex.enlighten.view.RefreshDialog;
import com.cylebex.enlighten.view.StayMrcReadDialog;
import com.cylebex.enlighten.view.UserPrivacyProtocolDialog;
import com.mob.moblink.MobLink;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uc.crashsdk.export.CrashApi;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements DynPermissionContract.View, HomeContract.View, PersonContract.View, PrivacyProtocolContract.View {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the same activity, so
     * a newer HomeActivity keeps the reference when an older one is destroyed after it.
     * getInstance returns null before the first onCreate and after the last onDestroy.
     */
    private static HomeActivity instance;
    private ImageWatcherHelper imageWatcherHelper;
    /**
     * Derived in updateTabsByUserType as 1 for online type "paid" or "dated", 3 for "unpaid" with
     * offline "paid", and 2 otherwise.
     */
    private int onlineTabMode;
    /**
     * 1 when the offline type is "paid" or "dated", else 2; it decides whether the fourth tab is
     * the timetable, the shop, or absent, and therefore which index the click handler and
     * bindTabView treat as the "me" tab.
     */
    private int offlineTabMode;
    private IWXAPI wxApi;
    private AppUpdateDialog appUpdateDialog;
    private boolean shopTabShown;
    private PersonInfo personInfo;
    private Gson gson;
    private LeaveDialog leaveDialog;
    /**
     * Guards onResume so a permission-granted start of location happens once;
     * showLocationErrorDialog sets it back to false so the next resume tries again.
     */
    private boolean locationRequested;
    private CommonTipDialog gpsTipDialog;
    private ILocateGpsError locateGpsErrorListener;
    private StayMrcReadDialog stayReadDialog;
    /**
     * Index the user last switched to. It is read by showStayReadDialogIfNeeded (1 means leaving
     * the reading club) and by the shop-tab re-click check, and is reset to 0 whenever the tabs
     * are rebuilt.
     */
    private int lastSelectedTab;
    private int meTabIndex;
    /**
     * Kept as a field rather than a local so StayMrcReadDialog's onGiveUp can finish the switch
     * the user asked for before the dialog interrupted it.
     */
    private int clickedTabIndex;
    /**
     * The single tab badge view added to mFlIndicator; null means no badge is on screen, which
     * lets showTabLimitTip add at most one.
     */
    private TextView textTabLimit;
    @Inject
    HomePresenter mPresenter;
    @Inject
    PersonPresenter mPersonPresenter;
    @Inject
    DynPermissionPresenter mDynPermissionPersenter;
    @Inject
    PrivacyProtocolPresenter mPrivacyProtocolPresenter;
    private ReadingIconView readingIconView;
    /**
     * Last reading progress from event 99, replayed into the reading-club icon each time titles
     * are rebuilt, because the icon view is recreated by getTitleView.
     */
    private int progress;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    public boolean isStarted;
    private CommonNavigator commonNavigator;
    private FragmentStatePagerAdapter viewPagerAdapter;
    private MainFragment2 mainFragment;
    @BindView(R.id.fl_indicator)
    FrameLayout mFlIndicator;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private ReadingClubFragment readingClubFragment;
    private TimeTableFragment timeTableFragment;
    private ShopFragment shopFragment;
    private WebFragment mallFragment;
    private MeFragment meFragment;
    /**
     * Public so other screens can read where reading started; set to "NRTab" on a reading-club tab
     * click and to "OpenScreenAd" after an ad-driven jump.
     */
    public String readingSource;
    private RefreshDialog refreshDialog;
    private MobileFlowNotifyDialog audioNotifyDialog;
    private boolean isNewUser;
    private UserPrivacyProtocolDialog userPrivacyProtocolDialog;
    /**
     * Index i here names the same tab as index i in tabFragments; both lists are cleared and
     * refilled together in updateTabsByUserType and read live by the two adapters.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * finishes the activity.
     */
    private long mTime = 0;
    /**
     * Holds references to fragments created once in initTabs, so a rebuild only reorders or drops
     * them and never creates new instances.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Volatile because the download callbacks write it and DownloadProgressThread reads it on its
     * own thread; it holds a whole percent from 0 to 100.
     */
    private volatile int downloadProgress = 0;
    /**
     * Volatile for the same reason; setting it to true ends the progress thread's loop after its
     * current sleep.
     */
    private volatile boolean downloadStopped;
    private NotificationManager manager;
    private Notification.Builder builder;
    /**
     * Gives saved images a name with one-second resolution, so two saves within the same second
     * target the same file name.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * Starts true so the audio notice for event 23 is never shown before the first onResume.
     */
    private boolean isPaused = true;
    /**
     * Stays 0.0, as does latitude, until the location listener receives a fix with error code 0.
     */
    private double longitude = 0.00;
    private double latitude = 0.00;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = null;
    private boolean autoLocate = true;
    //未读数
    private int tabUnreadCount = 0;

    public double getLongitude() {
        return this.longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLongitude(double logitude) {
        this.longitude = logitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void share(SendMessageToWX.Req req) {
        wxApi.sendReq(req);
    }

    public ImageWatcherHelper getImageWatcherHelper() {
        return imageWatcherHelper;
    }

    public CommonTipDialog getCommonTipDialog() {
        return gpsTipDialog;
    }

    public PersonInfo getPersonInfo() {
        return personInfo;
    }

    public void hideTab() {
        mFlIndicator.setVisibility(View.GONE);
    }

    public void showTab() {
        mFlIndicator.setVisibility(View.VISIBLE);
    }

    public static HomeActivity getInstance() {
        return instance;
    }

    public void setLocateGpsError(ILocateGpsError locateGpsError) {
        this.locateGpsErrorListener = locateGpsError;
    }

    /**
     * Order matters below: views are bound before the pager is touched, presenters are injected
     * before initTabs may call mDynPermissionPersenter, the location client exists before initTabs
     * may start it, and dispatchHomeMessage runs last once the adapter is set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 进入首页后，进行系统时间校准
        TimeCalibrator.getInstance().calibrate();
        // 检测是否有最新版本的绘本需要更新（初次打开时）
        MainApplication.getInstance().refreshMrcAllBooks(true);

        // Published before the layout is inflated so any code reaching HomeActivity.getInstance()
        // during setup already sees this activity.
        instance = this;
        SystemUtils.setStatusBarFullTransparent(this);
        SystemUtils.StatusBarMode(this, true);
        setContentView(R.layout.activity_home);
        // Must precede every use of mFlIndicator, mViewPager and magicIndicator, which are null
        // until ButterKnife binds them.
        ButterKnife.bind(this);
        audioNotifyDialog = new MobileFlowNotifyDialog(this);
        // ICON_ADD is used as a probe: it throws NullPointerException while IconFonts is
        // uninitialised, and the catch initialises it with the application context so
        // bindTabView's icon calls work.
        try {
            IconFonts.ICON_ADD();
        } catch (NullPointerException npe) {
            IconFonts.init(MainApplication.getInstance());
        }
        // 新用户标记
        isNewUser = getIntent().getBooleanExtra("is_new_user", false);

        // The pager has no adapter here, so handleIntentData leaves home messages to the
        // dispatchHomeMessage call at the end of onCreate, once the tabs exist.
        handleIntentData();
        checkNewVersionGuide();

        // On error code 0 it stores the coordinates and stops the client, so each startLocation
        // yields one fix even though a 10-second interval is set. Codes 12 and 13 show the
        // location dialog and tell any registered listener; other codes and a null result are
        // ignored.
        mLocationListener = aMapLocation -> {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    longitude = aMapLocation.getLongitude(); // 获取经度信息
                    latitude = aMapLocation.getLatitude(); // 获取纬度信息
                    if (mLocationClient != null) {
                        mLocationClient.stopLocation();
                    }
                } else if (aMapLocation.getErrorCode() == 13 || aMapLocation.getErrorCode() == 12) {
                    showLocationErrorDialog();
                    if (locateGpsErrorListener != null) {
                        locateGpsErrorListener.onLocateFail();
                    }
                }
            }
        };

        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(10000);
        // The client is only configured here; location starts later from onResume,
        // updateTabsByUserType, doOnGrant or requestLocation.
        mLocationClient.setLocationOption(mLocationOption);

        // Injection must come before attachView, since all four presenter fields are null until
        // the component fills them.
        MainApplication.getInstance().getBaseComponent().inject(this);
        mPersonPresenter.attachView(this);
        mPresenter.attachView(this);
        mPrivacyProtocolPresenter.attachView(this);
        mDynPermissionPersenter.attachView(this);
        leaveDialog = new LeaveDialog(this, getPageName());
        // A long press on a picture in the image viewer opens a one-item action sheet; choosing it
        // reloads the picture as a Bitmap through Glide and writes it to disk.
        imageWatcherHelper = ImageWatcherHelper.with(this, new SimpleLoader());
        imageWatcherHelper.setOnPictureLongPressListener((pictureView, uri, position) -> new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("保存到相册", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                    // asBitmap makes the loaded resource a Bitmap, which is what lets
                    // onResourceReady cast it without a check.
                    Glide.with(HomeActivity.this)
                            .asBitmap()
                            .load(uri.toString())
                            .into(new SimpleTarget() {
                                @Override
                                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                    saveResource((Bitmap) resource, transition);
                                }

                                public void saveResource(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    try {
                                        String savedFilePath = saveBitmapToFile(resource);
                                        if (savedFilePath == null) {
                                            return;
                                        }
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savedFilePath)));
                                        ToastUtils.showShortMessage("已保存");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                })
                .render()
                .show());

        // The API object is registered here and unregistered in onDestroy; share() depends on this
        // having run.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Schedules the children's song class reminder only when system notifications are enabled
        // for the app.
        checkNotificationRemind();

        // Push logging follows the build's LOG_DEBUG flag, and JPush is initialised before
        // setJPushTags can run from a person info result.
        JPushInterface.setDebugMode(BuildConfig.LOG_DEBUG);
        JPushInterface.init(this);

        // Signs in the analytics profile with the customer id stored by the previous
        // getPersonInfoSuccess; the fresh id is saved later when this session's person info
        // arrives.
        MobclickAgent.onProfileSignIn(Preferences.getCustomerId());

        // Builds pager and titles from the stored user types; later person info may rebuild them
        // through updateTabsByUserType.
        initTabs();
        // Result arrives in getPersonInfoSuccess, which may post the sticky event 40 that in turn
        // requests version info.
        mPersonPresenter.getPersonInfoHideLoading();
        mPresenter.getConfig();

        // 檢查 APP 有無鎖死於 native function
        CrashApi.getInstance().registerThread(17, null);
        // Request code 100 is matched in onActivityResult; the ad is skipped when the application
        // has a pending URL jump.
        if (MainApplication.isShowOpenScreenAd && !MainApplication.needToJumpUrl) {
            Intent openScreenAdIntent = new Intent(this, OpenScreenAdActivity.class);
            startActivityForResult(openScreenAdIntent, 100);
        }
        // Registering a sticky subscriber delivers any sticky MessageEvent immediately, so
        // onMessageEvent can run here, after initTabs has already given handleHomeMessage a
        // working pager.
        EventBus.getDefault().register(this);
        // Runs last so the tab index chosen by the launching intent's extras is applied to a pager
        // that already has its adapter.
        dispatchHomeMessage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String url = data.getStringExtra("splash_scheme_url");
            if (url.startsWith("cylebex://mrc/bookDetail")) {
                url = url + "&from=" + "OpenScreenAd";
            }
            SchemeJumpUtil.dealSchemeJump(HomeActivity.this, url);
            readingSource = "OpenScreenAd";
        }

    }

    /**
     * Reads the home event type with a default of 0, which matches no branch in handleHomeMessage,
     * so intents without the extra change nothing.
     */
    private void dispatchHomeMessage() {
        Intent intent = getIntent();
        int eventType = intent.getIntExtra("home_message_event_type", 0);
        String url = intent.getStringExtra("url");
        handleHomeMessage(eventType, url);
    }

    /**
     * Maps an event type to a tab index: 47 to 0, 50 to 1, 46 to 2, and 60 to 3 after refreshing
     * the timetable; 48 hands the URL to SchemeJumpUtil. Any other type is ignored, which lets
     * onMessageEvent forward every event here. Index 3 is whichever fragment sits fourth in
     * tabFragments for the current user type.
     */
    private void handleHomeMessage(int eventType, String url) {
        if (eventType == 46) {
            mViewPager.setCurrentItem(2, false);

        } else if (eventType == 47) {
            mViewPager.setCurrentItem(0, false);

        } else if (eventType == 48) {
            SchemeJumpUtil.dealSchemeJump(this, url);

        } else if (eventType == 50) {
            mViewPager.setCurrentItem(1, false);

            // 预约状态通知
        } else if (eventType == 60) {
            if (timeTableFragment != null) {
                // Lesson type and date come from the activity's current intent, not from the
                // event, even when this runs from onMessageEvent.
                String type = getIntent().getStringExtra("home_lesson_type");
                String date = getIntent().getStringExtra("home_lesson_date");
                timeTableFragment.refreshPushStatus(type, date);
                mViewPager.setCurrentItem(3, false);
            }
        }
    }

    /**
     * A VIEW intent with data is routed first by a gameId query parameter, which opens the game
     * and returns, then by host "go" with first path segment "pfcList". Intents with no action
     * reach dispatchHomeMessage only once viewPagerAdapter exists, so in onCreate that step is
     * skipped.
     */
    private void handleIntentData() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (TextUtils.equals(Intent.ACTION_VIEW, intent.getAction()) && uri != null) {
            String gameId = uri.getQueryParameter("gameId");
            if (! TextUtils.isEmpty(gameId)) {
                // 小游戏
                GameDetailActivity.start(this, gameId);
                return;
            }

            String host = uri.getHost();
            String path = uri.getPath();
            // The path starts with "/", so "/pfcList/x" splits into "", "pfcList", "x" and the
            // first real segment is index 1; a path of "/" gives an empty array and checkPath
            // becomes "".
            String[] paths = path == null ? new String[0] : path.split("/");
            String checkPath = paths.length > 1 ? paths[1] : "";
            if (TextUtils.equals("go", host) && checkPath.equals("pfcList")) {
                String id = uri.getQueryParameter("id");
                if (! TextUtils.isEmpty(id)) {
                    ParentCollegeCourseListActivity.open(this, id);
                } else {
                    // 家长学院
                    ParentCollegeActivity.openParentCollegeActivity(this);
                }
            }
        }

        // Explicit intents such as the one built by backHomeActivity carry no action, which is
        // what routes them here.
        if (intent.getAction() == null && viewPagerAdapter != null) {
            // 其他渠道
            dispatchHomeMessage();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent matters because handleIntentData, dispatchHomeMessage and
        // handleHomeMessage all read getIntent() rather than the argument.
        setIntent(intent);
        MobLink.updateNewIntent(getIntent(), this);
        handleIntentData();
    }

    /**
     * Every resume recalibrates time, refetches person info and refreshes books with the false
     * flag; location starts only when both location permissions are granted and it has not already
     * been requested.
     */
    @Override
    public void onResume() {
        super.onResume();
        TimeCalibrator.getInstance().calibrate();
        isPaused = false;
        mPersonPresenter.getPersonInfoHideLoading();
        MainApplication.getInstance().refreshMrcAllBooks(false);
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && !locationRequested) {
            // 拥有权限时主动定位一次
            locationRequested = true;
            mLocationClient.startLocation();
        }
    }

    /**
     * isStarted makes this run only on the first post-resume of the activity; with float-window
     * permission the application's view is created one second later through a Handler on the main
     * thread.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        // 判断是否已开启应用权限
        if (!isStarted) {
            isStarted = true;
            if (AppUtils.getInstance().checkFloatWindowPermission()) {
                new Handler().postDelayed(() -> ((MainApplication)getApplication()).createView(), 1000);
            }
        }
    }

    /**
     * Starts a fix without checking permissions; the result goes to mLocationListener like any
     * other start.
     */
    public void requestLocation() {
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    /**
     * The audio notice is dismissed so it does not stay over other screens, and isPaused then
     * blocks new ones until the next resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        if (audioNotifyDialog != null && audioNotifyDialog.isShowing()) {
            audioNotifyDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Writes to GlobalConstants.RECORD_SAVE_DIR when external storage is mounted, otherwise to the
     * app's external pictures directory, as a JPEG of quality 100 named JPEG_ plus the sdf
     * timestamp plus ".jpg". It returns null on any IOException and the absolute path otherwise.
     */
    private String saveBitmapToFile(Bitmap bitmap) {
        String parentPath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            parentPath = GlobalConstants.RECORD_SAVE_DIR;
        } else {
            File cacheDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            parentPath = cacheDir.getAbsolutePath();
        }
        String fileName = "JPEG_" + sdf.format(new Date());
        String imgName = fileName + ".jpg";
        File targetFile = new File(parentPath + File.separator + imgName);

        try {
            // Creates the parent directories and the file only when absent; an existing file of
            // the same name is overwritten by the FileOutputStream.
            if (!targetFile.exists()) {
                targetFile.getParentFile().mkdirs();
                targetFile.createNewFile();
            }
            FileOutputStream outputStream = new FileOutputStream(targetFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return targetFile.getAbsolutePath();
    }

    /**
     * An offscreen limit of 5 keeps every tab alive at once, since the layout has at most five;
     * disabling scroll means pages change only through title clicks, handleHomeMessage or
     * updateTabsByUserType. All six fragments are created here once, even though one of timetable
     * and shop is left out of the list.
     */
    private void initTabs() {
        //初始化设置，防止反复更新tab
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setScroll(false);
        mainFragment = new MainFragment2();
        if (isNewUser) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_new_user", true);
            mainFragment.setArguments(bundle);
        }
        readingClubFragment = new ReadingClubFragment();
        timeTableFragment = new TimeTableFragment();
        shopFragment = new ShopFragment();
        // The mall page URL is the system property api.base.url, or the literal default when it is
        // unset, with oapi/shop/mall/enter appended.
        mallFragment = WebFragment.getWebFragment(System.getProperty("api.base.url", "https://app.example-online.example/") + "oapi/shop/mall/enter", "Mall", true, "商城");
        meFragment = new MeFragment();
        // Reads tabFragments live, and returning POSITION_NONE forces the pager to drop and re-add
        // every page on notifyDataSetChanged, so a rebuilt list replaces the old pages at the same
        // indexes.
        viewPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return tabFragments.get(i);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        mViewPager.setAdapter(viewPagerAdapter);
        mViewPager.setCurrentItem(0, false);
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        // getCount reads tabTitles live, and notifyDataSetChanged calls getTitleView again for
        // every index, which is how badges, hints and the reading icon are refreshed.
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, int i) {
                // A fresh title layout is inflated for each index on each rebuild; the index 1
                // icon is kept in readingIconView so event 99 can update its progress later.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                final ReadingIconView titleImg = customLayout.findViewById(R.id.iv_title);
                if (i == 1) {
                    readingIconView = titleImg;
                    readingIconView.setCorrectRadius(true);
                }
                final TextView titleText = customLayout.findViewById(R.id.tv_title);
                View smallRedHint = customLayout.findViewById(R.id.red_hint_small);
                TextView unreadBadge = customLayout.findViewById(R.id.red_hint_num);
                final View logoHint = customLayout.findViewById(R.id.logo_hint_small);

                // bindTabView picks the icon and hints for the index, and updateUnreadBadge only
                // touches the last tab's badge.
                bindTabView(i, smallRedHint, logoHint, titleImg, titleText);
                updateUnreadBadge(i, unreadBadge, tabUnreadCount);

                commonPagerTitleView.setContentView(customLayout);
                // Selection colours are applied through these callbacks, which ViewPagerHelper
                // fires when the pager page changes.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#FB8E33"));
                        titleImg.setTextColor(Color.parseColor("#FB8E33"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#999999"));
                        titleImg.setTextColor(Color.parseColor("#999999"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // Tab-specific side effects run first, then the stay-read check may block the
                // switch, and only then are lastSelectedTab and the page updated. With
                // offlineTabMode 2 and no shop, the tabs are home, club, mall, me, so the order
                // hint is cleared at index 3 instead of 4.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before anything else so onGiveUp can later switch to this index.
                        clickedTabIndex = i;

                        if (clickedTabIndex == 0 && Preferences.getTabTipEarlyEducation()) {
                            Preferences.setTabTipEarlyEducation(false);
                            logoHint.setVisibility(View.GONE);
                        }
                        if (clickedTabIndex == 1) {
                            if (Preferences.getTabTipCollege()) {
                                Preferences.setTabTipCollege(false);
                                logoHint.setVisibility(View.GONE);
                            }
                            readingSource = "NRTab";
                            BuryDataManager.getInstance().eventUb("ClickNReadTab");
                        }
                        if (clickedTabIndex == 2) {
                            BuryDataManager.getInstance().eventUb(getPageName(), "ClickMallTab");
                        }
                        if (offlineTabMode == 1) {
                            if (clickedTabIndex == 4) {
                                hideOrderRedHint(smallRedHint);
                            }
                        } else {
                            if (Preferences.needShowShopTab()) {
                                if (clickedTabIndex == 4) {
                                    hideOrderRedHint(smallRedHint);
                                } else if (clickedTabIndex == 3) {
                                    BuryDataManager.getInstance().eventUb("ClickStoreTab");
                                    hideTabLimitTip();
                                    Preferences.saveLastShopTabOpenTime(System.currentTimeMillis());
                                    // Clicking the shop tab while it is already selected returns
                                    // here, after the badge is removed and the open time saved,
                                    // without the stay-read check.
                                    if (lastSelectedTab == clickedTabIndex) {
                                        return;
                                    }
                                }
                            } else {
                                if (clickedTabIndex == 3) {
                                    hideOrderRedHint(smallRedHint);
                                }
                            }
                        }

                        // When the dialog is shown the switch is deferred; onGiveUp completes it
                        // with the stored clickedTabIndex.
                        if (showStayReadDialogIfNeeded()) {
                            return;
                        }
                        lastSelectedTab = clickedTabIndex;
                        mViewPager.setCurrentItem(clickedTabIndex, false);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binds page changes to the navigator so the selection colour callbacks follow the pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        updateTabsByUserType(Preferences.getOnlineType(), Preferences.getOfflineType());
    }

    /**
     * Returns true and shows the dialog when the user is on the reading club tab and today's
     * reading status is false, including when the click is on the reading club tab itself. The
     * dialog is created once and reused; its show listener saves today's status, so the next check
     * that day returns false.
     */
    private boolean showStayReadDialogIfNeeded() {
        // 首次切换到N阅需要提醒用户
        if (lastSelectedTab == 1 && ! DurationReporter.getInstance().getCurrentUserReadTodayStatus()) {
            if (stayReadDialog == null) {
                stayReadDialog = new StayMrcReadDialog(HomeActivity.this, new StayMrcReadDialog.Listener() {
                    @Override
                    public void onGiveUp() {
                        lastSelectedTab = clickedTabIndex;
                        mViewPager.setCurrentItem(clickedTabIndex, false);
                        BuryDataManager.getInstance().eventUb("NReadHome", "ClickPopLeave", readingClubFragment.getPageParamsMap());
                    }

                    @Override
                    public void onClose(int closeType) {
                        // closeType 0 is logged as a plain close and any other value as choosing
                        // to study; neither changes the tab.
                        if (closeType == 0) {
                            BuryDataManager.getInstance().eventUb("NReadHome", "ClickClosePop", readingClubFragment.getPageParamsMap());
                        } else {
                            BuryDataManager.getInstance().eventUb("NReadHome", "ClickPopStudy", readingClubFragment.getPageParamsMap());
                        }
                    }
                });
            }
            stayReadDialog.setOnShowListener(dialog -> {
                // 标记首次提示用户滞留时长
                DurationReporter.getInstance().saveCurrentUserReadToDay();
                Preferences.saveMrcUserHasShowedUnRead(true);
            });
            stayReadDialog.show();
            BuryDataManager.getInstance().eventUb("NReadHome", "ShowRemindedPop", readingClubFragment.getPageParamsMap());
            return true;
        } else {
            return false;
        }
    }

    /**
     * The order hint shows only for users with a paid course who have not cleared it yet;
     * hideOrderRedHint saves true, which keeps it hidden on every later rebuild.
     */
    private void updateOrderRedHint(View redHint) {
        // 已购童书
        if (Preferences.hasPaidCourse() && !Preferences.needTabShowOrderRedHint()) {
            redHint.setVisibility(View.VISIBLE);
        } else {
            redHint.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the view and persists the choice, so the hint stays off across title rebuilds and
     * restarts.
     */
    private void hideOrderRedHint(View redHint) {
        redHint.setVisibility(View.GONE);
        Preferences.saveTabShowOrderRedHint(true);
    }

    /**
     * 根据线上线下用户来动态设置tab
     *
     * @param onlineType  线上用户类型
     * @param offlineType 线下用户类型
     */
    private void updateTabsByUserType(String onlineType, String offlineType) {
        // Example: online "unpaid" with offline "paid" gives onlineTabMode 3 and offlineTabMode 1,
        // so the tabs are home, club, mall, timetable, me. Offline "leads" with the shop flag on
        // gives home, club, mall, shop, me, and with the flag off it gives four tabs.
        magicIndicator.setVisibility(View.VISIBLE);
        // Both lists are cleared and refilled in the same order so their indexes stay aligned.
        tabFragments.clear();
        tabTitles.clear();

        //以读书会账号为准
        if ("paid".equals(onlineType) || "dated".equals(onlineType)) {
            //读书会账号：付费用户或过期用户
            onlineTabMode = 1;
        } else if ("unpaid".equals(onlineType)) {
            //读书会账号：未付费用户
            if ("paid".equals(offlineType)) {
                //线下课用户
                onlineTabMode = 3;
            } else {
                onlineTabMode = 2;
            }
        } else {
            onlineTabMode = 2;
        }
        if ("paid".equals(offlineType) || "dated".equals(offlineType)) {
            //线下课账号：付费用户或过期用户
            offlineTabMode = 1;
        } else {
            //线下无课账号
            offlineTabMode = 2;
        }

        //首页
        tabFragments.add(mainFragment);
        tabTitles.add("首页");
        //读书会
        tabFragments.add(readingClubFragment);
        tabTitles.add("读书会");
        //商城
        tabFragments.add(mallFragment);
        tabTitles.add("商城");
        //课表或门店
        if (offlineTabMode == 1) {
            tabFragments.add(timeTableFragment);
            tabTitles.add("课表");
        } else {
            if (Preferences.needShowShopTab()) {
                tabFragments.add(shopFragment);
                tabTitles.add("门店");
                shopTabShown = true;
                BuryDataManager.getInstance().eventUb("DisplayStore");
                // Showing the shop tab starts a location fix at once when both permissions are
                // granted; otherwise the permission presenter asks, and doOnGrant starts location
                // on success.
                if (PermissionChecker.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && PermissionChecker.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // 拥有权限时主动定位一次
                    locationRequested = true;
                    mLocationClient.startLocation();
                } else {
                    mDynPermissionPersenter.checkGpsRxPermission(HomeActivity.this, null);
                }
            }
        }
        //我的
        tabFragments.add(meFragment);
        tabTitles.add("我的");

        // Both adapters must be notified: the pager recreates its pages and the navigator rebuilds
        // every title; the user is then put back on tab 0 whatever tab was open.
        viewPagerAdapter.notifyDataSetChanged();
        commonNavigatorAdapter.notifyDataSetChanged();
        lastSelectedTab = 0;
        mViewPager.setCurrentItem(0);
    }

    /**
     * Stores the count and rebuilds all titles so updateUnreadBadge can redraw the last tab;
     * before initTabs it only stores the count.
     */
    public void refreshTabUnreadCountStatus(int unreadCount) {
        tabUnreadCount = unreadCount;
        if (commonNavigatorAdapter != null && commonNavigator != null) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shown at most once while the preference allows it, since the flag is saved false after
     * showing. It resets locationRequested, replaces any earlier dialog, opens system location
     * settings on the right button and stops location on the left.
     */
    private void showLocationErrorDialog() {
        if (!Preferences.needShowLocationDialog()) {
            return;
        }
        locationRequested = false;
        if (gpsTipDialog != null) {
            gpsTipDialog.dismiss();
        }
        gpsTipDialog = CommonTipDialog.makeCustomDialog("定位服务未开启", "请进入系统设置中打开定位开关，并允许「童趣学堂」使用定位服务，为您展示已开放线上服务的门店活动信息。", "不允许", "好", false);
        gpsTipDialog.setRightListener(() -> {
            gpsTipDialog.dismiss();
            AppUtils.getInstance().openGPS(getApplicationContext());
        });
        gpsTipDialog.setLeftListener(() -> {
            if (mLocationClient.isStarted()) {
                mLocationClient.stopLocation();
            }
        });
        gpsTipDialog.show(getSupportFragmentManager(), "CommonTipDialog");
        Preferences.saveNeedShowLocationDialog(false);
    }

    public CommonNavigatorAdapter getCommonNavigatorAdapter() {
        return commonNavigatorAdapter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open picture viewer. Otherwise it exits on a second press within
        // 2000 ms: a press at t shows the toast, a press at t+1500 finishes, and a press at t+2500
        // shows the toast again and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (imageWatcherHelper.handleBackPressed()) {
                return true;
            }

            if ((System.currentTimeMillis() - mTime) > 2000) {
                ToastUtils.showNormalShortMessage("再按一次退出" + getString(R.string.app_name));
                mTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only schedules the reminder; startClassRemind makes its own checks on the stored settings
     * and online type.
     */
    private void checkNotificationRemind() {
        if (NotificationsUtils.isNotificationEnabled2(this)) {
            startClassRemind();
        }
    }

    /**
     * Releases what onCreate set up: the static reference only if still this one, the WeChat
     * registration, the location client (stopped and destroyed) and the EventBus subscription.
     */
    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        wxApi.unregisterApp();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "Main";
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getPersonInfoSuccess(PersonInfo personInfo) {
        // Privacy handling runs only while no privacy dialog has been created in this activity. An
        // account that has not accepted either uploads agreement, when the local state is 1, or
        // sees the dialog; an accepted one posts sticky event 40, which onMessageEvent turns into
        // a version-info request.
        if (personInfo == null) {
            return;
        }
        if (userPrivacyProtocolDialog == null) {
            if (!personInfo.isAcceptedPrivacy) {
                if (Preferences.getPrivacyProtocolState() == 1) {
                    mPrivacyProtocolPresenter.uploadPrivacyProtocolAgree();
                } else {
                    showPrivacyDialog();
                }
            } else {
                EventBus.getDefault().postSticky(new MessageEvent(40));
            }
        }

        //全局储存个人信息
        MainApplication.personInfo = personInfo;
        EventBus.getDefault().post(new MessageEvent(49));

        if (gson == null) {
            gson = new Gson();
        }

        this.personInfo = personInfo;
        //保存用户ID 用于Tag
        Preferences.saveCustomerId(personInfo._id);
        Preferences.savePersonAvatar(personInfo.avatar);
        Preferences.savePersonMobile(personInfo.mobile);
        Preferences.savePersonName(TextUtils.isEmpty(personInfo.nickName) ? personInfo.name : personInfo.nickName);
        Preferences.saveMeOrderId(personInfo.meOrderId);
        Preferences.savePersonEmail(personInfo.email);

        // A level of 2 or more, or a pending tab tip, triggers a title rebuild so the hints
        // reflect the new data.
        if (personInfo.level >= 2 || Preferences.getTabTipEarlyEducation() || Preferences.getTabTipCollege()) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }

        //保存第一个宝宝信息
        List<PersonInfo.BabyInfo> babies = personInfo.babies;
        // The three global baby lists are cleared and refilled in the same order, so index i in
        // each refers to the same baby; the first baby alone is stored as the current name and
        // avatar.
        if (babies != null && babies.size() > 0) {
            Preferences.saveBabyCount(personInfo.babies.size());
            MainApplication.babyNames.clear();
            MainApplication.babyIds.clear();
            MainApplication.babyBirthdays.clear();
            for (PersonInfo.BabyInfo baby : babies) {
                MainApplication.babyNames.add(baby.nickName);
                MainApplication.babyIds.add(baby._id);
                MainApplication.babyBirthdays.add(baby.birthday);
            }
            PersonInfo.BabyInfo baby = personInfo.babies.get(0);
            Preferences.saveBabyName(TextUtils.isEmpty(baby.nickName) ? baby.name : baby.nickName);
            Preferences.saveBabyAvatar(baby.avatar);

            // Keys and values are paired by position, so the two lists must keep the same order
            // and length.
            List<String> keyList = new ArrayList<>();
            keyList.add("IsMember");
            keyList.add("IsMEPayer");
            keyList.add("BabySex");
            keyList.add("BabyAge");
            keyList.add("BabyNum");
            List<String> valueList = new ArrayList<>();
            valueList.add(personInfo.offLineType);
            valueList.add(personInfo.onLineType);
            valueList.add(baby.sex);
            valueList.add(baby.age);
            valueList.add(String.valueOf(babies.size()));
            BuryDataManager.getInstance().eventUb(getPageName(), "Overall_UserInfo", keyList, valueList);
        } else {
            Preferences.saveBabyCount(0);
        }
        setJPushTags(personInfo);

        // The first account seen on this device is recorded here, so the comparison further down
        // has a value to check against.
        if (TextUtils.isEmpty(Preferences.getLastCustomerId())) {
            Preferences.saveLastCustomerId(personInfo._id);
        }

        /*
            仅当门店展示，或者线下用户类型更改，才提示用户刷新app
         */
        if (Preferences.getOfflineType().equals(personInfo.offLineType) &&
                Preferences.needShowShopTab() == personInfo.showCenterTab) {
            return;
        }

        Preferences.saveOnlineType(personInfo.onLineType);
        Preferences.saveMrcOnlineType(personInfo.mrcOnLineType);
        Preferences.saveOfflineType(personInfo.offLineType);
        Preferences.saveNeedShowShopTab(personInfo.showCenterTab);
        // A different account than last time only updates the stored id and returns, without
        // showing the refresh dialog.
        if (!Preferences.getLastCustomerId().equals(personInfo._id)) {
            Preferences.saveLastCustomerId(personInfo._id);
            return;
        }

        // The dialog is created once per change; dismissing it clears the field and rebuilds the
        // tabs from this person info, so further results before dismissal reuse the same dialog.
        if (refreshDialog == null) {
            refreshDialog = new RefreshDialog(this, "您的信息发生了变化，请点击刷新页面，查看最新内容吧~", "刷新页面");
            refreshDialog.setOnDismissListener(dialog -> {
                refreshDialog = null;
                updateTabsByUserType(personInfo.onLineType, personInfo.offLineType);
            });
        }
        refreshDialog.show();

        // 检查磁盘空间是否不足
        if (personInfo.isAcceptedPrivacy && SystemUtils.getFreeSpace() < 500) {
            leaveDialog.show("你的手机存储空间不足，请及时清理", "");
        }
        commonNavigatorAdapter.notifyDataSetChanged();
    }

    /**
     * 根据用户类型设置极光推送的别名和标签
     */
    private void setJPushTags(PersonInfo personInfo) {
        // The reading-club tags are decided by rcOnlineType, while mrcOnLineType only feeds the
        // mrc_ prefix tag. Each of the three type checks adds exactly one tag, falling back to the
        // unpaid or new-user tag for null or unknown values.
        String onlineType = personInfo.onLineType;
        String offLineType = personInfo.offLineType;
        String mrcType = personInfo.rcOnlineType;
        String soOnLineType = personInfo.soOnLineType;
        String mgfOnLineType = personInfo.mgfOnLineType;
        String pfcOnLineType = personInfo.pfcOnLineType;
        String mrcOnLineType = personInfo.mrcOnLineType;
        Set<String> tags = new HashSet<>();

        if ("paid".equals(onlineType)) {
            tags.add("线上付费用户");
        } else if ("dated".equals(onlineType)) {
            //过期用户
            tags.add("儿歌课已过期用户");
        } else {
            //未付费
            tags.add("线上未付费用户");
        }
        if ("paid".equals(offLineType)) {
            tags.add("线下付费用户");
        } else if ("dated".equals(offLineType)) {
            tags.add("线下过期用户");
        } else if ("leads".equals(offLineType)) {
            tags.add("线下leads用户");
        } else {
            tags.add("新用户");
        }
        if ("paid".equals(mrcType)) {
            tags.add("读书会付费用户");
            if (!personInfo.rcPunchEnd) {
                tags.add("读书会打卡未结束");
            }
        } else {
            tags.add("读书会未付费用户");
        }

        // Fixed tags are sent with every call, next to the app version and the stored level, for
        // example "cm_level_2" for level 2.
        tags.add("presale_me_v4");
        tags.add("presale_rc_v2");
        tags.add("jsapi_v2");
        tags.add("android_v" + AppUtils.getInstance().getVersion());
        tags.add("cm_level_" + Preferences.getCmLevel());
        // Prefix tags are added only for non-empty values, e.g. soOnLineType "paid" yields
        // "so_paid".
        if (!TextUtils.isEmpty(soOnLineType)) {
            tags.add("so_" + soOnLineType);
        }
        if (!TextUtils.isEmpty(pfcOnLineType)) {
            tags.add("pfc_" + pfcOnLineType);
        }
        if (!TextUtils.isEmpty(mgfOnLineType)) {
            tags.add("mgf_" + mgfOnLineType);
        }
        if (!TextUtils.isEmpty(mrcOnLineType)) {
            tags.add("mrc_" + mrcOnLineType);
        }
        // The customer id becomes the push alias, filterValidTags drops tags the push library
        // would reject, and the callback only logs the tags that come back.
        JPushInterface.setAliasAndTags(getApplicationContext(), personInfo._id, JPushInterface.filterValidTags(tags), (responseCode, alias, tags1) -> {
            for (String tag : tags1) {
                Log.d("PushTag", "tag = " + tag);
            }
        });
    }

    /**
     * Left empty, like the contract callbacks that follow: this screen takes no action on them.
     */
    @Override
    public void modifyPersonInfoSuccess() {

    }

    @Override
    public void createBabySuccess() {

    }

    // The newer home contract's calls this version's home leaves to its tabs (new-user rights: MainFragment2).
    @Override
    public void needTabChange() {
    }

    @Override
    public void buryOnShowFlashEvent(boolean isStart) {
    }

    @Override
    public void getMallBeanSuccess(List<?> mallBean, boolean isStart, boolean isEnd, String currentTimeStr, long endTimeStamp, long offset,
                                   List<com.cylebex.enlighten.bean.GoodCategoryItemBean> categories, String orderUrl, com.cylebex.enlighten.bean.EcHomeBean ecHomeBean,
                                   String pageName, boolean showCylebexChoice, boolean showBanner, List<com.cylebex.enlighten.bean.SearchHotKeyItem> hotSearchKeyWords) {
    }

    @Override
    public void dealShopTabIcon() {
    }

    @Override
    public void getUserInfoSuccess(PersonInfo personInfo) {
    }

    @Override
    public void dealCenterBanner(List<com.cylebex.enlighten.bean.CommonBannerInfo> bannerInfoList) {
    }

    @Override
    public void dealNewRightsInfo(com.cylebex.enlighten.bean.UserRightsInfo userRightsInfo) {
    }

    /**
     * When an update is due and no dialog is open, the dialog is shown and its dismissal posts
     * sticky event 41; when none is due, 41 is posted at once, so the event comes after the update
     * decision either way. The dialog's button calls handleVersionUpdate.
     */
    @Override
    public void getVersionInfoSuccess(VersionInfo versionInfo) {
        if (KtxKt.needShowUpdateDialog(versionInfo)) {
            if (appUpdateDialog == null) {
                MainApplication.hasShowUpDateDialog = true;
                appUpdateDialog = new AppUpdateDialog(HomeActivity.this, versionInfo
                        .version, versionInfo.content, versionInfo.isForce,
                        v -> handleVersionUpdate(versionInfo));
                appUpdateDialog.setOnDismissListener(dialog -> {
                    appUpdateDialog = null;
                    EventBus.getDefault().postSticky(new MessageEvent(41));
                });
                appUpdateDialog.show();
            }
        } else {
            MainApplication.hasShowUpDateDialog = false;
            EventBus.getDefault().postSticky(new MessageEvent(41));
        }
    }

    /**
     * Without a download URL it opens an app-store chooser for the package and shows a toast when
     * no store app can handle it; with a URL it downloads the APK through DownloadManager.
     */
    private void handleVersionUpdate(VersionInfo versionInfo) {
        if (TextUtils.isEmpty(versionInfo.downloadUrl)) {
            try {
                Uri marketUri = Uri.parse("market://details?id=com.cylebex.enlighten");
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(marketIntent, "选择应用商店"));
            } catch (ActivityNotFoundException anf) {
                ToastUtils.showErrorShortMessage("设备可能未安装应用商店类应用");
            }
        } else {
            // A forced update shows progress inside the still-open dialog; an optional one moves
            // progress to a notification and dismisses the dialog so the app stays usable.
            DownloadManager.get().downloadApk(versionInfo.downloadUrl, new HttpCallback() {
                @Override
                public void onSuccess(Object result) {
                    installDownloadedApk((File) result);

                }

                // Stopping the progress thread first ends its reposting; for an optional update
                // the notification with id 100, the one the thread posts, is cancelled before the
                // installer starts.
                public void installDownloadedApk(File downloadedFile) {
                    downloadStopped = true;
                    if (!versionInfo.isForce) {
                        manager.cancel(100);
                    }
                    SettingActivity.installApk(downloadedFile);
                }

                @Override
                public void onFail(Exception e) {
                    ToastUtils.showErrorShortMessage("下载出现未知错误，请重试~");
                    downloadStopped = true;
                    if (!versionInfo.isForce) {
                        manager.cancel(100);
                    }
                }

                @Override
                public void inProgress(float progress, long total, int id) {
                    super.inProgress(progress, total, id);
                    // Converts the fraction to a truncated percent, so 0.426 becomes 42 and 0.999
                    // becomes 99.
                    downloadProgress = (int) (progress * 100);
                    if (versionInfo.isForce) {
                        appUpdateDialog.updateProgressBar(downloadProgress);
                    }
                }

                // For an optional update the notification objects must exist before the thread
                // starts, since the thread uses builder and manager straight away.
                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    if (versionInfo.isForce) {
                        appUpdateDialog.showProgressBar();
                    } else {
                        //创建通知
                        ensureDownloadNotification();
                        downloadStopped = false;
                        new DownloadProgressThread().start();

                        EventBus.getDefault().postSticky(new MessageEvent(41));
                        if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
                            appUpdateDialog.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * Reposts the download notification every 1.5 s from downloadProgress, and ends after the
     * first pass that sees 100 or more, or once the download has stopped.
     */
    class DownloadProgressThread extends Thread {

        /**
         * Private, so it is only started from handleVersionUpdate's onBefore.
         */
        private DownloadProgressThread() {
        }

        @Override
        public void run() {
            // Each pass reposts notification 100 with the current percent and then sleeps 1.5 s. A
            // pass that sees 100 still posts "100%" and returns after its sleep, and setting
            // downloadStopped ends the loop at the next check.
            while (!downloadStopped) {
                builder.setContentTitle("正在下载更新：" + downloadProgress + "%");

                //setProgress三个参数，设置进度条
                builder.setProgress(100, downloadProgress, false);
                //弹出通知
                Notification notification = builder.build();
                manager.notify(100, notification);

                try {
                    // An interruption is only logged; the loop carries on with the next check.
                    sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (downloadProgress >= 100) {
                    return;
                }
            }


        }

    }

    /**
     * Reads the reminder settings from JSON and returns when they are missing, switched off, or
     * the online type is not "paid" in any letter case. A time such as "08:30" splits into "08"
     * and "30" and schedules the alarm with the AM/PM flag; any other number of parts schedules
     * nothing.
     */
    public void startClassRemind() {
        ClassRemindInfo info = new Gson().fromJson(Preferences.getChildrenSongRemindTime(), ClassRemindInfo.class);
        if (info == null || !info.isOpen() || !"paid".equalsIgnoreCase(Preferences.getOnlineType())) {
            return;
        }
        String splitTimes[] = info.getTime().split(":");
        if (splitTimes != null && splitTimes.length == 2) {
            ClassRemindUtil.startClassRemind(this, splitTimes[0], splitTimes[1], info.getIsAmOrPm(), "action_alarm_children_song_class_remind");
        }
    }

    /**
     * dynPermissionManager is not declared in this class, so it is the field inherited from
     * BaseActivity.
     */
    @Override
    public DynPermissionManager getDynManager() {
        return dynPermissionManager;
    }

    /**
     * Only a granted fine-location permission starts a fix; it also sets locationRequested so
     * onResume does not start another.
     */
    @Override
    public void doOnGrant(String permission) {
        if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission)) {
            locationRequested = true;
            mLocationClient.startLocation();
        }
    }

    public void doOnRefused(String permission, CommonTipDialog commonTipDialog) {
    }

    /**
     * Replaces the dialog's right button so that it closes the dialog and opens system location
     * settings.
     */
    public void doOnDenied(String permission, CommonTipDialog commonTipDialog) {
        if (commonTipDialog != null) {
            commonTipDialog.setRightListener(new CommonTipDialog.RightClickListener() {
                @Override
                public void onRightClick() {
                    commonTipDialog.dismiss();
                    AppUtils.getInstance().openGPS(getApplicationContext());
                }
            });
        }
    }

    /**
     * Receives sticky events on the main thread. Event 99 only updates reading progress and
     * returns. Event 40 is removed after use so it does not replay on the next registration, while
     * other sticky events stay. Event 23 shows the audio notice only while resumed and on tab 0 or
     * 1. Every event except 99 ends in handleHomeMessage, which ignores types it does not map.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 99) {
            if (readingIconView != null) {
                readingIconView.updateProgress(event.pos);
            }
            progress = event.pos;
            return;
        }
        if (event.type == 29 && mPersonPresenter != null) {
            addRequest(mPersonPresenter.getPersonInfoHideLoading());
        }
        if (event.type == 38) {
            showPrivacyDialog();
        }
        if (event.type == 40) {
            // 开屏页广告展示后版本更新
            addRequest(mPresenter.getVersionInfo());
            EventBus.getDefault().removeStickyEvent(event);
        }
        if (event.type == 23 && (lastSelectedTab == 0 || lastSelectedTab == 1)) {
            if (!isPaused && audioNotifyDialog != null) {
                audioNotifyDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize);
            }
        }
        // 切换到WIFI消除弹窗
        if (event.type == 100) {
            if (audioNotifyDialog != null && audioNotifyDialog.isShowing()) {
                audioNotifyDialog.dismiss();
            }
        }
        handleHomeMessage(event.type, event.arg);
    }

    /**
     * One dialog instance is reused and shown only while it is not already added, so repeated
     * triggers from event 38 or person info do not stack dialogs.
     */
    private void showPrivacyDialog() {
        if (userPrivacyProtocolDialog == null) {
            userPrivacyProtocolDialog = new UserPrivacyProtocolDialog();
        }
        if (!userPrivacyProtocolDialog.isAdded() && getSupportFragmentManager() != null) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowPrivacyPolicy");
            userPrivacyProtocolDialog.show(getSupportFragmentManager(), "UserPrivacyProtocolDialog");
        }
    }

    /**
     * Skipped on a first app open or once the flag is set. On version "6.0.0" exactly, since
     * compareTo equal to 0 means equal strings, a non-paid reading-club user has the guide flag
     * saved as true.
     */
    private void checkNewVersionGuide() {
        if (Preferences.getIsFirstOpenApp() || Preferences.getNewVersionReadingGuide()) {
            return;
        }
        String version = AppUtils.getInstance().getVersion();
        // 6.0.0新版本点读引导
        if (!TextUtils.isEmpty(version) && version.compareTo("6.0.0") == 0) {
            if (!"paid".equals(Preferences.getRcOnlineType())) {
                Preferences.saveNewVersionReadingGuide(true);
            }
        }
    }

    /**
     * Adds one badge over the given tab; the margin is the tab's centre plus 11 dp. With a width
     * of 1080 and 5 tabs, i = 3 gives 1080 / 5 = 216 by integer division, then 216 * 3.5 = 756,
     * plus dp2px(11).
     */
    private void showTabLimitTip(View iconView, int i, String badge) {
        if (iconView != null && textTabLimit == null) {
            textTabLimit = (TextView) getLayoutInflater().inflate(R.layout.view_tab_limit, null);
            textTabLimit.setText(badge);
            int leftMargin = (int) (ScreenUtils.getScreenWidth() / tabTitles.size() * (i + 0.5)) + ScreenUtils.dp2px(11);
            int topMargin = ScreenUtils.dp2px(10);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(leftMargin, topMargin, 0, 0);
            params.gravity = Gravity.TOP;
            textTabLimit.setLayoutParams(params);
            mFlIndicator.addView(textTabLimit);
        }
    }

    /**
     * Removing the view and nulling the field lets a later showTabLimitTip add a new badge.
     */
    private void hideTabLimitTip() {
        if (textTabLimit != null) {
            mFlIndicator.removeView(textTabLimit);
            textTabLimit = null;
        }
    }

    /**
     * Sets the title and icon for a position. Case 3 is the timetable for offlineTabMode 1, the
     * shop when the shop tab is shown, and otherwise falls through into case 4, because in a
     * four-tab layout index 3 holds "me" and gets the user icon and order hint.
     */
    private void bindTabView(int position, View redHint, View logoHint, ReadingIconView readingIconView, TextView tabTitle) {
        tabTitle.setText(tabTitles.get(position));

        switch (position) {
            case 0:
                readingIconView.setText(IconFonts.ICON_HOMEPAGE());
                if (Preferences.getTabTipEarlyEducation()) {
                    logoHint.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (Preferences.getTabTipCollege()) {
                    logoHint.setVisibility(View.VISIBLE);
                }
                readingIconView.setText(IconFonts.ICON_LESSON());
                readingIconView.updateProgress(progress);
                break;
            case 2:
                readingIconView.setText(IconFonts.ICON_MALL());
                break;
            case 3:
                readingIconView.setText(IconFonts.ICON_CLUB());
                if (offlineTabMode == 1) {
                    //线下付费用户
                    break;
                } else if (offlineTabMode == 2) {
                    if (Preferences.needShowShopTab()) {
                        if (!Preferences.getDidLeadsBook() && personInfo != null && !TextUtils.isEmpty(personInfo.leadsBadge)) {
                            // The badge appears only for users who have not booked, when person
                            // info carries a leads badge and at least TIME_TAB_SHOP_LIMIT has
                            // passed since the shop tab was last opened; in every other shop case
                            // it is removed.
                            if (System.currentTimeMillis() - Preferences.getLastShopTabOpenTime() >= Preferences.TIME_TAB_SHOP_LIMIT) {
                                // 免费开团
                                showTabLimitTip(readingIconView, position, personInfo.leadsBadge);
                                break;
                            }
                        }
                        hideTabLimitTip();
                        break;
                    }
                }
                // 其余情况按“我的”tab处理
            case 4:
                meTabIndex = position;
                readingIconView.setText(IconFonts.ICON_USER());
                updateOrderRedHint(redHint);
                break;
        }
    }

    /**
     * The badge belongs to the last tab only, so every other index returns at once; this reads
     * commonNavigatorAdapter's count and so only runs from inside getTitleView.
     */
    private void updateUnreadBadge(int i, TextView tvBadge, int unreadCount) {
        //添加未讀訊息數，tabposition位在最後一個
        if (i != commonNavigatorAdapter.getCount() - 1) {
            return;
        }

        if (unreadCount <= 0) {
            tvBadge.setVisibility(View.GONE);
            return;
        }

        String badge = "";
        // Counts from 1 to 99 show as the number and anything above as "99+", e.g. 150 shows
        // "99+".
        if (unreadCount <= 99 && unreadCount > 0) {
            badge = unreadCount + "";
            tvBadge.setVisibility(View.VISIBLE);
        } else if (unreadCount > 99) {
            badge = "99+";
            tvBadge.setVisibility(View.VISIBLE);
        }
        tvBadge.setText(badge);
    }

    /**
     * 控制导航条是否显示
     *
     * @param show true 显示 false 隐藏
     */
    public void showNavigationBar(boolean show) {
        mFlIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 返回HomeActivity
     */
    public static void backHomeActivity(Context context) {
        // CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity and delivers onNewIntent; the
        // intent has no action and no extras, so the home message it dispatches is type 0 and
        // leaves the tab unchanged.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Builds manager and builder only once. From Android 8.0 a notification needs a channel, and
     * the ID given to the builder must match the channel ID "cylebex".
     */
    private void ensureDownloadNotification() {
        // 创建通知
        if (manager == null) {
            //获取系统服务
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            //创建构建者，并判断版本号是否为兼容Android8.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //判断manager是否为空
                if (manager != null) {
                    //声明一个唯一标识
                    String id = "cylebex";
                    //创建一个Channel对象
                    NotificationChannel channel = new NotificationChannel(id, "download", NotificationManager.IMPORTANCE_LOW);
                    //将声明的channel对象传入
                    manager.createNotificationChannel(channel);
                }
                // The ID passed to the builder must match the channel created just above; the
                // channel uses low importance.
                builder = new Notification.Builder(this, "cylebex");
            } else {
                //非兼容Android8.0创建构建者
                builder = new Notification.Builder(this);
            }
            //设置顶部下拉小图片
            builder.setSmallIcon(R.mipmap.icon)
                    //设置通知拉下来的图片
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon));
        }
    }
}
