/*
 * Keeps a row's single resource ImageView, found by ButterKnife from the item view in the
 * constructor.
 */
package com.minonix.rtoyapp.home.adapter.CentersViewHolder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;

public class ResourceViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.iv_resource)
    public ImageView ivResource;
    public ResourceViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
