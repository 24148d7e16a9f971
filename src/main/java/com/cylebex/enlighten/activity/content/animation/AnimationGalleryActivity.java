/*
 * Shows a banner and a vertical list of animation albums. Each album row may show two episode
 * tiles whose covers switch to a GIF only for the one album flagged to play. onResume asks the
 * injected presenter for banner and album data. The two success callbacks then refresh the banner,
 * resize the header, and refill albumList, which the inner adapter renders. The playing album is
 * tracked in currentPosition and changed by playGifAt, which runs when scrolling settles or when
 * the network receiver reports Wi-Fi. init must run after ButterKnife binding, because it uses the
 * bound views and injects the presenter before attaching this view to it.
 */
package com.cylebex.enlighten.activity.content.animation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.adapter.OnBannerBuryListener;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.VipAnimCategoryInfo;
import com.cylebex.enlighten.bean.VipAnimCategoryInfo.Albums;
import com.cylebex.enlighten.bean.VipAnimCategoryInfo.DynamicCover;
import com.cylebex.enlighten.bean.VipAnimCategoryInfo.Items;
import com.cylebex.enlighten.mvp.contract.VipAnimContract;
import com.cylebex.enlighten.mvp.presenter.VipAnimPresenter;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.NetworkUtils;
import com.cylebex.enlighten.view.RoundedCornersTransformation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 彩虹动画列表页面
 */

public class AnimationGalleryActivity extends BaseActivity implements VipAnimContract.View {

