/*
 * Looks up the four views that CreationDetailActivity declares with @BindView and writes them into
 * its fields; unbind nulls them again. No click handlers are bound, so unbinding only clears
 * references.
 */
package com.cylebex.enlighten.activity.classical;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class CreationDetailActivity_ViewBinding implements Unbinder {
  private CreationDetailActivity target;

  @UiThread
  public CreationDetailActivity_ViewBinding(CreationDetailActivity target) {
    // The single-argument form searches from the window's decor view, so the content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreationDetailActivity_ViewBinding(CreationDetailActivity target, View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rvCreationDetail = Utils.findRequiredViewAsType(source, R.id.rv_creation_detail, "field 'rvCreationDetail'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreationDetailActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.rlTitle = null;
    target.rvCreationDetail = null;
    target.tvTitle = null;
  }
}
