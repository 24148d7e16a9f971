/*
 * Supplies row views to a wheel: each row is inflated from one layout or reused, then its text
 * view gets the subclass's text for that index. Data-change notifications go through a
 * DataSetObservable to the registered observers, which is how AbstractWheel rebuilds its rows.
 */
package com.minonix.rtoyapp.spinnerwheel.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are inflated from itemResource; when itemTextResource is not 0 the
 * TextView with that id gets getItemText(index).
 */
public abstract class AbstractWheelTextAdapter {
    private final DataSetObservable observable = new DataSetObservable();
    protected final Context context;
    private final int itemResource;
    private final int itemTextResource;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View cachedView, ViewGroup parent) {
        // A cached view is reused as is, and only its text is rewritten. A new view is inflated
        // without being attached, since the caller adds it to the parent itself.
        View view = cachedView != null ? cachedView
                : LayoutInflater.from(context).inflate(itemResource, parent, false);
        // An itemTextResource of 0 means the layout has no text view to fill.
        if (itemTextResource != 0) {
            TextView text = (TextView) view.findViewById(itemTextResource);
            // A layout without that id is left untouched; the cast fails if the id belongs to a
            // view that is not a TextView.
            if (text != null) {
                text.setText(getItemText(index));
            }
        }
        return view;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    protected void notifyDataChangedEvent() {
        // Subclasses call this after their data changes, so every registered wheel rebuilds its
        // rows.
        observable.notifyChanged();
    }
}
