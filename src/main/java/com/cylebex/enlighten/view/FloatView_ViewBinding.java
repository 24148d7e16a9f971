/*
 * Binds a FloatView to the views in its layout and routes their clicks to its methods. The
 * constructor looks up each id under the source view and stores the views in the target's fields.
 * It also keeps every clickable view in a field of its own, so unbind can later remove that view's
 * listener. Several controls share a handler: expandLeft, expandRight, close, playOrPause and
 * gotoGlobalActivity are each reachable from two different views. unbind may run at most once, and
 * afterwards the target holds none of these views.
 */
package com.cylebex.enlighten.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class FloatView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  public FloatView target;

  public View expandLeftContainerView;

  public View expandRightContainerView;

  public View closeRightView;

  public View playOrPauseRightView;

  public View iconView;

  public View leftBlankClickView;

  public View rightBlankClickView;

  public View playContainerView;

  public View closeContainerView;

  public View iconContainerView;

  @UiThread
  public FloatView_ViewBinding(FloatView target) {
    // Uses the FloatView itself as the root to search, so its own view tree must contain every id
    // looked up below.
    this(target, target);
  }

  @UiThread
  public FloatView_ViewBinding(final FloatView target, View source) {
    this.target = target;

    View view;
    // The Utils lookups fail with the given description when an id is missing or its view has the
    // wrong type, so the layout must provide every one of these views.
    target.ivExpandLeft = Utils.findRequiredViewAsType(source, R.id.iv_expand_left, "field 'ivExpandLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.expand_left_container, "field 'expandLeftContainer' and method 'expandLeft'");
    target.expandLeftContainer = view;
    expandLeftContainerView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // runs the re-enable step that the first click posts, so rapid double taps call expandLeft
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandLeft();
      }
    });
    target.ivExpandRight = Utils.findRequiredViewAsType(source, R.id.iv_expand_right, "field 'ivExpandRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.expand_right_container, "field 'expandRightContainer' and method 'expandRight'");
    target.expandRightContainer = view;
    expandRightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_close_right, "field 'iftCloseRight' and method 'close'");
    // The view is fetched first and cast separately, so the uncast View can be kept for removing
    // its listener while the target gets its typed field.
    target.iftCloseRight = Utils.castView(view, R.id.ift_close_right, "field 'iftCloseRight'", IconFontTextView.class);
    closeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_play_right, "field 'iftPlayRight' and method 'playOrPause'");
    target.iftPlayRight = Utils.castView(view, R.id.ift_play_right, "field 'iftPlayRight'", IconFontTextView.class);
    playOrPauseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playOrPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_icon, "field 'sdvIcon' and method 'gotoGlobalActivity'");
    // The field is bound as an ImageView, so any ImageView subclass placed at this id satisfies
    // the cast.
    target.sdvIcon = Utils.castView(view, R.id.sdv_icon, "field 'sdvIcon'", ImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGlobalActivity();
      }
    });
    // These two views are bound as fields only; no click listener is attached to them.
    target.closeRightContainer = Utils.findRequiredView(source, R.id.ift_close_right_container, "field 'closeRightContainer'");
    target.llPlayContainer = Utils.findRequiredViewAsType(source, R.id.ll_play_container, "field 'llPlayContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.expand_left_blank, "field 'leftBlankView' and method 'expandLeft'");
    target.leftBlankView = view;
    leftBlankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.expand_right_blank, "field 'rightBlankView' and method 'expandRight'");
    target.rightBlankView = view;
    rightBlankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandRight();
      }
    });
    target.sdvLoading = Utils.findRequiredViewAsType(source, R.id.sdv_loading, "field 'sdvLoading'", SimpleDraweeView.class);
    // The last three containers get click handlers but are not stored on the target; only this
    // binding keeps them, so that unbind can reach them.
    view = Utils.findRequiredView(source, R.id.rl_play_container, "method 'playOrPause'");
    playContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playOrPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close_container, "method 'close'");
    closeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_icon_container, "method 'gotoGlobalActivity'");
    iconContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGlobalActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatView target = this.target;
    // A second unbind throws rather than silently doing nothing, because the first call clears
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the views, so FloatView code must not
    // use them after unbinding.
    target.ivExpandLeft = null;
    target.expandLeftContainer = null;
    target.ivExpandRight = null;
    target.expandRightContainer = null;
    target.iftCloseRight = null;
    target.iftPlayRight = null;
    target.sdvIcon = null;
    target.closeRightContainer = null;
    target.llPlayContainer = null;
    target.leftBlankView = null;
    target.rightBlankView = null;
    target.sdvLoading = null;

    // Each stored view loses its listener before the reference is dropped, so a later click cannot
    // call into the released target.
    expandLeftContainerView.setOnClickListener(null);
    expandLeftContainerView = null;
    expandRightContainerView.setOnClickListener(null);
    expandRightContainerView = null;
    closeRightView.setOnClickListener(null);
    closeRightView = null;
    playOrPauseRightView.setOnClickListener(null);
    playOrPauseRightView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    leftBlankClickView.setOnClickListener(null);
    leftBlankClickView = null;
    rightBlankClickView.setOnClickListener(null);
    rightBlankClickView = null;
    playContainerView.setOnClickListener(null);
    playContainerView = null;
    closeContainerView.setOnClickListener(null);
    closeContainerView = null;
    iconContainerView.setOnClickListener(null);
    iconContainerView = null;
  }
}
