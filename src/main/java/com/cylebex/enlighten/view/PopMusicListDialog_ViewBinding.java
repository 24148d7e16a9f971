/*
 * Attaches a PopMusicListDialog to its views. It finds the mode icon, the mode label and the track
 * list by id and assigns them to the dialog's fields, and it sends clicks on the close view to the
 * dialog's close method. unbind nulls those fields and removes the click listener, and it throws
 * if called again.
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

public class PopMusicListDialog_ViewBinding implements Unbinder {
  public PopMusicListDialog target;

  public View closeView;

  @UiThread
  public PopMusicListDialog_ViewBinding(PopMusicListDialog target) {
    // This form uses the dialog's decor view as the source of views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopMusicListDialog_ViewBinding(final PopMusicListDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an error that names the quoted field.
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", IconFontTextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'close'");
    closeView = view;
    // A repeat click arriving before the first one has been handled is ignored.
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
    PopMusicListDialog target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMode = null;
    target.tvMode = null;
    target.rvMusic = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
