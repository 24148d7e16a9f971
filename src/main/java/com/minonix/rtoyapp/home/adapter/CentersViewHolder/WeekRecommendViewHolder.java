/*
 * Keeps a row's icon, text and root layout, all bound by ButterKnife from the item view in the
 * constructor.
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

public class WeekRecommendViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.im_icon)
    public ImageView im_icon;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.rl_root)
    public RelativeLayout rl_root;
    public WeekRecommendViewHolder(View itemView) {
        super(itemView);
        // Binding throws if any of im_icon, tv_content or rl_root is missing, so the inflated
        // layout must contain all three.
        ButterKnife.bind(this,itemView);
    }
}
