/*
 * Looks up eight child views of the source view by ID, stores them in the fields of an
 * AnimMusicVH, and nulls those fields again on unbind. The constructor does every lookup at once
 * and keeps the target, and unbind uses that kept reference both to clear the fields and to reject
 * a second call.
 */
package com.cylebex.enlighten.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public class MainFragmentAdapter$AnimMusicVH_ViewBinding implements Unbinder {
  /**
   * The target whose fields this binding fills; it is null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private MainFragmentAdapter.AnimMusicVH target;

  @UiThread
  public MainFragmentAdapter$AnimMusicVH_ViewBinding(MainFragmentAdapter.AnimMusicVH target,
      View source) {
    this.target = target;

    target.vipDateTxt = Utils.findRequiredViewAsType(source, R.id.vipDateTxt, "field 'vipDateTxt'", TextView.class);
    target.upgradeVipImg = Utils.findRequiredViewAsType(source, R.id.upgradeVipImg, "field 'upgradeVipImg'", SimpleDraweeView.class);
    target.animCoverImg = Utils.findRequiredViewAsType(source, R.id.sdv_vip_anim, "field 'animCoverImg'", SimpleDraweeView.class);
    // findRequiredView does no cast, so the element under animRl may be any View; the typed
    // lookups throw an IllegalStateException naming the field if the ID is missing or the view has
    // another type.
    target.toAnimView = Utils.findRequiredView(source, R.id.animRl, "field 'toAnimView'");
    target.musicBgImg = Utils.findRequiredViewAsType(source, R.id.sdv_vip_music, "field 'musicBgImg'", SimpleDraweeView.class);
    target.toMusicView = Utils.findRequiredView(source, R.id.musicRl, "field 'toMusicView'");
    target.txtRecomAlbumName = Utils.findRequiredViewAsType(source, R.id.txtRecomAlbumName, "field 'txtRecomAlbumName'", ZhTextView.class);
    target.sdvRecomAlbum = Utils.findRequiredViewAsType(source, R.id.sdvRecomAlbum, "field 'sdvRecomAlbum'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentAdapter.AnimMusicVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipDateTxt = null;
    target.upgradeVipImg = null;
    target.animCoverImg = null;
    target.toAnimView = null;
    target.musicBgImg = null;
    target.toMusicView = null;
    target.txtRecomAlbumName = null;
    target.sdvRecomAlbum = null;
  }
}
