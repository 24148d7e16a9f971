/*
 * Looks up SearchDeviceActivity's seven annotated views by id in the given root view and stores
 * them in the activity's fields. It also attaches debouncing click listeners that call onViewClick
 * for the helper text and the action button. findRequiredViewAsType and castView throw if an id is
 * missing or a view has the wrong type, so the layout must contain all seven views. unbind
 * reverses this: it clears the fields and removes both listeners, and a second call throws.
 */
package com.minonix.rtoyapp.bind.bluetooth.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class SearchDeviceActivity_ViewBinding implements Unbinder {
  private SearchDeviceActivity target;

  /**
   * Held separately from the activity's field so unbind can remove the listener after that field
   * has been nulled.
   */
  private View viewTvHelperSearch;

  private View viewBtAction;

  @UiThread
  public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDeviceActivity_ViewBinding(final SearchDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.ivSearching = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearching'", ImageView.class);
    target.tvStateSearch = Utils.findRequiredViewAsType(source, R.id.tv_state_search, "field 'tvStateSearch'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_helper_search, "field 'tvHelperSearch' and method 'onViewClick'");
    target.tvHelperSearch = Utils.castView(view, R.id.tv_helper_search, "field 'tvHelperSearch'", TextView.class);
    viewTvHelperSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_action, "field 'btAction' and method 'onViewClick'");
    target.btAction = Utils.castView(view, R.id.bt_action, "field 'btAction'", TextView.class);
    viewBtAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The list gets no listener; row clicks reach the activity through the adapter's selection
    // listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target is nulled, so a second
    // call hits the exception.
    SearchDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
    target.ivState = null;
    target.ivSearching = null;
    target.tvStateSearch = null;
    target.tvHelperSearch = null;
    target.btAction = null;
    target.recyclerView = null;

    // Listeners are removed through the saved view references, because the activity's fields were
    // already nulled above.
    viewTvHelperSearch.setOnClickListener(null);
    viewTvHelperSearch = null;
    viewBtAction.setOnClickListener(null);
    viewBtAction = null;
  }
}
