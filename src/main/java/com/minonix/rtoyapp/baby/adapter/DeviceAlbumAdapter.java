/*
 * Shows each CustomAlbum title in a padded TextView made in code and reports a row tap to an
 * optional listener. The list and listener are set from outside; with no list, the adapter shows
 * no rows.
 */
package com.minonix.rtoyapp.baby.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minonix.rtoyapp.bean.GetCustomAlbumRspData;

import java.util.List;

/**
 * The albums on the toy, one row each; a tap opens the album.
 */
public class DeviceAlbumAdapter extends RecyclerView.Adapter<DeviceAlbumAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClicked(GetCustomAlbumRspData.CustomAlbum album);
    }

    private final Context context;
    /**
     * Held by reference and may be null until setData runs.
     */
    private List<GetCustomAlbumRspData.CustomAlbum> data;
    private ItemClickListener itemClickListener;

    public DeviceAlbumAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list as given without notifying the RecyclerView, so rows change only after the
     * caller triggers a refresh.
     */
    public void setData(List<GetCustomAlbumRspData.CustomAlbum> data) {
        this.data = data;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // 14 dp in pixels on every side, e.g. 42 px at density 3.0.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetCustomAlbumRspData.CustomAlbum album = data.get(position);
        holder.title.setText(album.getTitle());
        // Set on each bind so that a recycled row opens the album it now shows, not the one it
        // showed before.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setItemClickListener does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(album);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(TextView view) {
            super(view);
            title = view;
        }
    }
}
