/*
 * Maps five product views of a layout onto a GoodsVH and drops them on unbind. Every field is
 * filled from an ID in a different naming style, for example goodsImg from commodity_img. The
 * ID-to-field pairs below are the only link between the layout and the fields.
 */
package com.cylebex.enlighten.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.LabelTextView;

public class MainFragmentAdapter$GoodsVH_ViewBinding implements Unbinder {
  private MainFragmentAdapter.GoodsVH target;

  @UiThread
  public MainFragmentAdapter$GoodsVH_ViewBinding(MainFragmentAdapter.GoodsVH target, View source) {
    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.commodity_img, "field 'goodsImg'", SimpleDraweeView.class);
    // goodsName must be a LabelTextView, unlike the label and price fields, which are plain
    // TextViews.
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'goodsName'", LabelTextView.class);
    target.goodsLabel = Utils.findRequiredViewAsType(source, R.id.tv_label_grey, "field 'goodsLabel'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'goodsPrice'", TextView.class);
    target.goodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_original_price, "field 'goodsOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentAdapter.GoodsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind throws "Bindings already cleared."
    this.target = null;

    target.goodsImg = null;
    target.goodsName = null;
    target.goodsLabel = null;
    target.goodsPrice = null;
    target.goodsOriginalPrice = null;
  }
}
