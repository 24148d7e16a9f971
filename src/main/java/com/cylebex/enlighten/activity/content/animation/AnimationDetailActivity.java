/*
 * Shows one animation album: it reads the album ids from the intent, asks the presenter for the
 * album detail and banners, and on the detail callback fills a two-column episode grid, builds a
 * player playlist from the items that have a video, and plays a chosen start item. currentIndex is
 * a position in cartoonItems, while the player works with positions in playerModels; toPlayerIndex
 * and cartoonItemMap convert between the two. playItem either shows an activation or lock overlay
 * or starts playback, and the player callbacks keep currentIndex, the grid highlight and the
 * resume positions in Preferences in step. On pause it uploads a play record and updates the
 * app-wide screen-cast cache.
 */
package com.cylebex.enlighten.activity.content.animation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.adapter.OnBannerBuryListener;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.VipCartoonDetailInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.mvp.contract.VipCartoonDetailContract;
import com.cylebex.enlighten.mvp.presenter.VipCartoonDetailPresenter;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.view.JustifyTextView;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.videoplayer.DefaultPlayerControllerListener;
import com.cylebex.videoplayer.DefaultPlayerStateListener;
import com.cylebex.videoplayer.PlayerModel;
import com.cylebex.videoplayer.VideoPlayerView;
import com.cylebex.videoplayer.util.ScreenCastType;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * 动画详情
 */
public class AnimationDetailActivity extends BaseActivity implements VipCartoonDetailContract.View {

