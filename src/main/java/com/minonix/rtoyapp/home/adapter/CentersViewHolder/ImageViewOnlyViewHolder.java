/*
 * Keeps one ImageView of a row, filled by ButterKnife from the item view in the constructor.
 */
package com.minonix.rtoyapp.home.adapter.CentersViewHolder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;

public class ImageViewOnlyViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.imageView)
    public ImageView imageView;
    public ImageViewOnlyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
