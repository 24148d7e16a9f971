/*
 * Feeds a list view from a private copy of PuddingHistory entries and builds each row in code: a
 * weighted column with name and time, followed by a star image. Rows are reused through a Holder
 * stored in the view's tag. Tapping the star only forwards that row's entry to the
 * ActivityCallBack, and the adapter changes no data itself.
 */
package com.minonix.rtoyapp.collection.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minonix.rtoyapp.bean.PuddingHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * The toy's play history, one row per entry: name, time and a favourite toggle that is passed to
 * the screen through ActivityCallBack.
 */
public class PuddingHistoryAdapter extends BaseAdapter {

    public interface ActivityCallBack {
        void onCollection(PuddingHistory puddingHistory);
    }

    private final Context context;
    private final List<PuddingHistory> items = new ArrayList<>();
    /**
     * May stay null, and in that case star taps are ignored.
     */
    private ActivityCallBack activityCallBack;

    public PuddingHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setActivityCallBack(ActivityCallBack activityCallBack) {
        this.activityCallBack = activityCallBack;
    }

    /**
     * A null list simply clears the adapter.
     */
    public void setItems(List<PuddingHistory> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAllItems(List<PuddingHistory> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes only the first entry equal to the item.
     */
    public void removeItem(PuddingHistory item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Returns the last loaded entry, or null when the list is empty.
     */
    public PuddingHistory getLasterItem() {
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
        Holder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Converts 12 dp to pixels. At a density of 3.0 the padding becomes 36 px.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            holder = new Holder();
            holder.name = new TextView(context);
            holder.time = new TextView(context);
            texts.addView(holder.name);
            texts.addView(holder.time);
            // Width 0 with weight 1 gives the text column all the space left after the star, so a
            // long name cannot push the star out of the row.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.favorite = new ImageView(context);
            row.addView(holder.favorite);
            // Storing the holder lets recycled rows skip building views again in the else branch.
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (Holder) convertView.getTag();
        }
        final PuddingHistory item = items.get(position);
        holder.name.setText(item.getName());
        holder.time.setText(item.getTime());
        // Shows entries that are not available as disabled text.
        holder.name.setEnabled(item.isAvailable());
        // GONE removes the star and its space entirely for entries that cannot be favourited.
        holder.favorite.setVisibility(item.isFavAble() ? View.VISIBLE : View.GONE);
        // A fid above 0 shows the filled star. A fid of 0 or below shows the empty star.
        holder.favorite.setImageResource(item.getFid() > 0 ? android.R.drawable.btn_star_big_on
                : android.R.drawable.btn_star_big_off);
        // A new listener is set on every bind and captures this position's entry, so a recycled
        // row never reports the entry it showed before.
        holder.favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so one set after binding still receives the
                // tap.
                if (activityCallBack != null) {
                    activityCallBack.onCollection(item);
                }
            }
        });
        return convertView;
    }

    private static class Holder {
        TextView name;
        TextView time;
        ImageView favorite;
    }
}
