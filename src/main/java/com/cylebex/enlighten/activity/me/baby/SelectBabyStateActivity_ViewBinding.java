/*
 * Connects SelectBabyStateActivity to its layout: the constructor stores the back button in the
 * activity's field and makes the born and coming-soon images call babyBorn and babyComingSoon, and
 * unbind reverses both, once.
 */
package com.cylebex.enlighten.activity.me.baby;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class SelectBabyStateActivity_ViewBinding implements Unbinder {
  public SelectBabyStateActivity target;
  /**
   * Only the two clickable images are kept here, so their listeners can be removed in unbind;
   * neither has an activity field.
   */
  public View viewBabyBornImg;
  public View viewBabyComingSoonImg;

  @UiThread
  public SelectBabyStateActivity_ViewBinding(SelectBabyStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBabyStateActivity_ViewBinding(final SelectBabyStateActivity target, View source) {
    this.target = target;

    View view;
    // The back button gets a field but no listener from this binding; a missing or wrongly typed
    // view throws here.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBtn'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.babyBornImg, "method 'babyBorn'");
    viewBabyBornImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.babyBorn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.babyComingSoonImg, "method 'babyComingSoon'");
    viewBabyComingSoonImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.babyComingSoon(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBabyStateActivity target = this.target;
    // Throws on a repeated unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;

    viewBabyBornImg.setOnClickListener(null);
    viewBabyBornImg = null;
    viewBabyComingSoonImg.setOnClickListener(null);
    viewBabyComingSoonImg = null;
  }
}
