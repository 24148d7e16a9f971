/*
 * Adds two header TextViews of MrcHotListActivity to the base list-detail binding, binding them
 * after the superclass and clearing them before it.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public final class MrcHotListActivity_ViewBinding extends MrcBaseListDetailActivity_ViewBinding {
  /**
   * Becomes null after unbind, and is used to reject a second unbind before the superclass is
   * touched.
   */
  public MrcHotListActivity target2;

  @UiThread
  public MrcHotListActivity_ViewBinding(MrcHotListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MrcHotListActivity_ViewBinding(MrcHotListActivity target, View source) {
    // The superclass binds first, so the base views are in place before the header fields are set.
    super(target, source);

    this.target2 = target;

    // Throws if the id is missing or is not a TextView, and the quoted field name labels that
    // error.
    target.tvHeaderSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_header_subtitle, "field 'tvHeaderSubtitle'", TextView.class);
    target.tvHeaderTotal = Utils.findRequiredViewAsType(source, R.id.tv_header_total, "field 'tvHeaderTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    MrcHotListActivity target = this.target2;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target2 = null;

    target.tvHeaderSubtitle = null;
    target.tvHeaderTotal = null;

    // Base fields are released last, after this class's own two.
    super.unbind();
  }
}
