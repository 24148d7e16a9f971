/*
 * Sets and clears LineViewHolder.line. The constructor looks the view up once; unbind clears it
 * and throws if called again.
 */
package com.minonix.rtoyapp.home.adapter.CentersViewHolder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class LineViewHolder_ViewBinding implements Unbinder {
  private LineViewHolder target;

  @UiThread
  public LineViewHolder_ViewBinding(LineViewHolder target, View source) {
    this.target = target;

    // Uses findRequiredView with no type check because the field is a plain View, so any view
    // class at this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
  }
}
