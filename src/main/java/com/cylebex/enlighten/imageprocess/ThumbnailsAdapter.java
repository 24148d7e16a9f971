/*
 * RecyclerView adapter that shows filter preview thumbnails and tracks the selected one separately
 * for each of several filter pages. filterSelections holds one saved position per page.
 * updatePager switches the current page and restores that page's position into selectedPosition. A
 * tap goes through selectThumbnail, which tells the callback, records the position for the current
 * page and rebinds every row. Binding colours the name and shows the mask only for the row at
 * selectedPosition.
 */
package com.cylebex.enlighten.imageprocess;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.model.ThumbnailItem;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds one saved selected position per entry of filterNames, each starting at 0. It is
     * indexed by filterIndex.
     */
    public List<Integer> filterSelections;

    public List<ThumbnailItem> items;
    public ThumbnailCallback callback;
    /**
     * This is the highlighted row. It starts at 0, so the first thumbnail shows as selected before
     * any tap.
     */
    public int selectedPosition = 0;

    public int filterIndex = 0;

    /**
     * Only the count of filterNames is used: it sets how many page slots filterSelections gets.
     */
    public ThumbnailsAdapter(List<ThumbnailItem> items, ThumbnailCallback callback, List<String> filterNames) {
        filterSelections = new ArrayList<>();
        this.items = items;
        this.callback = callback;
        for (String name: filterNames) {
            filterSelections.add(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.list_thumbnail_item, parent, false);

        return new ThumbnailViewHolder(view);
    }

    /**
     * Tapping the row that is already selected does nothing. Otherwise the callback gets the
     * filter, the position is stored for the current page, and a full rebind moves the highlight.
     */
    private void selectThumbnail(int position, ThumbnailItem item, View v) {
        if (selectedPosition != position) {
            callback.onThumbnailClick(item.filter);
            selectedPosition = position;
            filterSelections.set(filterIndex, position);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThumbnailItem ti = items.get(position);
        ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
        viewHolder.thumbnail.setImageBitmap(ti.image);
        viewHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The listener captures the position of this bind. The full notifyDataSetChanged after
        // each selection rebinds rows, so their captured positions are refreshed.
        viewHolder.thumbnail.setOnClickListener(v -> {
            selectThumbnail(position, ti, v);
        });
        viewHolder.name.setText(ti.name);
        if (selectedPosition == position) {
            viewHolder.name.setTextColor(Color.parseColor("#FB8E33"));
            viewHolder.mask.setVisibility(View.VISIBLE);
        } else {
            viewHolder.name.setTextColor(Color.parseColor("#80333333"));
            viewHolder.mask.setVisibility(View.GONE);
        }
    }

    public void updateData(List<ThumbnailItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * No notify call happens here, so the restored highlight appears only when rows are next
     * rebound. The index must be below the filterNames count given to the constructor.
     */
    public void updatePager(int index) {
        this.filterIndex = index;
        this.selectedPosition = filterSelections.get(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView name;
        public View mask;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            name =  itemView.findViewById(R.id.tv_filter_name);
            mask = itemView.findViewById(R.id.mask_view);
        }
    }
}
