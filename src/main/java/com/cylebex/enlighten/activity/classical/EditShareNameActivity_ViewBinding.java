/*
 * Connects EditShareNameActivity's three view fields and its exit and save handlers to views in
 * the inflated layout, and undoes that in unbind. The constructor looks up each view by ID under a
 * source view and wraps the handler calls in debouncing listeners. The two clickable views are
 * kept here so that unbind can detach their listeners.
 */
package com.cylebex.enlighten.activity.classical;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class EditShareNameActivity_ViewBinding implements Unbinder {
  private EditShareNameActivity target;

  private View exitView;

  private View saveView;

  @UiThread
  public EditShareNameActivity_ViewBinding(EditShareNameActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditShareNameActivity_ViewBinding(final EditShareNameActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the ID is absent or the view has the wrong type, and the message
    // names the field.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.etBabyNickName = Utils.findRequiredViewAsType(source, R.id.et_baby_nick_name, "field 'etBabyNickName'", EditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'exit'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The debouncing listener ignores a tap that comes before the next main-loop turn, so a
        // quick double tap saves once.
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditShareNameActivity target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;
    target.etBabyNickName = null;
    target.llContent = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    exitView.setOnClickListener(null);
    exitView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
