/*
 * Runs the now-playing screen for one resource played on the current master device. It reads the
 * item and how the user arrived from intent extras, shows the title, album label and a blurred
 * cover, and sends play, stop, skip, volume and favourite requests through three presenters. Their
 * results come back through the BabyActivityView, PlayPageView and PlayResView callbacks. The real
 * playback state arrives separately as a MasterStatusChangeEvent on the EventBus and is applied by
 * handleMasterStatus. A play or stop request first switches to the loading UI, and the playing or
 * idle UI is chosen only when a status event or an error callback comes back. onCreate relies on
 * the presenters that attachPresenter creates being in place before it runs.
 */
package com.minonix.rtoyapp.playlist.ui.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.MasterStateManager;
import com.minonix.rtoyapp.baby.presenter.BabyActivityPresenterImpl;
import com.minonix.rtoyapp.baby.ui.view.BabyActivityView;
import com.minonix.rtoyapp.baby.ui.widget.DeviceControlView;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bean.AlarmEntity;
import com.minonix.rtoyapp.bean.AlarmListData;
import com.minonix.rtoyapp.bean.CollectionPlayAddRspData;
import com.minonix.rtoyapp.bean.GetCustomAlbumRspData;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.bean.MasterStatusData;
import com.minonix.rtoyapp.collection.ui.activity.CollectionPlayMusicActivity;
import com.minonix.rtoyapp.collection.ui.activity.PuddingHistoryActivity;
import com.minonix.rtoyapp.common.dialog.CustomDialog;
import com.minonix.rtoyapp.common.view.DrawableTextView;
import com.minonix.rtoyapp.event.MasterStatusChangeEvent;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;
import com.minonix.rtoyapp.model.data.BabyInfoData;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.model.data.PlayInfoContent;
import com.minonix.rtoyapp.model.data.PlayInfoData;
import com.minonix.rtoyapp.model.data.PlayInfoExtras;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.playlist.presenter.PlayPagePresenter;
import com.minonix.rtoyapp.playlist.presenter.PlayPagePresenterImpl;
import com.minonix.rtoyapp.playlist.presenter.PlayResPresenter;
import com.minonix.rtoyapp.playlist.presenter.PlayResPresenterImpl;
import com.minonix.rtoyapp.playlist.ui.view.PlayPageView;
import com.minonix.rtoyapp.playlist.ui.view.PlayResView;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.BitmapUtil;
import com.minonix.rtoyapp.utils.ImageLoadUtil;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.qiujuer.genius.blur.StackBlur;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayPageActivity extends PlusBaseActivity implements BabyActivityView, PlayPageView, PlayResView {
    private static final String TAG = "PlayPageActivity";
    /**
     * Intent extra keys. KEY_FORM_COLLECTION, KEY_FORM_LIST and KEY_FORM_HOMEPAGE carry booleans,
     * KEY_FORM_TYPE carries the int route type, and RESOURCES_KEY carries a string that is passed
     * on with every play request.
     */
    public static final String KEY_FORM_COLLECTION = "FORM_COLLECTION";
    public static final String RESOURCES_KEY = "RESOURCES_KEY";
    public static final String KEY_FORM_LIST = "FORM_LIST";
    public static final String KEY_FORM_HOMEPAGE = "FORM_HOMEPAGE";
    public static final String KEY_FORM_GROWTHPATH = "FORM_GROWTHPATH";
    public static final String KEY_FORM_TYPE = "KEY_FORM_TYPE";
    // 从听的历史进入
    public static final int TYPE_PUDDING_HISTORY = 5;
    // 从搜索页面的历史面进入
    public static final int TYPE_PUDDING_SEARCH = 6;
    // 从布丁故事收藏进入
    public static final int TYPE_PUDDING_COLLECTION = 7;

    /**
     * Act codes sent with the first play request. readIntentExtras maps route types 5, 6 and 7 to
     * 14, 15 and 8, and any other route keeps 0.
     */
    public static final int ACT_COLLECTION = 8;
    public static final int ACT_HISTORY = 14;

    public static final int ACT_SEARCH = 15;

    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.back)
    View mBack;
    @BindView(R.id.category_name)
    TextView mResCategoryName;
    @BindView(R.id.res_name)
    DrawableTextView mResName;
    @BindView(R.id.loading_res)
    ImageView mLoadingResIv;
    @BindView(R.id.face_iv)
    ImageView mFaceIv;
    @BindView(R.id.face_bg)
    ImageView mFaceBg;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.playpage_volume)
    SeekBar mVolumeSeekBar;
    @BindView(R.id.play_next)
    ImageView mPlayNextIv;
    @BindView(R.id.play_res)
    ImageView mPlayResIv;
    @BindView(R.id.stop_res)
    ImageView mStopResIv;
    @BindView(R.id.play_previous)
    ImageView mPlayPreIv;
    @BindView(R.id.view_hide_voice)
    View mViewHideSelectVoice;
    @BindView(R.id.ll_select_voice)
    LinearLayout mLlSelectVoice;
    @BindView(R.id.device_control_view)
    DeviceControlView mDeviceControlView;

    /**
     * Frame animation taken from the loading ImageView's drawable. It runs only in the loading
     * state and is stopped by the playing and idle states.
     */
    private AnimationDrawable loadingAnimation;
    private PlayPagePresenter playPagePresenter;
    private PlayResPresenter playResPresenter;
    private BabyActivityPresenterImpl babyPresenter;
    /**
     * The resource on screen. It is never null after readIntentExtras, and applyPlayInfo
     * overwrites it field by field from device status, so later play, stop and favourite requests
     * target what the device reports.
     */
    private HomePageCenterData playData;
    private Animation rotateAnimation;
    private String categoryName;
    /**
     * Route flags from the intent. They affect only what a tap on the category label does in
     * openCategory.
     */
    private boolean fromCollection;
    private boolean fromList;
    private boolean fromHomePage;
    private boolean fromGrowthPlan;
    /**
     * Local favourite state of the current item. favoriteId is 0 when unknown, and
     * removeCollection sends nothing unless it is positive.
     */
    private boolean favorite;
    private int favoriteId;
    /**
     * Last non-empty cover URL passed to loadCoverImage, reused as the play list URL in
     * buildPlayListData.
     */
    private String resourceUrl;
    /**
     * Null unless the intent carries RESOURCES_KEY, which among these launchers only
     * startFromSearchActivity puts. It is passed unchanged to every playResource call.
     */
    private String resourcesKey;

    /**
     * Pixel size of 150dp. The voice panel moves up by exactly this amount on show and down by it
     * on hide, so the two moves must stay paired.
     */
    private int slideDistance;
    /**
     * Cached current master. Volume success writes the new value into it, and volume failure
     * restores the seek bar from it.
     */
    private MasterDetail masterDetail;
    // 表示是如何进入的
    private int formType;

    /**
     * Only when this equals "voice" (any case) does back relaunch the home page and do the skip
     * buttons send codes 3 and 4 instead of 1 and 2.
     */
    private String source = "app";
    private CustomDialog dialog = null;
    /**
     * Act code that playCurrent sends, set from formType in readIntentExtras.
     */
    private int actCode = 0;

    /**
     * Clears all three route flags and passes only the route type.
     */
    public static void startPlayPageActivity(Activity activity, HomePageCenterData playData,
                                             String categoryName, int type) {
        startPlayPageActivity(activity, playData, categoryName, false, false, false, type);
    }


    /**
     * Chains through the next overloads, which default fromList and fromHomePage to false and the
     * route type to 0.
     */
    public static void startPlayPageActivity(Activity activity, HomePageCenterData playData,
                                             String categoryName, boolean fromCollection) {
        startPlayPageActivity(activity, playData, categoryName, fromCollection, false);
    }

    public static void startPlayPageActivity(Activity activity, HomePageCenterData playData,
                                             String categoryName, boolean fromCollection, boolean fromList) {
        startPlayPageActivity(activity, playData, categoryName, fromCollection, fromList, false);
    }


    public static void startPlayPageActivity(Activity activity, HomePageCenterData playData,
                                             String categoryName, boolean fromCollection, boolean fromList,
                                             boolean fromHomePage) {
        startPlayPageActivity(activity, playData, categoryName, fromCollection, fromList, fromHomePage, 0);
    }

    /**
     * Puts the item as a Parcelable under EXTRA_PLAY_DATA plus the category name and route extras.
     * readIntentExtras reads back these exact key strings, so both places must change together.
     */
    public static void startPlayPageActivity(Activity activity, HomePageCenterData playData,
                                             String categoryName, boolean fromCollection, boolean fromList,
                                             boolean fromHomePage, int formType) {
        Intent intent = new Intent(activity, PlayPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_PLAY_DATA", playData);
        intent.putExtras(bundle);
        intent.putExtra("EXTRA_PLAY_CATEGORY_NAME", categoryName);
        intent.putExtra(KEY_FORM_COLLECTION, fromCollection);
        intent.putExtra(KEY_FORM_LIST, fromList);
        intent.putExtra(KEY_FORM_HOMEPAGE, fromHomePage);
        intent.putExtra(KEY_FORM_TYPE, formType);
        activity.startActivity(intent);
    }

    /**
     * Same extras as the general launcher, but the route type is always TYPE_PUDDING_SEARCH (so
     * act code 15) and the search resource key is added.
     */
    public static void startFromSearchActivity(Activity activity, HomePageCenterData playData,
                                               String categoryName, boolean fromCollection, boolean fromList,
                                               boolean fromHomePage, String resourceKey) {
        Intent intent = new Intent(activity, PlayPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_PLAY_DATA", playData);
        intent.putExtras(bundle);
        intent.putExtra("EXTRA_PLAY_CATEGORY_NAME", categoryName);
        intent.putExtra(KEY_FORM_COLLECTION, fromCollection);
        intent.putExtra(KEY_FORM_LIST, fromList);
        intent.putExtra(KEY_FORM_HOMEPAGE, fromHomePage);
        intent.putExtra(KEY_FORM_TYPE, TYPE_PUDDING_SEARCH);
        intent.putExtra(RESOURCES_KEY, resourceKey);
        activity.startActivity(intent);
    }

    /**
     * History route: the type becomes TYPE_PUDDING_HISTORY, which yields act code 14 and makes
     * openCategory open the play list.
     */
    public static void startPlayPageActivityPuddingHistory(Activity activity, HomePageCenterData playData,
                                                           String categoryName, boolean fromCollection, boolean fromList,
                                                           boolean fromHomePage) {
        startPlayPageActivity(activity, playData, categoryName, fromCollection, fromList, fromHomePage, TYPE_PUDDING_HISTORY);
    }

    /**
     * Sets only KEY_FORM_GROWTHPATH. On read, the route type therefore defaults to 0 and the other
     * three flags to false.
     */
    public static void startPlayPageActivityGrowthPlan(Activity activity, HomePageCenterData playData,
                                             String categoryName) {
        Intent intent = new Intent(activity, PlayPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_PLAY_DATA", playData);
        intent.putExtras(bundle);
        intent.putExtra("EXTRA_PLAY_CATEGORY_NAME", categoryName);
        intent.putExtra(KEY_FORM_GROWTHPATH, true);
        activity.startActivity(intent);
    }

    /**
     * Looks up the favourite id the server assigned to a resource id. Only the first map of the
     * response list is checked, keyed by the id as a string. For example, id 42 with a first map
     * of {"42"=7} gives 7. A missing response, list or key gives 0.
     */
    public static int getCollectionFromAddCollectionRsp(int id, CollectionPlayAddRspData rsp) {
        int collectionId = 0;
        if (rsp != null) {
            List<Map<String, Integer>> list = rsp.getList();
            if (list != null && !list.isEmpty()) {
                Map<String, Integer> collectionMap = list.get(0);
                String key = String.valueOf(id);
                if (collectionMap.containsKey(key)) {
                    collectionId = collectionMap.get(key);
                }
            }
        }
        return collectionId;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_play_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the guard. onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: extras must be read before views are filled, and playData must be
        // non-null before the play check below.
        readIntentExtras();
        initViews();
        showPageData();
        // Sends a play request only for an item with a category id above 0 that the device is not
        // already playing. Otherwise the page adopts the device's cached status without any
        // request.
        if (null != playData && playData.getPid() > 0 && !MasterStateManager.getInstance().isPlaying(playData.getPid(), playData.getId())) {
            playCurrent();
        } else {
            //刚进入时默认的情况下会显示播放的按钮，如果之前是播放布丁历史或者已经是播放该内容时，那么默认显示暂停播放的图标
            handleMasterStatus(MasterStateManager.getInstance().getMasterStatusData());
        }

        // The control view forwards its actions straight to the baby presenter. The results arrive
        // in the BabyActivityView callbacks further down.
        mDeviceControlView.setDeviceControlListener(babyPresenter);
        mDeviceControlView.setClickListener(new DeviceControlView.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoiceSelector();
            }
        });

        // The details come back in onLoadDeviceInfoSuccessFul, which sets light, child lock and
        // volume on the control view.
        loadDeviceDetail();
    }

    private void loadDeviceDetail() {
        babyPresenter.loadDeviceDetail();
    }

    @Override
    protected void attachPresenter() {
        // Each presenter gets this activity as its view. detachPresenter releases them in the same
        // order and nulls the fields, so nothing here may use a presenter after detach.
        playPagePresenter = new PlayPagePresenterImpl(this);
        playPagePresenter.attachView(this);
        playResPresenter = new PlayResPresenterImpl(this);
        playResPresenter.attachView(this);
        babyPresenter = new BabyActivityPresenterImpl(getApplicationContext());
        babyPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        playPagePresenter.detachView();
        playPagePresenter = null;
        playResPresenter.detachView();
        playResPresenter = null;
        babyPresenter.detachView();
        babyPresenter = null;
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void readIntentExtras() {
        if (null != getIntent()) {
            Parcelable parcelable = getIntent().getParcelableExtra("EXTRA_PLAY_DATA");
            // The instanceof check drops an extra of any other type, leaving playData null until
            // the fallback at the end of this method.
            if (parcelable != null && (parcelable instanceof HomePageCenterData)) {
                playData = (HomePageCenterData) parcelable;
            }
            categoryName = getIntent().getStringExtra("EXTRA_PLAY_CATEGORY_NAME");
            // Falls back to the item's own category name when the extra is missing or empty.
            if(TextUtils.isEmpty(categoryName) && playData != null){
                categoryName = playData.getCategoryName();
            }

            fromCollection = getIntent().getBooleanExtra(KEY_FORM_COLLECTION, false);
            fromList = getIntent().getBooleanExtra(KEY_FORM_LIST, false);
            fromHomePage = getIntent().getBooleanExtra(KEY_FORM_HOMEPAGE, false);
            // 判断是否是从成长计划进入的
            fromGrowthPlan = getIntent().getBooleanExtra(KEY_FORM_GROWTHPATH, false);

            resourcesKey = getIntent().getStringExtra(RESOURCES_KEY);
            formType = getIntent().getIntExtra(KEY_FORM_TYPE, 0);
            switch (formType) {
                case TYPE_PUDDING_HISTORY:
                    // 从听的历史进入
                    actCode = ACT_HISTORY;
                    break;
                case TYPE_PUDDING_SEARCH:
                    // 从搜索进入
                    actCode = ACT_SEARCH;
                    break;
                case TYPE_PUDDING_COLLECTION:
                    // 从收藏进入
                    actCode = ACT_COLLECTION;
                    break;
                default:
                    break;
            }
        }
        // A blank item lets the rest of the class call playData without null checks. onCreate's
        // pid check then decides whether anything is played.
        if (null == playData) {
            playData = new HomePageCenterData();
        }
    }

    private void initViews() {
        // The cast assumes the layout gives this ImageView an AnimationDrawable. Any other
        // drawable type throws ClassCastException here.
        loadingAnimation = (AnimationDrawable) mLoadingResIv.getDrawable();
        // 初始化图片旋转动画
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_roating_palypage);
        // 设置插值器(实现匀速旋转)
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);

        slideDistance = Util.dip2px(this, 150.0F);

        // Hides the panel instantly (duration 0) by moving it down one slideDistance. This offsets
        // the first showVoiceSelector, which moves it up by the same amount.
        hideVoiceSelector(0);
        setVolumeSeekBarEnable(true);
        // 声音seekbar事件
        mVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Volume is sent only when the finger lifts, so one drag issues one request. The
                // progress, 0 to 100 after showPageData sets the max, is sent unchanged as a
                // double.
                double modifyVolume = seekBar.getProgress() / 1.0;
                changeVolume(modifyVolume);
                mDeviceControlView.setVolume((int) (modifyVolume));// 两个进度条数据同步一下
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });

    }

    private void showPageData() {
        //处理专辑信息
        mResName.setText(playData.getTitle());
        favoriteId = playData.getFavoriteId();
        favorite = playData.isFavorite();
        setCategoryText(categoryName);
        hideCategoryIfNoAlbum();
        loadCoverImage(playData.getCateImageUrl());
        // The max must be 100 before the progress is set, so the device volume maps one to one
        // onto the bar.
        mVolumeSeekBar.setMax(100);
        refreshVolumeProgress();
        updateCollectionButton(false, favorite);
    }

    /**
     * 根据Master的音量信息更新Progress
     */
    private void refreshVolumeProgress() {
        // 音量 seekbar处理
        masterDetail = AccountUtil.getCurrentMaster();
        if (null != masterDetail) {
            // Volume is truncated to an int, so 55.7 shows as 55.
            int progress = (int) (masterDetail.getVolume() * 1.0);
            mVolumeSeekBar.setProgress(progress);
        }
    }

    private void loadCoverImage(String urlPath) {
        // 如果为空，直接显示默认图片
        if (!TextUtils.isEmpty(urlPath)) {
            resourceUrl = urlPath;
            ImageLoadUtil.loadBitmapForUrlDiskSource(urlPath, new ImageLoadUtil.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    // The callback can arrive after the user has left the page. Skipping it avoids
                    // setting bitmaps and blurring for a closing activity.
                    if (isFinishing()) {
                        return;
                    }
                    setCoverBitmap(resource);
                }

                @Override
                public void onException(Exception e) {

                }
            });
        } else {
            setCoverBitmap((Bitmap) null);
        }
    }


    /**
     * Shows the cover sharp in the face view and a copy blurred with radius 100 as the page
     * background. A null bitmap falls back to the bundled default cover.
     */
    private void setCoverBitmap(Bitmap avatar) {
        try {
            //图片默认状态
            if (null == avatar) {
                avatar = BitmapUtil.decodeResource(R.drawable.cover_playing_default);
            }

            mFaceIv.setImageBitmap(avatar);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), StackBlur.blurNatively(avatar, 100, false));
            // setBackground exists from API 16 on. Older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                imgBackground.setBackground(drawable);
            } else {
                imgBackground.setBackgroundDrawable(drawable);
            }
        } catch (OutOfMemoryError e) {
            mFaceIv.setImageResource(R.drawable.cover_playing_default);
        }
    }

    /**
     * First shows the label only if it has text. It then hides the label again when the "no album
     * info" string starts with the label's current text.
     */
    private void hideCategoryIfNoAlbum() {
        updateCategoryVisibility();
        String noAlbumInfoText = getString(R.string.s_not_album_info);
        if (noAlbumInfoText.startsWith(mResCategoryName.getText().toString())) {
            mResCategoryName.setVisibility(View.GONE);
        }
    }

    private void updateCategoryVisibility() {
        CharSequence charSequence = mResCategoryName.getText();
        if (!TextUtils.isEmpty(charSequence.toString())) {
            mResCategoryName.setVisibility(View.VISIBLE);
        } else {
            mResCategoryName.setVisibility(View.GONE);
        }
    }

    /**
     * Adds " >" after a non-empty name so the label reads as a link into the play list. Empty
     * input clears the label.
     */
    private void setCategoryText(String category) {
        if (TextUtils.isEmpty(category)) {
            mResCategoryName.setText("");
        } else {
            mResCategoryName.setText(categoryName + " >");
        }
    }


    /**
     * All interaction flags change together. changeVolume disables the bar while a request is
     * pending and both volume callbacks enable it again, so this bar cannot send a second change
     * before the first is answered.
     */
    public void setVolumeSeekBarEnable(boolean enable) {
        if (null != mVolumeSeekBar) {
            mVolumeSeekBar.setEnabled(enable);
            mVolumeSeekBar.setClickable(enable);
            mVolumeSeekBar.setSelected(enable);
            mVolumeSeekBar.setFocusable(enable);
        }
    }

    /**
     * 刷新标志位
     *
     * @param isFavAble 是否可收藏
     */
    private void updateCollectionButton(boolean isFavAble, boolean isFavorite) {
        // INVISIBLE rather than GONE keeps the button's space in the layout while it is hidden.
        if (!isFavAble) {
            iv_collection.setVisibility(View.INVISIBLE);
        } else {
            iv_collection.setVisibility(View.VISIBLE);
            if (isFavorite) {
                iv_collection.setImageResource(R.drawable.icon_collection_play_page_select);
            } else {
                iv_collection.setImageResource(R.drawable.icon_collection_play_page_normal);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goBack();
    }

    private void goBack() {
        // In voice mode, back opens the home page through HomePageActivity.launch instead of only
        // finishing.
        if ("voice".equalsIgnoreCase(source)) {
            HomePageActivity.launch(this);
        } else {
            finish();
        }
    }

    private void playCurrent() {
        // Replays the item with the route's act code, which is 0, 8, 14 or 15.
        playResource(actCode);
    }

    private void playPrevious() {
        if ("voice".equalsIgnoreCase(source)) {
            playResource(3);
        } else {
            playResource(1);
        }
    }

    private void playNext() {
        if ("voice".equalsIgnoreCase(source)) {
            playResource(4);
        } else {
            playResource(2);
        }
    }

    /**
     * The parameter shadows the actCode field, so skip requests never change what playCurrent
     * sends. The loading UI is shown first, and the outcome arrives in playResourceSuccess or
     * playResourceError.
     */
    private void playResource(int actCode) {
        if (masterDetail == null) {
            // Picks up the current master if none was cached yet, so the volume callbacks have an
            // object to update.
            masterDetail = AccountUtil.getCurrentMaster();
        }
        showLoadingUi();
        playResPresenter.playResource(AccountUtil.getCurrentMasterId(), playData, actCode, false,resourcesKey);
    }

    private void stopPlayback() {
        showLoadingUi();
        // Stop needs only the item id. Its outcome arrives in stopResourceSuccess or
        // stopResourceError.
        playResPresenter.stopResource(AccountUtil.getCurrentMasterId(), playData.getId());
    }

    /**
     * Playing state: the stop button is shown, the skip buttons are live and the cover spins.
     */
    private void showPlayingUi() {
        mPlayPreIv.setEnabled(true);
        mPlayNextIv.setEnabled(true);
        mPlayPreIv.setImageResource(R.drawable.btn_play_previous);
        mPlayNextIv.setImageResource(R.drawable.btn_play_next);
        mPlayResIv.setVisibility(View.GONE);
        mStopResIv.setVisibility(View.VISIBLE);
        mLoadingResIv.setVisibility(View.GONE);
        loadingAnimation.stop();
        startFaceRotation();
        showSkipButtons();
    }

    /**
     * Idle state: the play button is shown and the cover is still.
     */
    private void showIdleUi() {
        mPlayPreIv.setEnabled(true);
        mPlayNextIv.setEnabled(true);
        mPlayPreIv.setImageResource(R.drawable.btn_play_previous);
        mPlayNextIv.setImageResource(R.drawable.btn_play_next);
        mPlayResIv.setVisibility(View.VISIBLE);
        mStopResIv.setVisibility(View.GONE);
        mLoadingResIv.setVisibility(View.GONE);
        loadingAnimation.stop();
        stopFaceRotation();
        showSkipButtons();
    }

    /**
     * Loading state: play and stop are both hidden and the skip buttons are disabled with dimmed
     * icons, so no further request can start from them. The looping frame animation runs until a
     * status event or an error picks another state.
     */
    private void showLoadingUi() {
        mPlayPreIv.setEnabled(false);
        mPlayNextIv.setEnabled(false);
        mPlayPreIv.setImageResource(R.drawable.btn_previous_d);
        mPlayNextIv.setImageResource(R.drawable.btn_next_d);
        mPlayResIv.setVisibility(View.GONE);
        mStopResIv.setVisibility(View.GONE);
        mLoadingResIv.setVisibility(View.VISIBLE);
        loadingAnimation.setOneShot(false);
        loadingAnimation.start();
        stopFaceRotation();
        showSkipButtons();
    }

    private void hideSkipButtons() {
        mPlayPreIv.setVisibility(View.INVISIBLE);
        mPlayNextIv.setVisibility(View.INVISIBLE);
    }

    private void showSkipButtons() {
        mPlayPreIv.setVisibility(View.VISIBLE);
        mPlayNextIv.setVisibility(View.VISIBLE);
    }

    private void startFaceRotation() {
        // Starts the spin only when no animation is attached, so repeated status events for a
        // playing item do not restart it from zero.
        if (null != rotateAnimation && null == mFaceIv.getAnimation()) {
            mFaceIv.startAnimation(rotateAnimation);
        }
    }

    private void stopFaceRotation() {
        if (null != rotateAnimation) {
            mFaceIv.clearAnimation();
        }
    }

    private void changeVolume(double modifyVolume) {
        // Disabled first. Either changePuddingVolumeSuccess or changePuddingVolumeError enables
        // the bar again.
        setVolumeSeekBarEnable(false);
        playPagePresenter.changePuddingVolume(modifyVolume);
    }

    /**
     * 判断是否为布丁历史
     *
     * @return 是否是布丁历史
     */
    private boolean isPuddingHistory() {
        return formType == TYPE_PUDDING_HISTORY;
    }

    /**
     * From the home page, a tap opens the play list only when there is a category name. On other
     * routes, a set fromList finishes back to that list, except on the history route without
     * fromCollection. Every remaining case opens the play list.
     */
    private void openCategory() {
        if (fromHomePage) {
            if (!TextUtils.isEmpty(categoryName)){
                openPlayList();
            }
        } else {
            if (fromCollection) {
                if (fromList) {
                    finish();
                } else {
                    openPlayList();
                }
            } else if (isPuddingHistory()) {
                openPlayList();
            } else {
                if (fromList) {
                    finish();
                } else {
                    if (fromGrowthPlan) {
                        openPlayList();
                    } else {
                        openPlayList();
                    }
                }
            }
        }
    }

    private void openPlayList() {
        PlayListActivity.launch(this, buildPlayListData());
    }

    /**
     * Builds a tag-type entry for the list screen. The title is the category name, the id is the
     * item's category id (pid), and the URL is the last cover URL or an empty string.
     */
    private HomePageCenterData buildPlayListData() {
        HomePageCenterData homePageCenterData = new HomePageCenterData();
        homePageCenterData.setTitle(categoryName);
        homePageCenterData.setUrl(!TextUtils.isEmpty(resourceUrl) ? resourceUrl : "");
        homePageCenterData.setAct("tag");
        homePageCenterData.setId(playData.getPid());
        return homePageCenterData;
    }

    private void showVoiceSelector() {
        if (null != mLlSelectVoice) {
            // translationYBy is relative. Each call adds -slideDistance, so calling show twice
            // without a hide in between moves the panel twice as far.
            mLlSelectVoice.animate().translationYBy(-slideDistance).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            // Both views become visible at the start of the slide but stay
                            // disabled until it ends, so a tap during the 200-duration slide
                            // cannot trigger a hide midway.
                            mLlSelectVoice.setVisibility(View.VISIBLE);
                            mViewHideSelectVoice.setVisibility(View.VISIBLE);
                            mLlSelectVoice.setEnabled(false);
                            mViewHideSelectVoice.setEnabled(false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            mLlSelectVoice.setEnabled(true);
                            mViewHideSelectVoice.setEnabled(true);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();
        }
    }

    private void hideVoiceSelector(int duration) {
        // setListener replaces the listener that showVoiceSelector set. The views go GONE only
        // when this downward slide ends.
        mLlSelectVoice.animate().translationYBy(slideDistance).setDuration(duration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        mLlSelectVoice.setEnabled(false);
                        mViewHideSelectVoice.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        mLlSelectVoice.setVisibility(View.GONE);
                        mViewHideSelectVoice.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();
    }

    /*****************************************/
    // BabyActivityView
    @Override
    public void onLoadAlarmListSuccess(AlarmListData alarmListData) {
        // Scans the alarms once. An enabled shutdown entry (status 1) becomes the countdown on the
        // control view, and the last one wins if there are several. Every other alarm that is on
        // counts toward the timer highlight. For example, one shutdown entry with status 1 plus
        // two alarms on and one off gives that timer and a selected highlight. A null or empty
        // list gives 0 and no highlight.
        int openedAlarmCount = 0;
        AlarmEntity delayAlarm = null;
        if (alarmListData != null && alarmListData.getAlarms() != null && alarmListData.getAlarms().size() > 0) {
            List<AlarmEntity> alarms = alarmListData.getAlarms();
            for (AlarmEntity entity : alarms) {
                // 类型 -128 为定时关机
                if (entity.getType() == -128) {
                    if (entity.getStatus() == 1) {
                        delayAlarm = entity;
                    }
                } else {
                    if (entity.isOn()) {
                        openedAlarmCount++;
                    }
                }
            }
        }
        if (delayAlarm != null) {
            mDeviceControlView.setTimeAlarm(delayAlarm.getTimer());
        } else {
            mDeviceControlView.setTimeAlarm(0);
        }
        mDeviceControlView.setTimerSelected(openedAlarmCount > 0);
    }

    @Override
    public void onLoadAlarmListFail(int errCode) {

    }

    @Override
    public void onTurnOffLockFail(int errCode) {
        showErrorMessage(errCode, getString(R.string.close_child_lock_failed));
    }

    @Override
    public void onTurnOffLockSuccess() {
        showCommonMessage(getString(R.string.close_child_lock_success));
        mDeviceControlView.setChildLock(false);
    }

    @Override
    public void onTurnOnLockFail(int errCode) {
        showErrorMessage(errCode, getString(R.string.open_child_lock_failed));

    }

    @Override
    public void onTurnOnLockSuccess() {
        showCommonMessage(getString(R.string.open_child_lock_success));
        mDeviceControlView.setChildLock(true);
    }

    @Override
    public void onLoadDeviceInfoSuccessFul(MasterDetail masterDetail) {
        // Mirrors the loaded device state onto the control view, with volume truncated to an int.
        mDeviceControlView.setIsOpenOfLight(masterDetail.isEarLightOn());
        mDeviceControlView.setChildLock(masterDetail.isChildLockOn());
        mDeviceControlView.setVolume((int) masterDetail.getVolume());
    }

    @Override
    public void onLoadBabyInfoSuccessFul(List<BabyInfoData> babyList) {
        if (babyList != null && !babyList.isEmpty()) {
            //将第一个宝宝默认当做主宝宝
            AccountUtil.setCurrentBabyInfoData(babyList.get(0));
        } else {
            // No babies clears the current baby instead of keeping a stale one.
            AccountUtil.setCurrentBabyInfoData(null);
        }
    }

    @Override
    public void onLoadDeviceAlbumSuccessFul(List<GetCustomAlbumRspData.CustomAlbum> list) {
    }

    @Override
    public void onShutdownFailure(int errCode) {
        showErrorMessage(errCode, getString(R.string.shutdown_device_failure));
    }

    @Override
    public void onShutdownSuccessFul() {
        showCommonMessage(getString(R.string.shutdown_device_successful));
    }

    @Override
    public void onChangeVolumeFailure(int errCode) {
        showErrorMessage(errCode, getString(R.string.change_device_volume_failure));
    }

    @Override
    public void onChangeVolumeSuccessFul() {
        showCommonMessage(getString(R.string.change_device_volume_successful));
    }

    @Override
    public void onTurnOffLightFailure(int errCode) {
        showErrorMessage(errCode, getString(R.string.turn_off_light_failure));
    }

    @Override
    public void onTurnOffLightSuccessFul() {
        mDeviceControlView.setIsOpenOfLight(false);
        showCommonMessage(getString(R.string.turn_off_light_successful));
    }

    @Override
    public void onTurnOnLightFailure(int errCode) {
        showErrorMessage(errCode, getString(R.string.turn_on_light_failure));
    }

    @Override
    public void onTurnOnLightSuccessFul() {
        mDeviceControlView.setIsOpenOfLight(true);
        showCommonMessage(getString(R.string.turn_on_light_successful));
    }


    @Override
    public void onCancelShutDownFailed(int errCode) {
        showErrorMessage(errCode, getString(R.string.cancel_delay_alarm_failed));
    }

    @Override
    public void onDelayShutDownSuccess(AlarmEntity delayAlarm) {
        // 设置定时关机成功
        mDeviceControlView.setTimeAlarm(delayAlarm.getTimer());
    }

    @Override
    public void onCancelShutDownSuccess(AlarmEntity delayAlarm) {
        mDeviceControlView.setTimeAlarm(0);
    }

    @Override
    public void onRestartSuccessful() {
        showCommonMessage(getString(R.string.restart_device_successful));
    }

    @Override
    public void onRestartFailure(int errCode) {
        showErrorMessage(errCode, getString(R.string.restart_device_failure));
    }

    /**
     * Success texts use the same showError display as failures.
     */
    private void showCommonMessage(String message) {
        showError(message);
    }

    private void showErrorMessage(int errCode, String defaultMsg) {
        // Prefers the message mapped from the error code and uses the given text when the mapping
        // is empty.
        String msg = ErrorCodeData.getErrorMsg(errCode);
        if (TextUtils.isEmpty(msg)) {
            msg = defaultMsg;
        }
        showError(msg);
    }

    /************************************************/
    // PlayResView
    @Override
    public void playResourceSuccess() {
        // Flags the home page for refresh and asks MasterStateManager for a status request with
        // 5000. The playing UI is set only when the resulting status event reaches
        // handleMasterStatus.
        HomePageActivity.IS_REFRESH_HOMEPAGE = true;
        MasterStateManager.getInstance().triggerRequestStatus(5000);
    }

    @Override
    public void playResourceError(int errcode) {
        String msg = ErrorCodeData.getErrorMsg(errcode);
        if (!TextUtils.isEmpty(msg)) {
            Toaster.show(msg);
        } else {
            Toaster.show(R.string.play_start_error);
        }
        // Returns to idle so the play button is back after a failed start.
        showIdleUi();
    }

    @Override
    public void stopResourceSuccess() {
        MasterStateManager.getInstance().triggerRequestStatus(5000);
    }

    @Override
    public void stopResourceError(int errcode) {
        String msg = ErrorCodeData.getErrorMsg(errcode);
        if (!TextUtils.isEmpty(msg)) {
            Toaster.show(msg);
        } else {
            Toaster.show(R.string.play_stop_error);
        }
        // A failed stop restores the playing UI, treating the device as still playing.
        showPlayingUi();
    }

    /**
     * Delivered on the main thread, so views can be changed directly. onCreate also calls
     * handleMasterStatus once with the cached status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MasterStatusChangeEvent event) {
        handleMasterStatus(event.getMasterStatusData());
    }

    /**
     * Only the status "start" counts as playing and refreshes the page from the reported item. Any
     * other status, or missing play info, shows idle. Null data leaves the UI as it is, for
     * example still loading.
     */
    private void handleMasterStatus(MasterStatusData data) {
        if (null != data) {
            // 可以处理新的信息
            PlayInfoData playInfo = data.getPlayinfo();
            if (null != playInfo) {
                if (TextUtils.equals(playInfo.getStatus(), "start")) {
                    applyPlayInfo(playInfo);
                } else {
                    showIdleUi();
                }
            } else {
                Log.d(TAG, "playInfo is null!");
                showIdleUi();
            }
        }
    }


    //修改布丁音量
    @Override
    public void changePuddingVolumeSuccess(double volume) {
        // Writes the new volume into the cached master and saves it through AccountUtil, so a
        // later refreshVolumeProgress reads the new value.
        Toaster.show(getString(R.string.set_volume_success));
        setVolumeSeekBarEnable(true);
        masterDetail.setVolume(volume);
        AccountUtil.setMasterDetail(masterDetail);
    }

    @Override
    public void changePuddingVolumeError(int errCode) {
        String msg = ErrorCodeData.getErrorMsg(errCode);
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.set_volume_failed);
        }
        Toaster.show(msg);
        setVolumeSeekBarEnable(true);
        // 恢复Progress
        mVolumeSeekBar.setProgress((int) masterDetail.getVolume());
    }


    /**
     * Copies the device-reported item into playData so later play, stop and favourite requests
     * target it. The local favourite state follows the report, and the button is shown only when
     * the item can be favourited.
     */
    private void applyPlayInfo(PlayInfoData playInfo) {
        PlayInfoExtras extras = playInfo.getExtras();
        if (null != extras) {
            PlayInfoContent proContent = extras.getContent();
            if (null != proContent) {
                playData.setPid(proContent.getCatid());
                playData.setId(proContent.getId());
                playData.setUrl(proContent.getUrl());
                playData.setFavoriteId(proContent.getFavoriteId());
                playData.setTitle(proContent.getTitle());
                playData.setSrc(proContent.getSrc());
                playData.setLength(proContent.getLength());
                favorite = proContent.isFarorite();
                favoriteId = proContent.getFavoriteId();
                // 名称处理
                mResName.setText(playData.getTitle());
                // 专辑处理
                String currentCName = proContent.getCname();
                // A missing album name keeps the previous category label. The visibility check
                // below still runs.
                if (!TextUtils.isEmpty(currentCName)) {
                    categoryName = currentCName;
                    setCategoryText(categoryName);
                }
                hideCategoryIfNoAlbum();
                // 专辑封面
                String coverUrl = proContent.getCateImageUrl();
                // Reloads the cover only when the URL changed, so repeated status events for the
                // same item do not reload and re-blur it.
                if (!TextUtils.isEmpty(coverUrl) && !TextUtils.equals(playData.getCateImageUrl(), coverUrl)) {
                    loadCoverImage(coverUrl);
                    playData.setCateImageUrl(coverUrl);
                }
                // 其他状态更新
                showPlayingUi();
                updateCollectionButton(proContent.isFavAble(), favorite);
                // showPlayingUi has just shown the skip buttons, so for these three item kinds the
                // hide must come after it.
                if (proContent.isChildrenHistory() || proContent.isChildrenMorning() || proContent.isChildrenNight()) {
                    hideSkipButtons();
                }
            }
        }
    }

    @OnClick({R.id.back, R.id.play_previous, R.id.play_next, R.id.category_name,
            R.id.view_hide_voice, R.id.play_res, R.id.stop_res, R.id.iv_collection,
            R.id.ll_select_voice, R.id.iv_history, R.id.iv_likelist})
    public void onViewClick(View view) {
        // One handler dispatches on the view id. A tap on the panel itself or on the dimmed area
        // behind it hides the voice selector.
        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.category_name:
                openCategory();
                break;
            case R.id.iv_likelist:
                CollectionPlayMusicActivity.launch(this, "");
                break;
            case R.id.view_hide_voice:
            case R.id.ll_select_voice:
                hideVoiceSelector(200);
                break;
            case R.id.play_previous:
                playPrevious();
                break;
            case R.id.play_next:
                playNext();
                break;
            case R.id.play_res:
                playCurrent();
                break;
            case R.id.stop_res:
                stopPlayback();
                break;
            case R.id.iv_collection:
                toggleCollection();
                break;
            case R.id.iv_history:
                PuddingHistoryActivity.launch(this);
                break;
            default:
                break;
        }
    }

    private void toggleCollection() {
        // Chooses add or remove from the local flag. The flag and icon change only in the success
        // callbacks; the error callbacks leave them as they are.
        if (favorite) {
            removeCollection();
        } else {
            addCollection();
        }
    }

    private void removeCollection() {
        // Without a known positive favourite id nothing is sent, so the tap has no effect.
        if (favoriteId > 0) {
            ArrayList<Integer> favIds = new ArrayList<>();
            favIds.add(favoriteId);
            playPagePresenter.deleteCollection(favIds);
        }
    }

    private void addCollection() {
        ArrayList<CollectionResourceReq> resources = new ArrayList<>();
        // The favourite request names the item by category id, resource id and source.
        CollectionResourceReq resourceReq = new CollectionResourceReq(playData.getPid(), playData.getId(), playData.getSrc());
        resources.add(resourceReq);
        playPagePresenter.collectionAdd(resources);
    }

    @Override
    public void collectionAddError(ArrayList<CollectionResourceReq> resources, int errcode) {

    }

    @Override
    public void collectionDeleteError(ArrayList<Integer> favIds, int errcode) {

    }

    @Override
    public void collectionDeleteSuccess(ArrayList<Integer> favIds) {
        if (favIds.size() > 0) {
            int favoriId = favIds.get(0);
            // Applies only if the deleted id is still the current one, so a reply for an item the
            // page has moved away from leaves the new item's state alone.
            if (favoriteId == favoriId) {
                favorite = false;
                iv_collection.setImageResource(R.drawable.icon_collection_play_page_normal);
                favoriteId = 0;
            }
        }
    }

    @Override
    public void collectionAddSuccess(ArrayList<CollectionResourceReq> resources, CollectionPlayAddRspData rspData) {
        if (resources.size() > 0 && rspData != null) {
            CollectionResourceReq resourceReq = resources.get(0);
            // The reply must match the current resource and category, because status events may
            // have switched items while the request ran. The new favourite id comes from the
            // response map and is 0 if absent.
            if (playData.getId() == resourceReq.getRid() && playData.getPid() == resourceReq.getCid()) {
                //标志已经收藏
                iv_collection.setImageResource(R.drawable.icon_collection_play_page_select);
                favorite = true;
                favoriteId = getCollectionFromAddCollectionRsp(playData.getId(), rspData);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops status events from reaching a destroyed activity. Dismissing a
        // showing dialog avoids leaking its window.
        EventBus.getDefault().unregister(this);
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
