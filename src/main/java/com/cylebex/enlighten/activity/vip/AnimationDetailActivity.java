/*
 * Shows one animation album: it loads the album detail and banners through the presenter, lists
 * the episodes in a two-column grid, and plays the playable episodes in VideoPlayerView.
 * getVipCartoonDetailSuccess fills cartoonItems, then initPlayerList builds playerModels and
 * indexToItem from the items the user may play, picks a starting episode and calls playSection,
 * which passes through VipLockDialog before playing. The highlight uses selectedIndex, an index
 * into cartoonItems, while the player uses its own index into playerModels; playerIndexOf and
 * indexToItem convert between the two. The current episode and the playback position are kept per
 * album in Preferences, and the current episode is uploaded in onPause.
 */
package com.cylebex.enlighten.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.VipCartoonDetailInfo;
import com.cylebex.enlighten.mvp.contract.VipCartoonDetailContract;
import com.cylebex.enlighten.mvp.presenter.VipCartoonDetailPresenter;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.CylebexLog;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.view.AnimHintDialog;
import com.cylebex.enlighten.view.JustifyTextView;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.enlighten.view.vip.VipLockDialog;
import com.cylebex.videoplayer.OnPlayerControlListener;
import com.cylebex.videoplayer.OnPlayerStateListener;
import com.cylebex.videoplayer.PlayerModel;
import com.cylebex.videoplayer.VideoPlayerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc 动画详情
 */

