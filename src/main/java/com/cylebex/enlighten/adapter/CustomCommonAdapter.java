/*
 * Recycler adapter for lists with a single row type. Its one delegate inflates layoutId for every
 * item and passes binding to the abstract convert, so subclasses only fill in each row.
 */
package com.cylebex.enlighten.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 自定义扩展通用的recycler view
 */
public abstract class CustomCommonAdapter<T> extends CustomMultiItemTypeAdapter<T> {
    protected Context mContext;
    protected int mLayoutId;
    protected LayoutInflater mInflater;

    public CustomCommonAdapter(final Context context, final int layoutId) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mLayoutId = layoutId;

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Claims every item and position, so the list never needs a second delegate or a
                // type check.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CustomCommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    public abstract void convert(ViewHolder holder, T t, int position);
}
