/*
 * Feeds a list view from a private copy of PlayMusicCollection entries. setItems replaces that
 * copy and addAllItems appends to it for further pages. Every change through these methods calls
 * notifyDataSetChanged so the list redraws. Each row is built in code as a vertical LinearLayout
 * holding two TextViews, and rows are reused through convertView.
 */
package com.minonix.rtoyapp.collection.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minonix.rtoyapp.collection.model.dao.PlayMusicCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourites of one kind (songs or albums), one row each: title and category.
 */
public class CollectionPlayMusicAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The entries are copied in, so later changes to the caller's list do not appear until it is
     * passed in again.
     */
    private final List<PlayMusicCollection> items = new ArrayList<>();

    public CollectionPlayMusicAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list simply clears the adapter.
     */
    public void setItems(List<PlayMusicCollection> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAllItems(List<PlayMusicCollection> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list. Changes made through it skip notifyDataSetChanged, so the
     * view is not told about them.
     */
    public List<PlayMusicCollection> getItems() {
        return items;
    }

    public void removeItem(PlayMusicCollection item) {
        // Removes only the first entry equal to the item, and does nothing if no entry matches.
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Returns the last loaded entry, or null when the list is empty.
     */
    public PlayMusicCollection getLastCollection() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever an earlier entry is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes every recycled view is a row built by this method, with a title at
        // child 0 and a category at child 1.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // Converts 12 dp to pixels. At a density of 2.0 the padding becomes 24 px.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.addView(new TextView(context));
            row.addView(new TextView(context));
        }
        PlayMusicCollection item = items.get(position);
        ((TextView) row.getChildAt(0)).setText(item.getTitle());
        ((TextView) row.getChildAt(1)).setText(item.getCatetoryName());
        return row;
    }
}
