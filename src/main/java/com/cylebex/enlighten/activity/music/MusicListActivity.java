/*
 * Shows one music album: a header with cover, title and track count, plus a track list loaded by
 * MusicPresenter, with playback gated behind a lock. onCreate reads the album fields from the
 * launching Intent and requests the album detail. The View callbacks below refill the shared
 * musicList that the adapter renders. isLock and albumType start from the Intent and are replaced
 * by each detail result. Every play path checks isLock and opens ContentWaitUnlockedDialog
 * instead, whose pay, free and invite callbacks are handled here. A scroll listener grows a white
 * background with the scroll offset and swaps the header bar for a pinned bar once a threshold is
 * passed.
 */
package com.cylebex.enlighten.activity.music;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.content.NewMusicPlayActivity;
import com.cylebex.enlighten.activity.WebViewActivity;
import com.cylebex.enlighten.model.AlbumDetailInfo;
import com.cylebex.enlighten.model.AlbumInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.model.StoreDetailInfo;
import com.cylebex.enlighten.mvp.contract.MusicContract;
import com.cylebex.enlighten.mvp.presenter.MusicPresenter;
import com.cylebex.enlighten.mvp.presenter.UbPresenter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ContentWaitUnlockedDialog;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.cylebex.enlighten.view.UnlockedSuccessDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicListActivity extends BaseActivity implements MusicContract.View, ContentWaitUnlockedDialog.OnWaitUnlockOperateListener {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rv_music)
    RecyclerView rvMusic;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_music_name)
    TextView tvMusicName;
    @BindView(R.id.tv_music_desc)
    TextView tvMusicDesc;
    @BindView(R.id.tv_music_count)
    TextView tvMusicCount;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.error)
    View error;

    @BindView(R.id.view_bg)
    View viewBg;

    @BindView(R.id.rl_mount)
    RelativeLayout rlMount;

    @BindView(R.id.tv_mount_music_count)
    TextView tvMountMusicCount;

    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;

    @BindView(R.id.bg_white)
    View bgWhite;
    @BindView(R.id.line_bar)
    View lineBar;
    @BindView(R.id.line_bottom)
    View lineBottom;

    @Inject
    MusicPresenter musicPresenter;

    @Inject
    UbPresenter ubPresenter;

    /**
     * Starts from the album_is_lock extra, is replaced by each album detail result and is cleared
     * by a successful free unlock; every play entry reads it at click time.
     */
    private boolean isLock;
    private String albumType;
    private String albumId;
    private String albumName;
    private String preLink;
    private String friendAssist;

    private UnlockedSuccessDialog unlockedSuccessDialog;
    private ContentWaitUnlockedDialog contentWaitDialog;

    /**
     * Same list instance the adapter renders; it is refilled in place with clear and addAll
     * followed by notifyDataSetChanged, so reassigning it would leave the adapter showing the old
     * list.
     */
    private List<MusicInfo> musicList = new ArrayList<>();
    private CommonAdapter<MusicInfo> musicAdapter;

    /**
     * Scroll offset in pixels at which the pinned bar rlMount replaces llBar; it is computed when
     * the activity object is constructed, before onCreate runs.
     */
    private int scrollThreshold = ScreenUtils.dp2px(190.5f);
    /**
     * Vertical distance in pixels between lineBar and lineBottom, measured in
     * onWindowFocusChanged; it is 0 until then, so earlier scroll events size bgWhite from the raw
     * offset alone.
     */
    private int baseHeight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Injection has to come before attachView, otherwise musicPresenter is still null on the
        // next line.
        MainApplication.getInstance().getBaseComponent().inject(this);
        musicPresenter.attachView(this);

        unlockedSuccessDialog = new UnlockedSuccessDialog(this);
        contentWaitDialog = new ContentWaitUnlockedDialog(this);
        rvMusic.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvMusic.setHasFixedSize(true);
        // Scrolling is left to the enclosing ObservableScrollView, so its listener is what sees
        // the offsets.
        rvMusic.setNestedScrollingEnabled(false);
        // The adapter keeps a reference to musicList itself, so refilling that list and notifying
        // is enough to redraw the rows.
        musicAdapter = new CommonAdapter<MusicInfo>(getApplicationContext(), R.layout.list_music, musicList) {
            @Override
            protected void convert(ViewHolder holder, MusicInfo item, int position) {
                bindMusicItem(holder, item, position);
            }

            protected void bindMusicItem(ViewHolder holder, MusicInfo item, int position) {
                SimpleDraweeView sdv = (SimpleDraweeView) holder.getView(R.id.sdv_music);
                int size60 = ScreenUtils.dp2px(60);
                if (!TextUtils.isEmpty(item.cover)) {
                    // Appends the 60dp size converted to pixels as w and h query parameters, and
                    // also decodes at that size through ResizeOptions.
                    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.cover + "?imageView2/0/w/" + size60 + "/h/" + size60 + "/interlace/1"))
                            .setResizeOptions(new ResizeOptions(size60, size60))
                            .build();
                    // Passing the old controller lets Fresco reuse it when a recycled row gets a
                    // new image.
                    sdv.setController(Fresco.newDraweeControllerBuilder()
                            .setOldController(sdv.getController())
                            .setImageRequest(request)
                            .build());
                }
                holder.setText(R.id.tv_music_name, item.name);

                // isLock is read when the row is tapped, not when it is bound, so an unlock that
                // arrives later takes effect without rebinding.
                holder.getView(R.id.ll_music).setOnClickListener(v -> {
                    pageClick("MusicAlbum_Clicklist");
                    if (isLock) {
                        contentWaitDialog.show(albumType, MusicListActivity.this);
                        return;
                    }
                    playMusic(item, position);
                });
            }
        };
        rvMusic.setAdapter(musicAdapter);

        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);

        Intent intent = getIntent();
        // A missing extra defaults to locked, so playback stays blocked until a detail result says
        // otherwise.
        isLock = intent.getBooleanExtra("album_is_lock", true);
        albumType = intent.getStringExtra("album_type");
        albumId = intent.getStringExtra("album_id");
        albumName = intent.getStringExtra("album_name");
        preLink = intent.getStringExtra("pre_link");
        friendAssist = intent.getStringExtra("friend_assist");
        // With no album id there is nothing to load, so it shows an error toast and finishes
        // before any request or image work.
        if (TextUtils.isEmpty(albumId)) {
            ToastUtils.showErrorShortMessage("专辑不存在");
            finish();
            return;
        }
        String coverUrl = intent.getStringExtra("album_cover");
        String bgColor = intent.getStringExtra("album_bg_color");
        // For example, album_count 12 gives "共 12 首", and a missing extra shows 0; the detail
        // result never updates this text.
        String countText = "共 " + intent.getIntExtra("album_count", 0) + " 首";

        if (!TextUtils.isEmpty(bgColor)) {
            try {
                // Accepts the color with or without a leading #. A value that Color.parseColor
                // rejects falls back to a fixed color instead of crashing, and an empty extra
                // leaves viewBg's layout background as it is.
                String colorStr = bgColor.contains("#") ? bgColor : "#" + bgColor;
                viewBg.setBackgroundColor(Color.parseColor(colorStr));
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "color parse exception ==> " + e.getMessage());
                viewBg.setBackgroundColor(Color.parseColor("#ff8700"));
            }
        }
        tvMusicCount.setText(countText);
        tvMountMusicCount.setText(countText);
        // Loads the track list for albumId; getAlbumDetailList below consumes the detail.
        addRequest(musicPresenter.getAlbumDetailList(albumId));

        if (!TextUtils.isEmpty(coverUrl)) {
            int size114 = ScreenUtils.dp2px(114);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(coverUrl + "?imageView2/0/w/" + size114 + "/h/" + size114 + "/interlace/1"))
                    .setResizeOptions(new ResizeOptions(size114, size114))
                    .build();
            sdvImage.setController(Fresco.newDraweeControllerBuilder()
                    .setOldController(sdvImage.getController())
                    .setImageRequest(request)
                    .build());
        }

        // Below the threshold, bgWhite's height is baseHeight plus y; once rlMount shows, it is
        // held at baseHeight plus scrollThreshold. For example, with baseHeight 300 and
        // scrollThreshold 500, an upward move to y 200 sets 500, and reaching y 600 while rlMount
        // is gone shows it, hides llBar and sets 800.
        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                int deltaY = y - oldY;
                if (deltaY > 0) { // 往上滑动
                    if (y >= scrollThreshold) { // 超过阀值
                        if (rlMount.getVisibility() == View.GONE) {
                            rlMount.setVisibility(View.VISIBLE);
                            llBar.setVisibility(View.INVISIBLE);
                            ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                            layoutParams.height = baseHeight + scrollThreshold;
                            bgWhite.setLayoutParams(layoutParams);
                        }
                    } else { // 没有超过阀值
                        ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                        layoutParams.height = baseHeight + y;
                        bgWhite.setLayoutParams(layoutParams);
                    }
                } else if (deltaY < 0) { // 往下滑动
                    // Downward moves that stay above the threshold change nothing, so the pinned
                    // bar and the held height remain until y drops back to the threshold or below.
                    if (y <= scrollThreshold) {
                        if (rlMount.getVisibility() == View.VISIBLE) {
                            rlMount.setVisibility(View.GONE);
                            llBar.setVisibility(View.VISIBLE);
                        }
                        ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                        layoutParams.height = baseHeight + y;
                        bgWhite.setLayoutParams(layoutParams);
                    }

                }
            }

            @Override
            public void onScrollStop(int scrollX, int scrollY) {
                if (scrollY >= scrollThreshold) { // 超过阀值
                    if (rlMount.getVisibility() == View.GONE) {
                        rlMount.setVisibility(View.VISIBLE);
                        llBar.setVisibility(View.INVISIBLE);
                        ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                        layoutParams.height = baseHeight + scrollThreshold;
                        bgWhite.setLayoutParams(layoutParams);
                    }
                } else { // 没有超过阀值
                    ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                    layoutParams.height = baseHeight + scrollY;
                    bgWhite.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onBottom() {

            }
        });
    }

    /**
     * Header play-all button; the pinned bar's button below behaves the same way.
     */
    @OnClick(R.id.iv_play_whole)
    public void playWhole(View view) {
        if (isLock) {
            contentWaitDialog.show(albumType, MusicListActivity.this);
            return;
        }
        playAll();
    }

    @OnClick(R.id.iv_mount_play_whole)
    public void mountPlayWhole(View view) {
        if (isLock) {
            contentWaitDialog.show(albumType, MusicListActivity.this);
            return;
        }
        playAll();
    }

    /**
     * Starts playback at the first track, with the whole list as the queue; an empty list only
     * shows a toast.
     */
    private void playAll() {
        if (musicList != null && musicList.size() > 0) {
            NewMusicPlayActivity.start(this, musicList.get(0), musicList, albumId);
        } else {
            ToastUtils.showErrorShortMessage("没有数据");
        }
    }

    /**
     * position is unused; the player receives the tapped item plus the whole list.
     */
    private void playMusic(MusicInfo item, int position) {
        NewMusicPlayActivity.start(this, item, musicList, albumId);
    }

    /**
     * A bgWhite height of exactly 1dp marks it as not yet sized. On focus its height and
     * baseHeight become the on-screen distance from lineBar to lineBottom, e.g. y 400 and 700 give
     * 300. Screen positions are read here, after layout, and once the height differs from 1dp
     * later focus changes skip this.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
            if (layoutParams.height == ScreenUtils.dp2px(1f)) {
                int[] locaBar = new int[2];
                lineBar.getLocationOnScreen(locaBar);
                int[] locaBottom = new int[2];
                lineBottom.getLocationOnScreen(locaBottom);

                layoutParams.height = baseHeight = locaBottom[1] - locaBar[1];
                bgWhite.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Hides both the list and the empty view so only the error view is left; tapping it calls
     * retry.
     */
    @Override
    public void showError(String message, int respondCode) {
        super.showError(message, respondCode);
        empty.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        rvMusic.setVisibility(View.GONE);
    }

    @OnClick(R.id.error)
    public void retry(View view) {
        // Hides the error and reissues the same request; the list stays hidden until a detail
        // result makes it visible again.
        error.setVisibility(View.GONE);
        addRequest(musicPresenter.getAlbumDetailList(albumId));
    }

    @Override
    public void getAlbumDetailList(AlbumDetailInfo detailInfo) {
        // Server values replace the lock state and type from the Intent, so later clicks follow
        // the latest result.
        isLock = detailInfo.isLock;
        albumType = detailInfo.type;
        tvMusicName.setText(detailInfo.name);
        tvMusicDesc.setText(detailInfo.subTitle);
        musicList.clear();
        musicList.addAll(detailInfo.album);
        llBar.setVisibility(View.VISIBLE);
        bgWhite.setVisibility(View.VISIBLE);

        // An empty album shows the empty view and opens no dialog, even when it is locked.
        if (musicList.size() <= 0) {
            empty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无音乐");
            error.setVisibility(View.GONE);
            rvMusic.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            rvMusic.setVisibility(View.VISIBLE);
            musicAdapter.notifyDataSetChanged();
            // Any non-empty result opens at most one dialog. A locked album prompts for unlocking
            // straight away, an unlocked album of any type other than free shows the success
            // dialog with the track count, and a free one shows neither. Reloads from event type
            // 14 repeat this.
            if (!isLock) {
                // 免费专辑不弹解锁成功弹框
                if (!"free".equals(albumType)) {
                    unlockedSuccessDialog.show(albumType, musicList.size(),"首", albumId, albumName);
                }
            } else {
                pageClick("MusicAlbum_PopUnlock");
                contentWaitDialog.show(albumType, MusicListActivity.this);
            }
        }
    }

    @Override
    public void unlockAlbumListSuccess(AlbumDetailInfo detailInfo) {
        ToastUtils.showShortMessage("解锁成功");
        // Clears isLock directly instead of reading detailInfo.isLock and leaves albumType
        // unchanged; it ends by posting a type 21 event, which onMessageEvent here does not
        // handle.
        isLock = false;
        tvMusicName.setText(detailInfo.name);
        tvMusicDesc.setText(detailInfo.subTitle);
        musicList.clear();
        musicList.addAll(detailInfo.album);
        llBar.setVisibility(View.VISIBLE);
        bgWhite.setVisibility(View.VISIBLE);

        if (musicList.size() <= 0) {
            empty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无音乐");
            error.setVisibility(View.GONE);
            rvMusic.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            rvMusic.setVisibility(View.VISIBLE);
            musicAdapter.notifyDataSetChanged();
        }
        EventBus.getDefault().post(new MessageEvent(21));
    }

    /**
     * Runs on the main thread so it can touch views; type 14 reloads the album, which reruns
     * getAlbumDetailList with its dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 13 || event.type == 16) {
            resetMusic();
        } else if (event.type == 14) {
            addRequest(musicPresenter.getAlbumDetailList(albumId));
        }
    }

    @Override
    public void onDestroy() {
        // onCreate registers before its early finish, so this unregister always has a matching
        // register.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void payToUnlock() { // 付费解锁
        pageClick("MusicAlbum_ClickPresale");
        // Opens preLink from the Intent with the customer id, token and source appended as query
        // parameters, and an empty title.
        WebViewActivity.start(this, "", preLink + "?accountId=" + Preferences.getCustomerId() + "&token=" + Preferences.getToken() + "&source=music");
    }

    @Override
    public void freeToUnlock() { // 免费解锁
        pageClick("MusicAlbum_ClickFree");
        // The dim dialog shows while unlockAlbumList runs; a successful unlock is handled in
        // unlockAlbumListSuccess.
        mDialogHelper.showDimDialog(MusicListActivity.this, "正在解锁...");
        addRequest(musicPresenter.unlockAlbumList(albumId));
    }

    @Override
    public void inviteToUnlock() { // 邀请好友助力
        pageClick("MusicAlbum_ClickHelp");
        // Records the invite action through ubPresenter before leaving the screen.
        ubPresenter.ubRecord("unlock", "music");

        Intent intent = new Intent(this, WebViewActivity.class);
        // The URL is friendAssist, then the customer id as a path segment, then the album id and
        // token as query parameters; albumName goes along as the source extra.
        intent.putExtra("url", friendAssist + "/" + Preferences.getCustomerId() + "?albumId=" + albumId + "&token=" + Preferences.getToken());
        intent.putExtra("source", albumName);
        startActivity(intent);
    }

    /**
     * MusicContract.View callbacks that this screen does not use are left empty.
     */
    @Override
    public void getAlbumListSuccess(AlbumInfo albumInfo) {

    }

    @Override
    public void getMusicListSuccess(List<MusicInfo> musicList) {

    }

    @Override
    public void getStoreDetailList(StoreDetailInfo detailInfo) {

    }

    @Override
    public void unlockStoreListSuccess(StoreDetailInfo detailInfo) {

    }

    @Override
    public String getPageName() {
        return "MusicAlbum";
    }
}
