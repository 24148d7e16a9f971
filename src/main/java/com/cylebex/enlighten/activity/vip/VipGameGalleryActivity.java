/*
 * Shows the VIP game hall: a banner, a two-column grid of games, a game-tips tile and a list of
 * video albums, all filled from presenter callbacks. Each onResume sends two presenter requests
 * through addRequest. The answers arrive on getVipGameBannerSuccess and getGameAlbumListSuccess,
 * which refresh the banner adapter, the games list shared with the grid adapter, the tips tile and
 * the album covers. The album-list answer also stores isVip and preLink. Every later tap reuses
 * those values through checkVipAccess, which shows VipLockDialog and opens a detail, album or
 * video screen only when its listener reports access.
 */
package com.cylebex.enlighten.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.activity.content.game.detail.VipGameDetailActivity;
import com.cylebex.enlighten.activity.content.game.tips.GameTipsActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.bean.vip.VipGameCategoryInfo;
import com.cylebex.enlighten.bean.vip.Game;
import com.cylebex.enlighten.bean.vip.GameTips;
import com.cylebex.enlighten.bean.VipParentCategoryInfo;
import com.cylebex.enlighten.mvp.contract.VipGameContract;
import com.cylebex.enlighten.mvp.presenter.VipGamePresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.enlighten.view.vip.ObtainVipDialog;
import com.cylebex.enlighten.view.vip.VipLockDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VipGameGalleryActivity extends BaseActivity implements VipGameContract.View {
    private Unbinder unbinder;
    @BindView(R.id.recycleview_animations)
    NestInRecyclerView mAnimationsRecyleView;
    @BindView(R.id.vip_game_banner)
    BGABanner mBanner;
    @BindView(R.id.sdv_game_tip)
    SimpleDraweeView mGameTipView;
    @BindView(R.id.iv_vip_lcok)
    ImageView mVipLockIcon;

    @BindView(R.id.videoAlbumLl)
    LinearLayout videoAlbumContainer;

    @Inject
    VipGamePresenter presenter;
    private GameCategoryAdapter categoryAdapter;
    /**
     * Backing list held by reference by categoryAdapter; it is refilled in place, and the grid
     * only shows the new rows after notifyDataSetChanged.
     */
    List<Game> games = new ArrayList<>();

    /**
     * preLink and isVip come from the latest album-list answer and are passed to every
     * VipLockDialog call; until that answer arrives they are null and false.
     */
    private String preLink;
    private boolean isVip;
    /**
     * Id of the first tip from the latest answer, handed to GameTipsActivity on click; it stays
     * null if no tip has been bound yet.
     */
    private String gameTipId;
    private CommonBannerAdapter<HomeVipGalleryBannerInfo> bannerAdapter;
    /**
     * Used only to label the ClickTips event; it changes only for a tip vipLevel of exactly 1 or 0
     * and keeps its old value for any other level.
     */
    private boolean tipsLocked = false;

    public static void openVipGameActivity(Context context) {
        // A null context returns silently instead of throwing.
        if (null == context){
            return;
        }
        Intent intent = new Intent(context, VipGameGalleryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_game);
        // Binding must come before initView, which uses mBanner and mAnimationsRecyleView.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Injection fills presenter, so it has to run before attachView on the next line.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        ObtainVipDialog.showObtainDialog(getSupportFragmentManager(), getPageName());

        // The anonymous subclass supplies the tracking hooks: displayed items report nothing, a
        // selected page logs its resource as DisplayBanner, and a click logs the item URL as
        // ClickBanner.
        bannerAdapter = new CommonBannerAdapter(
                mBanner, this, 15, 4.156f, 8) {
            @Override protected void buryOnDisplay(List displays) {
            }

            @Override protected void buryOnClick(Object clicked) {
                // The adapter is built raw, so the clicked item arrives as Object and is cast back
                // to the banner model.
                buryBannerClick((HomeVipGalleryBannerInfo) clicked);
            }

            @Override protected void buryOnSelected(String resource, int position) {
                BuryDataManager.getInstance().eventUb(VipGameGalleryActivity.this.getPageName(), "DisplayBanner", "Url", resource);
            }

            protected void buryBannerClick(HomeVipGalleryBannerInfo item) {
                BuryDataManager.getInstance().eventUb(VipGameGalleryActivity.this.getPageName(), "ClickBanner", "Url", item.getUrl());
            }
        };

        // Two vertical columns; bindGameItem sizes each cover to half the usable width to match.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mAnimationsRecyleView.setLayoutManager(gridLayoutManager);
        categoryAdapter = new GameCategoryAdapter(this, R.layout.activity_vip_game_category_item, games);
        mAnimationsRecyleView.setAdapter(categoryAdapter);
    }

    private void loadData(){
        // Results come back through the two Success callbacks rather than as return values.
        addRequest(presenter.getVipGameBanner());
        addRequest(presenter.getGameAlbumList());
    }

    @Override public void onResume() {
        super.onResume();
        // Loading on every resume means that coming back from another screen refetches the VIP
        // state and shows the lock dialog again.
        loadData();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before binding ran.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override public String getPageName() {
        // Used as the page for every BuryDataManager event and passed to both dialogs.
        return "GameHall";
    }

    @Override
    public void refreshPage(List<Object> list, boolean hasMoreAd, String bgUrl) { /* the newer game page's rows; this page takes getGameAlbumListSuccess */ }

    @Override
    public void getVipGameBannerSuccess(List<HomeVipGalleryBannerInfo> data) {
        // bannerAdapter is created in initView; the refresh is skipped if it does not exist yet.
        if (null != bannerAdapter) {
            bannerAdapter.refreshBanner(data);
        }
    }

    @Override
    public void getGameAlbumListSuccess(VipGameCategoryInfo data) {
        isVip = data.isVip();
        preLink = data.getPreLink();
        // Clearing and refilling keeps the same list instance the adapter holds; assigning a new
        // list would leave the grid on the old rows.
        games.clear();
        games.addAll(data.getGame());

        categoryAdapter.notifyDataSetChanged();

        bindGameTips(data.getGameTips());
        bindVideoAlbums(data.getVideoDetail());
        // The sum is only tested against zero. For example, an album level of 0 and a game level
        // of 1 give 1, so the dialog is told the content is locked; 0 and 0 give 0.
        int vipLevel = 0;

        if (data.getVideoDetail().size() > 0){
            vipLevel += data.getVideoDetail().get(0).vipLevel;
        }
        if (data.getGame().size() > 0){
            vipLevel += data.getGame().get(0).getVipLevel();
        }

        // No listener is passed, so this call only informs the user; taps go through
        // checkVipAccess with the same values.
        VipLockDialog.show(getSupportFragmentManager(), vipLevel != 0, isVip,
                preLink, "", null, getPageName(), "");
    }

    /**
     * 填充视频合集
     */
    private void bindVideoAlbums(List<VipParentCategoryInfo.Video> videos) {
        // The container is rebuilt only when albums exist; with none it is hidden and its earlier
        // children are left in place.
        if (videos.size() > 0) {
            videoAlbumContainer.removeAllViews();
            for (int index = 0; index < videos.size(); index++) {
                // Passing the container as parent without attaching gives the view LinearLayout
                // params, which resizeAlbumCover then edits.
                View view = LayoutInflater.from(this).inflate(R.layout.item_video_album_cover, videoAlbumContainer, false);
                resizeAlbumCover(view);
                bindVideoAlbum(view, videos.get(index));
                videoAlbumContainer.addView(view);
            }

            videoAlbumContainer.setVisibility(View.VISIBLE);
        } else {
            videoAlbumContainer.setVisibility(View.GONE);
        }
    }

    private void resizeAlbumCover(View view) {
        // The square side is the screen width minus 28dp. For example, a 1080px screen at density
        // 3 gives 1080 - 84 = 996px.
        int coverSize = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(15 + 13);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // setLayoutParams runs only when the size actually changes.
        if (params.width != coverSize || params.height != coverSize) {
            params.width = coverSize;
            params.height = coverSize;
            view.setLayoutParams(params);
        }
    }

    /**
     * Every gated tap goes through here: level 0 is passed as unlocked and any other level as
     * locked, and the listener gets a boolean that gates navigation.
     */
    private void checkVipAccess(int vipLevel, VipLockDialog.VipLockListener listener) {
        VipLockDialog.show(getSupportFragmentManager(), vipLevel != 0, isVip, preLink, "", listener,
                           getPageName(), "");
    }

    private void bindVideoAlbum(View albumCover, final VipParentCategoryInfo.Video parent) {
        SimpleDraweeView coverBackground = albumCover.findViewById(R.id.bgImg);
        FrescoUtils.setImageUrl(coverBackground, parent.background);

        ImageView coverImage = albumCover.findViewById(R.id.videoAlbumName);
        coverImage.setImageResource(R.mipmap.icon_game_video_album);
        View root = albumCover.findViewById(R.id.rootView);
        // mutate() gives this cover its own drawable, so tinting one album does not recolor others
        // that share the same background resource.
        GradientDrawable gradientDrawable = (GradientDrawable) root.getBackground().mutate();
        gradientDrawable.setColor(Util.parseColor(parent.bkColor));
        root.setBackground(gradientDrawable);
        // The album click always logs ClickVideoAlbum, but it opens the album at index 0 only when
        // access is allowed.
        root.setOnClickListener(v -> checkVipAccess(parent.vipLevel, allowed -> {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickVideoAlbum");
            if (allowed) VipVideoAlbumActivity.start(this, parent._id, 0);
        }));

        FrameLayout firstVideoContainer = albumCover.findViewById(R.id.videoFl1);
        SimpleDraweeView firstVideoCover = albumCover.findViewById(R.id.videoImg1);
        ZhTextView firstVideoName = albumCover.findViewById(R.id.videoTitle1);

        FrameLayout secondVideoContainer = albumCover.findViewById(R.id.videoFl2);
        SimpleDraweeView secondVideoCover = albumCover.findViewById(R.id.videoImg2);
        ZhTextView secondVideoName = albumCover.findViewById(R.id.videoTitle2);

        FrameLayout thirdVideoContainer = albumCover.findViewById(R.id.videoFl3);
        SimpleDraweeView thirdVideoCover = albumCover.findViewById(R.id.videoImg3);
        ZhTextView thirdVideoName = albumCover.findViewById(R.id.videoTitle3);

        // All three slots start hidden, so an album with fewer than three items shows no empty
        // slots.
        firstVideoContainer.setVisibility(View.INVISIBLE);
        secondVideoContainer.setVisibility(View.INVISIBLE);
        thirdVideoContainer.setVisibility(View.INVISIBLE);

        // Cases fall through so that every slot up to the item count is filled
        int size = parent.items == null ? 0 : Math.min(3, parent.items.size());
        // size is capped at 3, so any further items are ignored; null items gives 0, no case
        // matches, and every slot stays hidden.
        switch (size) {
            case 3:
                final VipParentCategoryInfo.VideoItem itemVideo3 = parent.items.get(2);
                FrescoUtils.setImageUrl(thirdVideoCover, itemVideo3.cover);
                thirdVideoName.setText(itemVideo3.title);
                thirdVideoContainer.setOnClickListener(v -> checkVipAccess(itemVideo3.vipLevel, allowed -> {
                    if (allowed) {
                        ContentVideoDetailActivity.start(this,parent._id,itemVideo3._id);
                    }
                    // The click is logged whether or not access was allowed.
                    BuryDataManager.getInstance().eventUb(getPageName(),
                            "ClickVideo", "VideoName", itemVideo3.title);
                }));
                thirdVideoContainer.setVisibility(View.VISIBLE);
            case 2:
                final VipParentCategoryInfo.VideoItem itemVideo2 = parent.items.get(1);
                FrescoUtils.setImageUrl(secondVideoCover, itemVideo2.cover);
                secondVideoName.setText(itemVideo2.title);
                secondVideoContainer.setOnClickListener(v -> checkVipAccess(itemVideo2.vipLevel, allowed -> {
                    if (allowed) {
                        ContentVideoDetailActivity.start(this,parent._id,itemVideo2._id);
                    }
                    BuryDataManager.getInstance().eventUb(getPageName(),
                            "ClickVideo", "VideoName", itemVideo2.title);
                }));
                secondVideoContainer.setVisibility(View.VISIBLE);
            case 1:
                final VipParentCategoryInfo.VideoItem itemVideo1 = parent.items.get(0);
                FrescoUtils.setImageUrl(firstVideoCover, itemVideo1.cover);
                firstVideoName.setText(itemVideo1.title);
                firstVideoContainer.setOnClickListener(v -> checkVipAccess(itemVideo1.vipLevel, allowed -> {
                    if (allowed) {
                        ContentVideoDetailActivity.start(this,parent._id,itemVideo1._id);
                    }
                    BuryDataManager.getInstance().eventUb(getPageName(),
                            "ClickVideo", "VideoName", itemVideo1.title);
                }));
                firstVideoContainer.setVisibility(View.VISIBLE);
        }
    }

    private void bindGameTips(List<GameTips> gameTips) {
        // Only the first tip is used; an empty list leaves the previous image, id and lock flag
        // unchanged.
        if (gameTips.size() >= 1) {
            GameTips gameTip = gameTips.get(0);
            if (gameTip != null) {
                FrescoUtils.setImageUrl(mGameTipView, gameTip.getImg());
                gameTipId = gameTip.get_id();
                if (gameTip.getVipLevel() == 1) {
                    tipsLocked = true;
                } else if (gameTip.getVipLevel() == 0) {
                    tipsLocked = false;
                }
            }
        }
    }

    @OnClick(R.id.fl_game_tip_layout)
    public void clickGameTip() {
        String status;
        // The status only labels the event; the tips screen opens in both cases.
        if (tipsLocked) {
            status = "Lock";
        } else {
            status = "Unlock";
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickTips", "Status", status);
        GameTipsActivity.openGameTipsActivity(this, gameTipId);
    }

    /**
     * 游戏分类列表adapter
     */
    class GameCategoryAdapter extends CommonAdapter<Game> {
        public GameCategoryAdapter(Context context, int layoutId, List<Game> list) {
            super(context, layoutId, list);
        }

        @Override protected void convert(ViewHolder holder, Game data, int position) {
            bindGameItem(holder, data, position);
        }

        protected void bindGameItem(ViewHolder holder, final Game item, int position) {
            // A null item returns early, leaving whatever the reused holder showed before.
            if (null == item) {
                return;
            }
            SimpleDraweeView coverMask = holder.getView(R.id.sdv_game_category_mask);
            // The mask view may be absent from the layout; when it is present it is always hidden.
            if (coverMask != null) {
                coverMask.setVisibility(View.GONE);
            }
            final ZhTextView titleView = holder.getView(R.id.zh_game_category_title);
            // Color and text are reset on every bind because holders are reused; an empty name
            // sets "" so a cell does not keep another game's title.
            titleView.setTextColor(getResources().getColor(R.color.cylebex_c2));
            if (!TextUtils.isEmpty(item.getName())) {
                titleView.setText(item.getName());
            } else {
                titleView.setText("");
            }
            SimpleDraweeView cover = holder.getView(R.id.sdv_game_category_cover);
            if (cover != null) {
                // Cell side = (screen width - 45dp) / 2. For example, 1080px at density 3 gives
                // (1080 - 135) / 2 = 472px after integer division, used as the image size.
                int size = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(13 + 32)) / 2;
                FrescoUtils.setImageUrl(cover, item.getImg(), size, size);
            }

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    List<String> tags = new ArrayList<>();
                    List<String> values = new ArrayList<>();
                    tags.add("AlbumName");
                    tags.add("Status");
                    values.add(item.getName());
                    // Any nonzero level is logged as Lock.
                    if (item.getVipLevel() != 0) {
                        values.add("Lock");
                    } else {
                        values.add("Unlock");
                    }
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickParentAlbum", tags, values);
                    // The event is logged before the access check, so it records taps even when
                    // the user is then blocked.
                    checkVipAccess(item.getVipLevel(), allowed -> {
                        if (allowed)
                            VipGameDetailActivity.openVipGameDetailActivity(VipGameGalleryActivity.this, item.get_id(), item.getName());
                    });
                }
            });
        }
    }
}
