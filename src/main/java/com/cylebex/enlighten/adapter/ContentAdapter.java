/*
 * Builds the overlay drawn over a VideoPlayerView for one content video. The constructor inflates
 * a subclass layout, binds its views, adds it to the player's portrait full-screen controller and
 * then calls bindDataToView. That method sends a screen event, shows or hides the goods block,
 * picks a PlayInfo and, only when it has a URL, wires the player and starts playback. The player's
 * 3 s and 23 s anchors and its completion callback drive the goods image scale-in and scale-out,
 * which share the hasGoods and goodsAnimating flags. Tracking goes through BuryDataManager, and
 * destroy unbinds views, cancels animations and releases the player.
 */
package com.cylebex.enlighten.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ContentVideoDetailInfo;
import com.cylebex.enlighten.bean.PlayInfo;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.videoplayer.DefaultPlayerControllerListener;
import com.cylebex.videoplayer.DefaultPlayerStateListener;
import com.cylebex.videoplayer.VideoPlayerView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 视频内容基础适配器
 */
public abstract class ContentAdapter {

    /**
     * Holds the goods views so bindGoods can show or hide them as one unit.
     */
    @BindView(R.id.goodsGroup)
    Group goodsGroup;
    @BindView(R.id.tv_content_contains) TextView tvContentContains;
    @BindView(R.id.iv_goods) ImageView ivGoods;
    public View rootView;
    public Unbinder unbinder;
    protected VideoPlayerView videoView;
    protected OnPraiseClickListener listener;
    protected ContentVideoDetailInfo info;
    /**
     * Stays false in this class; subclasses that draw a praise button, such as
     * ContentOtherAdapter, keep it in step with what is shown.
     */
    protected boolean hasPraised = false;
    protected Activity context;
    /**
     * A new set is loaded on every scale-in or scale-out, and the latest one is kept here so
     * destroy can cancel it.
     */
    public AnimationSet goodsScaleInAnimation;
    public AnimationSet goodsScaleOutAnimation;
    /**
     * namespaceName is the tracking label from mapNamespaceName and is null for an unknown
     * namespace; playUrl only decides whether bindDataToView sets up the player.
     */
    public String namespaceName, pageName, playUrl;
    /**
     * hasGoods comes from bindGoods and turns both goods animations into no-ops when false;
     * goodsAnimating is true from a scale-out's start until the next scale-in.
     */
    public boolean hasGoods, goodsAnimating;
    /**
     * Milliseconds of the last anchor reached; only handleAnchor sets it, and it stays 0 until the
     * 3 s anchor fires.
     */
    public int playPosition;
    /**
     * Raw namespace values that mapNamespaceName turns into tracking labels.
     */
    public static final String FROM_NAMESPACE_TOY = "toy", FROM_NAMESPACE_RADIO = "radio", FROM_NAMESPACE_GAME = "game";

    /**
     * The steps depend on their order: views must be bound before bindDataToView touches them, and
     * namespaceName must be set before it sends the screen event. Because getLayoutRes and
     * bindDataToView run inside this constructor, subclass overrides run before the subclass's own
     * field initializers.
     */
    public ContentAdapter(Activity context, VideoPlayerView videoView, ContentVideoDetailInfo info, OnPraiseClickListener listener) {
        //绑定Butterknife
        this.rootView = LayoutInflater.from(context).inflate(getLayoutRes(), null, false);
        // ButterKnife picks the _ViewBinding class that matches the runtime class, so one call
        // fills both the subclass fields and these base fields.
        unbinder = ButterKnife.bind(this, rootView);
        //添加Goods界面至播放器
        this.videoView = videoView;
        addGoodsViewToController(videoView);

        this.listener = listener;
        this.info = info;
        this.context = context;
        this.pageName = "GameVideo";
        this.namespaceName = mapNamespaceName(info.getNamespace());
        bindDataToView();
    }

    /**
     * Subclasses fill their own views first and then call this. Goods are bound and tracked even
     * when there is no URL; in that case an error toast appears and the player gets no listeners,
     * anchors or model.
     */
    public void bindDataToView() {
        //页面浏览埋点
        trackScreen();
        //设置商品布局
        bindGoods();
        final PlayInfo playInfo = findPlayInfo(info);
        playUrl = playInfo == null ? null : playInfo.url;
        //找不到播放地址
        if (TextUtils.isEmpty(playUrl)) {
            ToastUtils.showErrorShortMessage("视频加载失败");
            return;
        }
        //设置播放器
        setupVideoView();
    }

