/*
 * Fills five view fields of EditPunchActivity from a root view and sends clicks on tv_save and
 * tv_exit to saveContent and exitPage. Each lookup throws if its id is missing or has the wrong
 * type. The two clickable views are kept here so unbind can remove their listeners after clearing
 * the activity's fields. unbind runs once per binding; a second call throws.
 */
package com.cylebex.enlighten.activity.lesson;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.PasteEditText;

public class EditPunchActivity_ViewBinding implements Unbinder {
  private EditPunchActivity target;

  private View viewSave;

  private View viewExit;

  @UiThread
  public EditPunchActivity_ViewBinding(EditPunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPunchActivity_ViewBinding(final EditPunchActivity target, View source) {
    this.target = target;

    View view;
    target.etPunchContent = Utils.findRequiredViewAsType(source, R.id.et_punch_content, "field 'etPunchContent'", PasteEditText.class);
    target.tvCurrentLength = Utils.findRequiredViewAsType(source, R.id.tv_current_length, "field 'tvCurrentLength'", TextView.class);
    target.tvNumberOver = Utils.findRequiredViewAsType(source, R.id.tv_number_over, "field 'tvNumberOver'", TextView.class);
    // One lookup serves both the tvSave field and the save click, which passes the clicked view to
    // saveContent.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'saveContent'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveContent(v);
      }
    });
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    // tv_exit has no field on the activity; it is looked up only to attach the exit click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'exitPage'");
    viewExit = view;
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
    // A repeated unbind throws instead of touching the released views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPunchContent = null;
    target.tvCurrentLength = null;
    target.tvNumberOver = null;
    target.tvSave = null;
    target.rvPhotos = null;

    // The listeners capture target, so clearing them breaks the link from the views back to the
    // activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
