/*
 * Shows one album's tracks under a coloured header, with a banner and a sticky bar that follows
 * scrolling, and starts playback of those tracks. The album id, link, name and type come in
 * through the intent that the static launch methods build. Each onResume asks the injected
 * presenter for the album list and the banner again, and the presenter answers through
 * getAlbumListSuccess, getVipMusicDetailBannerSuccess, showLoading and showError. A loaded album
 * fills two lists: visibleAlbums backs the adapter, and playableAlbums, filtered by VIP level,
 * becomes the queue handed to the player. EventBus message type 22 re-reads the controller's
 * current track so the highlighted row follows playback.
 */
package com.cylebex.enlighten.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.cylebex.enlighten.activity.content.NewMusicPlayActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.adapter.Loading;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.bean.VipMusicDetailInfo;
import com.cylebex.enlighten.mvp.contract.VipMusicDetailContract;
import com.cylebex.enlighten.mvp.presenter.VipMusicDetailPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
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

public class VipMusicDetailActivity extends BaseActivity implements VipMusicDetailContract.View {

    @Inject
    VipMusicDetailPresenter presenter;

    @BindView(R.id.rl_header_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.recyclerview)
    RecyclerView rvMusic;
    @BindView(R.id.rl_mount)
    RelativeLayout rlMount;
    @BindView(R.id.vip_music_detail_banner)
    BGABanner mBanner;
    @BindView(R.id.tv_music_name)
    TextView tvMusicName;
    @BindView(R.id.tv_music_desc)
    TextView tvMusicDesc;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.line_bar)
    View lineBar;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_shadow)
    RelativeLayout rlShadow;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.bg_white)
    View bgWhite;
    @BindView(R.id.tv_music_count)
    TextView tvMusicCount;
    @BindView(R.id.tv_mount_music_count)
    TextView tvMountMusicCount;

    private MusicAdapter musicAdapter;
    /**
     * Every album from the last successful load, in server order. The adapter holds this same list
     * object, so it is cleared and refilled in place and never replaced.
     */
    private List<VipMusicDetailInfo.Album> visibleAlbums = new ArrayList<>();
    /**
     * The albums that pass filterByVipLevel. playAll starts at its first entry, and playAlbum
     * builds the play queue and its start index from it.
     */
    private List<VipMusicDetailInfo.Album> playableAlbums = new ArrayList<>();
    /**
     * Set from the server response. It decides whether level-1 tracks become playable and is
     * passed to the lock dialog on each row tap.
     */
    private boolean isVip;
    private Loading loading;

    private Unbinder unbinder;
    /**
     * Vertical screen distance in pixels from lineBar to lineBottom, measured in
     * onWindowFocusChanged and zero until then. bgWhite's height is kept at this plus the scroll
     * offset.
     */
    private int headerHeight;
    /**
     * Scroll offset in pixels at which the sticky bar rlMount replaces llBar.
     */
    private int scrollThreshold = ScreenUtils.dp2px(190.5f);
    /**
     * What the audio controller is playing. It is read in init and on event 22, and bindItem
     * compares each row's id with its key.
     */
    private GlobalMusicInfo musicInfo;
    /**
     * Adapter position of the row last drawn or tapped as playing, or -1. It lets the old
     * highlight be redrawn when playback moves to another row.
     */
    private int playingIndex = -1;
    private String preLink;
    private String albumId;
    /**
     * requestData runs on every onResume, so this keeps the loading view to the first request
     * only.
     */
    private boolean firstLoad = true;
    private CommonBannerAdapter<HomeVipGalleryBannerInfo> bannerAdapter;
    private String albumName;
    /**
     * Stays -1 when the caller passes no type. Values 0 and 1 switch the header to fixed texts,
     * images and colours in getAlbumListSuccess.
     */
    private int albumType = -1;

    /**
     * Returns without doing anything on a null context. No album type extra is added, so init
     * reads -1 and the header uses the server's name, cover and colour.
     */
    public static void openVipMusicDetailActivity(Context context, String albumId, String preLink, String ablumName) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VipMusicDetailActivity.class);
        intent.putExtra("album_id", albumId);
        intent.putExtra("pre_link", preLink);
        intent.putExtra("album_name", ablumName);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument launcher, but it also sends the album type that picks a fixed
     * header in getAlbumListSuccess.
     */
    public static void openVipMusicDetailActivity(Context context, String albumId, String preLink, String ablumName, int albumType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VipMusicDetailActivity.class);
        intent.putExtra("album_id", albumId);
        intent.putExtra("pre_link", preLink);
        intent.putExtra("album_name", ablumName);
        intent.putExtra("album_type", albumType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.StatusBarWhiteContent(this);
        setContentView(R.layout.activity_vip_music_detail);
        // Views must be bound before init, because init reads llContent, rvMusic and scrollView at
        // once. Registering here is paired with the unregister in onDestroy.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        // The presenter field is empty until this injection runs, so it must come before
        // attachView.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        Intent intent = getIntent();
        if (intent != null) {
            albumId = intent.getStringExtra("album_id");
            preLink = intent.getStringExtra("pre_link");
            albumName = intent.getStringExtra("album_name");
            //0 早安  1 晚安
            albumType = intent.getIntExtra("album_type", -1);
        }
        // With no album id there is nothing to request, so the screen closes and view setup is
        // skipped.
        if (TextUtils.isEmpty(albumId)) {
            ToastUtils.showErrorShortMessage("专辑不存在");
            finish();
            return;
        }
        loading = new Loading(this);
        rvMusic.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvMusic.setHasFixedSize(true);
        // The outer ObservableScrollView does all the scrolling, so its listener sees every offset
        // that drives the header.
        rvMusic.setNestedScrollingEnabled(false);
        // Read here so the first bind can already highlight the track that is playing.
        musicInfo = AudioController.get().getMusicInfo();
        musicAdapter = new MusicAdapter(getApplicationContext(), R.layout.list_music, visibleAlbums);
        rvMusic.setAdapter(musicAdapter);
        // Grows bgWhite with the scroll offset until the threshold is reached, then shows the
        // sticky bar. For example, with headerHeight 300 px and y 100, bgWhite becomes 400 px
        // tall. At or past the threshold it is pinned at 300 plus scrollThreshold.
        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                int dy = y - oldy;
                // The sign of dy picks the direction. A zero dy changes nothing.
                if (dy > 0) {
                    // 向上滑动
                    if (y >= scrollThreshold) {
                        // The visibility check makes the switch happen once per crossing rather
                        // than on every scroll event past the threshold.
                        if (rlMount.getVisibility() == View.GONE) {
                            rlMount.setVisibility(View.VISIBLE);
                            llBar.setVisibility(View.INVISIBLE);
                            ViewGroup.LayoutParams lp = bgWhite.getLayoutParams();
                            lp.height = headerHeight + scrollThreshold;
                            bgWhite.setLayoutParams(lp);
                        }
                    } else {
                        ViewGroup.LayoutParams lp = bgWhite.getLayoutParams();
                        lp.height = headerHeight + y;
                        bgWhite.setLayoutParams(lp);
                    }
                } else if (dy < 0) {
                    // 向下滑动
                    if (y <= scrollThreshold) {
                        // Scrolling down while still past the threshold leaves bgWhite pinned.
                        // Only offsets at or below it shrink the background and bring llBar back.
                        if (rlMount.getVisibility() == View.VISIBLE) {
                            rlMount.setVisibility(View.GONE);
                            llBar.setVisibility(View.VISIBLE);
                        }
                        ViewGroup.LayoutParams lp = bgWhite.getLayoutParams();
                        lp.height = headerHeight + y;
                        bgWhite.setLayoutParams(lp);
                    }
                }
            }

            @Override
            public void onScrollStop(int x, int y) {
                // Repeats the upward branch for the final offset, so a scroll that stops between
                // events still leaves the views matching y.
                if (y >= scrollThreshold) {
                    if (rlMount.getVisibility() == View.GONE) {
                        rlMount.setVisibility(View.VISIBLE);
                        llBar.setVisibility(View.INVISIBLE);
                        ViewGroup.LayoutParams lp = bgWhite.getLayoutParams();
                        lp.height = headerHeight + scrollThreshold;
                        bgWhite.setLayoutParams(lp);
                    }
                } else {
                    ViewGroup.LayoutParams lp = bgWhite.getLayoutParams();
                    lp.height = headerHeight + y;
                    bgWhite.setLayoutParams(lp);
                }
            }

            @Override
            public void onBottom() {
            }
        });

        initBanner();
    }

    private void initBanner() {
        // The overrides send banner display and click events tagged with the album name. The
        // banner stays empty until getVipMusicDetailBannerSuccess passes data.
        bannerAdapter = new CommonBannerAdapter(mBanner,
                VipMusicDetailActivity.this, 15, 4.156f, 8) {
            @Override
            protected void buryOnClick(Object obj) {
                HomeVipGalleryBannerInfo bannerInfoInfo = (HomeVipGalleryBannerInfo) obj;
                buryClickBanner(bannerInfoInfo);
            }

            @Override
            protected void buryOnDisplay(List items) {
                List<String> keysDisplay = new ArrayList<>();
                List<String> valuesDisplay = new ArrayList<>();
                keysDisplay.add("AlbumName");
                keysDisplay.add("Url");
                valuesDisplay.add(albumName);
                // The whole item list is sent as one string through its toString.
                valuesDisplay.add(items.toString());
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowBanner", keysDisplay, valuesDisplay);
            }

            protected void buryClickBanner(HomeVipGalleryBannerInfo bannerInfoInfo) {
                List<String> keysClick = new ArrayList<>();
                List<String> valuesClick = new ArrayList<>();
                keysClick.add("AlbumName");
                keysClick.add("Url");
                valuesClick.add(albumName);
                valuesClick.add(bannerInfoInfo.getUrl());
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickBanner", keysClick, valuesClick);
            }
        };
    }

    private void requestData() {
        // The two requests are independent, and each reports back through its own View callback.
        addRequest(presenter.getAlbumList(albumId));
        addRequest(presenter.getVipMusicDetailBanner());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the sticky bar on every resume. bgWhite's height is not reset here.
        rlMount.setVisibility(View.GONE);
        requestData();
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // loading stays null when init finished early for a missing album id, hence the check.
        if (loading != null) {
            loading.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.play_whole)
    public void playWhole(View view) {
        playAll();
    }

    @OnClick(R.id.mount_play_whole)
    public void mountPlayWhole(View view) {
        playAll();
    }

    /**
     * Both play-all buttons end here. It logs the click, then either shows a toast or starts the
     * first playable track once the float window permission is granted.
     */
    private void playAll() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayAll", "AlbumName", albumName);
        // An empty playable list ends in a toast instead of playback, for example for a non-VIP
        // user when every track is level 1.
        if (playableAlbums == null || playableAlbums.size() <= 0) {
            ToastUtils.showErrorShortMessage("VIP 用户才可以播放哦~");
        } else {
            if (AppUtils.getInstance().checkFloatWindowPermission()) {
                ((MainApplication) getApplication()).createView();
                playAlbum(playableAlbums.get(0), 0);
            } else {
                showFloatWindowPermissionDialog();
            }
        }
    }

    /**
     * Copies the fields the player needs into a new MusicInfo. It never returns null.
     */
    private MusicInfo toMusicInfo(VipMusicDetailInfo.Album album) {
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.setName(album.getName());
        musicInfo.setUrl(album.getUrl());
        musicInfo.setCover(album.getCover());
        musicInfo.setCoverSqur(album.getCoverSqur());
        musicInfo.set_id(album.get_id());
        musicInfo.setLyricUrl(album.getLyricUrl());
        return musicInfo;
    }

    /**
     * Extends the raw CommonAdapter, so convert receives Object and casts each item to Album.
     */
    public class MusicAdapter extends CommonAdapter {

        public MusicAdapter(Context context, int layoutId, List<VipMusicDetailInfo.Album> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, Object o, int position) {
            VipMusicDetailInfo.Album album = (VipMusicDetailInfo.Album) o;
            bindItem(holder, album, position);
        }

        protected void bindItem(ViewHolder holder, final VipMusicDetailInfo.Album album, final int position) {
            SimpleDraweeView sdvMusic = holder.getView(R.id.sdv_music);
            int px = ScreenUtils.dp2px(60);
            // Prefers the square cover and falls back to the regular cover when the square one is
            // empty.
            FrescoUtils.setImageUrl(sdvMusic, TextUtils.isEmpty(album.getCoverSqur()) ? album.getCover() : album.getCoverSqur(), px, px);
            holder.setText(R.id.tv_music_name, album.getName());
            // A row counts as playing only when its id matches the controller's key and the
            // controller is playing a MUSIC_INFO item. A matching id under another play type is
            // not highlighted.
            boolean isPlaying = musicInfo != null && album.get_id() != null
                    && album.get_id().equals(musicInfo.key)
                    && PlayTypeEnum.MUSIC_INFO.equals(musicInfo.typeEnum);
            // Only ever set here, never cleared, so it remembers the last row drawn as playing.
            if (isPlaying) {
                playingIndex = position;
            }
            holder.setTextColor(R.id.tv_music_name, getResources().getColor(isPlaying ? R.color.cylebex_orange : R.color.dark));
            holder.getView(R.id.ll_music).setOnClickListener(v -> {
                List<String> keysClick = new ArrayList<>();
                List<String> valuesClick = new ArrayList<>();
                keysClick.add("AlbumName");
                keysClick.add("MusicName");
                valuesClick.add(albumName);
                valuesClick.add(album.getName());
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickMusic", keysClick, valuesClick);
                //vip过滤 0不过滤 1过滤
                VipLockDialog.show(getSupportFragmentManager(), album.getVipLevel() != 0d, isVip, preLink, "",
                        new VipLockDialog.VipLockListener() {
                            @Override
                            public void vipLock(boolean flag) {
                                if (flag) {
                                    if (AppUtils.getInstance().checkFloatWindowPermission()) {
                                        ((MainApplication) VipMusicDetailActivity.this.getApplication()).createView();
                                        // The old highlighted row is redrawn before playingIndex
                                        // moves so it loses its colour. The tapped row changes
                                        // colour on a later bind, once the controller reports the
                                        // new track.
                                        if (playingIndex != -1) {
                                            musicAdapter.notifyItemChanged(playingIndex);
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
     * Builds the queue from every playable album and starts at the tapped album's place in that
     * queue. An album missing from playableAlbums, such as a locked one, starts nothing.
     */
    private void playAlbum(VipMusicDetailInfo.Album album, int position) {
        List<MusicInfo> musicInfoList = new ArrayList<>();
        // This index is in playableAlbums, not the adapter position. toMusicInfo never returns
        // null, so musicInfoList has the same size and order and the index picks the matching
        // entry.
        int index = playableAlbums.indexOf(album);
        for (VipMusicDetailInfo.Album obj : playableAlbums) {
            MusicInfo musicInfo = toMusicInfo(obj);
            if (musicInfo != null) {
                musicInfoList.add(musicInfo);
            }
        }
        if (index != -1) {
            NewMusicPlayActivity.start(VipMusicDetailActivity.this, musicInfoList.get(index), musicInfoList, albumId);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ViewGroup.LayoutParams lp = bgWhite.getLayoutParams();
            // bgWhite's height is 1 dp only before this block first runs. After that it is
            // headerHeight plus the scroll offset, so the header is measured once.
            if (lp.height == ScreenUtils.dp2px(1)) {
                // 此时 view 的高和宽都已经测量完成。
                int[] location1 = new int[2];
                lineBar.getLocationOnScreen(location1);
                int[] location2 = new int[2];
                lineBottom.getLocationOnScreen(location2);
                // For example, lineBar at screen y 200 and lineBottom at 650 give a headerHeight
                // of 450.
                headerHeight = location2[1] - location1[1];
                lp.height = headerHeight;
                bgWhite.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void showError(String errorMessage, int errorCode) {
        // Hides the list and lets the loading helper show the error state for the code.
        loading.withView(rvMusic).isError(errorCode);
        rvMusic.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Later requests from onResume refresh silently, without a loading view.
        if (firstLoad) {
            firstLoad = false;
            super.showLoading();
            loading.withView(rvMusic).loading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        switch (message.type) {
            case 14:
                break;
            case 22:
                musicInfo = AudioController.get().getMusicInfo();
                int index = -1;
                if (musicInfo != null && musicInfo.typeEnum == PlayTypeEnum.MUSIC_INFO) {
                    // Finds the row through an Album built from the track's main title, so the
                    // match relies on Album's equals.
                    index = visibleAlbums.indexOf(new VipMusicDetailInfo.Album(musicInfo.mainTitle));
                }
                // Both the old and the new row are redrawn, and bindItem recomputes each one's
                // colour from the fresh musicInfo.
                if (playingIndex != -1) {
                    musicAdapter.notifyItemChanged(playingIndex);
                }
                if (index != -1) {
                    musicAdapter.notifyItemChanged(index);
                }
                break;
        }
    }

    @Override
    public void getAlbumListSuccess(VipMusicDetailInfo vipMusicDetailInfo) {
        // A null response is ignored, leaving the header and both lists as they were.
        if (vipMusicDetailInfo == null) {
            return;
        }
        // The server's link replaces the one from the intent and is what the lock dialog receives
        // afterwards.
        preLink = vipMusicDetailInfo.getPreLink();
        isVip = vipMusicDetailInfo.isVip();
        int size = ScreenUtils.dp2px(114);
        int color;
        if (albumType == 0) {
            tvMusicName.setText("宝贝早安");
            tvMusicDesc.setText("用音乐唤醒宝贝，开启活力一天");
            tvMusicDesc.setVisibility(View.VISIBLE);
            FrescoUtils.setImageUrl(sdvImage, R.drawable.ic_morning, size, size);
            color = Color.parseColor("#ff7a6b");
            rlShadow.setBackground(null);
        } else if (albumType == 1) {
            tvMusicName.setText(vipMusicDetailInfo.getName());
            tvMusicName.setText("宝贝晚安");
            tvMusicDesc.setText("让音乐陪伴宝贝安然入睡");
            tvMusicDesc.setVisibility(View.VISIBLE);
            FrescoUtils.setImageUrl(sdvImage, R.drawable.ic_night, size, size);
            color = Color.parseColor("#0c447a");
            rlShadow.setBackground(null);
        } else {
            tvMusicName.setText(vipMusicDetailInfo.getName());
            tvMusicDesc.setVisibility(View.GONE);
            FrescoUtils.setImageUrl(sdvImage, vipMusicDetailInfo.getCover(), size, size);
            color = Util.parseColor(vipMusicDetailInfo.getBkColor(), "#26000000");
            rlShadow.setBackgroundResource(R.drawable.bg_transparent_shader_radius_8);
        }
        // The same colour fills the content area and the header so the two read as one surface.
        llContent.setBackgroundColor(color);
        mHeaderLayout.setBackgroundColor(color);
        tvMusicCount.setText("共 " + vipMusicDetailInfo.getCount() + " 首");
        tvMountMusicCount.setText("共 " + vipMusicDetailInfo.getCount() + " 首");

        // Refills the list the adapter already holds, so notifyDataSetChanged is enough to redraw.
        visibleAlbums.clear();
        visibleAlbums.addAll(vipMusicDetailInfo.getAlbum());
        llBar.setVisibility(View.VISIBLE);
        bgWhite.setVisibility(View.VISIBLE);
        // An empty album shows the empty state, and the adapter is only notified when there are
        // rows.
        if (visibleAlbums.size() <= 0) {
            loading.withView(rvMusic).isEmpty();
        } else {
            loading.withView(rvMusic).setData();
            musicAdapter.notifyDataSetChanged();
        }
        // Runs after isVip is set from this response, because filterByVipLevel reads it.
        playableAlbums.clear();
        playableAlbums.addAll(filterByVipLevel(vipMusicDetailInfo.getAlbum()));
    }

    /**
     * Keeps level-0 tracks always and level-1 tracks only for VIP users, and drops any other
     * level. A null or empty list gives an empty result. For example, levels [0, 1, 0] for a
     * non-VIP user keep the first and third.
     */
    private List<VipMusicDetailInfo.Album> filterByVipLevel(List<VipMusicDetailInfo.Album> albumList) {
        List<VipMusicDetailInfo.Album> vipAlbumList = new ArrayList<>();
        if (albumList != null && albumList.size() > 0) {
            for (VipMusicDetailInfo.Album info : albumList) {
                if (info.getVipLevel() == 1) {
                    if (isVip) {
                        vipAlbumList.add(info);
                    }
                } else if (info.getVipLevel() == 0) {
                    vipAlbumList.add(info);
                }
            }
        }
        return vipAlbumList;
    }

    @Override
    public void pageViewDataBury() {
        // Page view event tagged with the album name.
        BuryDataManager.getInstance().screenUb(getPageName(), "AlbumName", albumName);
    }

    @Override
    public String getPageName() {
        return "MusicAlbum";
    }

    @Override
    public void getVipMusicDetailBannerSuccess(List<HomeVipGalleryBannerInfo> banners) {
        // Banner data is dropped if the adapter was never built, which happens when init closed
        // the screen early.
        if (bannerAdapter != null) {
            bannerAdapter.refreshBanner(banners);
        }
    }
}
