/*
 * Connects a PopLandMusicListDialog to its inflated views. The constructor finds the mode icon,
 * the mode label and the track list by id, stores them in the dialog's fields, and routes clicks
 * on the close view to the dialog's close method. unbind reverses all of this by clearing the
 * fields and the click listener, and it may run only once.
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

public class PopLandMusicListDialog_ViewBinding implements Unbinder {
  public PopLandMusicListDialog target;

  public View closeView;

  @UiThread
  public PopLandMusicListDialog_ViewBinding(PopLandMusicListDialog target) {
    // This form takes the views from the dialog's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopLandMusicListDialog_ViewBinding(final PopLandMusicListDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view is of another
    // type.
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", IconFontTextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'close'");
    closeView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopLandMusicListDialog target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMode = null;
    target.tvMode = null;
    target.rvMusic = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
