/*
 * Wires the activity's four annotated view fields to views found by id under a root view, and
 * clears them again on unbind. Each lookup is required, and unbind can run only once per binding.
 */
package com.minonix.rtoyapp.collection.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.common.swipelist.SwipeMenuListView;
import com.minonix.rtoyapp.common.view.RefreshLayout;

public class PuddingHistoryActivity_ViewBinding implements Unbinder {
  private PuddingHistoryActivity target;

  @UiThread public PuddingHistoryActivity_ViewBinding(PuddingHistoryActivity target) {
    // The one-argument form searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PuddingHistoryActivity_ViewBinding(PuddingHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under the root or the view has another
    // type, so a layout without these ids fails at binding time.
    target.mSwipeView = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeView'",
        RefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'",
        LinearLayout.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'",
        TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'",
        SwipeMenuListView.class);
  }

  @Override @CallSuper public void unbind() {
    PuddingHistoryActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mSwipeView = null;
    target.emptyLayout = null;
    target.errorMsg = null;
    target.mListView = null;
  }
}