    @BindView(R.id.vip_cartoon_detail_banner)
    BGABanner mBanner;
    @BindView(R.id.video_view)
    VideoPlayerView videoView;
    @BindView(R.id.ztv_title)
    TextView ztvTitle;
    @BindView(R.id.ztv_section_name)
    TextView ztvSectionName;
    @BindView(R.id.rv_section)
    NestInRecyclerView rvSection;
    @BindView(R.id.itv_back)
    TextView itvBack;
    @BindView(R.id.itv_activate_back)
    IconFontTextView itvActivateBack;
    @BindView(R.id.tv_sub_title)
    JustifyTextView tvSubtitle;
    @BindView(R.id.rl_subtitle_container)
    RelativeLayout rlSubTitleContainer;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.tv_recovery)
    TextView tvRecovery;
    @BindView(R.id.tv_lock_title)
    TextView tvLockTitle;
    @BindView(R.id.tv_lock_desc)
    TextView tvLockDesc;
    @BindView(R.id.tv_to_unlock)
    TextView tvToUnlock;
    @BindView(R.id.tv_to_activate)
    TextView tvToActivate;
    @BindView(R.id.cl_video_lock)
    ConstraintLayout clVideoLock;
    @BindView(R.id.cl_video_activate)
    ConstraintLayout clVideoActivate;
    /**
     * Injected in onCreate before attachView, so it must not be used earlier in the lifecycle.
     */
    @Inject
    public VipCartoonDetailPresenter presenter;
    /**
     * Backing list of sectionAdapter; it is refilled in place with clear/addAll so the adapter
     * keeps seeing the same list instance.
     */
    public List<VipCartoonDetailInfo.CartoonItemInfo> cartoonItems = new ArrayList<>();
    public CommonBannerAdapter<CommonBannerInfo> bannerAdapter;

    public CommonAdapter<VipCartoonDetailInfo.CartoonItemInfo> sectionAdapter;

    /**
     * One model per cartoon item that has a video, in list order; null until refreshPlaylist first
     * runs with a non-empty list.
     */
    public List<PlayerModel> playerModels;

    public Unbinder unbinder;
    /**
     * Position in cartoonItems of the highlighted item; the grid's convert compares each cell
     * position with it.
     */
    public int currentIndex;
    /**
     * Id of the item last blocked by an overlay; refreshPlaylist selects that item again after a
     * reload and then clears this.
     */
    public String lockedItemId;
    /**
     * Number of video items counted in the last refreshPlaylist, so it is also the number of
     * player indexes filled in cartoonItemMap.
     */
    public int mapIndex = 0;
    public String albumName;
    public String preLink = "";
    public String subtitle;
    /**
     * Maps a player index (position in playerModels) to its cartoon item; filled in
     * refreshPlaylist.
     */
    public Map<Integer, VipCartoonDetailInfo.CartoonItemInfo> cartoonItemMap = new HashMap<>();
    /**
     * Cached shortened subtitle; once set, updateSubtitleDisplay reuses it instead of measuring
     * again.
     */
    public String ellipsizedSubtitle = null;
    /**
     * Set in onPause when the video was playing or loading, and consumed once in onResume.
     */
    public boolean resumeOnResume;
    public int spanCount = 2;
    public int itemSpacing = ScreenUtils.dp2px(7.5f);

    public String albumId;
    public String albumAnimId;
    /**
     * When true, tapping the current item's cell resumes the video and clears this flag; a new
     * detail response resets it.
     */
    public boolean isVideoPausedBySection;

    @Override
    public String getPageName() {
        return "AnimationAlbum";
    }

    @Override
    public void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "AlbumName", albumName);
    }

    /**
     * Packs the four extras that onCreate reads back under the same keys.
     */
    public static void start(Context context, String albumId, String preLink, String albumName, String albumAnimId) {
        Intent intent = new Intent(context, AnimationDetailActivity.class);
        intent.putExtra("album_id", albumId);
        intent.putExtra("pre_link", preLink);
        intent.putExtra("album_name", albumName);
        intent.putExtra("album_anim_id", albumAnimId);

        IntentExtensionKt.startActivitySafely(intent, context);
    }

    public final void initBannerAdapter() {
        // The listener records banner click and display events; the constructor's numeric
        // arguments go to CommonBannerAdapter unchanged.
        bannerAdapter = new CommonBannerAdapter<>(mBanner, this, 15, 4.156F, 8, 1, new OnBannerBuryListener<CommonBannerInfo>() {
            @Override
            public void buryOnClick(@Nullable CommonBannerInfo data) {
                // params1 holds the keys and params2 the values, paired by position.
                List<String> params1 = new ArrayList<>(2);
                List<String> params2 = new ArrayList<>(2);

                params1.add("AlbumName");
                params1.add("Url");


                params2.add(albumName);
                params2.add(data.getUrl());

                BuryDataManager.getInstance().eventUb(getPageName(), "ClickBanner", params1, params2);
            }

            @Override
            public void buryOnDisplay(@Nullable List<String> urls) {
                List<String> params1 = new ArrayList<>(2);
                List<String> params2 = new ArrayList<>(2);

                params1.add("AlbumName");
                params1.add("Url");


                params2.add(albumName);
                // All displayed URLs are sent as one string from List.toString, for example "[a,
                // b]".
                params2.add(urls.toString());

                BuryDataManager.getInstance().eventUb(getPageName(), "DisplayBanner", params1, params2);
            }

            @Override
            public void buryOnClick(@Nullable CommonBannerInfo data, int position) {

            }

            @Override
            public void buryOnSelected(@Nullable String url, int position) {

            }

            @Override
            public void onBannerLayoutVisible() {

            }

            @Override
            public void onBannerLayoutGone() {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation_detail);
        // Views must be bound before the listeners and adapters below use them.
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        albumId = intent.getStringExtra("album_id");
        albumName = intent.getStringExtra("album_name");
        preLink = intent.getStringExtra("pre_link");
        albumAnimId = intent.getStringExtra("album_anim_id");
        // Injection has to come before presenter.attachView below, or presenter is still null.
        MainApplication.getInstance().getBaseComponent().inject(this);

        // Pauses background audio that is playing and clears notifications before the video page
        // starts.
        if (AudioController.get().isPlay()) {
            AudioController.get().onPause();
        }

        Notifier.get().cancelAll();

        presenter.attachView(this);

        rvSection.setHasFixedSize(true);
        rvSection.setLayoutManager(new GridLayoutManager(this, spanCount));
        rvSection.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every cell gets itemSpacing on the left and right; only cells from the second
                // row on get a top gap. With spanCount 2, positions 0 and 1 get no top gap, and
                // position 2 gets 2 * itemSpacing.
                int itemPosition = parent.getChildAdapterPosition(view);
                outRect.left = itemSpacing;
                outRect.right = itemSpacing;

                if (itemPosition >= spanCount) {
                    outRect.top = itemSpacing * 2;
                }
            }
        });
        sectionAdapter = new CommonAdapter<VipCartoonDetailInfo.CartoonItemInfo>(this, R.layout.item_animation_section, cartoonItems) {
            @Override
            public void convert(ViewHolder holder, VipCartoonDetailInfo.CartoonItemInfo item, int position) {

                // The cell at currentIndex is drawn orange; items without a video always get the
                // blank background.
                holder.setText(R.id.tv_index, item.pretitle);
                holder.setText(R.id.tv_title, item.title);

                if (position == currentIndex) {
                    holder.setBackgroundRes(R.id.rl_root, item.video != null ? R.drawable.bg_item_animation_section_orange : R.drawable.bg_anim_section_blank);
                    holder.setTextColorRes(R.id.tv_index, R.color.cylebex_orange);
                    holder.setTextColorRes(R.id.tv_title, R.color.cylebex_orange);

                } else {
                    holder.setBackgroundRes(R.id.rl_root, item.video != null ? R.drawable.bg_item_animation_section : R.drawable.bg_anim_section_blank);
                    holder.setTextColorRes(R.id.tv_index, R.color.dark);
                    holder.setTextColorRes(R.id.tv_title, R.color.grey_9);
                }

                if (item.video != null) {
                    holder.setOnClickListener(R.id.rl_root, v -> {
                        // Tapping the cell that is already current never restarts it; it only
                        // resumes a video that was paused by a section tap.
                        if (position == currentIndex) {
                            if (videoView != null && isVideoPausedBySection) {
                                videoView.onResume();
                                isVideoPausedBySection = false;
                            }
                            return;
                        }

                        // isFromSection true makes playItem save the old video's position before
                        // switching.
                        playItem(item, position, true);
                    });
                } else {
                    // The click listener is cleared because view holders are reused, and a cell
                    // may earlier have held a video item's listener.
                    holder.setOnClickListener(R.id.rl_root, null);
                }

            }
        };
        rvSection.setAdapter(sectionAdapter);

        // These tags give the player the page, video, album and SKU values for its own event data.
        videoView.setTag(R.id.tag_page_name, getPageName());
        videoView.setTag(R.id.tag_video_type, "AnimationHall");
        videoView.setTag(R.id.tag_album_type, "Rainbow");
        videoView.setTag(R.id.tag_sku_name, "");
        videoView.setTag(R.id.tag_album_name, albumName);
        getWindow().setStatusBarColor(Color.BLACK);

        // The banner adapter is created before loadData so that getVipCartoonDetailBanner finds it
        // non-null.
        initBannerAdapter();
        setupClickListeners();
        loadData();
    }

    @Override
    public void onDestroy() {
        // The player is released before the views are unbound.
        videoView.release();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (videoView != null) {
            // Remembers whether playback was running, so onResume restores it only in that case.
            if (videoView.isPlaying() || videoView.isLoading()) {
                resumeOnResume = true;
            }
            videoView.onPause();
        }
        // Uploads a play record for the item id last saved for this album, if one is saved.
        String itemId = Preferences.getCurrentVipCartoonAlbumDetail(albumId);
        if (!TextUtils.isEmpty(itemId)) {
            presenter.uploadPlayRecord(albumId, itemId);
        }
        saveScreenCastData();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeOnResume) {
            videoView.onResume();
            resumeOnResume = false;
        }
    }

    /**
     * Sets currentIndex first, so every branch can redraw both the old and the new cell. The
     * activation overlay is checked before the lock overlay. Both overlays return without playing
     * and remember the item in lockedItemId; only when neither applies is the item saved as
     * current and played.
     */
    public final void playItem(VipCartoonDetailInfo.CartoonItemInfo item, int index, boolean isFromSection) {
        int oldIndex = currentIndex;
        currentIndex = index;

        clVideoLock.setVisibility(View.GONE);
        clVideoActivate.setVisibility(View.GONE);

        if (KtxKt.isForeverNotActivateAndExperienceDated()) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowMemberOfficialPop", "AlbumName", albumName);
            clVideoActivate.setVisibility(View.VISIBLE);
            lockedItemId = item._id;
            sectionAdapter.notifyItemChanged(oldIndex);
            sectionAdapter.notifyItemChanged(currentIndex);
            return;
        }

        // The lock text and button depend on isSubscribeTask, matching the two branches of the
        // tvToUnlock click handler.
        if (!KtxKt.canUseFreeContent()) {
            clVideoLock.setVisibility(View.VISIBLE);

            if (!KtxKt.isSubscribeTask()) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowNonmemberOfficialPop", "AlbumName", albumName);
                tvLockTitle.setText("获取 App 权益，免费解锁该内容");
                tvLockDesc.setVisibility(View.GONE);
                tvToUnlock.setText("立即解锁");
            } else {
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowNonmemberBuy", "AlbumName", albumName);
                // When paid views must be hidden, the description and button become INVISIBLE
                // rather than GONE, so they still take up their layout space.
                if (KtxKt.needHidePaidView()) {
                    tvLockDesc.setVisibility(View.INVISIBLE);
                    tvLockDesc.setText("");
                    tvToUnlock.setVisibility(View.INVISIBLE);
                } else {
                    tvLockDesc.setVisibility(View.VISIBLE);
                    tvLockDesc.setText("购买育儿好课，即可免费解锁该内容。");
                    tvToUnlock.setText("立即购买");
                    tvToUnlock.setVisibility(View.VISIBLE);
                }

            }

            lockedItemId = item._id;
            sectionAdapter.notifyItemChanged(oldIndex);
            sectionAdapter.notifyItemChanged(currentIndex);
            return;
        }

        // Only the play started from refreshPlaylist installs the player listeners; a section tap
        // reuses the ones already set.
        if (!isFromSection) {
            setupVideoListeners();
        }

        Preferences.saveCurrentVipCartoonAlbumDetail(albumId, item._id);

        // Converts the cartoon position into the playlist position the player expects.
        int playerIndex = toPlayerIndex(currentIndex);
        if (isFromSection) {
            bury("ClickPlayVideo", "Title", playerModels.get(playerIndex).getTitle());
            // Before switching, stores the old video's resume point as the player's position
            // divided by 1000, but only when the old item has a video.
            if (cartoonItems.get(oldIndex).video != null) {
                Preferences.saveLastVipCartoonPosition(albumId, playerModels.get(toPlayerIndex(oldIndex)).get_id(), (int) videoView.getPosition() / 1000);
            }
            videoView.playMultiModel(playerModels, playerIndex, true);
        } else {
            bury("ClickPlayVideo", "Title", playerModels.get(playerIndex).getTitle());
            // A play not started from a section tap resumes from the stored position of the target
            // video.
            int timeWatched = Preferences.getLastVipCartoonPosition(albumId, playerModels.get(playerIndex).get_id());
            videoView.playMultiModel(playerModels, playerIndex, true, timeWatched);
        }
        sectionAdapter.notifyItemChanged(oldIndex);
        sectionAdapter.notifyItemChanged(currentIndex);
    }

    /**
     * Counts the items with a video before cartoonIndex, which is that item's position in
     * playerModels. For items [video, none, video, video] and cartoonIndex 3 the result is 2. An
     * index past the end counts the whole list.
     */
    private int toPlayerIndex(int cartoonIndex) {
        int playerIndex = 0;
        for (int i = 0; i < cartoonIndex && i < cartoonItems.size(); i++) {
            if (cartoonItems.get(i).video != null) {
                playerIndex++;
            }
        }
        return playerIndex;
    }

    public final void setupClickListeners() {
        // One extras map is shared by both dialogs, so each gets the album name.
        ArrayMap<String, Object> extras = new ArrayMap<>();
        extras.put("AlbumName", albumName);
        tvToUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside a subscribe task the button opens the postpone dialog; inside one it
                // goes to the free course contact.
                if (!KtxKt.isSubscribeTask()) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickRenew", "AlbumName", albumName);
                    KtxKt.showPostponeDialog(AnimationDetailActivity.this, getPageName(), extras);
                } else {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickBuy", "AlbumName", albumName);
                    KtxKt.toContacting(AnimationDetailActivity.this, "freeCourse");
                }
            }
        });

        tvToActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KtxKt.showForeverActivateDialog(AnimationDetailActivity.this, getPageName(), extras);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickActivate", "AlbumName", albumName);
            }
        });

        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        itvActivateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Calls notifyDataSetChanged so the grid redraws with the current highlight, then turns on
     * next/replay, cast and settings controls, and installs listeners that follow the player's own
     * track changes.
     */
    public final void setupVideoListeners() {
        sectionAdapter.notifyDataSetChanged();
        videoView.setEnableReplayNextButton(true);
        videoView.getControllerWindow().withScreencast();
        videoView.getControllerFullScreen().withMoreSetting();
        videoView.enableChildManage(true);
        videoView.setOnPlayerControlListener(new DefaultPlayerControllerListener() {
            @Override
            public void onNext(int index, @NotNull PlayerModel model) {
                sectionAdapter.notifyItemChanged(currentIndex);
                // A next video exists only while the current player index plus one is below
                // mapIndex. For example, with mapIndex 3 and player index 2, currentIndex stays
                // put.
                if (toPlayerIndex(currentIndex) + 1 < mapIndex) {
                    // currentIndex moves to the next item with a video, the one the player went
                    // on to, only while one exists, so it stays within cartoonItems.
                    currentIndex = cartoonItems.indexOf(cartoonItemMap.get(toPlayerIndex(currentIndex) + 1));
                    sectionAdapter.notifyItemChanged(currentIndex);
                }
                // The item at currentIndex is saved as current whether or not currentIndex moved.
                Preferences.saveCurrentVipCartoonAlbumDetail(albumId, cartoonItems.get(currentIndex)._id);
            }

            @Override
            public void onPrevious(int index, @NotNull PlayerModel model) {
                // Steps currentIndex back by one cartoon position and redraws both cells.
                sectionAdapter.notifyItemChanged(currentIndex);
                sectionAdapter.notifyItemChanged(--currentIndex);
                Preferences.saveCurrentVipCartoonAlbumDetail(albumId, cartoonItems.get(currentIndex)._id);
            }

            @Override
            public void onSelect(int index, @NotNull PlayerModel model, int selectIndex) {
                // selectIndex is saved as the resume point of the video playing before the switch;
                // then index becomes currentIndex.
                Preferences.saveLastVipCartoonPosition(albumId, playerModels.get(toPlayerIndex(currentIndex)).get_id(), selectIndex);
                Preferences.saveCurrentVipCartoonAlbumDetail(albumId, cartoonItems.get(index)._id);
                sectionAdapter.notifyItemChanged(currentIndex);
                AnimationDetailActivity.this.currentIndex = index;
                sectionAdapter.notifyItemChanged(currentIndex);
            }
        });

        videoView.setOnPlayerStateListener(new DefaultPlayerStateListener() {
            @Override
            public void onSeekTo(int seekToPosition) {
                // The seek target is stored as the current video's resume point.
                Preferences.saveLastVipCartoonPosition(albumId, playerModels.get(toPlayerIndex(currentIndex)).get_id(), seekToPosition);
            }

            @Override
            public void onPause() {
                // Pausing stores the player's position divided by 1000 for the current video.
                Preferences.saveLastVipCartoonPosition(albumId, playerModels.get(toPlayerIndex(currentIndex)).get_id(), (int) videoView.getPosition() / 1000);
            }

            @Override
            public void onCompletion() {
                // Completion resets the resume point to 0, so the next play starts from the
                // beginning.
                Preferences.saveLastVipCartoonPosition(albumId, playerModels.get(toPlayerIndex(currentIndex)).get_id(), 0);
            }
        });
    }

    /**
     * 更新副标题
     */
    public final void updateSubtitleDisplay() {
        // An empty subtitle only hides both toggles; the subtitle text itself is left unchanged.
        if (TextUtils.isEmpty(subtitle)) {
            tvExpand.setVisibility(View.GONE);
            tvRecovery.setVisibility(View.GONE);
            return;
        }
        // Available line width is the screen width minus 35dp; one character's width serves as the
        // average for estimating how many characters fit.
        int screenWidth = ScreenUtils.getScreenWidth();
        int targetWidth = screenWidth - ScreenUtils.dp2px(35);
        Paint paint = tvSubtitle.getPaint();
        Rect bounds = new Rect();
        paint.getTextBounds(subtitle, 0, subtitle.length(), bounds);
        int fullWidth = bounds.width();
        paint.getTextBounds(subtitle.substring(0, 1), 0, 1, bounds);
        int charWidth = bounds.width();
        Paint expandPaint = tvExpand.getPaint();
        expandPaint.getTextBounds("展开", 0, 2, bounds);
        int expandWidth = bounds.width();
        // Text that fits in two line widths is shown in full. For example, targetWidth 1000 px and
        // fullWidth 1800 px give 1.8, so no toggle is shown.
        if (fullWidth * 1.0f / targetWidth <= 2) {
            tvSubtitle.setText(subtitle);
            tvExpand.setVisibility(View.GONE);
            tvRecovery.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(ellipsizedSubtitle)) {
            tvSubtitle.setText(ellipsizedSubtitle);
            tvExpand.setVisibility(View.VISIBLE);
            tvRecovery.setVisibility(View.GONE);
            return;
        }
        // Estimates characters per line; Math.max avoids dividing by zero. With targetWidth 1000
        // and charWidth 40, possibleCount is 25 and workingCount is 50 for a longer subtitle.
        int possibleCount = targetWidth / Math.max(charWidth, 1);
        int workingCount = subtitle.length() <= 2 * possibleCount ? subtitle.length() : 2 * possibleCount;
        // Shortens the prefix from workingCount down until prefix + "..." plus the "展开" width and
        // 9dp fits within 1.95 line widths, leaving room for the expand toggle.
        for (int i = workingCount; i > 0; i--) {
            String result = subtitle.substring(0, i);
            result = result + "...";
            paint.getTextBounds(result, 0, result.length(), bounds);
            if ((bounds.width() * 1.0f + expandWidth + ScreenUtils.dp2px(9)) / targetWidth <= 1.95) {
                ellipsizedSubtitle = result;
                tvSubtitle.setText(result);
                tvExpand.setVisibility(View.VISIBLE);
                tvRecovery.setVisibility(View.GONE);
                return;
            }
        }
        // Runs only if no shorter prefix fit; it tries longer prefixes, up to length - 1, with the
        // same test. If none fits, the views are left as they were.
        for (int i = workingCount; i < subtitle.length(); i++) {
            String result = subtitle.substring(0, i);
            result = result + "...";
            paint.getTextBounds(result, 0, result.length(), bounds);
            if ((bounds.width() * 1.0f + expandWidth + ScreenUtils.dp2px(9)) / targetWidth <= 1.95) {
                ellipsizedSubtitle = result;
                tvSubtitle.setText(result);
                tvExpand.setVisibility(View.VISIBLE);
                tvRecovery.setVisibility(View.GONE);
                return;
            }
        }
    }

    public final void loadData() {
        // Both requests go through addRequest; their results arrive through the View callbacks
        // below.
        addRequest(presenter.getVipCartoonDetail(albumId));
        addRequest(presenter.getBanners());
    }

    /**
     * 获取投屏banner完成
     */
    @Override
    public void getScreenCastBanner(List<CommonBannerInfo> banners) {
        // Only the first banner is shown in the cast controller.
        if (KtxKt.isNotEmpty(banners)) {
            CommonBannerInfo commonBannerInfo = banners.get(0);
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowAirPlayBanner");
            videoView.getControllerScreenCast().updateBanner(commonBannerInfo.getImageUrl(), view -> onAirPlayBannerClick(commonBannerInfo, view));
        }
    }

    @Override
    public void getVipCartoonDetailBanner(List<CommonBannerInfo> banners) {
        if (bannerAdapter != null) {
            bannerAdapter.refreshBanner(banners);
        }
    }

    private void onAirPlayBannerClick(CommonBannerInfo bannerInfo, View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAirPlayBanner");
        SchemeJumpUtil.dealSchemeJump(AnimationDetailActivity.this, bannerInfo.getUrl());
    }


    /**
     * 获取动画详情完成
     */
    @Override
    public void getVipCartoonDetailSuccess(VipCartoonDetailInfo detail) {
        // A null detail leaves the current list and player unchanged.
        if (detail == null) {
            return;
        }


        isVideoPausedBySection = false;
        // A special album (specialFlag 1) shows at most its first five items; others show all.
        // Eight items in a special album give "选集（5）".
        boolean isSpecial = detail.specialFlag == 1;
        cartoonItems.clear();

        if (detail.list.size() <= 5) {
            cartoonItems.addAll(detail.list);
        } else {
            if (isSpecial) {
                cartoonItems.addAll(detail.list.subList(0, 5));
            } else {
                cartoonItems.addAll(detail.list);
            }
        }

        ztvSectionName.setText(String.format("选集（%d）", cartoonItems.size()));
        sectionAdapter.notifyDataSetChanged();

        ztvTitle.setText(detail.name);

        subtitle = detail.subTitle;

        updateSubtitleDisplay();
        // Refreshing the playlist also starts playback, so the grid must already hold the new
        // items.
        refreshPlaylist();
    }

    /**
     * 获取播放列表
     */
    public final void refreshPlaylist() {
        // An empty list changes nothing, so playerModels and the player keep their previous state.
        if (KtxKt.isNotEmpty(cartoonItems)) {
            playerModels = new ArrayList<>();

            mapIndex = 0;

            String itemId = Preferences.getCurrentVipCartoonAlbumDetail(albumId);

            // Within the loop, a saved item id is matched only when no albumAnimId came from the
            // intent. A later match replaces an earlier one, and a lockedItemId match clears that
            // id so it applies once.
            currentIndex = 0;

            for (int i = 0; i < cartoonItems.size(); i++) {
                VipCartoonDetailInfo.CartoonItemInfo item = cartoonItems.get(i);

                if (TextUtils.isEmpty(albumAnimId)) {
                    if (TextUtils.equals(itemId, item._id)) {
                        currentIndex = i;
                    }
                } else {
                    if (TextUtils.equals(albumAnimId, item._id)) {
                        currentIndex = i;
                    }
                }

                if (!TextUtils.isEmpty(item._id) && TextUtils.equals(lockedItemId, item._id)) {
                    lockedItemId = null;
                    currentIndex = i;
                }
                if (item.video != null) {
                    // The video gets the item's title as its name before it is converted to a
                    // player model.
                    item.video.name = item.title;
                    playerModels.add(KtxKt.toPlayerModel(item.video));

                    // Keys run 0..mapIndex-1 in the same order as playerModels.
                    cartoonItemMap.put(mapIndex++, item);
                }
            }
            // Falls back to the first item when the chosen item has no video.
            if (cartoonItems.get(currentIndex).video == null) {
                currentIndex = 0;
            }
            // isFromSection false installs the player listeners and resumes from the saved
            // position.
            playItem(cartoonItems.get(currentIndex), currentIndex, false);
        }
    }




    /**
     * Shows the full subtitle and swaps the expand toggle for the fold toggle.
     */
    @OnClick(R.id.tv_expand)
    public void expand() {
        //展开
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickUnfold", "AlbumName", albumName);
        tvExpand.setVisibility(View.GONE);
        tvSubtitle.setText(subtitle);
        tvRecovery.setVisibility(View.VISIBLE);
    }

    /**
     * A tap on the subtitle expands it only while it is collapsed.
     */
    @OnClick(R.id.tv_sub_title)
    public void onSubTitleClick() {
        //展开
        if (tvExpand.getVisibility() == View.VISIBLE) {
            expand();
        }

    }

    @OnClick(R.id.tv_recovery)
    public void recovery() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickFold", "AlbumName", albumName);
        // Folding runs the layout again, which reuses ellipsizedSubtitle once it is set.
        updateSubtitleDisplay();
    }

    /**
     * Keeps an app-wide cache describing the current cast. While casting, the cache is refilled
     * with this video's keys; when not casting, it is cleared only if it describes this same
     * video. It returns early before any playlist exists.
     */
    public final void saveScreenCastData() {

        if (playerModels == null) {
            return;
        }

        HashMap<String, Object> cache = MainApplication.getInstance().screenCastCacheData;

        String videoId = playerModels.get(toPlayerIndex(currentIndex)).get_id();

        if (videoView.isScreenCast()) {

            // The same map instance is reused when present, and its old entries are cleared first.
            if (cache == null) {
                cache = new HashMap<>();
                MainApplication.getInstance().screenCastCacheData = cache;
            } else {
                cache.clear();
            }

            cache.put("videoId", videoId);
            cache.put("CAST_TYPE", ScreenCastType.ANIMATION_GALLERY);
            cache.put("albumId", albumId);
            cache.put("preSaleUrl", preLink);
            cache.put("albumName", albumName);
            cache.put("itemId", cartoonItems.get(currentIndex)._id);
        } else {

            // A cache left by another video is not touched.
            if (cache != null && TextUtils.equals((String) cache.get("videoId"), videoId)) {
                cache.clear();
                MainApplication.getInstance().screenCastCacheData = null;
            }
        }
    }
}
