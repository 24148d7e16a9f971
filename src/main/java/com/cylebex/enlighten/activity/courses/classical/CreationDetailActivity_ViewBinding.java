/*
 * Assigns the four views of a CreationDetailActivity from a view hierarchy and clears them again
 * on unbind. It sets no listeners, so unbind only nulls fields. Any missing id makes construction
 * throw.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class CreationDetailActivity_ViewBinding implements Unbinder {
  public CreationDetailActivity target;

  @UiThread
  public CreationDetailActivity_ViewBinding(CreationDetailActivity target) {
    // The decor view is the search root, so the activity's layout must be set first.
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
    // Guards against a second unbind. The target is cleared right after the check, so a repeat
    // call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.rlTitle = null;
    target.rvCreationDetail = null;
    target.tvTitle = null;
  }
}
