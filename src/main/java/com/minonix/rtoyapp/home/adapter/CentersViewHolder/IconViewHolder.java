/*
 * Keeps a row's icon, flag image, text and root layout for a RecyclerView adapter; ButterKnife
 * fills all four fields from the item view during construction.
 */
package com.minonix.rtoyapp.home.adapter.CentersViewHolder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;

public class IconViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.im_icon)
    public ImageView imIcon;
    @BindView(R.id.im_flag)
    public ImageView imFlag;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    public IconViewHolder(View itemView) {
        super(itemView);
        // Binding here throws if any of the four ids is missing from itemView, so a mismatched
        // layout fails when the holder is created.
        ButterKnife.bind(this,itemView);
    }
}
