/*
 * Connects ContentAdapter's goods views to its layout. It looks up each required view, stores it
 * in the adapter's field, and routes clicks on the description, goods image and shopping bag
 * through a debouncing listener to naviToGood. unbind reverses this by clearing the fields and
 * listeners. Subclass bindings call this constructor first and this unbind last.
 */
package com.cylebex.enlighten.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ContentAdapter_ViewBinding implements Unbinder {
    public ContentAdapter target;
    public View viewContentContains;
    public View viewGoods;
    public View viewShoppingBag;

    @UiThread
    public ContentAdapter_ViewBinding(final ContentAdapter target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view has the wrong type; the text strings only name the field in those messages.
        target.tvContentContains = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_content_contains, "field 'tvContentContains' and method 'naviToGood'"), R.id.tv_content_contains, "field 'tvContentContains'", TextView.class);
        viewContentContains = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.naviToGood();
            }
        });
        target.ivGoods = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_goods, "field 'ivGoods' and method 'naviToGood'"), R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        viewGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.naviToGood();
            }
        });
        target.goodsGroup = Utils.findRequiredViewAsType(source, R.id.goodsGroup, "field 'goodsGroup'", Group.class);
        // The shopping bag has no field; it is looked up only so its clicks can reach naviToGood.
        view = Utils.findRequiredView(source, R.id.iv_shopping_bag, "method 'naviToGood'");
        viewShoppingBag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.naviToGood();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentAdapter target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContentContains = null;
        target.ivGoods = null;
        target.goodsGroup = null;

        viewContentContains.setOnClickListener(null);
        viewContentContains = null;
        viewGoods.setOnClickListener(null);
        viewGoods = null;
        viewShoppingBag.setOnClickListener(null);
        viewShoppingBag = null;
    }
}
