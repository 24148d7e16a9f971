/*
 * Connects the views of a row layout to a MainFragmentAdapter.QuickBannerVH holder, and clears
 * them again on unbind. The constructor resolves 19 ids under the root view into holder fields.
 * unbind drops the holder and nulls each of those fields, and it throws if it has already run.
 */
package com.cylebex.enlighten.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.LooperView;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public class MainFragmentAdapter$QuickBannerVH_ViewBinding implements Unbinder {
  private MainFragmentAdapter.QuickBannerVH target;

  @UiThread
  public MainFragmentAdapter$QuickBannerVH_ViewBinding(MainFragmentAdapter.QuickBannerVH target,
      View source) {
    // This holder is kept only so that unbind can clear its fields later.
    this.target = target;

    target.quickEntryRl = Utils.findRequiredViewAsType(source, R.id.quickEntryRl, "field 'quickEntryRl'", ShadowConstraintLayout.class);
    // The field is called bgaBanner, but the id looked up is R.id.banner, so the layout must keep
    // that id name.
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bgaBanner'", BGABanner.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    // Four numbered entries follow, each made of a LinearLayout container, a LooperView and a
    // TextView. The four tagTxt views after them are bound separately by the same numbers.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", LooperView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", LooperView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", LooperView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", LooperView.class);
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.txt4, "field 'txt4'", TextView.class);
    target.tagTxt1 = Utils.findRequiredViewAsType(source, R.id.tagTxt1, "field 'tagTxt1'", TextView.class);
    target.tagTxt2 = Utils.findRequiredViewAsType(source, R.id.tagTxt2, "field 'tagTxt2'", TextView.class);
    target.tagTxt3 = Utils.findRequiredViewAsType(source, R.id.tagTxt3, "field 'tagTxt3'", TextView.class);
    target.tagTxt4 = Utils.findRequiredViewAsType(source, R.id.tagTxt4, "field 'tagTxt4'", TextView.class);
    // findRequiredView returns a plain View and does no class check, so any view type with this id
    // is accepted. Only a missing id throws.
    target.placeHolder = Utils.findRequiredView(source, R.id.placeHolder, "field 'placeHolder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentAdapter.QuickBannerVH target = this.target;
    // The first call set target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor set, so the holder stops referring to the row's
    // views.
    target.quickEntryRl = null;
    target.bgaBanner = null;
    target.ll1 = null;
    target.img1 = null;
    target.txt1 = null;
    target.ll2 = null;
    target.img2 = null;
    target.txt2 = null;
    target.ll3 = null;
    target.img3 = null;
    target.txt3 = null;
    target.ll4 = null;
    target.img4 = null;
    target.txt4 = null;
    target.tagTxt1 = null;
    target.tagTxt2 = null;
    target.tagTxt3 = null;
    target.tagTxt4 = null;
    target.placeHolder = null;
  }
}
