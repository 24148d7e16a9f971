// Stand-in for hongyangAndroid baseAdapter (not served by the registry): only the members this app calls.
package com.zhy.adapter.recyclerview.base;

/** One kind of row: its layout, which items it takes, and how it binds them. */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