    /**
     * Key and value lists are matched by index, e.g. Type=Toy, ItemName=the title, ClickTime=23000
     * after the 23 s anchor.
     */
    public final void trackItemClick() {
        ArrayList<String> floatKeyList = new ArrayList<>(3);
        ArrayList<String> floatValueList = new ArrayList<>(3);

        floatKeyList.add("Type");
        floatKeyList.add("ItemName");
        floatKeyList.add("ClickTime");
        floatValueList.add(namespaceName);
        floatValueList.add(info.getTitle());
        floatValueList.add(playPosition + "");
        BuryDataManager.getInstance().eventUb(pageName, "ClickItem", floatKeyList, floatValueList);
    }

    /**
     * Setting unbinder to null makes a second call skip unbind, which would otherwise throw
     * "Bindings already cleared". An animation end callback that arrives after unbind finds
     * ivGoods null, and onAnimationEnd checks for that.
     */
    public void destroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (goodsScaleInAnimation != null)
            goodsScaleInAnimation.cancel();
        if (goodsScaleOutAnimation != null)
            goodsScaleOutAnimation.cancel();
        videoView.release();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void onCancelPraiseSuccess() {
        trackLike(false);
    }

    public void onPraiseSuccess() {
        trackLike(true);
    }

    public void pause() {
        videoView.onPause();
    }

    public void resume() {
        videoView.onResume();
    }

    /**
     * Called from the base constructor before the subclass is initialised, so it has to return a
     * constant and not read instance fields.
     */
    public abstract @LayoutRes int getLayoutRes();

    /**
     * The caller supplies the duration, and its unit, for the page-time event.
     */
    public void buryPageDuration(long duration) {
        BuryDataManager.getInstance().screenUb(duration, pageName);
    }

    public final void trackLike(boolean like) {
        ArrayList<String> keyList = new ArrayList<>(1);
        ArrayList<String> valueList = new ArrayList<>(1);
        keyList.add("Type");
        valueList.add(namespaceName);
        BuryDataManager.getInstance().eventUb(pageName, like ? "ClickLike" : "CancelLike", keyList, valueList);
    }

    public final void trackItemShow() {
        ArrayList<String> keyList = new ArrayList<>(2);
        ArrayList<String> valueList = new ArrayList<>(2);
        keyList.add("Type");
        keyList.add("ItemName");
        valueList.add(namespaceName);
        valueList.add(info.getTitle());
        BuryDataManager.getInstance().eventUb(pageName, "ShowItem", keyList, valueList);
    }

    public final void trackScreen() {
        ArrayList<String> keyList = new ArrayList<>(1);
        ArrayList<String> valueList = new ArrayList<>(1);
        keyList.add("Type");
        valueList.add(namespaceName);
        BuryDataManager.getInstance().screenUb(pageName, keyList, valueList);
    }

    /**
     * Maps toy to Toy, radio to Parent and game to game, and anything else to null. A null
     * namespace throws NullPointerException, because a switch on a String dereferences it.
     */
    public final String mapNamespaceName(String namespace) {
        switch (namespace) {
            case FROM_NAMESPACE_TOY:
                return "Toy";
            case FROM_NAMESPACE_RADIO:
                return "Parent";
            case FROM_NAMESPACE_GAME:
                return "game";
        }
        return null;
    }

