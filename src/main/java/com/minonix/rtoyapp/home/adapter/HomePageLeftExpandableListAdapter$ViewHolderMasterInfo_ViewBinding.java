/*
 * Binds the text, arrow and seek bar views of a ViewHolderMasterInfo and later clears them. The
 * constructor looks up each view in source by its id and stores it on the holder. unbind drops the
 * holder and nulls the fields. Binding must happen before the holder's fields are used, and unbind
 * can succeed only once.
 */
package com.minonix.rtoyapp.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class HomePageLeftExpandableListAdapter$ViewHolderMasterInfo_ViewBinding implements Unbinder {
  private HomePageLeftExpandableListAdapter.ViewHolderMasterInfo target;

  @UiThread
  public HomePageLeftExpandableListAdapter$ViewHolderMasterInfo_ViewBinding(HomePageLeftExpandableListAdapter.ViewHolderMasterInfo target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imArrow = Utils.findRequiredViewAsType(source, R.id.im_arrow, "field 'imArrow'", ImageView.class);
    // The seek bar comes from the playpage_volume id, although the field is named seekBar.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.playpage_volume, "field 'seekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageLeftExpandableListAdapter.ViewHolderMasterInfo target = this.target;
    // Throws on a repeated unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imArrow = null;
    target.seekBar = null;
  }
}