public class AnimationDetailActivity extends BaseActivity implements
        VipCartoonDetailContract.View {

    /**
     * Set by the injector inside onCreate, which must happen before attachView and loadData use
     * it.
     */
    @Inject
    VipCartoonDetailPresenter presenter;

    /**
     * Set in onPause when the video was playing, and cleared in onResume after the player is
     * restarted.
     */
    private boolean       resumeVideoOnResume;
    private Unbinder      unbinder;
    @BindView(R.id.video_view)
    VideoPlayerView      videoView;
    @BindView(R.id.ztv_title)
    TextView             ztvTitle;
    @BindView(R.id.ztv_section_name)
    TextView             ztvSectionName;
    /**
     * 根据vipLevel和isVip过滤播放项
     */
    private List<PlayerModel> playerModels;
    /**
     * 播放列表选择项索引
     */
    private int                                                              selectedIndex;
    /**
     * Backing list of sectionAdapter, so it is refilled with clear/addAll and never reassigned; a
     * new list would not reach the adapter.
     */
    private List<VipCartoonDetailInfo.CartoonItemInfo>                       cartoonItems = new ArrayList<>();
    private CommonAdapter<VipCartoonDetailInfo.CartoonItemInfo>              sectionAdapter;
    @BindView(R.id.rv_section)
    NestInRecyclerView                                                    rvSection;
    /**
     * Number of entries in playerModels and indexToItem, reset on each rebuild; playerIndexOf
     * searches only keys below it.
     */
    private      int                                                         playerCount  = 0;
    private      int                                                         spanCount    = 2;
    /**
     * Applied left and right of every cell, so adjacent columns are 2 * itemSpacing apart; rows
     * after the first also get 2 * itemSpacing on top.
     */
    private      int                                                         itemSpacing  = ScreenUtils.dp2px(7.5f);
    private      String                                                      albumId;
    private      boolean                                                     isVip        = false;
    /**
     * Passed through to VipLockDialog for every play attempt.
     */
    private      String                                                      preLink      = "";
    /**
     * Id of an item whose lock dialog did not complete; when data reloads with isVip true,
     * initPlayerList selects that item and clears this id.
     */
    private      String                                                      pendingItemId;
    private      String                                                      albumName;
    @BindView(R.id.vip_cartoon_detail_banner)
    BGABanner                                                                mBanner;
    private      CommonBannerAdapter<HomeVipGalleryBannerInfo>              bannerAdapter;
    /**
     * Player index to episode, filled in playerModels order with keys from 0; it is not cleared,
     * so later rebuilds overwrite keys from 0 upward.
     */
    private      Map<Integer, VipCartoonDetailInfo.CartoonItemInfo>          indexToItem  = new HashMap<>();
    private      AnimHintDialog                                              hintDialog;
    private      String                                                      initialAnimId;
    /**
     * Shown as the update count in each cell's paid lock overlay.
     */
    private      int                                                         cartoonCount;
    /**
     * When equal to "paid", cells without a video get the lock overlay.
     */
    private      String                                                      onLineType;
    @BindView(R.id.tv_sub_title)
    JustifyTextView                                                           tvSubtitle;
    @BindView(R.id.tv_expand)
    TextView                                                                  tvExpand;
    @BindView(R.id.tv_recovery)
    TextView                                                                  tvRecovery;
    private      String                                                      subTitle;
    @BindView(R.id.rl_subtitle_container)
    RelativeLayout                                                            rlSubTitleContainer;
    /**
     * Cached collapsed subtitle; null forces updateSubTitle to measure again, and recovery()
     * reuses it.
     */
    private      String                                                      ellipsizedSubTitle = null;
    /**
     * When true, tapping the already selected cell resumes the player instead of restarting that
     * episode.
     */
    private      boolean                                                     videoNeedsResume;
    /**
     * Set by a type-31 MessageEvent so that the next onResume reloads the album.
     */
    private      boolean                                                     returnedFromWeb = false;

    /**
     * @param context       上下文
     * @param albumId       专辑ID
     * @param preLink      link
     * @param albumName     专辑名
     * @param albumAnimId   动画ID
     */
    public static void start(Context context,
                             String albumId,
                             String preLink,
                             String albumName,
                             String albumAnimId) {
        // Extra keys must match the ones read in onCreate; "is_vip" is not set here, so onCreate
        // reads false until the detail response supplies it.
        Intent intent = new Intent(context, AnimationDetailActivity.class);
        intent.putExtra("album_id", albumId);
        intent.putExtra("pre_link", preLink);
        intent.putExtra("album_name", albumName);
        intent.putExtra("album_anim_id", albumAnimId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation_detail);
        unbinder = ButterKnife.bind(this);
        // Registered for onMessageEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        albumId = intent.getStringExtra("album_id");
        // Only a starting value; getVipCartoonDetailSuccess overwrites it with the server's isVip.
        isVip = intent.getBooleanExtra("is_vip", false);
        albumName = intent.getStringExtra("album_name");
        preLink = intent.getStringExtra("pre_link");
        initialAnimId = intent.getStringExtra("album_anim_id");

        // Injection has to run before presenter.attachView below, since presenter is null until
        // then.
        MainApplication.getInstance().getBaseComponent()
                .inject(this);

        // Pauses audio from the shared AudioController so it does not keep playing alongside the
        // video on this page.
        if (AudioController.get().isPlay()) {
            AudioController.get().onPause();
        }

        Notifier.get().cancelAll();
        presenter.attachView(this);

        hintDialog = new AnimHintDialog(this);

        rvSection.setHasFixedSize(true);
        rvSection.setLayoutManager(new GridLayoutManager(this, spanCount));
        // Example with spanCount 2 and itemSpacing 7.5dp: positions 0 and 1 get no top offset, and
        // position 2 onward get 15dp on top.
        rvSection.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.left = itemSpacing;
                outRect.right = itemSpacing;

                if (position >= spanCount) {
                    outRect.top = itemSpacing * 2;
                }
            }
        });
        // The adapter holds cartoonItems by reference and redraws from it on each notify call.
        rvSection.setAdapter(sectionAdapter = new CommonAdapter<VipCartoonDetailInfo.CartoonItemInfo>(this, R.layout.item_animation_section, cartoonItems) {

            @Override
            protected void convert(ViewHolder holder, VipCartoonDetailInfo.CartoonItemInfo cartoonItem, int position) {
                bindSection(holder, cartoonItem, position);
            }

            protected void bindSection(ViewHolder holder, VipCartoonDetailInfo.CartoonItemInfo item, int position) {
                holder.setText(R.id.tv_index, item.pretitle);
                holder.setText(R.id.tv_name, item.title);
                // The lock overlay appears only for items without a video in a "paid" album;
                // tapping it logs a click and shows the hint dialog.
                holder.setVisible(R.id.rl_lock_for_anim_paid, (item.video == null) && TextUtils.equals("paid", onLineType));
                holder.setText(R.id.tv_update_paid, String.format("已更新 %d 集", cartoonCount));
                holder.setOnClickListener(R.id.rl_lock_for_anim_paid, v -> {
                    buryClick("paid");
                    hintDialog.show(getPageName(), albumName);
                });

                // The selected cell gets orange text; its background is orange only if it has a
                // video, otherwise the blank background, as for unselected cells without a video.
                if (position == selectedIndex) {
                    holder.setBackgroundRes(R.id.rl_root, item.video != null ?
                            R.drawable.bg_item_animation_section_orange :
                            R.drawable.bg_anim_section_blank);
                    holder.setTextColorRes(R.id.tv_index, R.color.cylebex_orange);
                    holder.setTextColorRes(R.id.tv_name, R.color.cylebex_orange);
                } else {
                    holder.setBackgroundRes(R.id.rl_root, item.video != null ?
                            R.drawable.bg_item_animation_section :
                            R.drawable.bg_anim_section_blank);

                    holder.setTextColorRes(R.id.tv_index, R.color.dark);
                    holder.setTextColorRes(R.id.tv_name, R.color.grey_9);
                }

                // Only cells with a video respond to taps: tapping the selected one just resumes a
                // paused player when videoNeedsResume is set, while any other one starts that
                // episode as a user choice.
                if (null != item.video) {
                    holder.setOnClickListener(R.id.rl_root,
                            v -> {
                                if (position == selectedIndex) {
                                    if (null != videoView && videoNeedsResume) {
                                        videoView.onResume();
                                        videoNeedsResume = false;
                                    }
                                    return;
                                }

                                playSection(item, position, true);
                            });
                } else {
                    // Clears the listener a recycled holder may still carry from an earlier
                    // playable item.
                    holder.setOnClickListener(R.id.rl_root, null);
                }
            }
        });

        videoView.setTag(R.id.tag_page_name,    getPageName());
        videoView.setTag(R.id.tag_video_type,   "AnimationHall");
        videoView.setTag(R.id.tag_sku_name,     "");
        videoView.setTag(R.id.tag_album_name,   albumName);

        getWindow().setStatusBarColor(Color.BLACK);
        // Created before loadData so that the banner response finds a non-null adapter;
        // getVipCartoonDetailBanner drops results otherwise.
        initBannerAdapter();
        loadData();
    }

    /**
     * Keys and values go into parallel lists, so the key at index i pairs with the value at index
     * i.
     */
    private void buryClick(String type) {
        ArrayList<String> eventKey = new ArrayList<>();
        ArrayList<String> eventValue = new ArrayList<>();
        eventKey.add("AlbumName");
        eventValue.add(albumName);
        eventKey.add("Type");
        eventValue.add(type);
        BuryDataManager.getInstance().eventUb(getPageName(),
                "ClickCylebexNew",
                eventKey, eventValue);
    }

    /**
     * Both results come back through the View callbacks; runs at creation and again in onResume
     * after a return flagged by a type-31 event.
     */
    private void loadData() {
        addRequest(presenter.getVipCartoonDetail(albumId));
        presenter.doGetVipCartoonDetailBanner();
    }

    /**
     * Compares by identity, so the item must be the same object stored in indexToItem; returns -1
     * for items that have no player entry (locked or without video).
     */
    private int playerIndexOf(VipCartoonDetailInfo.CartoonItemInfo item) {
        for (int i = 0; i < playerCount; i++) {
            if (indexToItem.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    /**
     * With fromUser false (the initial load) it installs the player listeners and resumes from the
     * saved position; with fromUser true (a tap) it saves the old episode's position and starts
     * the new one.
     */
    private void playSection(VipCartoonDetailInfo.CartoonItemInfo item,
                             int position, boolean fromUser) {

        if (!fromUser) {
            setupVideoListeners();
        }

        // item.vipLevel != 0 marks the episode as VIP-only; the callback reports whether playback
        // may proceed.
        VipLockDialog.show(getSupportFragmentManager(),
                item.vipLevel != 0,
                isVip,
                preLink,
                "",
            isComplete -> {
                if (isComplete) {
                    Preferences.saveCurrentVipCartoonAlbumDetail(albumId, item._id);
                    // The old index is kept so that both the previous and the new cell are redrawn
                    // after selectedIndex changes.
                    int oldPos = selectedIndex;
                    selectedIndex = position;

                    int playerIndex = playerIndexOf(item);
                    if (fromUser) {
                        // Stores the old episode's position in seconds, e.g. a position of 65400
                        // ms is saved as 65.
                        int oldPlayerIndex = playerIndexOf(cartoonItems.get(oldPos));
                        if (oldPlayerIndex >= 0) {
                            Preferences.saveLastVipCartoonPosition(albumId,
                                    playerModels.get(oldPlayerIndex).get_id(), (int) videoView.getPosition() / 1000);
                        }
                        videoView.playMultiModel(
                                playerModels,
                                playerIndex,
                                true);
                    } else {

                        // Saved positions are in seconds, as written by the listeners in
                        // setupVideoListeners.
                        int lastTime = Preferences.getLastVipCartoonPosition(
                                albumId,
                                playerModels.get(playerIndex).get_id());
                        videoView.playMultiModel(
                                playerModels,
                                playerIndex,
                                true, lastTime);
                    }

                    sectionAdapter.notifyItemChanged(oldPos);
                    sectionAdapter.notifyItemChanged(selectedIndex);

                } else {
                    // Remembered so that a later reload with VIP access selects this item.
                    pendingItemId = item._id;
                }
            }
            , getPageName(), albumName);
    }

    @Override
    public void getVipCartoonDetailSuccess(VipCartoonDetailInfo info) {

        // A null response leaves the current list and player untouched.
        if (null == info) {
            return;
        }

        videoNeedsResume = false;
        isVip = info.isVip;

        // Albums with specialFlag 1 and more than five items show only the first five; e.g. 12
        // items with the flag gives 5 cells, without it all 12.
        boolean isSpecialAnim = info.specialFlag == 1;
        cartoonItems.clear();
        cartoonCount = info.cartoonCount;
        onLineType = info.onLineType;
        if(info.list.size() <= 5){
            cartoonItems.addAll(info.list);
        }else {
            if (isSpecialAnim) {
                cartoonItems.addAll(info.list.subList(0, 5));
            } else {
                cartoonItems.addAll(info.list);
            }
        }

        // The count is the number of cells shown, not cartoonCount.
        ztvSectionName.setText(String.format("选集（%d）", cartoonItems.size()));
        sectionAdapter.notifyDataSetChanged();
        ztvTitle.setText(info.name);

        subTitle = info.subTitle;
        // Dropping the cache forces updateSubTitle to measure the new text.
        ellipsizedSubTitle = null;
        updateSubTitle();

        // Must run after cartoonItems is refilled, since it builds the player list from it.
        initPlayerList();
    }

    /**
     * Estimates the line count as text width divided by the usable width (screen minus 35dp); up
     * to two lines shows the full text, otherwise it finds a prefix plus "..." that fits together
     * with the expand button.
     */
    private void updateSubTitle() {

        if (TextUtils.isEmpty(subTitle)) {
            tvExpand.setVisibility(View.GONE);
            tvRecovery.setVisibility(View.GONE);
            return;
        }

        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(35f);
        TextPaint textPaint = tvSubtitle.getPaint();
        Rect rect = new Rect();
        textPaint.getTextBounds(subTitle, 0, subTitle.length(), rect); // 这个包含了换行符和空格的宽度
        int totalWidth = rect.width();
        textPaint.getTextBounds(subTitle.substring(0, 1), 0, 1, rect); // 使用getTextBounds精确计算
        int perWordWidth = rect.width();
        tvExpand.getPaint().getTextBounds("展开", 0, "展开".length(), rect);
        int expandWidth = rect.width();

        // Example: width 1000px and totalWidth 2500px gives a ratio of 2.5, so the text is
        // collapsed.
        if (totalWidth * 1.0f / width <= 2) {
            CylebexLog.d(TAG, "=两行以内的字体=>");
            tvSubtitle.setText(subTitle);

            tvExpand.setVisibility(View.GONE);
            tvRecovery.setVisibility(View.GONE);

        }  else {

            // Reuses the cached collapsed text, so recovery() does not measure again.
            if (!TextUtils.isEmpty(ellipsizedSubTitle)) {
                tvSubtitle.setText(ellipsizedSubTitle);
                tvExpand.setVisibility(View.VISIBLE);
                tvRecovery.setVisibility(View.GONE);
                return;
            }

            // A first-character width of 0 falls back to the full length; e.g. width 1000 and
            // perWordWidth 40 gives 25 characters per line, so the search starts at 50.
            int charNum = perWordWidth > 0 ? width / perWordWidth : subTitle.length();

            int subTitle1Len = (subTitle.length() <= charNum * 2) ?
                    subTitle.length() : charNum * 2;

            int subTitle2Len;

            // shorten the text until it fits into two lines together with the expand button
            boolean doAgain = true;
            // Shrinks the prefix one character at a time until prefix, "...", the button and a 9dp
            // gap take at most 1.95 line widths.
            for (subTitle2Len = subTitle1Len; subTitle2Len > 0; subTitle2Len--) {

                String text = subTitle.substring(0, subTitle2Len) + "...";
                textPaint.getTextBounds(text, 0, text.length(), rect); // 使用getTextBounds精确计算
                int layoutWidth = expandWidth + ScreenUtils.dp2px(9f);

                if ((layoutWidth + rect.width() * 1.0f) / width <= 1.95) {
                    ellipsizedSubTitle = text;
                    tvSubtitle.setText(ellipsizedSubTitle);
                    tvExpand.setVisibility(View.VISIBLE);
                    tvRecovery.setVisibility(View.GONE);
                    doAgain = false;
                    break;
                }
            }

            // Runs only when no shorter prefix fit; it then grows the prefix from the same
            // starting length.
            if (doAgain) {
                CylebexLog.d(TAG, "=After =========================================>");
                for (subTitle2Len = subTitle1Len; subTitle2Len < subTitle.length(); subTitle2Len++) {

                    String text = subTitle.substring(0, subTitle2Len) + "...";
                    textPaint.getTextBounds(text, 0, text.length(), rect); // 使用getTextBounds精确计算
                    int layoutWidth = expandWidth + ScreenUtils.dp2px(9f);

                    if ((layoutWidth + rect.width() * 1.0f) / width <= 1.95) {
                        ellipsizedSubTitle = text;
                        tvSubtitle.setText(ellipsizedSubTitle);
                        tvExpand.setVisibility(View.VISIBLE);
                        tvRecovery.setVisibility(View.GONE);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Tapping the subtitle expands it only while it is collapsed, i.e. while the expand button is
     * visible.
     */
    @OnClick(R.id.tv_sub_title)
    public void onSubTitleClick() {
        if (tvExpand.getVisibility() == View.VISIBLE) {
            expand();
        }
    }

    /**
     * Logs the unfold, then shows the full text and swaps the expand button for the collapse one.
     */
    @OnClick(R.id.tv_expand)
    public void expand() {
        BuryDataManager.getInstance().eventUb(getPageName(),
                "ClickUnfold",
                "AlbumName",
                albumName);

        tvExpand.setVisibility(View.GONE);
        tvSubtitle.setText(subTitle);
        tvRecovery.setVisibility(View.VISIBLE);
    }

    /**
     * Logs the fold; updateSubTitle restores the collapsed text from the cache or recomputes it.
     */
    @OnClick(R.id.tv_recovery)
    public void recovery() {
        BuryDataManager.getInstance().eventUb(getPageName(),
                "ClickFold",
                "AlbumName",
                albumName);
        updateSubTitle();
    }

    @Override
    public void getVipCartoonDetailBanner(List<HomeVipGalleryBannerInfo> result) {
        if (null != bannerAdapter) {
            bannerAdapter.refreshBanner(result);
        }
    }

    /**
     * Starting episode: the item matching initialAnimId if one was given, otherwise the one last
     * saved for this album; with VIP access, the item matching pendingItemId is selected instead.
     */
    private void initPlayerList() {

        if (KtxKt.isNotEmpty(cartoonItems)) {
            playerModels = new ArrayList<>();
            // playerModels is replaced and playerCount reset, while indexToItem keeps its map and
            // is overwritten key by key.
            playerCount = 0;
            String lastPlayId  = Preferences.getCurrentVipCartoonAlbumDetail(albumId);
            selectedIndex      = 0;

            for (int i = 0; i < cartoonItems.size(); i++) {
                VipCartoonDetailInfo.CartoonItemInfo temp = cartoonItems.get(i);

                if (TextUtils.isEmpty(initialAnimId)) {
                    if (TextUtils.equals(lastPlayId, temp._id)) {
                        selectedIndex = i;
                    }
                } else {
                    if (TextUtils.equals(initialAnimId, temp._id)) {
                        selectedIndex = i;
                    }
                }

                if (isVip && !TextUtils.isEmpty(temp._id)) {
                    if (TextUtils.equals(pendingItemId, temp._id)) {

                        pendingItemId = null;
                        selectedIndex = i;
                    }
                }

                // Only free or VIP-accessible items with a video become player entries, and each
                // player entry takes the item's title as its name.
                if ((temp.vipLevel == 0 || isVip) && null != temp.video) {
                    temp.video.name = temp.title;
                    playerModels.add(KtxKt.toPlayerModel(temp.video));
                    indexToItem.put(playerCount++, temp);
                }
            }

            CylebexLog.d(TAG, "=selection=>" + selectedIndex);

            // If the chosen item has no video, selection falls back to the first item.
            if ( null ==  cartoonItems.get(selectedIndex).video){
                selectedIndex = 0;
            }

            // fromUser is false, so listeners are installed and the saved position is used.
            playSection(cartoonItems.get(selectedIndex), selectedIndex, false);
        }
    }

    /**
     * Called only from playSection for non-user plays; it redraws the grid, enables player
     * controls, and registers listeners that keep selectedIndex and Preferences in step with the
     * player.
     */
    private void setupVideoListeners() {
        sectionAdapter.notifyDataSetChanged();
        videoView.setEnableReplayNextButton(true);
        videoView.getControllerWindow().withScreencast();
        videoView.getControllerFullScreen().withMoreSetting();
        videoView.enableChildManage(true);
        videoView.setOnPlayerControlListener(new OnPlayerControlListener() {
            @Override
            public void onSelect(int lastHost, int newHost) {

                // Saves newHost as the position of the current episode, then records the item at
                // lastHost as current and moves the highlight there.
                Preferences.saveLastVipCartoonPosition(albumId,
                        playerModels.get(playerIndexOf(cartoonItems.get(selectedIndex))).get_id(), newHost);
                Preferences.saveCurrentVipCartoonAlbumDetail(albumId,
                        cartoonItems.get(lastHost)._id);
                sectionAdapter.notifyItemChanged(selectedIndex);
                selectedIndex = lastHost;
                sectionAdapter.notifyItemChanged(selectedIndex);

            }

            @Override
            public void onNext(int position) {

                // Moves the highlight to the next playable item and stores it as the current
                // episode; onPrevious does the same toward the previous one.
                sectionAdapter.notifyItemChanged(selectedIndex);
                // Converts cartoon index to player index, adds one, and maps back; e.g. items [A
                // locked, B, C] with player [B, C]: selected 1 (B) is player 0, the next is player
                // 1 (C), the cartoon index 2.
                selectedIndex = cartoonItems.indexOf(
                        indexToItem.get(playerIndexOf(cartoonItems.get(selectedIndex)) + 1));
                sectionAdapter.notifyItemChanged(selectedIndex);

                Preferences.saveCurrentVipCartoonAlbumDetail(albumId, cartoonItems.get(selectedIndex)._id);
            }

            @Override
            public void onPrevious(int position) {
                // Same conversion as onNext, one player entry backward.
                sectionAdapter.notifyItemChanged(selectedIndex);
                selectedIndex = cartoonItems.indexOf(
                        indexToItem.get(playerIndexOf(cartoonItems.get(selectedIndex)) - 1));
                sectionAdapter.notifyItemChanged(selectedIndex);

                Preferences.saveCurrentVipCartoonAlbumDetail(albumId, cartoonItems.get(selectedIndex)._id);
            }

            @Override
            public void onAnchor(int position) {

            }

            @Override
            public void onReplay(int position) {

            }

            @Override
            public void onStartFullScreen() {

            }

            @Override
            public void onStopFullScreen() {

            }
        });
        videoView.setOnPlayerStateListener(new OnPlayerStateListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {
                // Stores the current episode's position in seconds when playback pauses.
                Preferences.saveLastVipCartoonPosition(
                        albumId, playerModels.get(playerIndexOf(cartoonItems.get(selectedIndex))).get_id(),
                        (int) videoView.getPosition() / 1000);
            }

            @Override
            public void onResume() {

            }

            @Override
            public void onCompletion() {


                // Completion stores 0 so that the episode starts from the beginning next time.
                Preferences.saveLastVipCartoonPosition(
                        albumId, playerModels.get(playerIndexOf(cartoonItems.get(selectedIndex))).get_id(), 0);
            }

            @Override
            public void onSeekTo(int time) {
                // Stores the seek time exactly as the player reports it.
                Preferences.saveLastVipCartoonPosition(
                        albumId, playerModels.get(playerIndexOf(cartoonItems.get(selectedIndex))).get_id(), time);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload only after a return flagged by a type-31 event; the flag is cleared first.
        if (returnedFromWeb) {
            CylebexLog.d(TAG, "=isOnWebBack=>");
            returnedFromWeb = false;
            loadData();
        }
        // Restarts the video only if onPause found it playing.
        if (resumeVideoOnResume) {
            videoView.onResume();
            resumeVideoOnResume = false;
        }
    }

    @Override
    protected void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "AlbumName", albumName);
    }

    @Override
    protected void onPause() {

        // Notes whether the video was playing so that onResume restarts only in that case.
        if (null != videoView && videoView.isPlaying()) {
            resumeVideoOnResume = true;
        }

        videoView.onPause();
        // Uploads a play record for the episode saved as current, if any.
        String lastPlayId  = Preferences.getCurrentVipCartoonAlbumDetail(albumId);
        if (!TextUtils.isEmpty(lastPlayId))
        presenter.uploadPlayRecord(albumId, lastPlayId);

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the view bindings are undone.
        videoView.release();
        if (null != unbinder) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only event type 31 is handled; the reload itself is left to onResume.
        if ( event.type == 31) {
            returnedFromWeb = true;
        }
    }

    private void initBannerAdapter() {
        bannerAdapter = new CommonBannerAdapter(
                mBanner, this,  15, 4.156f, 8) {
            @Override
            protected void buryOnClick(Object obj) {
                trackBannerClick((HomeVipGalleryBannerInfo) obj);
            }

            @Override
            protected void buryOnDisplay(List display) {

                List<String> keyList = new ArrayList<>(2);
                List<String> valList = new ArrayList<>(2);
                keyList.add("AlbumName");
                keyList.add("Url");
                valList.add(albumName);
                // The Url value is the toString() of the displayed banner list.
                valList.add(display.toString());
                BuryDataManager.getInstance().eventUb(getPageName(),
                        "DisplayBanner",
                        keyList, valList);
            }

            // Logs a banner tap with the album name and the banner's URL as parallel key and value
            // lists.
            protected void trackBannerClick(HomeVipGalleryBannerInfo item) {

                List<String> keyList = new ArrayList<>(2);
                List<String> valList = new ArrayList<>(2);
                keyList.add("AlbumName");
                keyList.add("Url");
                valList.add(albumName);
                valList.add(item.getUrl());
                BuryDataManager.getInstance().eventUb(getPageName(),
                        "ClickBanner",
                        keyList, valList);
            }
        };
    }

    @Override
    protected String getPageName() {
        // Page name used for event tracking, the player tags and the hint and lock dialogs.
        return "AnimationAlbum";
    }
}
