/*
 * Binds the audio detail activity's annotated views and click handlers to the views found under a
 * source view. The base class's bindings run first. Each click goes through a debouncing listener
 * into the activity's clickBuyNow, praise or onSpeed. unbind reverses all of this and may run only
 * once.
 */
package com.cylebex.enlighten.activity.music;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity_ViewBinding;

public class ParentCollegeCourseAudioDetailActivity_ViewBinding extends BaseMusicDetailActivity_ViewBinding {
  /**
   * Cleared by unbind. A second unbind finds it null and throws.
   */
  private ParentCollegeCourseAudioDetailActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View speedView;

  private View praiseView;

  private View buyNowView;

  @UiThread
  public ParentCollegeCourseAudioDetailActivity_ViewBinding(
      ParentCollegeCourseAudioDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentCollegeCourseAudioDetailActivity_ViewBinding(
      final ParentCollegeCourseAudioDetailActivity target, View source) {
    // Binds the base class's fields first, so the activity's base views exist before its own views
    // are bound.
    super(target, source);

    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOriginalAmount = Utils.findRequiredViewAsType(source, R.id.tv_lesson_amount, "field 'tvOriginalAmount'", TextView.class);
    // The buy button is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvRealAmount' and method 'clickBuyNow'");
    target.tvRealAmount = Utils.castView(view, R.id.tv_buy_now, "field 'tvRealAmount'", TextView.class);
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBuyNow();
      }
    });
    target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mBottomBarLayout'", RelativeLayout.class);
    target.mPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'mPraiseCount'", TextView.class);
    // The like icon is both a bound field and a click target, so it is looked up once and cast to
    // the icon-font view type.
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'mPraisedView' and method 'praise'");
    target.mPraisedView = Utils.castView(view, R.id.iv_praise, "field 'mPraisedView'", IconFontTextView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.praise(v);
      }
    });
    // The speed view is only a click target, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.speed, "method 'onSpeed'");
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpeed();
      }
    });
  }

  @Override
  public void unbind() {
    ParentCollegeCourseAudioDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects any repeated unbind.
    this.target = null;

    target.tvName = null;
    target.tvOriginalAmount = null;
    target.tvRealAmount = null;
    target.mBottomBarLayout = null;
    target.mPraiseCount = null;
    target.mPraisedView = null;

    // Listeners are removed before the references are dropped, so a released view no longer calls
    // into the activity.
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    speedView.setOnClickListener(null);
    speedView = null;

    // The base class's bindings are cleared last, in the reverse of the constructor's order.
    super.unbind();
  }
}
