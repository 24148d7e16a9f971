/*
 * Shows a story album page and starts playback from it. Each resume asks the presenter for a
 * banner and for the album's episodes, or for the favorite list when no album id was passed; the
 * success callback then fills the header, the counts and the list. A tapped row, either play-all
 * button, or an episode id passed by the caller opens the story player with that item and the
 * play-all queue, but only with float-window permission; without it a permission dialog is shown.
 * Scrolling resizes a white backdrop and swaps the header bar for a pinned copy, and player events
 * on EventBus move the row highlight.
 */
package com.cylebex.enlighten.activity.content.story;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.adapter.Loading;
import com.cylebex.enlighten.adapter.OnBannerBuryListener;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.StoreMusicInfoCommon;
import com.cylebex.enlighten.bean.VipStoryDetailInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.mvp.contract.VipStoryDetailContract;
import com.cylebex.enlighten.mvp.presenter.VipStoryDetailPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipStoryDetailActivity extends BaseActivity implements VipStoryDetailContract.View {

    /**
     * Filled by the application's component in init, which must run before attachView and before
     * onResume calls requestData.
     */
    @Inject
    VipStoryDetailPresenter presenter;

    @BindView(R.id.bg_white)        View bgWhite;
    @BindView(R.id.ll_bar)          LinearLayout llBar;
    @BindView(R.id.line_bar)        View lineBar;
    @BindView(R.id.line_bottom)     View lineBottom;
    @BindView(R.id.ll_content)      LinearLayout llContent;
    @BindView(R.id.rl_header_layout)LinearLayout mHeaderLayout;
    @BindView(R.id.sdv_image)       SimpleDraweeView sdvImage;
    @BindView(R.id.scroll_view)     ObservableScrollView scrollView;
    @BindView(R.id.tv_music_name)   TextView     tvMusicName;
    @BindView(R.id.tv_music_desc)   TextView     tvMusicDesc;
    @BindView(R.id.tv_music_count)  TextView     tvMusicCount;
    @BindView(R.id.recyclerview)    RecyclerView rvMusic;
    @BindView(R.id.rl_mount)        RelativeLayout rlMount;
    @BindView(R.id.tv_mount_music_count)   TextView     tvMountMusicCount;
    @BindView(R.id.vip_music_detail_banner) BGABanner mBanner;

    private CommonBannerAdapter<CommonBannerInfo> bannerAdapter;
    private List<VipStoryDetailInfo.Album> albums = new ArrayList<>();//所有儿歌
    /**
     * Filled by filterVipAlbums, which keeps the whole album for a vip response and nothing
     * otherwise; buildMusicList turns it into the player's queue.
     */
    private List<VipStoryDetailInfo.Album> vipAlbums = new ArrayList<>();//非免费儿歌列表，一键播放时使用
    /**
     * Snapshot of the global player's current item, taken in init and refreshed on event type 22;
     * rows compare against it to decide which one is highlighted.
     */
    private GlobalMusicInfo musicInfo;
    private Loading loading;
    private VipStoryAlbumAdapter adapter;

    /**
     * 190.5 dp in pixels, computed once per instance; at density 2 this is 381 px. Scroll offsets
     * at or past it pin the mount bar.
     */
    private int scrollThreshold = ScreenUtils.dp2px(190.5f);
    /**
     * Zero until the first window focus measures it, so backdrop heights set by earlier scroll
     * events use only the scroll offset.
     */
    private int headerHeight;
    private String albumId;
    private String albumName;
    /**
     * Episode to auto-play, read from the intent; it is cleared once matched so later reloads on
     * resume do not play it again.
     */
    private String storyId;
    /**
     * Set from each album response before vipAlbums is rebuilt, since filterVipAlbums reads it.
     */
    private boolean vip;
    /**
     * Row currently drawn as playing, or -1 when none is known; convert updates it while binding,
     * and clicks and player events use it to redraw the old row.
     */
    private int playingIndex = -1;
    private Unbinder unbinder;

    public static void openVipStoryDetailActivity(Context context, String albumId, String preLink, String name) {
        // A null context is ignored silently; the extra keys here must match the ones init reads.
        if (context == null) return;

        Intent intent = new Intent(context, VipStoryDetailActivity.class);
        intent.putExtra("album_id", albumId);
        intent.putExtra("pre_link", preLink);
        intent.putExtra("album_name", name);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    /** The older story hall's episode tap (written from its caller): the episode's album page, where the episode plays. */
    public static void openVipStoryDetailActivity(Context context, String albumId, String storyId, String preLink, String name) {
        if (context == null) return;

        Intent intent = new Intent(context, VipStoryDetailActivity.class);
        intent.putExtra("album_id", albumId);
        // story_id is the only extra the other overload lacks; getStoryAlbumListSuccess uses it to
        // start that episode once the list arrives.
        intent.putExtra("story_id", storyId);
        intent.putExtra("pre_link", preLink);
        intent.putExtra("album_name", name);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.StatusBarWhiteContent(this);
        setContentView(R.layout.activity_vip_music_detail);
        // Views must be bound before init, which configures them; the EventBus registration below
        // is undone in onDestroy.
        unbinder = ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        init();
    }

    @Override
    public void pageViewDataBury() {
        // albumName comes from the intent in init, so it is null when the caller passed none.
        BuryDataManager.getInstance().screenUb(getPageName(), "AlbumName", albumName);
    }

    @Override
    public String getPageName() {
        return "StoryAlbum";
    }

    @Override
    public void onResume() {
        super.onResume();

        // The pinned bar is hidden before every refetch; the next downward scroll event shows it
        // again if the offset is still past the threshold.
        rlMount.setVisibility(View.GONE);
        requestData();
    }

    private void init() {
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);

        // Injection and attachView happen here because onResume, which follows onCreate, uses the
        // presenter right away.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        Intent intent = getIntent();
        if (intent != null) {
            albumId = intent.getStringExtra("album_id");
            albumName = intent.getStringExtra("album_name");
            // A missing album_id leaves albumId null, which makes requestData ask for the favorite
            // list instead of an album.
            storyId = intent.getStringExtra("story_id");
        }

        loading = new Loading(this);

        rvMusic.setLayoutManager(new LinearLayoutManager(this));
        rvMusic.setHasFixedSize(true);
        // Nested scrolling is off so the outer ObservableScrollView scrolls the list together with
        // the header and reports the offsets used below.
        rvMusic.setNestedScrollingEnabled(false);

        musicInfo = AudioController.get().getMusicInfo();

        // The adapter keeps this same albums list, so updates must clear and refill it in place
        // rather than assign a new list.
        adapter = new VipStoryAlbumAdapter(this, R.layout.list_music, albums);
        rvMusic.setAdapter(adapter);

        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                int move = y - oldy;//move>0,向下滚动；move<0，向上滚动

                // Scrolling down: below the threshold the backdrop grows with the offset, e.g. y =
                // 100 gives headerHeight + 100; at or past it the bar is pinned once and the
                // backdrop is capped at headerHeight + scrollThreshold.
                if (move > 0) {
                    if (y >= scrollThreshold) {
                        if (rlMount.getVisibility() == View.GONE) {
                            rlMount.setVisibility(View.VISIBLE);
                            llBar.setVisibility(View.INVISIBLE);
                            ViewGroup.LayoutParams vLayoutParams = bgWhite.getLayoutParams();
                            vLayoutParams.height = headerHeight + scrollThreshold;
                            bgWhite.setLayoutParams(vLayoutParams);
                        }
                    } else {
                        ViewGroup.LayoutParams vLayoutParams = bgWhite.getLayoutParams();
                        vLayoutParams.height = headerHeight + y;
                        bgWhite.setLayoutParams(vLayoutParams);
                    }
                } else if (move < 0) {
                    // Scrolling up: only offsets at or under the threshold change anything,
                    // unpinning the bar and tracking the backdrop to the offset; above the
                    // threshold the pinned state is kept.
                    if (y <= scrollThreshold) {
                        if (rlMount.getVisibility() == View.VISIBLE) {
                            rlMount.setVisibility(View.GONE);
                            llBar.setVisibility(View.VISIBLE);
                        }

                        ViewGroup.LayoutParams vLayoutParams = bgWhite.getLayoutParams();
                        vLayoutParams.height = headerHeight + y;
                        bgWhite.setLayoutParams(vLayoutParams);
                    }
                }
            }

            @Override
            public void onScrollStop(int x, int y) {
                if (y >= scrollThreshold) {
                    if (rlMount.getVisibility() == View.GONE) {
                        rlMount.setVisibility(View.VISIBLE);
                        llBar.setVisibility(View.INVISIBLE);

                        ViewGroup.LayoutParams vLayoutParams = bgWhite.getLayoutParams();
                        vLayoutParams.height = headerHeight + scrollThreshold;
                        bgWhite.setLayoutParams(vLayoutParams);
                    }
                } else {
                    ViewGroup.LayoutParams vLayoutParams = bgWhite.getLayoutParams();
                    vLayoutParams.height = headerHeight + y;
                    bgWhite.setLayoutParams(vLayoutParams);
                }
            }

            @Override
            public void onBottom() {

            }
        });

        initBanner();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // A backdrop height of exactly 1 dp is taken as not yet measured; once it holds a measured
        // or scroll-driven value this block is skipped. Example: lineBar at screen y 80 and
        // lineBottom at 560 give headerHeight 480.
        if (hasFocus) {
            ViewGroup.LayoutParams vLayoutParams = bgWhite.getLayoutParams();
            if (vLayoutParams.height == ScreenUtils.dp2px(1f)) {
                int[] location = new int[2];
                lineBar.getLocationOnScreen(location);
                int[] location2 = new int[2];
                lineBottom.getLocationOnScreen(location2);

                headerHeight = location2[1] - location[1];
                vLayoutParams.height = headerHeight;

                bgWhite.setLayoutParams(vLayoutParams);
            }
        }
    }

    private void initBanner() {
        // The display and click callbacks log events tagged with the album name and banner urls;
        // the other callbacks do nothing.
        bannerAdapter = new CommonBannerAdapter<>(mBanner, this, 15, 4.156f, 8, 1, new OnBannerBuryListener<CommonBannerInfo>() {

            @Override
            public void buryOnDisplay(@Nullable List<String> list) {
                List<String> types = new ArrayList<>();
                List<String> values = new ArrayList<>();

                types.add("AlbumName");
                types.add("Url");
                values.add(albumName);
                values.add(list.toString());

                BuryDataManager.getInstance().eventUb(getPageName(), "ShowBanner", types, values);
            }

            @Override
            public void buryOnClick(@Nullable CommonBannerInfo commonBannerInfo, int position) {

            }

            @Override
            public void buryOnSelected(@Nullable String s, int position) {

            }

            @Override
            public void buryOnClick(@Nullable CommonBannerInfo commonBannerInfo) {
                List<String> types = new ArrayList<>();
                List<String> values = new ArrayList<>();

                types.add("AlbumName");
                types.add("Url");
                values.add(albumName);
                values.add(commonBannerInfo.getUrl());

                BuryDataManager.getInstance().eventUb(getPageName(), "ClickBanner", types, values);
            }

            @Override
            public void onBannerLayoutGone() {

            }

            @Override
            public void onBannerLayoutVisible() {

            }
        });
    }

    /**
     * Converts vipAlbums in order, so the queue is empty when the last response was not vip.
     */
    private List<StoreMusicInfoCommon> buildMusicList() {
        List<StoreMusicInfoCommon> musicList = new ArrayList<>();
        for (VipStoryDetailInfo.Album album : vipAlbums) {
            musicList.add(toStoreMusicInfo(album));
        }

        return musicList;
    }

    /**
     * The header button and the one on the pinned bar both go through playAll.
     */
    @OnClick(R.id.ll_play_whole)
    public void playWhole(View view) {
        playAll();
    }

    @OnClick(R.id.ll_mount_play_whole)
    public void mountPlayWhole(View view) {
        playAll();
    }

    /**
     * 跳转拼接播放页面，一键播放
     */
    private void playAll() {
        // The click is logged before the empty check, so presses with nothing to play are still
        // counted.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayAll", "AlbumName", albumName);

        // vipAlbums is empty for a non-vip response or an album without episodes, and then only a
        // toast is shown.
        if (vipAlbums == null || vipAlbums.isEmpty()) {
            ToastUtils.showErrorShortMessage("没有数据");
            return;
        }

        // createView on the application runs before the player screen opens, and play starts from
        // the first queued item.
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            ((MainApplication) getApplication()).createView();
            startStoryPlay(vipAlbums.get(0), 0);
        } else {
            showFloatWindowPermissionDialog();
        }
    }

    private void requestData() {
        // TextUtils.isEmpty treats null and "" alike, so either one sends the request to the
        // favorite list.
        if (TextUtils.isEmpty(albumId)) {
            addRequest(presenter.getFavoriteList());
        } else {
            addRequest(presenter.getStoryAlbumList(albumId));
        }

        addRequest(presenter.getVipStoryBanner());
    }

    /**
     * Only the first showLoading call shows the spinner; later refetches from onResume keep the
     * current list on screen.
     */
    private boolean firstLoading = true;

    @Override
    public void showLoading() {
        if (firstLoading) {
            firstLoading = false;
            super.showLoading();
            loading.withView(rvMusic).loading();
        }
    }

    @Override
    public void addToFavoriteSuccess() {
    }

    @Override
    public void cancalFavorite() {
    }

    @Override
    public void uploadPlayRecordSuccess() {
    }


    @Override
    public void getStoryAlbumListSuccess(VipStoryDetailInfo albumInfo) {
        // A null response is ignored, leaving the previous content and loading state untouched.
        if (albumInfo == null) return;

        vip = albumInfo.isVip();
        int color = Util.parseColor(albumInfo.getBkColor(), "#26000000");

        llContent.setBackgroundColor(color);
        mHeaderLayout.setBackgroundColor(color);

        int imageSize = ScreenUtils.dp2px(114f);
        FrescoUtils.setImageUrl(sdvImage, albumInfo.getCover(), imageSize, imageSize);

        tvMusicName.setText(albumInfo.getName());
        // Both counts show the server's count field, which need not equal the number of rows in
        // the list.
        tvMusicCount.setText(String.format(Locale.getDefault(), "共 %d 首", albumInfo.getCount()));
        tvMountMusicCount.setText(String.format(Locale.getDefault(), "共 %d 首", albumInfo.getCount()));

        // Refilled in place because the adapter shares this list.
        albums.clear();
        albums.addAll(albumInfo.getAlbum());

        llBar.setVisibility(View.VISIBLE);
        bgWhite.setVisibility(View.VISIBLE);

        if (albums.size() <= 0) {
            loading.withView(rvMusic).isEmpty();
        } else {
            loading.withView(rvMusic).setData();
            adapter.notifyDataSetChanged();
        }

        // Rebuilt after vip was updated above, since filterVipAlbums depends on it.
        vipAlbums.clear();
        vipAlbums.addAll(filterVipAlbums(albumInfo.getAlbum()));

        // The requested episode is played once, on the first load that contains it.
        if (!TextUtils.isEmpty(storyId)) {
            // Linear search by episode id; storyId is cleared before the permission check, so a
            // denied permission does not retry on a later resume. Example: a match at index 2 sets
            // playingIndex to 2 and plays that row.
            for (int i = 0; i < albums.size(); i++) {
                if (storyId.equals(albums.get(i).get_id())) {
                    storyId = null;
                    if (AppUtils.getInstance().checkFloatWindowPermission()) {
                        ((MainApplication) getApplication()).createView();
                        playingIndex = i;
                        startStoryPlay(albums.get(i), i);
                    } else {
                        showFloatWindowPermissionDialog();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void getStoryAlbumListFailed(ApiException ex) {
        if (ex != null) {
            loading.withView(rvMusic).isError(ex.code);
        }
    }

    @Override
    public void getVipStoryBannerSuccess(List<CommonBannerInfo> infos) {
        if (bannerAdapter != null) {
            bannerAdapter.refreshBanner(infos);
        }
    }

    /**
     * An inner class, so rows can read the activity's musicInfo and write playingIndex.
     */
    class VipStoryAlbumAdapter extends CommonAdapter<VipStoryDetailInfo.Album> {

        VipStoryAlbumAdapter(Context context, int layoutId, List<VipStoryDetailInfo.Album> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, VipStoryDetailInfo.Album album, int position) {
            int cover = ScreenUtils.dp2px(60f);
            FrescoUtils.setImageUrl((SimpleDraweeView) holder.getView(R.id.sdv_music), album.getCover(), cover, cover);
            holder.getView(R.id.discFlag).setVisibility(View.GONE);

            holder.setText(R.id.tv_music_name, album.getName());

            // A row counts as playing only when its id equals the player's key and the player's
            // item is of story type, so an item of another type with the same id does not light it
            // up.
            boolean playing = musicInfo != null &&
                    (album.get_id() != null && album.get_id().equals(musicInfo.key))
                    && PlayTypeEnum.STORY_MUSIC_INFO.equals(musicInfo.typeEnum);

            // Binding has a side effect: the last playing row that was bound becomes playingIndex.
            if (playing) {
                playingIndex = position;
            }

            holder.setTextColor(R.id.tv_music_name, Util.parseResourceColor(playing ? R.color.cylebex_orange : R.color.dark));
            holder.getView(R.id.ll_music).setOnClickListener(view -> onStoryClick(album, position, view));
        }

        private void onStoryClick(VipStoryDetailInfo.Album album, int position, View v) {
            List<String> types = new ArrayList<>();
            List<String> values = new ArrayList<>();

            types.add("AlbumName");
            types.add("StoryName");
            values.add(albumName);
            values.add(album.getName());

            BuryDataManager.getInstance().eventUb(getPageName(), "ClickStory", types, values);

            // Without float-window permission nothing is played and the highlight stays as it is.
            if (AppUtils.getInstance().checkFloatWindowPermission()) {
                ((MainApplication) getApplication()).createView();

                // Redraws the previously recorded row; its color comes from musicInfo, which
                // player event 22 refreshes once the new item plays.
                if (playingIndex != -1) {
                    notifyItemChanged(playingIndex);
                }
                playingIndex = position;

                startStoryPlay(album, position);
            } else {
                showFloatWindowPermissionDialog();
            }
        }
    }

    /**
     * The row's url feeds both url and musicPath, and the album id is the page's albumId rather
     * than anything on the row.
     */
    private StoreMusicInfoCommon toStoreMusicInfo(VipStoryDetailInfo.Album album) {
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

    private void startStoryPlay(VipStoryDetailInfo.Album album, int position) {
        // The player gets the chosen item plus the whole vipAlbums queue, so for a non-vip
        // response it receives that item with an empty queue.
        List<StoreMusicInfoCommon> musicList = buildMusicList();
        StoryMusicPlayActivity.start(this, toStoreMusicInfo(album), musicList, albumId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only event type 22 is handled; the subscription delivers it on the main thread.
        if (event.type == 22) {
            musicInfo = AudioController.get().getMusicInfo();
            if (playingIndex != -1) {
                // The old row is redrawn first, then the row of the new item if it is a story in
                // this album.
                adapter.notifyItemChanged(playingIndex);
            }

            // The lookup relies on Album.equals matching an Album built from only the player's
            // key; any other play type gives -1.
            int index = musicInfo.typeEnum == PlayTypeEnum.STORY_MUSIC_INFO ? albums.indexOf(new VipStoryDetailInfo.Album(musicInfo.key)) : -1;
            if (index != -1) {
                adapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * 会员返回全部专辑，非会员返回空列表
     */
    private List<VipStoryDetailInfo.Album> filterVipAlbums(List<VipStoryDetailInfo.Album> albumList) {
        List<VipStoryDetailInfo.Album> vipAlbumList = new ArrayList<>();

        if (albumList == null || albumList.isEmpty()) return vipAlbumList;

        // The vip flag does not vary per item, so the loop makes no per-album choice; null or
        // empty input returns a new empty list.
        for (VipStoryDetailInfo.Album album : albumList) {
            if (vip) {
                vipAlbumList.add(album);
            }
        }

        return vipAlbumList;
    }

    @Override
    public void onDestroy() {
        // Releases the view bindings, the loading helper and the EventBus subscription from
        // onCreate before the base teardown.
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (loading != null) {
            loading.destroy();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
