/*
 * Finds ReadListActivity's views by id in the given root and stores them in the activity's fields.
 * Clicks on the task icon are routed to toRcTask together with the clicked view, and unbind clears
 * the fields and that listener. The binder keeps its own reference to the task icon, so the
 * listener can be removed after the activity's ivTask field is nulled.
 */
package com.cylebex.enlighten.activity.courses.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ReadListActivity_ViewBinding implements Unbinder {
  public ReadListActivity target;

  public View ivTaskView;

  @UiThread
  public ReadListActivity_ViewBinding(ReadListActivity target) {
    // Binding against the decor view covers every view in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadListActivity_ViewBinding(final ReadListActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the field when the id is missing. A
    // typed lookup also throws when the view has the wrong class.
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rv_book, "field 'rvBook'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.vpBook = Utils.findRequiredViewAsType(source, R.id.vp_book, "field 'vpBook'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_task, "field 'ivTask' and method 'toRcTask'");
    target.ivTask = view;
    ivTaskView = view;
    // Debounced so a burst of rapid taps calls toRcTask once. The tapped view is passed straight
    // through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRcTask(p0);
      }
    });
    target.vColor = Utils.findRequiredView(source, R.id.v_color, "field 'vColor'");
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    target.layoutCustomerService = Utils.findRequiredView(source, R.id.layout_customer_service, "field 'layoutCustomerService'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadListActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBook = null;
    target.llContent = null;
    target.vpBook = null;
    target.ivTask = null;
    target.vColor = null;
    target.ivMask = null;
    target.tvBookTitle = null;
    target.layoutCustomerService = null;

    ivTaskView.setOnClickListener(null);
    ivTaskView = null;
  }
}
