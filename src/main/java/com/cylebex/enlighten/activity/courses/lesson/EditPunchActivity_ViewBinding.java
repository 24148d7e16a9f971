/*
 * ButterKnife binding for EditPunchActivity. It looks up the views by id in the given root, stores
 * them in the activity's bound fields, and wires the save and exit views to saveContent and
 * exitPage through debouncing listeners. unbind undoes this and may run only once.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.PasteEditText;

public class EditPunchActivity_ViewBinding implements Unbinder {
  private EditPunchActivity target;

  private View saveView;

  private View exitView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public EditPunchActivity_ViewBinding(EditPunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPunchActivity_ViewBinding(final EditPunchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has a different type, naming the field in the
    // message.
    target.etPunchContent = Utils.findRequiredViewAsType(source, R.id.et_punch_content, "field 'etPunchContent'", PasteEditText.class);
    target.tvCurrentLength = Utils.findRequiredViewAsType(source, R.id.tv_current_length, "field 'tvCurrentLength'", TextView.class);
    target.tvNumberOver = Utils.findRequiredViewAsType(source, R.id.tv_number_over, "field 'tvNumberOver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'saveContent'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The view is kept so that unbind can clear its click listener.
    saveView = view;
    // The debouncing listener filters rapid repeat clicks before saveContent runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveContent(v);
      }
    });
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    // tv_exit has a click handler but no field, so it is kept only through exitView.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'exitPage'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exitPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPunchActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPunchContent = null;
    target.tvCurrentLength = null;
    target.tvNumberOver = null;
    target.tvSave = null;
    target.rvPhotos = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    saveView.setOnClickListener(null);
    saveView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