    public final void bindGoods() {
        // Goods need both an image and a link; a description alone is not enough.
        hasGoods = !TextUtils.isEmpty(info.getGoodsImage()) && !TextUtils.isEmpty(info.getGoodsUrl());
        if (hasGoods) {
            goodsGroup.setVisibility(View.VISIBLE);
            tvContentContains.setText(info.getGoodsDes());
            Glide.with(ivGoods).load(Uri.parse(info.getGoodsImage())).into(ivGoods);
            trackItemShow();
        } else {
            // INVISIBLE rather than GONE, so the goods area keeps its space in the layout.
            goodsGroup.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns null for null info, null media, media that is not multi-bitrate, or an empty
     * PlayInfo list. Otherwise it returns the first entry whose definition is SD, or the first
     * entry when none matches, e.g. [HD, SD] gives SD and [HD, LD] gives HD.
     */
    public final PlayInfo findPlayInfo(ContentVideoDetailInfo info) {
        if (info == null || info.getCommonMedia() == null)
            return null;
        PlayInfo playInfo = null;
        if (info.getCommonMedia().isMultiBitrate()) {
            if (info.getCommonMedia().getPlayInfo() != null && info.getCommonMedia().getPlayInfo().size() > 0) {
                for (PlayInfo temp : info.getCommonMedia().getPlayInfo()) {
                    if (TextUtils.equals("SD", temp.definition)) {
                        playInfo = temp;
                        break;
                    }
                }
                //上述代码不通过、只能指定第一个元素
                if (null == playInfo) {
                    playInfo = info.getCommonMedia().getPlayInfo().get(0);
                }
            }
        }
        return playInfo;
    }

    /**
     * Acts only on the two anchors that setupVideoView registers: at 3 s the image scales in, and
     * at 23 s it scales out. Every anchor also updates playPosition, e.g. 23 becomes 23000.
     */
    public final void handleAnchor(int anchorSecond) {
        switch (anchorSecond) {
            case 3:
                playGoodsAnimation(true);
                break;
            case 23:
                playGoodsAnimation(false);
                break;
        }
        this.playPosition = anchorSecond * 1000;
    }

    /**
     * true plays the scale-in and false plays the scale-out.
     */
    public final void playGoodsAnimation(boolean needHide) {
        if (needHide) {
            playGoodsScaleIn();
        } else {
            playGoodsScaleOut();
        }
    }

    public final void playGoodsScaleIn() {
        if (!hasGoods)
            return;
        // Clearing the animation stops a running scale-out. VISIBLE undoes the GONE that an
        // earlier scale-out left behind, and clearing goodsAnimating lets the next scale-out run.
        ivGoods.clearAnimation();
        ivGoods.setVisibility(View.VISIBLE);
        goodsAnimating = false;
        goodsScaleInAnimation = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.content_video_good_anim_scale);
        goodsScaleInAnimation.setInterpolator(new AccelerateInterpolator());
        ivGoods.setAnimation(goodsScaleInAnimation);
        goodsScaleInAnimation.start();
    }

    public final void playGoodsScaleOut() {
        // goodsAnimating stops a second scale-out, such as the 23 s anchor followed by
        // onCompletion. playGoodsScaleIn resets it.
        if (!hasGoods || goodsAnimating)
            return;
        goodsAnimating = true;
        ivGoods.clearAnimation();
        goodsScaleOutAnimation = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.content_video_good_anim_scale_out);
        ivGoods.setAnimation(goodsScaleOutAnimation);
        goodsScaleOutAnimation.setInterpolator(new AccelerateInterpolator());
        goodsScaleOutAnimation.start();
        // The end callback sets the image to GONE, so it stays hidden and takes no clicks until
        // the next scale-in makes it VISIBLE.
        goodsScaleOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (null != ivGoods) {
                    ivGoods.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public final void setupVideoView() {
        // Stores pageName on the player view under its own tag id, so code holding only the view
        // can read the page name.
        videoView.setTag(R.id.tag_page_name, pageName);
        videoView.setOnPlayerControlListener(new DefaultPlayerControllerListener() {
            @Override
            public void onAnchor(int anchorSecond) {
                handleAnchor(anchorSecond);
            }
        });
        videoView.setOnPlayerStateListener(new DefaultPlayerStateListener() {
            @Override
            public void onCompletion() {
                playGoodsScaleOut();
            }
        });
        // These seconds are the only anchors handleAnchor reacts to, so a change here has to match
        // its case labels.
        videoView.getControllerPortraitFullScreen().setAnchor(Arrays.asList(3, 23));
        // The player gets the whole media model; playUrl only decided whether this method ran.
        videoView.playWithModel(KtxKt.toPlayerModel(info.getCommonMedia()), true);
    }

    @OnClick({R.id.tv_content_contains, R.id.iv_goods, R.id.iv_shopping_bag})
    public void naviToGood() {
        // Extra guard on top of ButterKnife's click debouncing; a rejected click sends no event
        // and does not navigate.
        if (UIUtils.isFastClick()) {
            return;
        }
        trackItemClick();
        SchemeJumpUtil.dealSchemeJump(context, info.getGoodsUrl());
    }

    /**
     * Must run after rootView has been inflated, since the inflated layout is what gets overlaid
     * on the controller.
     */
    public final void addGoodsViewToController(VideoPlayerView videoView) {
        videoView.getControllerPortraitFullScreen().addCustomView(rootView);
    }

    /**
     * Receives hasPraised as it stands at the click, so true means the item currently shows as
     * praised.
     */
    public interface OnPraiseClickListener {
        void onPraise(boolean isPraise);
    }
}
