/*
 * Binds ParentageRelationshipDialog's views for ButterKnife and releases them again. The
 * constructor looks up the confirm button, the close icon and the grid by id, assigns them to the
 * dialog's fields and routes clicks on the two buttons to onSureClick and onCloseClick. unbind
 * clears those fields and listeners, and can run only once.
 */
package com.cylebex.enlighten.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class ParentageRelationshipDialog_ViewBinding implements Unbinder {
  private ParentageRelationshipDialog target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewSure;

  private View viewClose;

  @UiThread
  public ParentageRelationshipDialog_ViewBinding(ParentageRelationshipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mSure' and method 'onSureClick'");
    target.mSure = Utils.castView(view, R.id.tv_sure, "field 'mSure'", TextView.class);
    viewSure = view;
    // The debouncing listener drops rapid repeated clicks, so one tap does not save or log twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mClose' and method 'onCloseClick'");
    target.mClose = Utils.castView(view, R.id.iv_close, "field 'mClose'", IconFontTextView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.mRvSelector = Utils.findRequiredViewAsType(source, R.id.rv_selector, "field 'mRvSelector'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentageRelationshipDialog target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSure = null;
    target.mClose = null;
    target.mRvSelector = null;

    // Removing the listener releases its reference to the dialog held through target.
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
