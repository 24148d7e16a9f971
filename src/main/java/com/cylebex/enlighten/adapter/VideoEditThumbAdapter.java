/*
 * Shows a row of video thumbnails from a list of bitmaps. add appends one bitmap and notifies only
 * the new last slot, while clearAllBitmap empties the list and triggers a full refresh. Each cell
 * is a bare ImageView with a fixed dimension height that center-crops its bitmap.
 */
package com.cylebex.enlighten.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.R;

import java.util.ArrayList;

public class VideoEditThumbAdapter extends RecyclerView.Adapter<VideoEditThumbAdapter.ViewHolder> {
    @NonNull
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public final Context context;

    public VideoEditThumbAdapter(Context context) {
        this.context = context;
    }

    public void add(int size, Bitmap bitmap) {
        bitmaps.add(bitmap);
        // The appended bitmap sits at the last index, so only that one cell is bound.
        notifyItemInserted(bitmaps.size() - 1);
    }

    public void clearAllBitmap() {
        bitmaps.clear();
        // A full refresh is used because every cell disappears at once.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.imageView.setImageBitmap(bitmaps.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Height comes from the thumb-height dimension and the width wraps the bitmap.
        int height = context.getResources().getDimensionPixelOffset(R.dimen.video_item_thumb_height);
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder builds each row as a bare ImageView with
            // no wrapper layout.
            imageView = (ImageView) itemView;
        }
    }
}
