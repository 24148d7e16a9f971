/*
 * Binds six views from a layout into a BuyershowVH and releases them on unbind. Several fields
 * take views whose IDs differ from the field name, for example nameTxt from nickNameTxt. A renamed
 * layout ID must therefore be changed here, not in the field.
 */
package com.cylebex.enlighten.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.LabelTextView;

public class MainFragmentAdapter$BuyershowVH_ViewBinding implements Unbinder {
  private MainFragmentAdapter.BuyershowVH target;

  @UiThread
  public MainFragmentAdapter$BuyershowVH_ViewBinding(MainFragmentAdapter.BuyershowVH target,
      View source) {
    this.target = target;

    // titleTxt comes from labelNameTxt and must be a LabelTextView. If any lookup in this
    // constructor throws, the fields assigned before it stay set on target.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.labelNameTxt, "field 'titleTxt'", LabelTextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", SimpleDraweeView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nickNameTxt, "field 'nameTxt'", TextView.class);
    target.likeCounts = Utils.findRequiredViewAsType(source, R.id.likeCountTxt, "field 'likeCounts'", TextView.class);
    target.videoFlag = Utils.findRequiredViewAsType(source, R.id.playFlagIcon, "field 'videoFlag'", IconFontTextView.class);
    target.buyershowImg = Utils.findRequiredViewAsType(source, R.id.buyershowImg, "field 'buyershowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentAdapter.BuyershowVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the kept reference before the fields means a later unbind finds null and throws
    // instead of running again.
    this.target = null;

    target.titleTxt = null;
    target.headImg = null;
    target.nameTxt = null;
    target.likeCounts = null;
    target.videoFlag = null;
    target.buyershowImg = null;
  }
}
