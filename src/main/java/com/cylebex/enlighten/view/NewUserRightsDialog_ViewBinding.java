/*
 * Connects a NewUserRightsDialog's views and click handlers by resource id. The constructor looks
 * up ten required views, stores them in the dialog's fields, and attaches debounced click
 * listeners to the detail row and the close icon. unbind reverses this once, clearing the fields
 * and listeners so the dialog no longer holds those views; a second unbind throws.
 */
package com.cylebex.enlighten.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class NewUserRightsDialog_ViewBinding implements Unbinder {
  private NewUserRightsDialog target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View detailView;

  private View closeView;

  @UiThread
  public NewUserRightsDialog_ViewBinding(NewUserRightsDialog target) {
    // Without an explicit root, lookups start from the dialog window's decor view, so the dialog's
    // content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserRightsDialog_ViewBinding(final NewUserRightsDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has a different type.
    target.galleryRightsLl = Utils.findRequiredViewAsType(source, R.id.galleryRightsLl, "field 'galleryRightsLl'", LinearLayout.class);
    target.galleryTitleTxt = Utils.findRequiredViewAsType(source, R.id.galleryTitleTxt, "field 'galleryTitleTxt'", TextView.class);
    target.galleryRightsTxt = Utils.findRequiredViewAsType(source, R.id.galleryRightsTxt, "field 'galleryRightsTxt'", TextView.class);
    target.dayTxt = Utils.findRequiredViewAsType(source, R.id.dayTxt, "field 'dayTxt'", TextView.class);
    target.readingRightsLl = Utils.findRequiredViewAsType(source, R.id.readingRightsLl, "field 'readingRightsLl'", LinearLayout.class);
    target.readingTitleTxt = Utils.findRequiredViewAsType(source, R.id.readingTitleTxt, "field 'readingTitleTxt'", TextView.class);
    target.readingRightsTxt = Utils.findRequiredViewAsType(source, R.id.readingRightsTxt, "field 'readingRightsTxt'", TextView.class);
    target.offlineRightsLl = Utils.findRequiredViewAsType(source, R.id.offlineRightsLl, "field 'offlineRightsLl'", LinearLayout.class);
    target.offlineTitleTxt = Utils.findRequiredViewAsType(source, R.id.offlineTitleTxt, "field 'offlineTitleTxt'", TextView.class);
    target.offlineRightsTxt = Utils.findRequiredViewAsType(source, R.id.offlineRightsTxt, "field 'offlineRightsTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detailLl, "method 'goDetail'");
    detailView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls goDetail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goDetail(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserRightsDialog target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryRightsLl = null;
    target.galleryTitleTxt = null;
    target.galleryRightsTxt = null;
    target.dayTxt = null;
    target.readingRightsLl = null;
    target.readingTitleTxt = null;
    target.readingRightsTxt = null;
    target.offlineRightsLl = null;
    target.offlineTitleTxt = null;
    target.offlineRightsTxt = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous listener classes.
    detailView.setOnClickListener(null);
    detailView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
