/*
 * Home screen built on a sliding-menu activity: a left menu fragment, a center fragment fed with
 * HomePageData, and a right icon that mirrors the current master's playback status.
 * loadCurrentMaster reads the current master, shows the page cached under CACHE_KEY plus the
 * master id, and asks homePagePresenter for fresh data. getHomePageDataSuccess caches and displays
 * that data, and getHomePageDataError falls back to the cache. Between onResume and onPause,
 * master detail is polled, EventBus status events update the icon, and broadcasts set
 * IS_REFRESH_HOMEPAGE for the next resume. Both presenters must already exist when onCreate
 * reaches loadCurrentMaster, because they are assigned only in attachPresenter.
 */
package com.minonix.rtoyapp.home.ui.activity;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.basic.net.HttpRequest;
import com.minonix.rtoyapp.MasterStateManager;
import com.minonix.rtoyapp.account.presenter.SelectJbbBabyPresenterImpl;
import com.minonix.rtoyapp.account.ui.activity.SelectJbbBabyActivity;
import com.minonix.rtoyapp.base.PlusBaseActivityHelper;
import com.minonix.rtoyapp.bean.HomePageData;
import com.minonix.rtoyapp.bean.MasterStatusData;
import com.minonix.rtoyapp.bind.ui.activity.PreAddPuddingActivity;
import com.minonix.rtoyapp.common.slidingmenu.SlidingFragmentActivity;
import com.minonix.rtoyapp.common.slidingmenu.SlidingMenu;
import com.minonix.rtoyapp.common.view.CustomTabView;
import com.minonix.rtoyapp.common.view.HomePageDataInfoChangeView;
import com.minonix.rtoyapp.event.MasterStatusChangeEvent;
import com.minonix.rtoyapp.home.presenter.HomePagePresenter;
import com.minonix.rtoyapp.home.presenter.HomePagePresenterImpl;
import com.minonix.rtoyapp.home.presenter.MasterInfoPresenter;
import com.minonix.rtoyapp.home.presenter.MasterInfoPresenterImpl;
import com.minonix.rtoyapp.home.ui.dialog.HomeOperationDialog;
import com.minonix.rtoyapp.home.ui.fragment.HomePageCentersFragment;
import com.minonix.rtoyapp.home.ui.fragment.HomePageLeftFragment;
import com.minonix.rtoyapp.home.ui.view.HomePageView;
import com.minonix.rtoyapp.home.ui.view.MasterInfoView;
import com.minonix.rtoyapp.jinbaobei.AutoLogin;
import com.minonix.rtoyapp.model.data.BabyInfoData;
import com.minonix.rtoyapp.model.data.FamilyDynamicsMomentEntity;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.model.data.PlayInfoData;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.playlist.polling.ExecuteListener;
import com.minonix.rtoyapp.playlist.polling.MasterDetailPollingQueryTask;
import com.minonix.rtoyapp.playlist.polling.PollingQueryBroadCastReceiver;
import com.minonix.rtoyapp.playlist.ui.activity.PlayPageActivity;
import com.minonix.rtoyapp.push.NotifyUtil;
import com.minonix.rtoyapp.tts.ui.activity.TTSActivity;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.SharedPreferencesUtil;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.rtoyapp.utils.reservoir.Reservoir;
import com.minonix.rtoyapp.utils.reservoir.ReservoirCallback;
import com.minonix.rtoyapp.video.ui.VideoActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomePageActivity extends SlidingFragmentActivity implements HomePageView, MasterInfoView{

    private static final String TAG = HomePageActivity.class.getSimpleName();
    private FragmentManager fragmentManager;
    /**
     * One-shot refresh flag. actionReceiver sets it on a close-system-dialogs or updatehome
     * broadcast, and onResume clears it after requesting home data. Being static, other classes
     * can also set it.
     */
    public static boolean IS_REFRESH_HOMEPAGE = false;

    /**
     * True when the launching intent carried a non-empty ACTIVITY_FORM_SERVICE extra; the next
     * successful master info response then reruns loadCurrentMaster once and clears it.
     */
    private boolean fromService;

    /**
     * Prefix of the Reservoir cache key; the id is appended, so master "42" is stored under
     * "homepage_42" and each master keeps its own cached page.
     */
    public static final String CACHE_KEY = "homepage_";
    /**
     * Extra set by launchBabyInfoChanged; when true, onNewIntent closes the menu and forces
     * loadCurrentMaster.
     */
    public static final String KEY_BABY_INFO_CHANGED = "key_baby_info_changed";

    /**
     * Master shown now; switchMaster reloads it from AccountUtil and compares its id with
     * currentMasterId to detect a switch.
     */
    private MasterDetail currentMaster;
    private String currentMasterId;
    /**
     * Non-null only between startPollingQuery in onResume and stopPollingQuery in onPause or when
     * no master is left.
     */
    private MasterDetailPollingQueryTask pollingQueryTask;

    @BindView(R.id.root_container) RelativeLayout rootContainer;
    @BindView(R.id.id_bg_home_pudding_rl) RelativeLayout mHomepageTopBg;
    @BindView(R.id.homepage_pudding_name) TextView mHomepagePuddingName;
    @BindView(R.id.homepage_more) ImageView mHomepageMore;
    @BindView(R.id.iv_collection_play_music) ImageView mRightCDIV;
    @BindView(R.id.fl_center) FrameLayout mCentersFragmentFl;
    @BindView(R.id.homepage_date_animation) HomePageDataInfoChangeView mHomepageDateAnimation;
    @BindView(R.id.homepage_tab_view) CustomTabView mTabView;

    private SlidingMenu slidingMenu;
    private PlusBaseActivityHelper baseActivityHelper = new PlusBaseActivityHelper();

    private HomePagePresenter homePagePresenter;
    private MasterInfoPresenter masterInfoPresenter;

    /**
     * Last page data handed to the center fragment; a failed cache read sets it to null, so
     * refreshBabyInfo may pass null to the presenter.
     */
    private HomePageData homePageData;
    //是否从缓存模块加载主页数据
    private boolean needReloadHomePage = true;
    //主页数据缓存是否准备好
    private boolean homePageDataReady = true;
    private boolean needRefresh = true;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen; any non-empty action
     * string marks the launch as coming from a service.
     */
    public static void launch(Context context,String action){
        Intent intent = new Intent(context,HomePageActivity.class);
        intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ACTIVITY_FORM_SERVICE",action);
        context.startActivity(intent);
    }

    public static void launch(Context context){
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * setFlags replaces any earlier flags. When the intent reaches onNewIntent, a true
     * EXTRA_NEED_REFRESH makes it reload the current master.
     */
    public static void launchRefresh(Context context,boolean needRefresh){
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("EXTRA_NEED_REFRESH",needRefresh);
        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same launch path as launchRefresh, but the extra also closes the sliding menu before the
     * reload.
     */
    public static void launchBabyInfoChanged(Context context,boolean babyInfoChanged){
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra(KEY_BABY_INFO_CHANGED, babyInfoChanged);
        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_homepage;
    }

    /**
     * Receiver registration sits in its own try so a failure there does not stop the menu, the
     * master load and the tabs from being set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            baseActivityHelper.addRunningActivity(this);
            registerActionReceiver();
            baseActivityHelper.registerBaseReceiver(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Sets up the menu before fragmentManager is assigned; refreshLeftFragment fetches the
        // manager itself when the field is still null.
        initSlidingMenu();
        if(getSupportActionBar()!=null)
            getSupportActionBar().hide();
        fragmentManager = getSupportFragmentManager();
        loadCurrentMaster();
        initTabs();
        if(!TextUtils.isEmpty(getIntent().getStringExtra("ACTIVITY_FORM_SERVICE"))){
            fromService = true;
        }else{
            fromService = false;
        }
    }

    /**
     * Replaces the icon with the play animation and starts it; the cast assumes anim_state_play
     * inflates to an AnimationDrawable.
     */
    private void startRightCdAnimation() {
        if (mRightCDIV == null) return;
        mRightCDIV.setImageResource(R.drawable.anim_state_play);
        AnimationDrawable drawable = (AnimationDrawable)mRightCDIV.getDrawable();
        drawable.start();
    }

    /**
     * The icon may hold a static online or offline drawable, so the type is checked before casting
     * and only a running animation is stopped.
     */
    private void stopRightCdAnimation() {
        if (mRightCDIV == null) return;
        if (mRightCDIV.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable)mRightCDIV.getDrawable();
            if(drawable != null && drawable.isRunning()) {
                drawable.stop();
            }
        }

    }

    /**
     * With no masters left, the user is sent to the add flow and this screen finishes. Otherwise
     * the refresh and baby-info extras decide whether the master is reloaded.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "----onNewIntent----");
        if(AccountUtil.getMasterCount() == 0){
            PreAddPuddingActivity.launch(this);
            finish();
        }

        if (intent == null) return;

        // A baby info change forces the same reload path as an explicit refresh request.
        boolean needUpdate = intent.getBooleanExtra("EXTRA_NEED_REFRESH", false);

        if (intent.getBooleanExtra(KEY_BABY_INFO_CHANGED, false)) {
            slidingMenu.showContent();
            needUpdate = true;
        }

        if (needUpdate) {
            // 切换布丁
            loadCurrentMaster();
        }
        //服务消息
        if(!TextUtils.isEmpty(intent.getStringExtra("ACTIVITY_FORM_SERVICE"))){
            fromService = true;
        }else{
            fromService = false;
        }
    }

    /**
     * Hides the loading view, syncs the master name and id, shows the cached page at once, then
     * requests fresh data. It also scrolls the center list to the top and rebuilds the tabs.
     */
    public void changeManster() {
        hideLoadingView();
        switchMaster(true);

        loadHomePageCache();
        requestHomePageData();
        //滑动到顶部
        if(getCentersFragment()!=null) getCentersFragment().scrollTop();
        initTabs();
    }

    /**
     * Runs each time the screen returns. It fires the one-shot page refresh, refetches the main
     * control list, starts polling, refreshes the menu and registers for status events.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh){
            needRefresh = false;
        }
        Log.d(TAG, "IS_REFRESH_HOMEPAGE:" + IS_REFRESH_HOMEPAGE);
        if (IS_REFRESH_HOMEPAGE) {
            requestHomePageData();
            IS_REFRESH_HOMEPAGE = false;
        }
        // These share one try, so an exception stops the later calls in this block;
        // refreshLeftFragment and the EventBus registration below still run.
        try {
            masterInfoPresenter.getMainCtrlListFromNet();
            baseActivityHelper.registerDialogReceiver(this);
            baseActivityHelper.onResume();
            startPollingQuery();
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshLeftFragment();

        // onPause unregisters every time, so registration is renewed here; the check avoids
        // registering twice if onResume repeats without a pause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        NotifyUtil.clearNotify(100);
    }

    /**
     * Reverses onResume: polling and dialog receivers stop, and EventBus no longer delivers status
     * events while the screen is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            //取消注册
            baseActivityHelper.unregisterDialogReceiver(this);
            baseActivityHelper.onPause();
            stopPollingQuery();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void attachPresenter() {
        // masterInfoPresenter is created first; loadCurrentMaster and the menu-open listener call
        // into it.
        masterInfoPresenter = new MasterInfoPresenterImpl(this);
        masterInfoPresenter.attachView(this);
        homePagePresenter = new HomePagePresenterImpl(this);
        homePagePresenter.attachView(this);
    }

    /**
     * References are nulled after detaching; the polling listener checks masterInfoPresenter for
     * null before using it.
     */
    @Override
    protected void detachPresenter() {
        masterInfoPresenter.detachView();
        masterInfoPresenter = null;
        homePagePresenter.detachView();
        homePagePresenter = null;
    }

    /**
     * 加载当前的布丁
     */
    private void loadCurrentMaster() {
        currentMasterId = AccountUtil.getCurrentMasterId();
        currentMaster = AccountUtil.getCurrentMaster();

        //首页数据
        if (needReloadHomePage) {
            loadHomePageCache();
        }
        requestHomePageData();
        switchMaster(true);
        masterInfoPresenter.getMasterDetailFromNet();
        updateRightCdStatus(MasterStateManager.getInstance().getMasterStatusData());
    }

    /**
     * Tabs are added in order with ids 1, 0, optional 2, then 3, and the click handler switches on
     * those ids. Tab 1 has no action, and tab 0 opens TTS only when a current master exists.
     */
    private void initTabs() {
        List<CustomTabView.TabInfo> tabInfos = new ArrayList<>(4);
        tabInfos.add(new CustomTabView.TabInfo(1,R.drawable.ic_recommend_by_age,getString(R.string.tab_recommend_by_age)));
        tabInfos.add(new CustomTabView.TabInfo(0,R.drawable.tab_banyanjbb,getString(R.string.tab_act_as_jbb)));
        if (isVideoTabEnabled()) {
            tabInfos.add(new CustomTabView.TabInfo(2, R.drawable.tab_video, getString(R.string.tab_video)));
        }
        tabInfos.add(new CustomTabView.TabInfo(3,R.drawable.tab_more_resource,getString(R.string.tab_more_resource)));

        mTabView.initTab(tabInfos, new CustomTabView.onTabClickListener() {
            @Override
            public void onTabClick(CustomTabView.TabInfo tabInfo) {
                switch (tabInfo.id){
                    case 1:
                        break;
                    case 0:
                        if(AccountUtil.getCurrentMaster() != null) TTSActivity.launch(HomePageActivity.this);
                        break;
                    case 2:
                        VideoActivity.launch(HomePageActivity.this);
                        break;
                    case 3:
                        MoreResourceActivity.launch(HomePageActivity.this);
                        break;
                }
            }
        });
    }

    /**
     * 加载首页展示数据
     */
    private void loadHomePageCache() {
        Type type = new TypeToken<HomePageData>() { }.getType();
        Reservoir.getAsync(CACHE_KEY + AccountUtil.getCurrentMasterId(), type, new ReservoirCallback<HomePageData>() {
            @Override
            public void onSuccess(HomePageData homePageData) {
                handleHomePageData(homePageData);
            }

            // The callback may arrive after the activity has started finishing, so it returns
            // early and touches no views.
            void handleHomePageData(HomePageData homePageData) {
                if (isFinishing()) {
                    return;
                }
                //主页数据缓存准备完毕
                HomePageActivity.this.homePageDataReady = true;
                HomePageActivity.this.homePageData = homePageData;
                // The result is not used here; the fragment is added or refreshed either way.
                homePagePresenter.isRefreshBabyInfo(HomePageActivity.this.homePageData, AccountUtil.getCurrentBabyInfoData());
                addCenterContentFragment(homePageData);
            }

            @Override
            public void onFailure(Exception e) {
                if (isFinishing()) {
                    return;
                }
                HomePageActivity.this.homePageData = null;

                showLoadingView();

                HomePageActivity.this.homePageDataReady = false;
            }
        });
    }

    /**
     * 设置侧边栏
     */
    private void initSlidingMenu() {
        // The menu frame must be the behind view before refreshLeftFragment places
        // HomePageLeftFragment into R.id.slidingmenu_frame.
        setBehindContentView(R.layout.slidingmenu_frame);
        refreshLeftFragment();

        slidingMenu = getSlidingMenu();
        slidingMenu.setMode(1);
        slidingMenu.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.slidingmenu_shadow);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setTouchModeAbove(0);

        // Each opening of the menu refetches the main control list, so masterInfoPresenter must be
        // attached while the menu can open.
        slidingMenu.setOnOpenedListener(new SlidingMenu.OnOpenedListener() {
            @Override
            public void onOpened() {
                masterInfoPresenter.getMainCtrlListFromNet();
            }
        });
    }

    /**
     * Returns null until addCenterContentFragment has committed the fragment under its tag.
     */
    private HomePageCentersFragment getCentersFragment() {
        return (HomePageCentersFragment) getSupportFragmentManager().findFragmentByTag(HomePageCentersFragment.TAG);
    }

    /**
     * 首页内容
     *
     * @param homePageData
     */
    private synchronized void addCenterContentFragment(HomePageData homePageData) {
        Log.d(TAG, "addCenterContentFragment",new Throwable());
        try {
            if(Util.isActivityFinishing(this)) return;
            if (getCentersFragment() == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_center, HomePageCentersFragment.newInstance(homePageData), HomePageCentersFragment.TAG)
                        .commitNowAllowingStateLoss();
            } else {
                getCentersFragment().refreshAdapter(homePageData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新加载左边栏的Fragment
     */
    private void refreshLeftFragment() {
        try{
            if(Util.isActivityFinishing(this)) return;
            if(fragmentManager == null) fragmentManager = getSupportFragmentManager();
            if(fragmentManager.findFragmentByTag("HomePageLeftFragment") == null){
                fragmentManager.beginTransaction().replace(R.id.slidingmenu_frame, new HomePageLeftFragment(), "HomePageLeftFragment").commitAllowingStateLoss();
            }else{
                ((HomePageLeftFragment)fragmentManager.findFragmentByTag("HomePageLeftFragment")).refresh();
            }
        }catch (Exception e){}
    }

    /**
     * 移除所有Fragment
     */
    private void removeAllFragments(){
        try{
            if(fragmentManager == null) fragmentManager = getSupportFragmentManager();
            List<Fragment> mFragments = fragmentManager.getFragments();
            if(mFragments != null && mFragments.size()>0){
                Log.i(TAG, "removeAllFragment mFragments.size：" + mFragments.size());
                for (Fragment fragment : mFragments) {
                    fragmentManager.beginTransaction().remove(fragment).commit();
                }
                mFragments.clear();
            }
            fragmentManager = null;
        }catch (Exception e){
        }
    }
    //-----------------------数据接口请求--------------------------------------

    /**
     * 请求首页数据集合
     */
    private void requestHomePageData() {
        Log.d(TAG, "requestHomePageData",new Throwable());
        if(currentMaster!=null) homePagePresenter.getHomePageData(AccountUtil.getMasterBabyAge());
    }

    //-----------------------------------------------------------------

    public void switchMaster(boolean mIsFromNet) {
        currentMaster = AccountUtil.getCurrentMaster();
        if (currentMaster == null) {return;}
        if(TextUtils.isEmpty(currentMaster.getId())) return;
        if (!currentMasterId.equals(currentMaster.getId())) {
            needReloadHomePage = true;
            currentMasterId = currentMaster.getId();
        }
        mHomepagePuddingName.setText(currentMaster.getName());
        MasterStateManager.getInstance().triggerRequestStatus(0);
    }

    /**
     * Rebuilds the center content only when the presenter reports that the baby info differs from
     * what homePageData holds.
     */
    public void refreshBabyInfo() {
        if (currentMaster == null) return;
        BabyInfoData  babyInfoData = AccountUtil.getCurrentBabyInfoData(currentMaster.getId());
        if (homePagePresenter.isRefreshBabyInfo(homePageData, babyInfoData)) {
            addCenterContentFragment(homePageData);
        }
    }

    /**
     * Compares the newest moment id with the stored one. Stored 10 and maxid 12 triggers a data
     * request and stores 12; equal or lower does nothing. Without a moment, maxId stays 0.
     */
    private void checkFamilyDynamics() {
        if(currentMaster == null) return;
        int maxId = 0;
        FamilyDynamicsMomentEntity momentEntity =  currentMaster.getMoment();
        if(momentEntity!=null) maxId = momentEntity.getMaxid();
        if (maxId > SharedPreferencesUtil.getFamilyDynamicsFirstId(currentMaster.getId())) {
            requestHomePageData();
            SharedPreferencesUtil.setFamilyDynamicsFirstId(AccountUtil.getCurrentMasterId(),maxId);
        }
    }

    /**
     * 开始轮询
     */
    private void startPollingQuery() {
        pollingQueryTask = new MasterDetailPollingQueryTask(new ExecuteListener() {
            @Override
            public void execute() {
                if(masterInfoPresenter!=null) masterInfoPresenter.getMasterDetailFromNet();
            }
        });
        PollingQueryBroadCastReceiver.registerPollingQueryTask(this,pollingQueryTask);
    }

    /**
     * Delivered on the main thread, so the handler can change the icon directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MasterStatusChangeEvent changeEvent) {
        Log.d(TAG, "MasterStatusChangeEvent");
        updateRightCdStatus(changeEvent.getMasterStatusData());
    }

    /**
     * The icon is made visible first, undoing an earlier INVISIBLE. Status "start" animates it,
     * and "pause" shows the online icon. Any other status, or no play info, shows online or
     * offline by isOnline, but without play info the icon stays hidden. A null status shows the
     * online icon.
     */
    private void updateRightCdStatus(MasterStatusData masterStatusData) {
        mRightCDIV.setVisibility(View.VISIBLE);
        if(masterStatusData != null) {
            PlayInfoData playInfoData = masterStatusData.getPlayinfo();
            if (playInfoData !=  null) {
                if (TextUtils.equals(playInfoData.getStatus(),"start")) {
                    startRightCdAnimation();
                } else if (TextUtils.equals(playInfoData.getStatus(),"pause")) {
                    stopRightCdAnimation();
                    mRightCDIV.setImageResource(R.drawable.ic_jbb_online);
                } else {
                    stopRightCdAnimation();
                    if(!masterStatusData.isOnline()){
                        mRightCDIV.setImageResource(R.drawable.ic_jbb_offline);
                    }else{
                        mRightCDIV.setImageResource(R.drawable.ic_jbb_online);
                    }
                }
            } else {
                mRightCDIV.setVisibility(View.INVISIBLE);
                stopRightCdAnimation();
                if(!masterStatusData.isOnline()){
                    mRightCDIV.setImageResource(R.drawable.ic_jbb_offline);
                }else{
                    mRightCDIV.setImageResource(R.drawable.ic_jbb_online);
                }
            }
        }else{
            stopRightCdAnimation();
            mRightCDIV.setImageResource(R.drawable.ic_jbb_online);
        }
    }

    /**
     * 停止轮询
     */
    private void stopPollingQuery() {
        PollingQueryBroadCastReceiver.unRegisterPollingQueryTask(this, pollingQueryTask);
        pollingQueryTask = null;
    }


    /**
     * Hides the center content and shows the animated loading tip; used when no cached page could
     * be read.
     */
    private void showLoadingView() {
        if (mCentersFragmentFl == null) return;
        mCentersFragmentFl.setVisibility(View.GONE);
        mHomepageDateAnimation.setTipText(getString(R.string.load_homepage_data_ing));
        mHomepageDateAnimation.setVisibility(View.VISIBLE);
        mHomepageDateAnimation.startAnimation();
    }

    private void hideLoadingView() {
        mHomepageDateAnimation.setVisibility(View.GONE);
        mCentersFragmentFl.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the loading view out while the center content fades in over 1000 ms. At the end, both
     * alphas return to 1 so later show and hide calls can rely on visibility alone.
     */
    private void showCentersWithAnimation() {
        if (mCentersFragmentFl == null) return;
        if (mHomepageDateAnimation == null) return;
        mCentersFragmentFl.setAlpha(0f);
        mCentersFragmentFl.setVisibility(View.VISIBLE);
        //loading消失
        mHomepageDateAnimation.animate().alpha(1f).alpha(0f).setDuration(1000).start();
        //首页展示
        mCentersFragmentFl.animate().alpha(0f).alpha(1f).setDuration(1000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                if(isFinishing()) return;
                mHomepageDateAnimation.setVisibility(View.GONE);
                mHomepageDateAnimation.setAlpha(1f);
                mCentersFragmentFl.setAlpha(1f);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    /**
     * Listens for seven actions; the receiver stays registered until onDestroy.
     */
    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.minonix.rtoy.action.ChangeCurrentMaster");
        intentFilter.addAction("com.minonix.rtoy.action.ChangeMasterName");
        intentFilter.addAction("com.minonix.rtoy.action.receiver_state_change_push_incoming");
        intentFilter.addAction("com.minonix.rtoy.action.receiver.familydynamics");
        intentFilter.addAction("com.minonix.rtoy.action.receiver.updatehome");
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction("com.minonix.rtoy.action.receiver.update.message.hint");
        registerReceiver(actionReceiver, intentFilter);
    }

    private void unregisterActionReceiver() {
        unregisterReceiver(actionReceiver);
    }

    /**
     * A master name or current-master change re-syncs the master and menu right away.
     * Close-system-dialogs, sent when the home key backgrounds the app, and updatehome only set
     * flags, so the reload waits until onResume.
     */
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            Log.i(TAG, "mHomePageReceiver onReceive action:" + action);

            if("com.minonix.rtoy.action.ChangeMasterName".equalsIgnoreCase(action) || "com.minonix.rtoy.action.ChangeCurrentMaster".equalsIgnoreCase(action)){
                switchMaster(false);
                refreshLeftFragment();
            }else if("com.minonix.rtoy.action.receiver_state_change_push_incoming".equalsIgnoreCase(action) || "com.minonix.rtoy.action.receiver.familydynamics".equalsIgnoreCase(action)) {
            }else if(Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equalsIgnoreCase(action)|| "com.minonix.rtoy.action.receiver.updatehome".equalsIgnoreCase(action)){
                //手机HOME键退到后台后
                needRefresh = true;
                IS_REFRESH_HOMEPAGE = true;
            }else if ("com.minonix.rtoy.action.receiver.update.message.hint".equals(action)){

            }

        }
    };

    /**
     * Tears down what onCreate set up: the operation dialog, both receivers, the running-activity
     * entry and every fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        HomeOperationDialog.dismissOperationDialog(getSupportFragmentManager());

        try {
            unregisterActionReceiver();
            baseActivityHelper.unRegisterBaseReceiver(this);
            baseActivityHelper.removeRunningActivity(this);
            removeAllFragments();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMasterInfoError(int errorCode) {
    }

    /**
     * With no masters left, polling stops and the user goes to the add flow. Otherwise a service
     * launch triggers one full reload. reqType 2 refreshes only the menu; reqType 1 re-syncs the
     * master and its baby info, checks family dynamics and makes sure a baby is selected.
     */
    @Override
    public void getMasterInfoSuccess(int reqType) {
        if(AccountUtil.getMasterCount() == 0){
            stopPollingQuery();
            PreAddPuddingActivity.launch(this);
            finish();
            return;
        }
        if(fromService){
            loadCurrentMaster();
            fromService = false;
        }
        if(2 == reqType){
            refreshLeftFragment();
        }else if(1 == reqType){
            switchMaster(false);
            refreshBabyInfo();
            checkFamilyDynamics();
            selectBabyIfNeeded();
        }
    }

    /**
     * Without a baby id, the selection screen is posted to the main looper so it opens after the
     * current callback returns; otherwise the stored babies are passed to
     * SelectJbbBabyPresenterImpl for updating.
     */
    private void selectBabyIfNeeded() {
        BabyInfoData babyInfoData = AccountUtil.getCurrentBabyInfoData(currentMasterId);
        if (babyInfoData == null || TextUtils.isEmpty(babyInfoData.getBabyId())) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    SelectJbbBabyActivity.launch(HomePageActivity.this);
                }
            });
        } else {
            SelectJbbBabyPresenterImpl.updateBabyInfossIfNeed(this, AutoLogin.getInstance().getBabies(), AccountUtil.getCurrentMasterId());
        }
    }

    /**
     * Returning false keeps the tab with id 2 out of initTabs, which leaves three tabs.
     */
    private boolean isVideoTabEnabled() {
        return false;
    }

    /**
     * Caches the response only on the first load or after a master switch. The flag is cleared
     * even when pageData is null, so later responses are not cached. If the cache read had failed,
     * the loading animation stops and the content fades in. The data is then shown.
     */
    @Override
    public void getHomePageDataSuccess(HomePageData pageData) {
        if (needReloadHomePage) {
            needReloadHomePage = false;
            if (pageData != null) {
                // The key uses the current master id at the time of saving, matching the key
                // loadHomePageCache reads.
                Reservoir.putAsync(CACHE_KEY + AccountUtil.getCurrentMasterId(), pageData, new ReservoirCallback<Void>() {
                    @Override
                    public void onSuccess(Void v) {
                        handleCacheSaved(v);
                    }


                    void handleCacheSaved(Void v) {
                        Log.d(TAG, "save homepage cache succeed");
                        try {
                            Log.d(TAG, "used bytes: " + Reservoir.bytesUsed());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Log.d(TAG, "homepage nearby cache failed" + e);
                    }
                });
            }
        }
        homePageData = pageData;
        if (!homePageDataReady) {
            mHomepageDateAnimation.stopLoadingView(new Runnable() {
                @Override
                public void run() {
                    showCentersWithAnimation();
                }
            });
        }
        homePageDataReady = true;
        addCenterContentFragment(pageData);
        hideLoadingView();
    }

    /**
     * Falls back to the cached page; if that read also fails, loadHomePageCache shows the loading
     * view.
     */
    @Override
    public void getHomePageDataError(int errorCode) {
        Log.d(TAG, "" + ErrorCodeData.getErrorMsg(errorCode));
        loadHomePageCache();
    }

    /**
     * The back and more buttons share one handler: back exits, more toggles the menu, and the icon
     * opens the play page with the data MasterStateManager marks as playing.
     */
    @OnClick({R.id.homepage_back, R.id.homepage_more,R.id.iv_collection_play_music})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.homepage_back:
                exitActivity();
                break;
            case R.id.homepage_more:
                if (slidingMenu.isMenuShowing()) {
                    slidingMenu.showContent(true);
                } else {
                    slidingMenu.showMenu(true);
                }
               break;
            case R.id.id_notify_bar:
                break;
            case R.id.iv_collection_play_music:
                PlayPageActivity.startPlayPageActivity(this, MasterStateManager.getInstance().getPlayingHomePageData(), "", false, false,true);

                break;
        }
    }

    /**
     * Any network change requests fresh home data for the current master.
     */
    public void networkChanged(String networkInfos) {
        requestHomePageData();
    }

    /**
     * Shows the cached page in place of a network request and tells the user the network is
     * unavailable.
     */
    public void networkOffline() {
        loadHomePageCache();
        hideLoading();
        Toaster.show(R.string.network_disable);
    }
    /**
     * The system back key takes the same exit path as the back button.
     */
    @Override
    public void onBackPressed() {
        exitActivity();
    }


    /**
     * Finishes the screen and then calls HttpRequest.stopAllHttpRequest, so the back key and the
     * back button end requests the same way.
     */
    private void exitActivity() {
        finish();
        HttpRequest.stopAllHttpRequest();
    }
}
