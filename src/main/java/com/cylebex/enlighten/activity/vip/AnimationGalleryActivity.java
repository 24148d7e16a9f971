/*
 * Shows a banner header above a vertical list of animation albums, each with a rounded cover and,
 * when it holds exactly two episodes, a pair of episode tiles. On every resume it asks the
 * injected presenter for the banner and the album list. The presenter answers through
 * getVipAnimBannerSuccess and getAnimAlbumListSuccess, which fill the shared albums list and the
 * vip and preLink fields. Those fields feed VipLockDialog on every album or episode tap, and
 * AnimationDetailActivity opens only when the dialog's listener reports true. While the active
 * network is wifi, the album at playingPosition is flagged to show animated GIF covers;
 * scroll-idle events and a connectivity broadcast move that flag.
 */
package com.cylebex.enlighten.activity.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.model.VipAnimCategoryInfo;
import com.cylebex.enlighten.model.VipAnimCategoryInfo.Albums;
import com.cylebex.enlighten.model.VipAnimCategoryInfo.DynamicCover;
import com.cylebex.enlighten.model.VipAnimCategoryInfo.Items;
import com.cylebex.enlighten.mvp.contract.VipAnimContract;
import com.cylebex.enlighten.mvp.presenter.VipAnimPresenter;
import com.cylebex.enlighten.util.NetworkUtils;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.view.RoundedCornersTransformation;
import com.cylebex.enlighten.view.vip.ObtainVipDialog;
import com.cylebex.enlighten.view.vip.VipLockDialog;
import com.cylebex.enlighten.view.vip.VipLockDialog.VipLockListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 动画大厅
 */
public class AnimationGalleryActivity extends BaseActivity implements VipAnimContract.View {

