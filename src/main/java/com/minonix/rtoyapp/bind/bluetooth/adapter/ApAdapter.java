/*
 * Binds a list of Wi-Fi scan results to TextViews built in code, one row per SSID, and tracks one
 * selected position. A tap stores the row's adapter position, rebinds every row so only that one
 * is marked selected, and then passes its ScanResult to the listener, if one is set.
 * resetToNoSelectStatus clears the mark. The adapter keeps the caller's list by reference, so
 * changes to it show only after the caller calls a notify method.
 */
package com.minonix.rtoyapp.bind.bluetooth.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.wifi.ScanResult;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The toy hotspots found by the Wi-Fi scan; a tap marks one as selected and reports it.
 */
public class ApAdapter extends RecyclerView.Adapter<ApAdapter.ViewHolder> {

    public interface OnApSelectedListener {
        void onApSelected(ScanResult result);
    }

    /**
     * A one-pixel line under each entry.
     */
    public static class ApDecoration extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();

        public ApDecoration(Context context) {
            paint.setColor(Color.LTGRAY);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Goes over the children currently laid out and draws a 1 px bar from each child's
            // bottom edge, between the parent's left and right padding. Drawing in onDraw places
            // the bar under the children rather than over them.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + 1, paint);
            }
        }
    }

    private final Context context;
    private final List<ScanResult> results;
    private OnApSelectedListener listener;
    /**
     * -1 means that no row is selected, and no real position equals it.
     */
    private int selected = -1;

    public ApAdapter(Context context, List<ScanResult> results) {
        this.context = context;
        this.results = results;
    }

    public void setOnApSelectedListener(OnApSelectedListener listener) {
        this.listener = listener;
    }

    public void resetToNoSelectStatus() {
        selected = -1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // 12 dp turned into pixels: density 2.0 gives 24 and density 1.5 gives 18. The cast
        // truncates, so 1.33 × 12 = 15.96 becomes 15.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ScanResult result = results.get(position);
        holder.name.setText(result.SSID);
        // The selected state lets a state-list drawable or text colour on the row show the mark.
        // Every row is rebound after a tap, so the old mark clears.
        holder.name.setSelected(position == selected);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the holder when the click happens, not from the position captured at
                // bind time, so the index stays right if rows shifted. During a layout change it
                // can be NO_POSITION (-1), and then no row is marked.
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onApSelected(result);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return results == null ? 0 : results.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView view) {
            super(view);
            name = view;
        }
    }
}