    @BindView(R.id.cl_header)
    ConstraintLayout clHeader;
    @BindView(R.id.itv_back)
    IconFontTextView itvBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ztv_title)
    ZhTextView tvTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.anim_banner)
    BGABanner mBanner;
    @BindView(R.id.recycleview_animations)
    RecyclerView mVipAnimRecycleView;
    @Inject
    public VipAnimPresenter mVipAnimPresenter;
    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    public Unbinder unbinder;

    /**
     * Corner radii in pixels, computed once when the class loads: cornerRadius rounds only the top
     * corners of the episode covers, and cornerRadiusLarge rounds all corners of each album
     * background.
     */
    public static final int cornerRadius = ScreenUtils.dp2px(10);
    public static final int cornerRadiusLarge = ScreenUtils.dp2px(14);

    /**
     * Shared by both tiles of every album row and built in init, so rows must not bind before init
     * has run.
     */
    public RequestOptions requestOptions;
    public CommonBannerAdapter<CommonBannerInfo> bannerAdapter;
    public AnimationCategoryAdapter categoryAdapter;
    /**
     * Handed to categoryAdapter by reference. getAnimAlbumListSuccess clears and refills it in
     * place and playGifAt flips its play flags, so the adapter only shows either change after
     * notifyDataSetChanged.
     */
    public List<Albums> albumList = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    /**
     * Taken from the latest album response and passed unchanged to every AnimationDetailActivity
     * start; it stays null until a response with non-null info arrives.
     */
    public String preLink;

    /**
     * 当前播放GIf的Position
     */
    public int currentPosition = -1;
    /**
     * Used as the page argument of every event logged from this screen.
     */
    @Override
    public String getPageName() {
        return "RainbowAnimation";
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation_gallery);
        unbinder = ButterKnife.bind(this);
        SystemUtils.setStatusBarFullTransparent(this);
        SystemUtils.initSystemBar(rlTitle);
        // Read before posting so the runnable captures it. The posted change adds the status bar
        // height plus the header's top padding to the top margin; for example, a 24 px bar and 8
        // px padding push the header down by 32 px.
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        clHeader.post(new Runnable() {
            @Override
            public void run() {
                CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) clHeader.getLayoutParams();
                lp.topMargin += statusBarHeight+clHeader.getPaddingTop();
            }
        });
        init();
    }

    public final void init(){
        // Injection must come before attachView, since mVipAnimPresenter stays null until the
        // component fills it in.
        MainApplication.getInstance().getBaseComponent().inject(this);
        mVipAnimPresenter.attachView(this);
        requestOptions = new RequestOptions()
                .transform(new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.TOP))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        mBanner.setClipToOutline(true);
        // The numeric arguments configure CommonBannerAdapter. Of the listener callbacks, only
        // selection and the single-argument click log events, each under the key Url with the
        // category or the banner's URL; the others do nothing.
        bannerAdapter = new CommonBannerAdapter<>(mBanner, this, 15, 4.156f, 8, 1, new OnBannerBuryListener<CommonBannerInfo>() {
            @Override
            public void buryOnDisplay(@Nullable List<String> allDataMap) {
            }

            @Override
            public void buryOnSelected(@Nullable String category, int alphaPosition) {
                BuryDataManager.getInstance().eventUb(getPageName(), "DisplayBanner", "Url", category);
            }

            @Override
            public void buryOnClick(@Nullable CommonBannerInfo o) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickBanner", "Url", o.getUrl());
            }

            @Override
            public void buryOnClick(@Nullable CommonBannerInfo o, int position) {

            }

            @Override
            public void onBannerLayoutGone() {

            }

            @Override
            public void onBannerLayoutVisible() {

            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mVipAnimRecycleView.setLayoutManager(layoutManager);
        categoryAdapter = new AnimationCategoryAdapter(this, R.layout.activity_vip_anima_category_item, albumList);
        mVipAnimRecycleView.setAdapter(categoryAdapter);
        // When scrolling settles, the last fully visible row becomes the album that plays GIFs.
        // NO_POSITION, meaning no row is fully visible, keeps the current choice.
        mVipAnimRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //为0，说明已经停止滚动了
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findLastCompletelyVisibleItemPosition();
                    Log.d(TAG, "____ position is " + position);
                    //播放停止时的gif
                    if (position != RecyclerView.NO_POSITION) {
                        playGifAt(position);
                    }
                }
        // Runs on every scroll state change, not only on idle: the bar title hides while row 0 is
        // the last fully visible row and shows for any other result, including NO_POSITION.
        int position = layoutManager.findLastCompletelyVisibleItemPosition();
        if(tvTitle != null){
            if(position == 0){
                tvTitle.setVisibility(View.GONE);
            }else {
                tvTitle.setVisibility(View.VISIBLE);
            }
        }
            }
        });
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The receiver registered here is removed in onDestroy, which keeps each registration
        // paired with one unregister.
        registerNetStateChangedReceiver();
        KtxKt.showVipNotActivateDialogOnceADay(this, null);
        KtxKt.showShouldPostponeDialogOnceDay(this, null);
    }


    /**
     * Unbinds views and removes the receiver. Clearing categoryAdapter makes any later playGifAt
     * call return early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        unregisterNetStateChangedReceiver();
        categoryAdapter = null;
    }

    /**
     * Data is requested on every resume, so coming back to this screen reloads both banner and
     * albums; each request is handed to addRequest from BaseActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Both requests start together and report back separately through getVipAnimBannerSuccess and
     * getAnimAlbumListSuccess.
     */
    public final void loadData() {
        addRequest(mVipAnimPresenter.getVipAnimBanner());
        addRequest(mVipAnimPresenter.getAnimAlbumList());
    }

    /**
     * Only state 0, Wi-Fi, acts here: it reselects the last fully visible row. Because playGifAt
     * returns when the position equals currentPosition, a Wi-Fi event for the row already selected
     * changes nothing.
     */
    private void onNetStateChanged(int netState) {
        // 0 表示当前为WiFi网络
        if (netState == 0) {
            int position = layoutManager.findLastCompletelyVisibleItemPosition();
            if (position != RecyclerView.NO_POSITION) {
                playGifAt(position);
            }
        }
    }

    /**
     * With a non-empty list, the banner is refreshed and the header background and header are set
     * to wrap their content. With a null or empty list, both heights are set to ivHeader's
     * measured height. Both branches apply their change in a runnable posted to ivHeaderBg.
     */
    @Override
    public void getVipAnimBannerSuccess(List<CommonBannerInfo> list) {
        if (list != null && !list.isEmpty()) {
            bannerAdapter.refreshBanner(list);
            ivHeaderBg.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivHeaderBg.getLayoutParams();
                    layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    ivHeaderBg.setLayoutParams(layoutParams);
                    CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) clHeader.getLayoutParams();
                    lp.height = CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT;
                    clHeader.setLayoutParams(lp);
                }
            });
        }else {
            ivHeaderBg.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivHeaderBg.getLayoutParams();
                    layoutParams.height = ivHeader.getHeight();
                    ivHeaderBg.setLayoutParams(layoutParams);
                    CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) clHeader.getLayoutParams();
                    lp.height = ivHeader.getHeight();
                    clHeader.setLayoutParams(lp);
                }
            });
        }
    }

    /**
     * preLink updates whenever info is non-null, even without albums; the list is replaced only
     * when albums is non-null. On Wi-Fi, the first load flags album 0 and sets currentPosition to
     * 0, while a reload flags the album at currentPosition if it is in range. For example,
     * currentPosition 3 with two albums flags none.
     */
    @Override
    public void getAnimAlbumListSuccess(VipAnimCategoryInfo info) {
        if(info != null){
            preLink = info.getPreLink();
        }
        if (info != null && info.getAlbums()!=null) {
            albumList.clear();
            albumList.addAll(info.getAlbums());
            //不是wifi的话，不需要播放图
            if (NetworkUtils.isActiveNetworkWifi(this) && !albumList.isEmpty()){
                //如果没有当前要播放的Position
                if(currentPosition == -1){
                    currentPosition = 0;
                    albumList.get(0).setNeedPlayGif(true);
                }else if (currentPosition < albumList.size()) {
                    Albums albums = albumList.get(currentPosition);
                    if(albums != null){
                        albums.setNeedPlayGif(true);
                    }
                }
            }
            categoryAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Binds one row per album: the background cover, a click that opens the album, and the pair of
     * episode tiles, which only appears when the album has exactly two items.
     */
    public class AnimationCategoryAdapter extends CommonAdapter<Albums> {

        public AnimationCategoryAdapter(Context context, int layoutId, List<Albums> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final Albums albums, int position) {
            if (albums != null) {
                ImageView coverIv = holder.getView(R.id.iv_game_category_cover);
                if (coverIv != null) {
                    // Center-crops, then rounds all corners; RESOURCE caches only the transformed
                    // result on disk.
                    Glide.with(coverIv).load(albums.getBackground())
                            .apply(new RequestOptions().transform(new MultiTransformation<Bitmap>(new CenterCrop(),new RoundedCornersTransformation(cornerRadiusLarge, 0))).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(coverIv);
                }
                // Logs AlbumName and Status as parallel name and value lists in matching order,
                // then opens the album detail with an empty episode id.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> names = new ArrayList<>();
                        List<String> values = new ArrayList<>();
                        names.add("AlbumName");
                        names.add("Status");
                        values.add(albums.getName());
                        // vipLevel 0 logs "Unlock", any other value "Lock".
                        if(albums.getVipLevel() != 0){
                            values.add("Lock");
                        }else{
                            values.add("Unlock");
                        }
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAnimationAlbum",names,values);

                        AnimationDetailActivity.start(AnimationGalleryActivity.this, albums.get_id(), preLink,albums.getName(),"");
                    }
                });
                // INVISIBLE rather than GONE keeps the pair area's space when items are null or
                // their count is anything but two.
                RelativeLayout pairLayout = holder.getView(R.id.rl_items_layout);
                if (albums.getItems() != null && albums.getItems().size() == 2) {
                    pairLayout.setVisibility(View.VISIBLE);
                    bindPair(holder, albums, position);
                } else {
                    pairLayout.setVisibility(View.INVISIBLE);
                }
            }
        }


        /**
         * Fills the left tile from item 0 and the right tile from item 1 by the same rules, and
         * relies on convert having checked for exactly two items. A tile gets a GIF only when its
         * album is flagged to play and its dynamic cover has type gif and a non-empty URL;
         * otherwise the static cover is loaded.
         */
        public final void bindPair(ViewHolder holder, final Albums albums, int position) {
            //左侧动画条目
            final Items leftItem = albums.getItems().get(0);
            ConstraintLayout leftLayout = holder.getView(R.id.cl_left_layout);
            ZhTextView leftAnimNumTv = holder.getView(R.id.ztv_anim_number_left);
            ZhTextView leftAnimNameTv = holder.getView(R.id.ztv_anim_name_left);
            leftAnimNumTv.setText(leftItem.getPretitle());
            leftAnimNameTv.setText(leftItem.getTitle());
            final ImageView leftGif = holder.getView(R.id.iv_left_anim);
            final ImageView leftCover = holder.getView(R.id.iv_left_cover);
            // At most one of the two gets set, and an empty dynamicUrl selects the static path
            // below.
            String normalUrl = "";
            String dynamicUrl = "";
            if (albums.isNeedPlayGif() && leftItem.getDynamicCover() != null) {
                DynamicCover dynamicCover = leftItem.getDynamicCover();
                if("gif".equals(dynamicCover.getType()) && !TextUtils.isEmpty(dynamicCover.getUrl())){
                    dynamicUrl = dynamicCover.getUrl();
                }else {
                    normalUrl = leftItem.getCover();
                }
            }else {
                normalUrl = leftItem.getCover();
            }
            if(TextUtils.isEmpty(dynamicUrl)){
                // Clearing the GIF view cancels any GIF request left over from a recycled row, so
                // it cannot fill the view after the row switched to the static cover.
                Glide.with(leftGif).clear(leftGif);
                Glide.with(leftCover).load(normalUrl).apply(requestOptions).into(leftCover);
                leftGif.setVisibility(View.GONE);
                leftCover.setVisibility(View.VISIBLE);
            }else {
                // The GIF view becomes visible at once, but leftCover is hidden only in
                // onResourceReady, after the GIF drawable has arrived.
                leftGif.setVisibility(View.VISIBLE);
                Glide.with(leftGif).load(dynamicUrl).apply(requestOptions).into(new DrawableImageViewTarget(leftGif) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        leftCover.setVisibility(View.GONE);
                    }
                });
            }

            leftLayout.setOnClickListener((v) -> onLeftClick(albums,v));
            //右侧动画条目
            ConstraintLayout rightLayout = holder.getView(R.id.cl_right_layout);
            ZhTextView rightAnimNumTv = holder.getView(R.id.ztv_anim_number_right);
            ZhTextView rightAnimNameTv = holder.getView(R.id.ztv_anim_name_right);
            rightAnimNumTv.setText(albums.getItems().get(1).getPretitle());
            rightAnimNameTv.setText(albums.getItems().get(1).getTitle());
            rightLayout.setClipToOutline(true);
            final ImageView rightGif = holder.getView(R.id.iv_right_anim);
            final ImageView rightCover = holder.getView(R.id.iv_right_cover);
            String rightNormalUrl = "";
            String rightDynamicUrl = "";
            if (albums.isNeedPlayGif() && albums.getItems().get(1).getDynamicCover() != null) {
                DynamicCover dynamicCover = albums.getItems().get(1).getDynamicCover();
                if("gif".equals(dynamicCover.getType()) && !TextUtils.isEmpty(dynamicCover.getUrl())){
                    rightDynamicUrl = dynamicCover.getUrl();
                }else {
                    rightNormalUrl = albums.getItems().get(1).getCover();
                }
            }else {
                rightNormalUrl = albums.getItems().get(1).getCover();
            }
            // Same choice as the left tile: a static load clears the right GIF view, and a GIF
            // load hides rightCover only once its drawable is ready.
            if(TextUtils.isEmpty(rightDynamicUrl)){
                Glide.with(rightGif).clear(rightGif);
                Glide.with(rightCover).load(rightNormalUrl).apply(requestOptions).into(rightCover);
                rightGif.setVisibility(View.GONE);
                rightCover.setVisibility(View.VISIBLE);
            }else {
                rightGif.setVisibility(View.VISIBLE);
                Glide.with(rightGif).load(rightDynamicUrl).apply(requestOptions).into(new DrawableImageViewTarget(rightGif) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        rightCover.setVisibility(View.GONE);
                    }
                });
            }
            rightLayout.setOnClickListener((v) -> onRightClick(albums,v));
        }

        /**
         * Both click handlers ignore the view and map their tile to item index 0 or 1.
         */
        private void onLeftClick(Albums albums,View v) {
            openEpisode(albums, 0);
        }

        private void onRightClick(Albums albums,View v) {
            openEpisode(albums, 1);
        }

        /**
         * Logs the episode title, then opens the album detail on that episode's id. position must
         * be 0 or 1, within the two-item list that bindPair was given.
         */
        public final void openEpisode(Albums albums, int position) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickEpisode", "EpisodeName",albums.getItems().get(position).getTitle());
            AnimationDetailActivity.start(AnimationGalleryActivity.this, albums.get_id(),preLink,albums.getName(),albums.getItems().get(position).get_id() );
        }


    }

    /**
     * Flags only the album at position to play, clears the flag on all others, and rebinds the
     * whole list. Nothing happens for the current position, after onDestroy, or off Wi-Fi; off
     * Wi-Fi, currentPosition stays as it was, so a later Wi-Fi event can retry. A position beyond
     * albumList clears every flag and still becomes currentPosition.
     */
    public final void playGifAt(int position) {
        if (currentPosition == position) return;
        if (categoryAdapter == null) return;
        //如果是WIFI,才播放GIF动图
        if (NetworkUtils.isActiveNetworkWifi(this)) {
            int size = albumList.size();
            for (int i = 0; i < size; i++) {
                if (position == i) {
                    albumList.get(i).setNeedPlayGif(true);
                } else {
                    albumList.get(i).setNeedPlayGif(false);
                }
            }
            categoryAdapter.notifyDataSetChanged();
            currentPosition = position;
        }
    }

    /*==================================================Network state receiver===============================================*/
    public NetStateReceiver netStateReceiver;

    /**
     * Subscribes to Wi-Fi state, Wi-Fi network state and connectivity broadcasts, though the
     * receiver only acts on the connectivity ones; the callback is bound to onNetStateChanged.
     */
    public void registerNetStateChangedReceiver() {
        netStateReceiver = new NetStateReceiver(AnimationGalleryActivity.this::onNetStateChanged);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netStateReceiver, intentFilter);
    }

    /**
     * Unregisters the instance stored by the most recent register call.
     */
    public void unregisterNetStateChangedReceiver() {
        unregisterReceiver(netStateReceiver);
    }

    /**
     * Turns a connectivity broadcast into a state code and passes it to the listener: 0 for Wi-Fi,
     * 1 for mobile, and -1 when there is no connection or the active network is neither of those.
     */
    public class NetStateReceiver extends BroadcastReceiver {

        public NetStateListener listener;

        public NetStateReceiver(NetStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int netWorkState = -1;
            //判断是否有网络信号
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                if (NetworkUtils.isNetworkAvailable(context)) {//是否有网络网络连接
                    if (NetworkUtils.isActiveNetworkWifi(context)) { //是否有wifi网络连接
                        Log.e(TAG, "onReceive: 当前Wifi可用");
                        netWorkState = 0;
                    } else if (NetworkUtils.isActiveNetworkMobile(context)) { //是否有移动网络连接
                        Log.e(TAG, "onReceive: 当前移动网络可用");
                        netWorkState = 1;
                    }
                } else {
                    Log.e(TAG, "onReceive: 当前没有网络连接，请确保你已经打开网络!");
                    netWorkState = -1;
                }

                if (listener != null) {
                    listener.onNetSateChangeListener(netWorkState);
                }
            }
        }
    }

    /**
     * Callback that receives that state code; this activity supplies onNetStateChanged.
     */
    public interface NetStateListener {

        void onNetSateChangeListener(int stateState);
    }

    /**
     * Returns without doing anything for a null context; otherwise it starts the screen through
     * IntentExtensionKt.startActivitySafely.
     */
    public static void openAnimationGalleryActivity(Context context) {
        if(context == null) return;
        Intent intent = new Intent(context, AnimationGalleryActivity.class);
        IntentExtensionKt.startActivitySafely(intent, context);
    }
}