    /**
     * Converted from dp once, when the class loads; rounds only the top corners of episode covers
     * through requestOptions, while itemCornerRadius rounds all four corners of album backgrounds.
     */
    private static final int cornerRadius = ScreenUtils.dp2px(10f);
    private static final int itemCornerRadius = ScreenUtils.dp2px(14f);

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.anim_banner)
    BGABanner mBanner;
    @BindView(R.id.recycleview_animations)
    RecyclerView mVipAnimRecycleView;
    @BindView(R.id.cl_header)
    ConstraintLayout clHeader;
    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.itv_back)
    IconFontTextView itvBack;

    /**
     * Set by the members injector when initViews calls inject(this); it must be set before
     * attachView or any request is made.
     */
    @Inject
    VipAnimPresenter presenter;

    /**
     * Backs the adapter directly, so responses clear and refill this same list instead of
     * replacing it, and the adapter keeps seeing the current data.
     */
    List<Albums> albums = new ArrayList<>();
    /**
     * vip and preLink come from the latest album-list response and are passed to every
     * VipLockDialog.show call; before the first response they are false and null.
     */
    private boolean vip;
    private String preLink;
    private Unbinder unbinder;
    private AlbumAdapter adapter;
    /**
     * -1 means no album has been chosen to play yet; the first album load on wifi turns it into 0.
     */
    private int playingPosition = -1;
    private NetworkStateReceiver netStateReceiver;
    private LinearLayoutManager layoutManager;
    private RequestOptions requestOptions;
    private CommonBannerAdapter<HomeVipGalleryBannerInfo> bannerAdapter;

    /**
     * A null context is ignored without starting anything.
     */
    public static void openAnimationGalleryActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AnimationGalleryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation_gallery);
        unbinder = ButterKnife.bind(this);
        SystemUtils.setStatusBarFullTransparent(this);
        SystemUtils.initSystemBar(rlTitle);
        // Read before posting so the runnable can use it; post defers the margin change until
        // clHeader has been attached and laid out, so its padding and params are real.
        final int statusBarHeight = ScreenUtils.getStatusBarHeight();
        clHeader.post(new Runnable() {
            @Override
            public void run() {
                final CollapsingToolbarLayout.LayoutParams clLayoutParams = (CollapsingToolbarLayout.LayoutParams) clHeader.getLayoutParams();
                // Adds to the existing margin, so the header sits below the transparent status
                // bar; it runs once per activity because onCreate does.
                clLayoutParams.topMargin += statusBarHeight + clHeader.getPaddingTop();
            }
        });
        initViews();
    }

    @Override
    protected String getPageName() {
        return "AnimationHall";
    }

    private void initViews() {
        // Injection has to come first, otherwise presenter is still null when attachView is
        // called.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        ObtainVipDialog.showObtainDialog(getSupportFragmentManager(), getPageName());
        // Shared by every episode cover load in bindEpisodes: rounds top corners only and caches
        // both source and transformed images on disk.
        requestOptions = new RequestOptions().transform(
                new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.TOP)).diskCacheStrategy(DiskCacheStrategy.ALL);
        mBanner.setClipToOutline(true);
        // Only the selected and click callbacks log events, each with the banner URL; the display
        // callback records nothing.
        bannerAdapter = new CommonBannerAdapter<HomeVipGalleryBannerInfo>(mBanner, this, 15, 4.156f, 8) {
            @Override
            protected void buryOnSelected(String url, int position) {
                BuryDataManager.getInstance().eventUb(AnimationGalleryActivity.this.getPageName(), "DisplayBanner", "Url", url);
            }

            @Override
            protected void buryOnDisplay(List displayItems) {
            }

            @Override
            protected void buryOnClick(HomeVipGalleryBannerInfo item) {
                BuryDataManager.getInstance().eventUb(AnimationGalleryActivity.this.getPageName(), "ClickBanner", "Url", item.getUrl());
            }
        };

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mVipAnimRecycleView.setLayoutManager(layoutManager);
        adapter = new AlbumAdapter(this, R.layout.activity_vip_anima_category_item, albums);
        mVipAnimRecycleView.setAdapter(adapter);
        // When scrolling settles, the last fully visible row becomes the playing candidate; -1
        // means no row is fully visible, and then the current choice is kept.
        mVipAnimRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (position != -1) {
                        setPlayingPosition(position);
                    }
                }
            }
        });

        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Paired with the unregister in onDestroy, so the receiver lives exactly as long as the
        // activity.
        registerNetStateChangedReceiver();
    }

    /**
     * Called from onResume, so both lists are fetched again each time the page returns to the
     * foreground, not only on creation.
     */
    private void requestData() {
        addRequest(presenter.getVipAnimBanner());
        addRequest(presenter.getAnimAlbumList());
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    @Override
    protected void onDestroy() {
        // Nulling adapter after teardown makes setPlayingPosition return early if a late broadcast
        // or scroll event arrives.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        unregisterNetStateChangedReceiver();
        adapter = null;
    }


    /**
     * With no banners the header background and container are shrunk to ivHeader's measured
     * height; with banners both go back to WRAP_CONTENT so the banner fits. Posting waits until
     * ivHeader has a measured height instead of 0.
     */
    @Override
    public void getVipAnimBannerSuccess(List<HomeVipGalleryBannerInfo> banners) {
        if (banners == null || banners.isEmpty()) {
            ivHeaderBg.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams ivLayoutParams = (ConstraintLayout.LayoutParams) ivHeaderBg.getLayoutParams();
                    ivLayoutParams.height = ivHeader.getHeight();
                    ivHeaderBg.setLayoutParams(ivLayoutParams);
                    CollapsingToolbarLayout.LayoutParams clLayoutParams = (CollapsingToolbarLayout.LayoutParams) clHeader.getLayoutParams();
                    clLayoutParams.height = ivHeader.getHeight();
                    clHeader.setLayoutParams(clLayoutParams);
                }
            });
        } else {
            bannerAdapter.refreshBanner(banners);
            ivHeaderBg.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams ivLayoutParams = (ConstraintLayout.LayoutParams) ivHeaderBg.getLayoutParams();
                    ivLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ivHeaderBg.setLayoutParams(ivLayoutParams);
                    CollapsingToolbarLayout.LayoutParams clLayoutParams = (CollapsingToolbarLayout.LayoutParams) clHeader.getLayoutParams();
                    clLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    clHeader.setLayoutParams(clLayoutParams);
                }
            });
        }
    }

    /**
     * vip and preLink are updated even when the album list is null, but the list is only replaced
     * when albums are present.
     */
    @Override
    public void getAnimAlbumListSuccess(VipAnimCategoryInfo vipAnimCategoryInfo) {
        if (vipAnimCategoryInfo != null) {
            vip = vipAnimCategoryInfo.isVip();
            preLink = vipAnimCategoryInfo.getPreLink();
        }
        if (vipAnimCategoryInfo == null || vipAnimCategoryInfo.getAlbums() == null) {
            return;
        }
        albums.clear();
        albums.addAll(vipAnimCategoryInfo.getAlbums());
        // Example on wifi with 5 albums: playingPosition -1 becomes 0 and album 0 plays; a stored
        // 3 re-flags album 3 in the fresh data; a stored 7 flags nothing and stays 7. Off wifi no
        // album is flagged here.
        if (NetworkUtils.isActiveNetworkWifi(AnimationGalleryActivity.this) && !albums.isEmpty()) {
            if (playingPosition == -1) {
                playingPosition = 0;
                albums.get(0).setNeedPlayGif(true);
            } else if (playingPosition < albums.size()) {
                Albums album = albums.get(playingPosition);
                if (album != null) {
                    album.setNeedPlayGif(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The dialog shown right after loading uses the first album's level and passes a null
        // listener, so it never navigates.
        if (vipAnimCategoryInfo.getAlbums().size() > 0) {
            Albums vipAnimCategory = vipAnimCategoryInfo.getAlbums().get(0);
            VipLockDialog.show(getSupportFragmentManager(), vipAnimCategory.getVipLevel() != 0, vip, preLink, "", null, getPageName(), "");
        }
    }

    /**
     * Inner class so bindings can read the activity's vip, preLink and requestOptions at click
     * time, not at bind time.
     */
    public class AlbumAdapter extends CommonAdapter<Albums> {

        public AlbumAdapter(Context context, int layoutId, List<Albums> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, Albums albums, int position) {
            bindItem(holder, albums, position);
        }

        /**
         * A null album leaves the recycled row as it was. The background is center-cropped, then
         * all corners are rounded, with only the transformed result cached.
         */
        protected void bindItem(ViewHolder holder, final Albums album, final int position) {
            if (album != null) {
                ImageView ivCover = ((ImageView) holder.getView(R.id.iv_game_category_cover));
                if (ivCover != null) {
                    Glide.with(ivCover).load_4(album.getBackground())
                            .apply(new RequestOptions().transform(
                                    new MultiTransformation<>(
                                            new CenterCrop(),
                                            new RoundedCornersTransformation(itemCornerRadius, 0)))
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                            .into(ivCover);
                }
                // Tapping the row logs the album name with Lock or Unlock, then shows the lock
                // dialog; on true the detail page opens with the album id and an empty episode id.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> titles = new ArrayList<>();
                        List<String> values = new ArrayList<>();
                        titles.add("AlbumName");
                        titles.add("Status");
                        values.add(album.getName());
                        // A level of 0 reports "Unlock" and any other level "Lock".
                        if (album.getVipLevel() != 0) {
                            values.add("Lock");
                        } else {
                            values.add("Unlock");
                        }
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAnimationAlbum", titles, values);
                        VipLockDialog.show(getSupportFragmentManager(), album.getVipLevel() != 0, vip, preLink, "", new VipLockListener() {
                            @Override
                            public void vipLock(boolean vipLock) {
                                if (vipLock) {
                                    AnimationDetailActivity.start(AnimationGalleryActivity.this, album.get_id(),
                                            preLink, album.getName(), "");
                                }
                            }
                        }, getPageName(), "");
                    }
                });
                // Only an album with exactly two items gets the episode pair; INVISIBLE rather
                // than GONE keeps the row's height the same either way.
                RelativeLayout rlItemsLayout = ((RelativeLayout) holder.getView(R.id.rl_items_layout));
                if (album.getItems() != null && album.getItems().size() == 2) {
                    rlItemsLayout.setVisibility(View.VISIBLE);
                    bindEpisodes(holder, album, position);
                } else {
                    rlItemsLayout.setVisibility(View.INVISIBLE);
                }
            }
        }

        /**
         * position here is the episode index, 0 or 1 from bindEpisodes, not the list row; the lock
         * state comes from the episode's own vipLevel, and its id is sent to the detail page.
         */
        private void onEpisodeClick(final Albums album, final int position) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickEpisode", "EpisodeName", album.getItems().get(position).getTitle());
            VipLockDialog.show(getSupportFragmentManager(),
                    album.getItems().get(position).getVipLevel() != 0, vip, preLink, "", new VipLockListener() {
                        @Override
                        public void vipLock(boolean vipLock) {
                            if (vipLock) {
                                AnimationDetailActivity.start(AnimationGalleryActivity.this, album.get_id(),
                                        preLink, album.getName(), album.getItems().get(position).get_id());
                            }
                        }
                    }, getPageName(), "");
        }

        /**
         * Requires exactly two items, which bindItem checks before calling.
         */
        private void bindEpisodes(ViewHolder holder, final Albums albums, final int position) {
            final Items items = albums.getItems().get(0);
            ConstraintLayout clLeftLayout = ((ConstraintLayout) holder.getView(R.id.cl_left_layout));
            ZhTextView ztvAnimNumLeft = ((ZhTextView) holder.getView(R.id.ztv_anim_number_left));
            ZhTextView ztvAnimNameLeft = ((ZhTextView) holder.getView(R.id.ztv_anim_name_left));
            ztvAnimNumLeft.setText(items.getPretitle());
            ztvAnimNameLeft.setText(items.getTitle());
            ImageView ivAnimLeft = (ImageView) holder.getView(R.id.iv_left_anim);
            ImageView ivCoverLeft = (ImageView) holder.getView(R.id.iv_left_cover);
            String coverLeft = "";
            String gifCoverLeft = "";
            // A GIF is used only when the album is flagged and the dynamic cover has type "gif"
            // and a non-empty URL; otherwise the static cover URL is used. Example: flagged, type
            // "gif", URL set gives gifCoverLeft = that URL and leaves coverLeft empty.
            if (albums.isNeedPlayGif() && items.getDynamicCover() != null) {
                DynamicCover coverDynamicCover = items.getDynamicCover();
                if ("gif".equals(coverDynamicCover.getType()) && !TextUtils.isEmpty(coverDynamicCover.getUrl())) {
                    gifCoverLeft = coverDynamicCover.getUrl();
                } else {
                    coverLeft = items.getCover();
                }
            } else {
                coverLeft = items.getCover();
            }

            // The static path first clears any pending GIF load on the recycled view, so a GIF
            // from an earlier row cannot appear here, then shows the still cover.
            if (TextUtils.isEmpty(gifCoverLeft)) {
                Glide.with(ivAnimLeft).clear(ivAnimLeft);
                Glide.with(ivCoverLeft).load_4(coverLeft).apply(requestOptions).into(ivCoverLeft);
                ivAnimLeft.setVisibility(View.GONE);
                ivCoverLeft.setVisibility(View.VISIBLE);
            } else {
                // The still cover stays visible until the GIF is ready and is hidden only in
                // onResourceReady, so no blank gap shows while loading.
                ivAnimLeft.setVisibility(View.VISIBLE);
                Glide.with(ivAnimLeft).load_4(gifCoverLeft).apply(requestOptions).into(new DrawableImageViewTarget(ivAnimLeft) {

                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        ivCoverLeft.setVisibility(View.GONE);
                    }
                });
            }

            clLeftLayout.setOnClickListener(view -> onEpisodeClick(albums, 0));
            // The right tile repeats the left tile's cover selection with item 1.
            ConstraintLayout clRightLayout = ((ConstraintLayout) holder.getView(R.id.cl_right_layout));
            ZhTextView ztvAnimNumRight = ((ZhTextView) holder.getView(R.id.ztv_anim_number_right));
            ZhTextView ztvAnimNameRight = ((ZhTextView) holder.getView(R.id.ztv_anim_name_right));

            ztvAnimNumRight.setText(albums.getItems().get(1).getPretitle());
            ztvAnimNameRight.setText(albums.getItems().get(1).getTitle());

            // Clipping to the outline keeps the right tile's content inside its background shape.
            clRightLayout.setClipToOutline(true);
            ImageView ivAnimRight = (ImageView) holder.getView(R.id.iv_right_anim);
            ImageView ivCoverRight = (ImageView) holder.getView(R.id.iv_right_cover);
            String coverRight = "";
            String gifCoverRight = "";
            if (albums.isNeedPlayGif() && albums.getItems().get(1).getDynamicCover() != null) {
                DynamicCover coverDynamicCover = albums.getItems().get(1).getDynamicCover();
                if ("gif".equals(coverDynamicCover.getType()) && !TextUtils.isEmpty(coverDynamicCover.getUrl())) {
                    gifCoverRight = coverDynamicCover.getUrl();
                } else {
                    coverRight = albums.getItems().get(1).getCover();
                }
            } else {
                coverRight = albums.getItems().get(1).getCover();
            }
            if (TextUtils.isEmpty(gifCoverRight)) {
                Glide.with(ivAnimRight).clear(ivAnimRight);
                Glide.with(ivCoverRight).load_4(coverRight).apply(requestOptions).into(ivCoverRight);
                ivAnimRight.setVisibility(View.GONE);
                ivCoverRight.setVisibility(View.VISIBLE);
            } else {
                ivAnimRight.setVisibility(View.VISIBLE);
                Glide.with(ivAnimRight).load_4(gifCoverRight).apply(requestOptions).into(new DrawableImageViewTarget(ivAnimRight) {

                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        ivCoverRight.setVisibility(View.GONE);
                    }
                });
            }

            clRightLayout.setOnClickListener(view -> onEpisodeClick(albums, 1));

        }

    }

    /**
     * The callback reacts only to state 0 (wifi) and hands the last fully visible row to
     * setPlayingPosition, so GIFs start for that row when wifi becomes active.
     */
    public void registerNetStateChangedReceiver() {
        netStateReceiver = new NetworkStateReceiver(new NetworkStateCallback() {
            @Override
            public void onNetworkStateChanged(int state) {
                if (state == 0) {
                    int position = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (position != -1) {
                        setPlayingPosition(position);
                    }
                }
            }
        });
        IntentFilter filter = new IntentFilter();
        // Only CONNECTIVITY_ACTION is handled in onReceive; broadcasts for the two wifi actions
        // leave state at -1 and trigger no callback.
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netStateReceiver, filter);
    }

    /**
     * Must pair with registerNetStateChangedReceiver; onDestroy calls it once.
     */
    public void unregisterNetStateChangedReceiver() {
        unregisterReceiver(netStateReceiver);
    }

    /**
     * state: 0 wifi, 1 mobile, -1 no or other network
     */
    interface NetworkStateCallback {
        public void onNetworkStateChanged(int state);
    }

    /**
     * Maps the active network to the codes in NetworkStateCallback and forwards each connectivity
     * broadcast to the listener.
     */
    class NetworkStateReceiver extends BroadcastReceiver {
        private NetworkStateCallback listener;

        public NetworkStateReceiver(NetworkStateCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int state = -1;
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // A connected network that is neither wifi nor mobile keeps state -1 but still
                // reaches the listener.
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
                        state = 0;
                        Log.e(TAG, "onReceive: 当前Wifi可用");
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        state = 1;
                        Log.e(TAG, "onReceive: 当前移动网络可用");
                    }
                } else {
                    state = -1;
                    Log.e(TAG, "onReceive: 当前没有网络连接，请确保你已经打开网络!");
                }
                if (listener != null) {
                    listener.onNetworkStateChanged(state);
                }
            }
        }
    }


    /**
     * A repeat of the current position, or a call after onDestroy nulled the adapter, does
     * nothing. Off wifi nothing changes and playingPosition is kept, so the same position can be
     * applied later. Example with 4 albums and position 2: flags become false, false, true, false,
     * then every row rebinds.
     */
    private void setPlayingPosition(int position) {
        if (playingPosition == position) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (NetworkUtils.isActiveNetworkWifi(AnimationGalleryActivity.this)) {
            int total = albums.size();
            int i = 0;
            while (i < total) {
                if (position == i) {
                    albums.get(i).setNeedPlayGif(true);
                } else {
                    albums.get(i).setNeedPlayGif(false);
                }
                i++;
            }
            adapter.notifyDataSetChanged();
            playingPosition = position;
        }
    }
}
