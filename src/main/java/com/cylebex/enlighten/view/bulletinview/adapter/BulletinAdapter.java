package com.cylebex.enlighten.view.bulletinview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * Supplies the rows a BulletinView flips through, one view per list item.
 */
public abstract class BulletinAdapter<T> {

    protected Context mContext;
    protected List<T> mData;

    public BulletinAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public abstract View getView(int position);

    protected View getRootView(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }
}
