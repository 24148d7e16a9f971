/*
 * Attaches the activity's three views to its fields and clears them again. The one-argument
 * constructor searches from the window's decor view. The two-argument one looks up fl_list,
 * empty_layout and error_msg under the given root and fails if a view is absent or has another
 * type.
 */
package com.minonix.rtoyapp.resource.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class AllResourceSelectActivity_ViewBinding implements Unbinder {
  private AllResourceSelectActivity target;

  @UiThread
  public AllResourceSelectActivity_ViewBinding(AllResourceSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllResourceSelectActivity_ViewBinding(AllResourceSelectActivity target, View source) {
    this.target = target;

    target.flList = Utils.findRequiredViewAsType(source, R.id.fl_list, "field 'flList'", FrameLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllResourceSelectActivity target = this.target;
    // unbind may run only once: the target reference is dropped here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flList = null;
    target.emptyLayout = null;
    target.errorMsg = null;
  }
}
