/*
 * Binds six views of NewMrcBookShelfActivity: a back control, a NoScrollViewPager, and two tab
 * labels that each have an indicator view. Unbind nulls all six and may run only once.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;

public final class NewMrcBookShelfActivity_ViewBinding implements Unbinder {
  public NewMrcBookShelfActivity target;

  @UiThread
  public NewMrcBookShelfActivity_ViewBinding(NewMrcBookShelfActivity target) {
    // Using the decor view as the root covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMrcBookShelfActivity_ViewBinding(NewMrcBookShelfActivity target, View source) {
    this.target = target;

    // Bound as a plain View, so the back control can be any view type.
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    // The view must be a NoScrollViewPager or a subclass of it, and a plain ViewPager here throws.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.tv_recent_listen = Utils.findRequiredViewAsType(source, R.id.tv_recent_listen, "field 'tv_recent_listen'", TextView.class);
    // The indicators are untyped Views, matched only by id.
    target.tv_recent_listen_indicator = Utils.findRequiredView(source, R.id.tv_recent_listen_indicator, "field 'tv_recent_listen_indicator'");
    target.tv_book_shelf = Utils.findRequiredViewAsType(source, R.id.tv_book_shelf, "field 'tv_book_shelf'", TextView.class);
    target.tv_book_shelf_indicator = Utils.findRequiredView(source, R.id.tv_book_shelf_indicator, "field 'tv_book_shelf_indicator'");
  }

  @Override
  public void unbind() {
    NewMrcBookShelfActivity target = this.target;
    if (target == null) {
      // Thrown when unbind runs a second time.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_back = null;
    target.view_pager = null;
    target.tv_recent_listen = null;
    target.tv_recent_listen_indicator = null;
    target.tv_book_shelf = null;
    target.tv_book_shelf_indicator = null;
  }
}
