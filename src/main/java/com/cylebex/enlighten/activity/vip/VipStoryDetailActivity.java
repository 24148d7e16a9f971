/*
 * Shows one story album, or the user's favorites when no album id was passed, as a scrolling page
 * with a cover header, a banner and a story list. onResume asks the injected presenter for the
 * list and the banner, and the contract callbacks fill the shared albums and playableAlbums lists.
 * Taps on rows or the play-all buttons check VIP access and the float-window permission, then open
 * the player with a queue built from playableAlbums. A scroll listener swaps the inline bar for a
 * pinned copy and grows a white backdrop. EventBus messages move the orange highlight to the row
 * of the story now playing.
 */
package com.cylebex.enlighten.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.adapter.Loading;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.StoreMusicInfoCommon;
import com.cylebex.enlighten.model.VipStoryDetailInfo;
import com.cylebex.enlighten.model.VipStoryDetailInfo.Album;
import com.cylebex.enlighten.mvp.contract.VipStoryDetailContract;
import com.cylebex.enlighten.mvp.presenter.VipStoryDetailPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.cylebex.enlighten.view.vip.VipLockDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be started through openVipStoryDetailActivity so the three extras read in initViews are
 * present; all of them may be null.
 */
public class VipStoryDetailActivity extends BaseActivity implements VipStoryDetailContract.View {
    private String albumId;
    private String preLink;
    private String albumName;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_header_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.recyclerview)
    RecyclerView rvMusic;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_music_name)
    TextView tvMusicName;
    @BindView(R.id.tv_music_desc)
    TextView tvMusicDesc;
    @BindView(R.id.tv_music_count)
    TextView tvMusicCount;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.rl_mount)
    RelativeLayout rlMount;
    @BindView(R.id.tv_mount_music_count)
    TextView tvMountMusicCount;
    @BindView(R.id.bg_white)
    View bgWhite;
    @BindView(R.id.line_bar)
    View lineBar;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.vip_music_detail_banner)
    BGABanner mBanner;

    @Inject
    VipStoryDetailPresenter presenter;

    private Unbinder unbinder;
    private Loading loading;
    /**
     * Shared by reference with albumAdapter, so it is cleared and refilled in place and then
     * notified rather than replaced.
     */
    private List<Album> albums = new ArrayList<>();
    /**
     * Holds the subset of albums the user may play, as chosen by filterByVip; it is the only
     * source for play-all and for the player queue.
     */
    private List<Album> playableAlbums = new ArrayList<>();
    private AlbumAdapter albumAdapter;
    /**
     * Scroll offset in pixels at which the pinned bar replaces the inline one; for example, 190.5
     * dp is about 381 px on a density-2 screen.
     */
    private int scrollThreshold = ScreenUtils.dp2px(190.5f);
    /**
     * Stays 0 until onWindowFocusChanged measures it, so scroll events before the first focus size
     * the backdrop from the scroll offset alone.
     */
    private int headerHeight;
    private boolean isVip;
    private GlobalMusicInfo musicInfo;
    /**
     * Adapter position of the row last drawn as playing, or -1 when none; bindItem sets it as a
     * side effect of binding.
     */
    private int playingIndex = -1;
    private CommonBannerAdapter<HomeVipGalleryBannerInfo> bannerAdapter;
    /**
     * Lets only the first showLoading call show the loading state, so the reloads on later resumes
     * do not cover the list again.
     */
    private boolean firstLoad = true;

    /**
     * Returns without doing anything for a null context; the extra keys must match the ones read
     * back in initViews.
     */
    public static void openVipStoryDetailActivity(Context context, String albumId, String preLink, String albumName) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VipStoryDetailActivity.class);
        intent.putExtra("album_id", albumId);
        intent.putExtra("pre_link", preLink);
        intent.putExtra("album_name", albumName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView has to run before ButterKnife.bind, or the bound fields have no views to
        // find.
        super.onCreate(savedInstanceState);
        SystemUtils.StatusBarWhiteContent(this);
        setContentView(R.layout.activity_vip_music_detail);
        unbinder = ButterKnife.bind(VipStoryDetailActivity.this);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // destroyed activity.
        EventBus.getDefault().register(VipStoryDetailActivity.this);
        initViews();
    }

    private void initViews() {
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        // Injection has to come before attachView, since the presenter field is null until the
        // injector fills it.
        MainApplication.getInstance().getBaseComponent().inject(VipStoryDetailActivity.this);
        presenter.attachView(this);
        Intent intent = getIntent();
        if (intent != null) {
            albumId = intent.getStringExtra("album_id");
            preLink = intent.getStringExtra("pre_link");
            albumName = intent.getStringExtra("album_name");
        }
        loading = new Loading(VipStoryDetailActivity.this);
        rvMusic.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvMusic.setHasFixedSize(true);
        rvMusic.setNestedScrollingEnabled(false);
        // Reads the current track once here so the first bind can highlight the playing row before
        // any event arrives.
        musicInfo = AudioController.get().getMusicInfo();
        albumAdapter = new AlbumAdapter(getApplicationContext(), R.layout.list_music, albums);
        rvMusic.setAdapter(albumAdapter);
        // Pins the bar once the header has scrolled past the threshold and stretches the white background with the scroll
        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                // A positive difference means the content moved up; a zero difference changes
                // nothing.
                int yDistance;
                yDistance = y - oldY;
                if (yDistance > 0) {
                    if (y >= scrollThreshold) {
                        if (rlMount.getVisibility() == View.GONE) {
                            rlMount.setVisibility(View.VISIBLE);
                            llBar.setVisibility(View.INVISIBLE);
                            ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                            // Freezes the backdrop at headerHeight plus the threshold; for
                            // example, a 300 px header with a 381 px threshold gives 681 px.
                            layoutParams.height = headerHeight + scrollThreshold;
                            bgWhite.setLayoutParams(layoutParams);
                        }
                    } else {
                        ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                        // Below the threshold the backdrop follows the scroll; with a 300 px
                        // header and y = 100 it becomes 400 px.
                        layoutParams.height = headerHeight + y;
                        bgWhite.setLayoutParams(layoutParams);
                    }
                } else if (yDistance < 0) {
                    // Scrolling up while still beyond the threshold leaves the bars and the
                    // backdrop as they are.
                    if (y <= scrollThreshold) {
                        if (rlMount.getVisibility() == View.VISIBLE) {
                            rlMount.setVisibility(View.GONE);
                            llBar.setVisibility(View.VISIBLE);
                        }
                        ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                        layoutParams.height = headerHeight + y;
                        bgWhite.setLayoutParams(layoutParams);
                    }
                }
            }

            @Override
            public void onScrollStop(int x, int y) {
                // Applies the same rules once the scroll settles, without regard to direction, so
                // a fling that stops between events still ends in a consistent state.
                if (y >= scrollThreshold) {
                    if (rlMount.getVisibility() == View.GONE) {
                        rlMount.setVisibility(View.VISIBLE);
                        llBar.setVisibility(View.INVISIBLE);
                        ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                        layoutParams.height = headerHeight + scrollThreshold;
                        bgWhite.setLayoutParams(layoutParams);
                    }
                } else {
                    ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                    layoutParams.height = headerHeight + y;
                    bgWhite.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onBottom() {
            }
        });
        initBanner();
    }

    private void initBanner() {
        // Its click and display hooks send analytics that carry the album name, which may still be
        // null if no extra was passed.
        bannerAdapter = new CommonBannerAdapter(mBanner, this, 15, 4.156f, 8) {
            @Override
            protected void buryOnClick(Object model) {
                onBannerClick((HomeVipGalleryBannerInfo) model);
            }

            @Override
            protected void buryOnDisplay(List models) {
                List<String> actionNames = new ArrayList<>();
                List<String> actionParams = new ArrayList<>();
                actionNames.add("AlbumName");
                actionNames.add("Url");
                actionParams.add(albumName);
                // The URL field holds the whole banner list rendered by toString, not a single
                // link.
                actionParams.add(models.toString());
                BuryDataManager.getInstance().eventUb(VipStoryDetailActivity.this.getPageName(), "ShowBanner", actionNames, actionParams);
            }

            protected void onBannerClick(HomeVipGalleryBannerInfo model) {
                List<String> actionNames = new ArrayList<>();
                List<String> actionParams = new ArrayList<>();
                actionNames.add("AlbumName");
                actionNames.add("Url");
                actionParams.add(albumName);
                actionParams.add(model.getUrl());
                BuryDataManager.getInstance().eventUb(VipStoryDetailActivity.this.getPageName(), "ClickBanner", actionNames, actionParams);
            }
        };
    }

    private void loadData() {
        // With no album id, the page shows the favorites list instead; the banner is requested in
        // both cases.
        if (TextUtils.isEmpty(albumId)) {
            addRequest(presenter.getFavoriteList());
        } else {
            addRequest(presenter.getStoryAlbumList(albumId));
        }
        addRequest(presenter.getVipStoryBanner());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume hides the pinned bar and fetches again, so the page refreshes after the
        // player or a dialog closes.
        rlMount.setVisibility(View.GONE);
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (loading != null) {
            loading.destroy();
        }
        EventBus.getDefault().unregister(VipStoryDetailActivity.this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_play_whole)
    public void playWhole(View view) {
        playAll();
    }

    @OnClick(R.id.iv_mount_play_whole)
    public void mountPlayWhole(View view) {
        playAll();
    }

    /**
     * Starts the queue at the first playable story; it opens nothing without the float-window
     * permission, and it shows an error toast when no story is playable.
     */
    private void playAll() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayAll", "AlbumName", albumName);
        if (playableAlbums != null && playableAlbums.size() > 0) {
            if (AppUtils.getInstance().checkFloatWindowPermission()) {
                ((MainApplication) getApplication()).createView();
                playAlbum(playableAlbums.get(0), 0);
            } else {
                showFloatWindowPermissionDialog();
            }
        } else {
            ToastUtils.showErrorShortMessage("没有数据");
        }
    }

    /**
     * The album id comes from the page, not from the story, and the story URL fills both the url
     * and the musicPath fields.
     */
    private StoreMusicInfoCommon toMusicInfo(Album album) {
        StoreMusicInfoCommon musicInfo = new StoreMusicInfoCommon();
        musicInfo.setName(album.getName());
        musicInfo.setUrl(album.getUrl());
        musicInfo.setCover(album.getCover());
        musicInfo.setContentUrl(album.getContentUrl());
        musicInfo.set_id(album.get_id());
        musicInfo.setMusicPath(album.getUrl());
        musicInfo.setAlbumId(albumId);
        musicInfo.setFavorite(album.isFavorite());
        return musicInfo;
    }

    /**
     * The tapped story goes in as the starting item, with the whole playable queue and the page's
     * album id.
     */
    private void playAlbum(Album album, int position) {
        List<StoreMusicInfoCommon> list = buildPlayList();
        StoryMusicPlayActivity.start(this, toMusicInfo(album), list, albumId);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
            // Measure the header height once, while the background still has its initial 1dp height
            if (layoutParams.height == ScreenUtils.dp2px(1)) {
                int[] locationBar = new int[2];
                lineBar.getLocationOnScreen(locationBar);
                int[] locationBottom = new int[2];
                lineBottom.getLocationOnScreen(locationBottom);
                // The header height is the vertical distance on screen between the two divider
                // lines.
                headerHeight = locationBottom[1] - locationBar[1];
                // After this, the height no longer equals 1 dp, so later focus changes skip the
                // measurement.
                layoutParams.height = headerHeight;
                bgWhite.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void showLoading() {
        if (firstLoad) {
            firstLoad = false;
            super.showLoading();
            loading.withView(rvMusic).loading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events of type 22 cause a refresh; every other type is ignored.
        if (event.type != 14 && event.type == 22) {
            // playingIndex is not changed here; rebinding the new row through bindItem updates it.
            musicInfo = AudioController.get().getMusicInfo();
            // Refresh the previously highlighted row and the row of the current story
            if (playingIndex != -1) {
                albumAdapter.notifyItemChanged(playingIndex);
            }
            int currentPlayingIndex;
            if (musicInfo.typeEnum == PlayTypeEnum.STORY_MUSIC_INFO) {
                // Looks up the row whose Album equals one built from the playing key; the result
                // is -1 when the story is not on this page.
                currentPlayingIndex = albums.indexOf(new Album(musicInfo.key));
            } else {
                currentPlayingIndex = -1;
            }
            if (currentPlayingIndex != -1) {
                albumAdapter.notifyItemChanged(currentPlayingIndex);
            }
        }
    }

    @Override
    public void getVipStoryBannerSuccess(List<HomeVipGalleryBannerInfo> banners) {
        if (bannerAdapter != null) {
            bannerAdapter.refreshBanner(banners);
        }
    }

    @Override
    public void getStoryAlbumListSuccess(VipStoryDetailInfo result) {
        if (result == null) {
            return;
        }
        // isVip has to be set before filterByVip runs below, since that method reads it.
        isVip = result.isVip();
        // The server value replaces the pre_link extra and is what later tap dialogs receive.
        preLink = result.getPreLink();
        int colorBg = Util.parseColor(result.getBkColor(), "#26000000");
        llContent.setBackgroundColor(colorBg);
        mHeaderLayout.setBackgroundColor(colorBg);
        int size = ScreenUtils.dp2px(114);
        FrescoUtils.setImageUrl(sdvImage, result.getCover(), size, size);
        tvMusicName.setText(result.getName());
        tvMusicCount.setText("共 " + result.getCount() + " 首");
        tvMountMusicCount.setText("共 " + result.getCount() + " 首");
        albums.clear();
        albums.addAll(result.getAlbum());
        llBar.setVisibility(View.VISIBLE);
        bgWhite.setVisibility(View.VISIBLE);
        // An empty result shows the empty state, and the adapter is not notified.
        if (albums.size() <= 0) {
            loading.withView(rvMusic).isEmpty();
        } else {
            loading.withView(rvMusic).setData();
            albumAdapter.notifyDataSetChanged();
        }
        playableAlbums.clear();
        playableAlbums.addAll(filterByVip(result.getAlbum()));
    }

    // Keeps free stories, and VIP stories only when the user is a VIP
    private List<Album> filterByVip(List<Album> list) {
        // Levels other than 0 and 1 are always dropped; with levels [0, 1, 2], a non-VIP keeps
        // only the first and a VIP keeps the first two.
        List<Album> balbumList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (Album album : list) {
                if (album.getVipLevel() == 1) {
                    if (isVip) {
                        balbumList.add(album);
                    }
                } else if (album.getVipLevel() == 0) {
                    balbumList.add(album);
                }
            }
        }
        return balbumList;
    }

    @Override
    public void getStoryAlbumListFailed(ApiException e) {
        // A null exception leaves the view in whatever state it was in.
        if (e != null) {
            loading.withView(rvMusic).isError(e.code);
        }
    }

    @Override
    protected void pageViewDataBury() {
        // Records the page view under the album name passed in the intent.
        BuryDataManager.getInstance().screenUb(getPageName(), "AlbumName", albumName);
    }

    @Override
    protected String getPageName() {
        // This name tags the page view and every click and banner event sent from this screen.
        return "StoryAlbum";
    }

    /**
     * Only playableAlbums are queued, so stories the user cannot open never enter the player.
     */
    private List<StoreMusicInfoCommon> buildPlayList() {
        List<StoreMusicInfoCommon> list = new ArrayList<>();
        for (Album a : playableAlbums) {
            list.add(toMusicInfo(a));
        }
        return list;
    }

    /**
     * Binds each album row; it reads the activity's musicInfo, isVip and preLink fields directly,
     * so those must be current before a rebind.
     */
    public class AlbumAdapter extends CommonAdapter<Album> {

        public AlbumAdapter(Context context, int layoutId, List<Album> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, Album album, final int position) {
            bindItem(holder, album, position);
        }

        protected void bindItem(ViewHolder holder, final Album album, final int position) {
            SimpleDraweeView sdvMusic = holder.getView(R.id.sdv_music);
            int size = ScreenUtils.dp2px(60);
            FrescoUtils.setImageUrl(sdvMusic, album.getCover(), size, size);
            holder.getView(R.id.discFlag).setVisibility(View.GONE);
            holder.setText(R.id.tv_music_name, album.getName());
            // A row counts as playing only if its id matches the current key and the player is in
            // story mode, so a music track that shares the key is not highlighted.
            boolean isPlaying = musicInfo != null
                    && album.get_id() != null
                    && album.get_id().equals(musicInfo.key)
                    && PlayTypeEnum.STORY_MUSIC_INFO.equals(musicInfo.typeEnum);
            if (isPlaying) {
                playingIndex = position;
            }
            // getColor(int) is deprecated on newer API levels but still returns the resource
            // color.
            holder.setTextColor(R.id.tv_music_name, getResources().getColor(isPlaying ? R.color.cylebex_orange : R.color.dark));
            holder.getView(R.id.ll_music).setOnClickListener(v -> {
                List<String> actionNames = new ArrayList<>();
                List<String> actionParams = new ArrayList<>();
                actionNames.add("AlbumName");
                actionNames.add("StoryName");
                actionParams.add(albumName);
                actionParams.add(album.getName());
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickStory", actionNames, actionParams);
                // The dialog treats any nonzero VIP level as locked and calls back with whether
                // the user may play.
                VipLockDialog.show(getSupportFragmentManager(), album.getVipLevel() != 0, isVip, preLink, "", new VipLockDialog.VipLockListener() {
                    @Override
                    public void vipLock(boolean isVipPrivileges) {
                        if (isVipPrivileges) {
                            if (AppUtils.getInstance().checkFloatWindowPermission()) {
                                ((MainApplication) getApplication()).createView();
                                // Repaints the old highlighted row; the tapped row is not notified
                                // here and keeps its old color until it is next bound.
                                if (playingIndex != -1) {
                                    notifyItemChanged(playingIndex);
                                }
                                playingIndex = position;
                                playAlbum(album, position);
                            } else {
                                showFloatWindowPermissionDialog();
                            }
                        }
                    }
                }, getPageName(), albumName);
            });
        }
    }

    /**
     * These favorite and play-record callbacks from the contract leave the screen unchanged.
     */
    @Override
    public void addToFavoriteSuccess() {

    }

    @Override
    public void cancalFavorite() {

    }

    @Override
    public void uploadPlayRecordSuccess() {

    }

}
