/*
 * Pull-to-refresh header for a SmartRefreshLayout that shows one of three Fresco image views
 * depending on the refresh state. The pull icon shows while dragging, the state icon shows once a
 * release would refresh, and an animated GIF shows while refreshing. The layout calls
 * onInitialized first, which keeps the kernel and asks it to paint the header background. After
 * that, state changes drive onStateChanged, drag progress flows through onMoving to an optional
 * FollowListener, and onFinish stops the GIF and sets the delay before the header springs back.
 */
package com.cylebex.enlighten.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.FrescoUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class CylebexHeader extends RelativeLayout implements RefreshHeader {

  /**
   * Background color handed to the kernel in onInitialized. setBackgroundColor only replaces this
   * value, so a color set after initialization is not requested again here.
   */
  protected int mBackgroundColor = Color.parseColor("#ffbc00");
  protected RefreshKernel mRefreshKernel;
  protected boolean mIsRefreshing = false;
  protected int mOffset = 0;
  protected FollowListener followListener;
  public final SimpleDraweeView pullIconView;
  public final SimpleDraweeView stateIconView;
  public final SimpleDraweeView refreshingIconView;

  public CylebexHeader(Context context) {
    this(context, null);
  }

  public CylebexHeader(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CylebexHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflates the header layout with this view as its root, so the three icon lookups below
    // search its children.
    View.inflate(context, R.layout.refresh_head, this);

    pullIconView = findViewById(R.id.pull_icon);
    refreshingIconView = findViewById(R.id.refreshing_icon);
    stateIconView = findViewById(R.id.state_iv);

    // The GIF is loaded once up front and kept hidden; onStateChanged only toggles its visibility
    // and starts the animation.
    FrescoUtils.loadGif("asset:///refresh_loading.gif", refreshingIconView);

    refreshingIconView.setVisibility(GONE);
  }

  @SuppressLint("RestrictedApi")
  @Override
  public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    switch (newState) {
      case None:
      case PullDownToRefresh:
        refreshingIconView.setVisibility(GONE);
        stateIconView.setVisibility(GONE);
        pullIconView.setVisibility(VISIBLE);
        break;
      case Refreshing:
        refreshingIconView.setVisibility(VISIBLE);
        // The animatable stays null until Fresco has finished loading the GIF, so a refresh that
        // starts before then shows the view without animating it.
        Animatable animatable = refreshingIconView.getController().getAnimatable();
        if (animatable != null) {
          animatable.start();
        }
        stateIconView.setVisibility(GONE);
        pullIconView.setVisibility(GONE);
        break;
      case ReleaseToRefresh:
        refreshingIconView.setVisibility(GONE);
        stateIconView.setVisibility(VISIBLE);
        pullIconView.setVisibility(GONE);
        break;
      default:
        break;
    }
  }

  @Override
  @NonNull
  public View getView() {
    return this;//真实的视图就是自己，不能返回null
  }

  //<editor-fold desc="RefreshHeader">
  @Override
  @NonNull
  public SpinnerStyle getSpinnerStyle() {
    return SpinnerStyle.Translate;//指定为平移，不能null
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void setPrimaryColors(int... colors) {
    // Only the first color is used. An empty call is ignored, and a header with a bitmap
    // background or one not yet initialized keeps its current paint.
    if (colors.length > 0) {
      if (!(getBackground() instanceof BitmapDrawable)) {
        if (mRefreshKernel != null) {
          mRefreshKernel.requestDrawBackgroundFor(this, colors[0]);
        }
      }
    }
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    mRefreshKernel = kernel;
    mRefreshKernel.requestDrawBackgroundFor(this, mBackgroundColor);
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

  }

  @Override
  @SuppressLint("RestrictedApi")
  public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    // The drag ratio reported by the layout is passed on unchanged; with no listener set, the
    // progress is dropped.
    if (followListener != null) {
      followListener.updatePercent(percent);
    }
  }

  @Override
  public boolean isSupportHorizontalDrag() {
    return false;
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    if (!mIsRefreshing) {
      mIsRefreshing = true;
    }
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

  }

  @Override
  @SuppressLint("RestrictedApi")
  public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
    mIsRefreshing = false;
    // The refreshing GIF is stopped but left visible; it is hidden again only when the state
    // returns to None or PullDownToRefresh.
    Animatable animatable = refreshingIconView.getController().getAnimatable();
    if (animatable != null) {
      animatable.stop();
    }
    stateIconView.setVisibility(GONE);
    pullIconView.setVisibility(GONE);
    return 500;//延迟500毫秒之后再弹回
  }

  public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
    return false;
  }

  @Override
  public void setBackgroundColor(int colors) {
    mBackgroundColor = colors;
  }
  //</editor-fold>

  public void setFollowListener(FollowListener followListener) {
    // Only one listener is held, so a new call replaces the old one and null stops the updates.
    this.followListener = followListener;
  }

  public interface FollowListener {
    void updatePercent(float percent);
  }
}
