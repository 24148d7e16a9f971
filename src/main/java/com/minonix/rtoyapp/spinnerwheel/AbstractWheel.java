/*
 * Holds the adapter, the clamped current index and the scroll listeners that wheel widgets share.
 * Any adapter data change or index change triggers the subclass's rebuildItems, and subclasses
 * call the notify methods around a drag.
 */
package com.minonix.rtoyapp.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.minonix.rtoyapp.spinnerwheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items from an AbstractWheelTextAdapter with one current item; subclasses lay the
 * items out (rebuildItems) and turn gestures into scrolls (scrollBy).
 */
public abstract class AbstractWheel extends LinearLayout {
    protected AbstractWheelTextAdapter viewAdapter;
    protected int currentItem;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    /**
     * Registered only on the adapter currently set, so a change to that adapter's data rebuilds
     * the rows shown.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }
    };

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        // The old adapter's observer is removed first; otherwise changes to an adapter no longer
        // shown would still rebuild this wheel.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Rebuilds at once, so the new adapter's items show without waiting for a data change.
        // currentItem is kept as is and is not clamped to the new count.
        rebuildItems();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        // Duplicates are kept, so a listener added twice is told twice.
        scrollingListeners.add(listener);
    }

    protected void notifyScrollingStarted() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingFinished() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // With no adapter, or an adapter with no items, the call is ignored and currentItem stays
        // unchanged.
        if (count == 0) {
            return;
        }
        // Clamped to 0..count-1: with 10 items, 12 becomes 9 and -3 becomes 0.
        currentItem = Math.max(0, Math.min(count - 1, index));
        rebuildItems();
    }

    protected abstract void rebuildItems();
}
