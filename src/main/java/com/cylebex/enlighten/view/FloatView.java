/*
 * Floating mini-player kept in a WindowManager overlay window that can be dragged, snapped to a
 * screen edge and slid partly off-screen. The constructor takes the window's LayoutParams from the
 * application, then inflates and binds the layout, registers as an AudioController listener and
 * syncs the play state. Touch events drive dragToTouch on move and snapToNearestEdge on release.
 * Play-state callbacks go through updatePlayState, which may call adjustBar. Every move ends in
 * animateTo, whose frames write layoutParams.x and width and push them to the WindowManager. The
 * flags isPaused, isExpanded, isStuck and settled are shared by all these paths and decide both
 * the widths and the target positions.
 */
package com.cylebex.enlighten.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.FrescoUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FloatView extends LinearLayout implements AudioController.AudioControlListener {
    @BindView(R.id.ift_play_right)
    IconFontTextView iftPlayRight;
    @BindView(R.id.ift_close_right_container)
    View closeRightContainer;
    @BindView(R.id.ift_close_right)
    IconFontTextView iftCloseRight;
    @BindView(R.id.sdv_icon)
    ImageView sdvIcon;
    @BindView(R.id.iv_expand_left)
    ImageView ivExpandLeft;
    @BindView(R.id.expand_left_blank)
    View leftBlankView;
    @BindView(R.id.expand_left_container)
    View expandLeftContainer;
    @BindView(R.id.ll_play_container)
    LinearLayout llPlayContainer;
    @BindView(R.id.iv_expand_right)
    ImageView ivExpandRight;
    @BindView(R.id.sdv_loading)
    SimpleDraweeView sdvLoading;
    @BindView(R.id.expand_right_blank)
    View rightBlankView;
    @BindView(R.id.expand_right_container)
    View expandRightContainer;
    public Context context;
    public View rootView;
    public WindowManager windowManager;
    /**
     * Window parameters taken from the application in the constructor; every move and resize
     * writes x, y, width or height here and then passes this object to
     * windowManager.updateViewLayout.
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * Finger position inside the view at ACTION_DOWN; subtracting it from rawX/rawY gives the
     * window corner that keeps the finger on the same spot while dragging.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Screen coordinates of the latest touch, with the status bar height removed from Y.
     */
    public float rawY;
    public float rawX;
    public boolean isDragging;
    /**
     * Set when the user taps a side handle, so adjustBar leaves a collapsed bar where it is
     * instead of moving it; collapseBar clears it.
     */
    public boolean isStuck;
    /**
     * Drives the icon (true shows the play glyph), the close button (hidden when true) and every
     * width getter; starts true.
     */
    public boolean isPaused = true;
    public final String tag = getClass().getSimpleName();
    /**
     * Set by updatePlayState when something changed, so that adjustBar runs at its end.
     */
    public boolean needsAdjust = false;
    /**
     * True until updatePlayState has handled a track once, so the first callback for the same
     * track is reported even when the state is unchanged.
     */
    public boolean firstLoad = true;
    public boolean isExpanded;
    /**
     * False while an animation is pending or running; outside touches only collapse the bar when
     * this is true.
     */
    public boolean settled = true;
    /**
     * Start and end widths captured in onAnimationStart and interpolated per frame by
     * applyAnimationFrame.
     */
    public int currentWidth = 0;
    public int targetWidth = 0;
    /**
     * Track last shown; comparing it with the controller's track tells updatePlayState whether to
     * reload the cover.
     */
    public GlobalMusicInfo currentMusic;

    public FloatView(Context context) {
        this(context, null);
    }

    public FloatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here. The cast assumes the application is MainApplication.
     * layoutParams must be set before initView, because initView's updatePlayState can reach
     * adjustBar and animateTo, which read it.
     */
    public FloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        MainApplication application = (MainApplication) getContext().getApplicationContext();
        layoutParams = application.mInitor.getMywmParams();
        initView();
    }

    /**
     * Lowest allowed window y: the screen height minus the status bar and navigation bar heights.
     */
    public int getMaxY() {
        return ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight() - ScreenUtils.getMeasureNavigationBarHeight(context);
    }

    public int getCloseViewWidth() {
        return ScreenUtils.dp2px(isPaused ? 0 : 41);
    }

    /**
     * The Origin getters return the value for the opposite pause state; animateTo uses
     * getOriginViewWidth as the width to reach when isExpand is true.
     */
    public int getOriginCloseViewWidth() {
        return ScreenUtils.dp2px(!isPaused ? 0 : 41);
    }

    public int getOriginViewWidth() {
        return ScreenUtils.dp2px(124 + (!isPaused ? 0 : 41));
    }

    /**
     * The bar is 124dp wide when paused and 165dp (124 plus 41 for the close button) when not.
     */
    public int getViewWidth() {
        return ScreenUtils.dp2px(124 + (isPaused ? 0 : 41));
    }

    /**
     * Width used while dragging, 23dp narrower than getViewWidth (minus 33dp, plus 10dp); for
     * example 124dp becomes 101dp.
     */
    public int getViewWidthNotBar() {
        return getViewWidth() - ScreenUtils.dp2px(33) + ScreenUtils.dp2px(10);
    }

    public int getViewHeight() {
        return ScreenUtils.dp2px(56);
    }

    /**
     * When collapsed on the right, only 32dp stays on screen. At 1080px width, with dp2px scaling
     * by 3, this is 1080 - 96 = 984.
     */
    public int getRightCollapseX() {
        return ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(32);
    }

    /**
     * When expanded on the right, a 7dp margin is kept, plus 1dp more when paused. With the same
     * numbers and a 124dp paused width: 1080 - 372 - 21 - 3 = 684.
     */
    public int getRightExpandX() {
        return ScreenUtils.getScreenWidth() - getViewWidth() - ScreenUtils.dp2px(7) - ScreenUtils.dp2px(isPaused ? 1 : 0);
    }

    // 居左
    public int getLeftCollapseX() {
        // Mirror of getRightCollapseX: the view starts off-screen so that only its last 32dp show
        // at the left edge.
        return -getViewWidth() + ScreenUtils.dp2px(32);
    }

    public int getLeftExpandX() {
        return ScreenUtils.dp2px(7);
    }

    // 停靠
    public void adjustBar(boolean isExpand) {
        // 每次调整先将开关置为false
        needsAdjust = false;
        if (!isAttachedToWindow()) {
            return;
        }
        // First reconciles isPaused with the controller. Outside the isOutParentChild case, or
        // when the bar is marked paused but the controller is not playing, the bar is forced to
        // the unpaused look before its position is chosen.
        if (!AudioController.get().isOutParentChild()) {
            isPaused = false;
            updatePlayIcon();
        } else {
            if (isPaused) {
                if (!AudioController.get().isPlay()) {
                    isPaused = false;
                    updatePlayIcon();
                }
            } else {
                updatePlayIcon();
            }
        }
        int targetX, currentX;
        // The half of the screen holding x picks the side. A pinned bar re-expands only if it is
        // not already collapsed, and a paused bar always expands. A playing bar collapses on the
        // left only when isExpand is true, and on the right whenever it sits left of the collapse
        // position. The animation always runs with isExpand true, so the width also swaps between
        // the two pause-state widths.
        if (layoutParams != null && getVisibility() == View.VISIBLE) {
            settled = false;
            if (layoutParams.x < ScreenUtils.getScreenWidth() / 2) {
                currentX = layoutParams.x;
                if (isStuck) {
                    targetX = currentX > getLeftCollapseX() ? getLeftExpandX() : currentX;
                } else {
                    if (isPaused) {
                        targetX = getLeftExpandX();
                    } else {
                        targetX = isExpand && !isPaused ? getLeftCollapseX() : currentX;
                    }
                }
            } else {
                currentX = layoutParams.x;
                if (isStuck) {
                    targetX = currentX < getRightCollapseX() ? getRightExpandX() : currentX;
                } else {
                    if (isPaused) {
                        targetX = getRightExpandX();
                    } else {
                        if (currentX < getRightCollapseX()) {
                            targetX = isPaused ? getRightExpandX() : getRightCollapseX();
                        } else {
                            targetX = currentX;
                        }
                    }
                }
            }
            animateTo(currentX, targetX, true);
        }
    }

    /**
     * Slides the bar to the collapse position of its current half. It does nothing while paused,
     * so a paused bar stays fully visible. It clears isStuck so later adjustBar calls may move the
     * bar, and it passes isExpand false so the width stays unchanged.
     */
    public void collapseBar() {
        if (isPaused) {
            return;
        }
        if (!isAttachedToWindow()) {
            return;
        }
        int targetX, currentX;
        if (layoutParams != null && getVisibility() == View.VISIBLE) {
            settled = false;
            currentX = layoutParams.x;

            targetX = currentX < ScreenUtils.getScreenWidth() / 2 ? getLeftCollapseX() : getRightCollapseX();
            isExpanded = false;
            isStuck = false;
            animateTo(currentX, targetX, false);
        }
    }

    /**
     * Paused shows the play glyph and hides the close button; playing shows the pause glyph and
     * the close button.
     */
    public final void updatePlayIcon() {
        iftPlayRight.setText(isPaused ? IconFonts.ICON_PLAYER_PLAY_NON() : IconFonts.ICON_PLAYER_PAUSE_NON());
        closeRightContainer.setVisibility(isPaused ? GONE : VISIBLE);
    }

    /**
     * Per-frame step in which x and width are linear in the animated fraction (the interpolator
     * has already shaped that fraction). For example, going from x 984 to 684 at fraction 0.5
     * gives 834. The close button fades out while the bar widens and fades in otherwise.
     */
    private void applyAnimationFrame(int targetX, int currentX, ValueAnimator animator) {
        float time = animator.getAnimatedFraction();
        // A ValueAnimator from 0 to 1 reports exactly 1.0 on its last frame. This marks
        // completion, hides the close button after widening and sets settled back to true.
        if (time == 1.0f) {
            if (this.currentWidth < this.targetWidth) {
                closeRightContainer.setVisibility(GONE);
            }
            settled = true;
        }
        layoutParams.x = (int) (currentX + (targetX - currentX) * animator.getAnimatedFraction());
        layoutParams.width = (int) (this.currentWidth + (this.targetWidth - this.currentWidth) * animator.getAnimatedFraction());
        // x and width are written even when the view is detached, but the WindowManager is only
        // updated for an attached view.
        if (!isAttachedToWindow()) {
            return;
        }
        if (this.currentWidth < this.targetWidth) {
            closeRightContainer.setAlpha(1.0f - time);
        } else {
            closeRightContainer.setAlpha(time);
        }
        if (!isAttachedToWindow()) {
            settled = true;
        } else {
            windowManager.updateViewLayout(FloatView.this, layoutParams);
        }
    }

    /**
     * Starts a 175 ms animation of the window from currentX to targetX. Widths are read when the
     * animation starts, not at call time, so they reflect isPaused at that moment. With isExpand
     * true the width moves from getViewWidth to getOriginViewWidth; otherwise it stays fixed. A
     * call on a detached view only marks the bar settled, so outside touches are not blocked.
     */
    public final void animateTo(int currentX, int targetX, boolean isExpand) {
        if (!isAttachedToWindow()) {
            settled = true;
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(175);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> applyAnimationFrame(targetX, currentX, animation));
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                currentWidth = getViewWidth();
                targetWidth = isExpand ? getOriginViewWidth() : getViewWidth();
                layoutParams.height = getViewHeight();
                // A target on the left half shows the right handle, and a target on the right half
                // shows the left one. isExpanded becomes true when the target lies inward of that
                // side's collapse position.
                if (targetX < ScreenUtils.getScreenWidth() / 2) {
                    expandRightContainer.setVisibility(View.VISIBLE);
                    rightBlankView.setClickable(true);
                    leftBlankView.setClickable(false);
                    expandLeftContainer.setVisibility(View.GONE);
                    isExpanded = targetX > getLeftCollapseX();
                } else {
                    expandLeftContainer.setVisibility(View.VISIBLE);
                    rightBlankView.setClickable(false);
                    leftBlankView.setClickable(true);
                    expandRightContainer.setVisibility(View.GONE);
                    isExpanded = targetX < getRightCollapseX();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Reports the close, asks the application to remove this overlay, then reports again under a
     * second event name.
     */
    @OnClick({R.id.ift_close_right_container, R.id.ift_close_right})
    public void close() {
        BuryDataManager.getInstance().eventUb("FloatingPlayer", "ClickClose");
        MainApplication.getInstance().removeView();
        BuryDataManager.getInstance().eventUb("ClosePlayerControl");
    }

    // 贴边停靠
    public final void snapToNearestEdge() {
        // Marks the bar expanded and animates it to the expand position of the nearer side, using
        // isExpand true so the drag width is replaced by the animated width.
        settled = false;
        // rawX - touchDownX is the window's left edge, so this checks whether the bar's centre
        // lies left of the screen's centre. Example: with a 1080px screen and a 303px drag width
        // the threshold is 540 - 151 = 389, so a left edge at 300 snaps to getLeftExpandX.
        int targetX = rawX - touchDownX < ScreenUtils.getScreenWidth() / 2 - getViewWidthNotBar() / 2 ? getLeftExpandX() : getRightExpandX();
        isExpanded = true;
        animateTo(layoutParams.x, targetX, true);
    }

    // 拖着走
    public final void dragToTouch() {
        // Follows the finger, letting the bar overhang either side by at most 10dp and keeping y
        // between 48dp and getMaxY; the narrower drag width is applied while moving.
        int x = rawX - touchDownX < -ScreenUtils.dp2px(10) ? -ScreenUtils.dp2px(10) :
                rawX - touchDownX > ScreenUtils.getScreenWidth() - getViewWidthNotBar() + ScreenUtils.dp2px(10) ?
                        ScreenUtils.getScreenWidth() - getViewWidthNotBar() + ScreenUtils.dp2px(10) : (int) (rawX - touchDownX);
        // y starts at getMaxY, which is also the value it keeps when the finger goes past the
        // bottom.
        int y = getMaxY();
        if (rawY - touchDownY < ScreenUtils.dp2px(48)) {
            y = ScreenUtils.dp2px(48);
        } else if (rawY - touchDownY > y) {
            // 不做处理
        } else {
            y = (int) (rawY - touchDownY);
        }

        layoutParams.x = x;
        layoutParams.y = y;
        layoutParams.width = getViewWidthNotBar();
        layoutParams.height = getViewHeight();
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * Children such as the play button keep receiving taps. Only horizontal movement of at least
     * the system touch slop makes this return true and send the gesture to onTouchEvent; vertical
     * motion alone is never intercepted.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        rawX = event.getRawX();
        // Y is measured from the bottom of the status bar, so dragToTouch can write it straight
        // into layoutParams.y.
        rawY = event.getRawY() - ScreenUtils.getStatusBarHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(touchDownX - event.getX()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    isDragging = true;
                } else {
                    isDragging = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
            default:
                break;
        }
        return isDragging;
    }

    /**
     * Always consumes the event. Moving hides both side handles and drags the window, lifting
     * snaps it and clears the finger offset, and an outside touch collapses the bar only when no
     * animation is pending.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        rawX = event.getRawX();
        rawY = event.getRawY() - ScreenUtils.getStatusBarHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                expandLeftContainer.setVisibility(View.GONE);
                expandRightContainer.setVisibility(View.GONE);
                dragToTouch();
                break;
            case MotionEvent.ACTION_UP:
                snapToNearestEdge();
                touchDownY = 0;
                touchDownX = 0;
                break;
            case MotionEvent.ACTION_OUTSIDE:
                if (settled) {
                    collapseBar();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Bundles the play-state inputs into a map and reports them as one custom event whose name is
     * given by target.
     */
    public final void reportPlayState(String target, boolean isPlay, boolean isSameGlobalMusic, boolean init, GlobalMusicInfo musicInfo, boolean adjust) {
        Map<String, Object> playMap = new ArrayMap<>();
        playMap.put("isPlay", isPlay);
        playMap.put("isSameGlobalMusic", isSameGlobalMusic);
        playMap.put("init", init);
        playMap.put("globalMusicInfo", musicInfo);
        playMap.put("adjust", adjust);
        BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", target, playMap);
    }

    /**
     * Called with the controller's play flag from initView and from the listener callbacks. When
     * either parent-child flag is set, the bar is simply forced unpaused. Otherwise a new track
     * reloads the cover. A state change, or the first load of the same track, is reported, posts a
     * MessageEvent, stores isPlay into isPaused and updates the icon. adjustBar runs at the end
     * only if needsAdjust was set.
     */
    public final void updatePlayState(boolean isPlay) {
        if (!AudioController.get().getIsPlayParentChild() && !AudioController.get().getIsPlayParentChildOrigin()) {
            // When isOutParentChild is false, the bar is always shown as playing.
            if (!AudioController.get().isOutParentChild()) {
                isPaused = false;
                updatePlayIcon();
                needsAdjust = true;
            } else {
                GlobalMusicInfo musicInfo = AudioController.get().getMusicInfo();
                // Same track: nothing is reported and adjustBar is skipped unless the flag differs
                // or this is the first load.
                if (currentMusic != null && currentMusic.equals(musicInfo)) {
                    if (isPaused != isPlay || firstLoad) {
                        reportPlayState("FloatView-->handleBufferingMusic", isPlay, true, firstLoad, musicInfo, needsAdjust);
                        EventBus.getDefault().post(new MessageEvent(isPlay ? 13 : 16));
                        isPaused = isPlay;
                        needsAdjust = true;
                        firstLoad = false;
                        iftPlayRight.setText(isPaused ? IconFonts.ICON_PLAYER_PLAY_NON() : IconFonts.ICON_PLAYER_PAUSE_NON());
                        closeRightContainer.setVisibility(VISIBLE);
                        if (!isAttachedToWindow()) {
                            return;
                        }
                        // A paused result hands the view to the application's showView(false) and
                        // returns before adjustBar.
                        if (isPaused) {
                            MainApplication.getInstance().showView(false);
                            return;
                        }
                    } else {
                        needsAdjust = false;
                    }
                } else {
                    // firstLoad is cleared before the report here, so a new track is reported with
                    // init false.
                    firstLoad = false;
                    currentMusic = musicInfo;
                    setFloatIcon(musicInfo);
                    if (isPaused != isPlay) {
                        reportPlayState("FloatView-->handleBufferingMusic", isPlay, false, firstLoad, musicInfo, needsAdjust);
                        EventBus.getDefault().post(new MessageEvent(isPlay ? 13 : 16));
                        isPaused = isPlay;
                        needsAdjust = true;
                        iftPlayRight.setText(isPaused ? IconFonts.ICON_PLAYER_PLAY_NON() : IconFonts.ICON_PLAYER_PAUSE_NON());
                        closeRightContainer.setVisibility(VISIBLE);
                        if (!isAttachedToWindow()) {
                            return;
                        }
                        if (isPaused) {
                            MainApplication.getInstance().showView(false);
                            return;
                        }
                    } else {
                        needsAdjust = false;
                    }
                }
            }
        } else {
            if (isPaused) {
                isPaused = false;
                updatePlayIcon();
                needsAdjust = true;
            } else {
                needsAdjust = false;
            }
        }
        if (needsAdjust) {
            adjustBar(false);
        }
    }

    /**
     * Order matters: ButterKnife must bind before the icon and play-state calls below, because
     * they touch bound views. removeAllViews keeps the inflated layout as the only child if this
     * runs again.
     */
    public final void initView() {
        rootView = inflate(context, R.layout.layout_global_player_kit, null);
        removeAllViews();
        addView(rootView);
        ButterKnife.bind(this, rootView);
        FrescoUtils.loadGif("asset:///loading_black.gif", sdvLoading);
        // 初始化位置
        isExpanded = true;
        expandRightContainer.setVisibility(View.VISIBLE);
        expandLeftContainer.setVisibility(View.GONE);
        // Registering here makes this view receive later isPlay and position callbacks from the
        // controller.
        AudioController.get().addAudioControlListener(this);
        GlobalMusicInfo musicInfo = AudioController.get().getMusicInfo();
        currentMusic = musicInfo;
        setFloatIcon(musicInfo);
        updatePlayState(AudioController.get().isPlay());
    }

    /**
     * Loads the track cover as a 24dp square with a centre crop and 4dp rounded corners, caching
     * the transformed image on disk. A null track or an empty cover falls back to R.mipmap.icon.
     */
    private void setFloatIcon(GlobalMusicInfo musicInfo) {
        int radius = ScreenUtils.dp2px(24);
        RequestOptions options = new RequestOptions().override(radius, radius).transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(4), 0, RoundedCornersTransformation.CornerType.ALL))).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        if (musicInfo != null && !TextUtils.isEmpty(musicInfo.cover)) {
            Glide.with(context).load(musicInfo.cover).apply(options).into(sdvIcon);
        } else {
            Glide.with(context).load(R.mipmap.icon).apply(options).into(sdvIcon);
        }
    }

    /**
     * Reports the tap and opens the global music play screen, passing the application as the
     * context.
     */
    @OnClick({R.id.ll_play_container, R.id.sdv_icon})
    public void gotoGlobalActivity() {
        BuryDataManager.getInstance().eventUb("FloatingPlayer", "Click");
        AudioController.get().startGlobalMusicPlayActivity(MainApplication.getInstance());
    }

    /**
     * The left handle is visible when the bar sits on the right half, so it toggles between the
     * right expand and collapse positions. Setting isStuck makes adjustBar respect that choice,
     * and isExpand false keeps the width fixed.
     */
    @OnClick({R.id.expand_left_container, R.id.iv_expand_left})
    public void expandLeft() {
        BuryDataManager.getInstance().eventUb("FloatingPlayer", "ClickStick");
        if (layoutParams != null) {
            settled = false;
            int targetX, currentX = layoutParams.x;
            if (isExpanded) {
                targetX = getRightCollapseX();
                BuryDataManager.getInstance().eventUb("RetractPlayerControl");
            } else {
                targetX = getRightExpandX();
                BuryDataManager.getInstance().eventUb("OpenPlayerControl");
            }
            isStuck = true;
            isExpanded = !isExpanded;
            animateTo(currentX, targetX, false);
        }
    }

    /**
     * Mirror of expandLeft for a bar on the left half, toggling between getLeftExpandX and
     * getLeftCollapseX.
     */
    @OnClick({R.id.expand_right_container, R.id.iv_expand_right})
    public void expandRight() {
        BuryDataManager.getInstance().eventUb("FloatingPlayer", "ClickStick");
        if (layoutParams != null) {
            settled = false;
            int targetX, currentX = layoutParams.x;
            if (isExpanded) {
                targetX = getLeftCollapseX();
                BuryDataManager.getInstance().eventUb("RetractPlayerControl");
            } else {
                targetX = getLeftExpandX();
                BuryDataManager.getInstance().eventUb("OpenPlayerControl");
            }
            isStuck = true;
            isExpanded = !isExpanded;
            animateTo(currentX, targetX, false);
        }
    }

    /**
     * Posts MessageEvent 100 first. It then starts playback afresh (play state 1 or 4, or outside
     * isOutParentChild), or toggles pause and reports the resulting direction by reading isPause
     * after the toggle.
     */
    @OnClick({R.id.ll_play_right, R.id.ift_play_right})
    public void playOrPause() {
        BuryDataManager.getInstance().eventUb("FloatingPlayer", "Click");
        EventBus.getDefault().post(new MessageEvent(100));
        if (AudioController.get().getPlayState() == 1 || AudioController.get().getPlayState() == 4 || !AudioController.get().isOutParentChild()) {
            AudioController.get().onPrepareAndStart();
            BuryDataManager.getInstance().eventUb("ClickPlayControl");
        } else {
            AudioController.get().onPlayPause();
            if (AudioController.get().isPause()) {
                BuryDataManager.getInstance().eventUb("ClickPauseControl");
            } else {
                BuryDataManager.getInstance().eventUb("ClickPlayControl");
            }
        }
    }

    /**
     * While true, the loading GIF replaces the play glyph; false restores the glyph.
     */
    public void setBuffering(boolean buffering) {
        if (buffering) {
            sdvLoading.setVisibility(View.VISIBLE);
            iftPlayRight.setVisibility(View.GONE);
        } else {
            sdvLoading.setVisibility(View.GONE);
            iftPlayRight.setVisibility(View.VISIBLE);
        }
    }

    // AudioControlListener:[START]
    @Override
    public void setUITime(PlayTypeEnum playTypeEnum, String name, String percentage) {

    }

    /**
     * Controller callbacks that this view leaves empty have no effect on the bar.
     */
    @Override
    public void onCountOver5Millis() {

    }

    @Override
    public void setDurationTime(PlayTypeEnum playTypeEnum, String name, long durationTime) {

    }

    @Override
    public void setCurTimeString(PlayTypeEnum playTypeEnum, String name, String curTimeString) {

    }

    /**
     * Each play-state notification from the controller goes to updatePlayState.
     */
    @Override
    public void isPlay(PlayTypeEnum playTypeEnum, String name, boolean isPlay) {
        updatePlayState(isPlay);
    }

    /**
     * The error flag toggles the loading view, and the completion flag is passed as
     * updatePlayState's isPlay argument.
     */
    @Override
    public void setCurPositionTime(PlayTypeEnum playTypeEnum, String name, long curPositionTime, boolean isCompletion, boolean isError) {
        setBuffering(isError);
        updatePlayState(isCompletion);
    }

    @Override
    public void onTimer(String timeStr) {

    }

    @Override
    public void onChange(PlayTypeEnum playTypeEnum, String name, int variable) {

    }

    @Override
    public void onClockCompleted() {

    }

    // AudioControlListener:[END]
}
