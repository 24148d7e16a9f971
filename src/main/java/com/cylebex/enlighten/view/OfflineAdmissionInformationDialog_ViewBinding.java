/*
 * Connects OfflineAdmissionInformationDialog to its views. The constructor finds the required
 * content and title text views under a root view, assigns them to the dialog's fields, and sends
 * debounced clicks on tv_i_know to close. unbind may run only once; it clears both fields and the
 * click listener, and a second call throws IllegalStateException.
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

public class OfflineAdmissionInformationDialog_ViewBinding implements Unbinder {
  private OfflineAdmissionInformationDialog target;

  private View viewTvIKnow;

  @UiThread
  public OfflineAdmissionInformationDialog_ViewBinding(OfflineAdmissionInformationDialog target) {
    // Searches the window's decor view, so this only succeeds after the dialog's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineAdmissionInformationDialog_ViewBinding(final OfflineAdmissionInformationDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'close'");
    viewTvIKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineAdmissionInformationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTitle = null;

    // Removing the listener stops the view from calling close on a dialog whose fields are already
    // null.
    viewTvIKnow.setOnClickListener(null);
    viewTvIKnow = null;
  }
}
