/*
 * Binds the two text fields and the content layout of an EditShareNameActivity. It routes clicks
 * on iv_back to exit and clicks on tv_save to save, through debouncing listeners. The activity
 * holds no reference to the two clickable views, so they are kept here; unbind uses them to detach
 * the listeners after nulling the activity's fields. Lookups need the layout already set and must
 * run on the UI thread, and unbind may be called once.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class EditShareNameActivity_ViewBinding implements Unbinder {
  public EditShareNameActivity target;

  public View exitView;

  public View saveView;

  @UiThread
  public EditShareNameActivity_ViewBinding(EditShareNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditShareNameActivity_ViewBinding(final EditShareNameActivity target, View source) {
    this.target = target;

    View view;
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.etBabyNickName = Utils.findRequiredViewAsType(source, R.id.et_baby_nick_name, "field 'etBabyNickName'", EditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // This view is only a click target, so it needs no cast, and the handler it calls takes no
    // argument.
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
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditShareNameActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;
    target.etBabyNickName = null;
    target.llContent = null;

    // Detaching the listeners ends their hold on the activity.
    exitView.setOnClickListener(null);
    exitView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
