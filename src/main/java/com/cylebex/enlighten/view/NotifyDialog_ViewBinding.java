/*
 * Connects a NotifyDialog to its views. The constructor finds the content text view and the yes
 * and no views under a root view, and stores the text view in the dialog's tvContent field.
 * Debounced clicks on the yes and no views go to onYes and onNo. unbind undoes this once; calling
 * it a second time throws.
 */
package com.cylebex.enlighten.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class NotifyDialog_ViewBinding implements Unbinder {
  private NotifyDialog target;

  private View viewTvYes;

  private View viewTvNo;

  @UiThread
  public NotifyDialog_ViewBinding(NotifyDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set for the
    // required views to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyDialog_ViewBinding(final NotifyDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onYes'");
    viewTvYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'onNo'");
    viewTvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyDialog target = this.target;
    // Setting target to null first turns the check into a one-shot guard: any later unbind sees
    // null and throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    viewTvYes.setOnClickListener(null);
    viewTvYes = null;
    viewTvNo.setOnClickListener(null);
    viewTvNo = null;
  }
}
