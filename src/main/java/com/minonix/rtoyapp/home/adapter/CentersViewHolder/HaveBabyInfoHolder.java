/*
 * Keeps six views of a row for a RecyclerView adapter: one ImageView, four TextViews and a
 * RelativeLayout, all looked up by ButterKnife in the constructor from the row's root view.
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

/**
 * description: 设置宝宝的信息
 */
public class HaveBabyInfoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.im_avatar)
    public ImageView imAvatar;
    @BindView(R.id.baby_info)
    public TextView babyInfo;
    @BindView(R.id.baby_des)
    public TextView babyDes;
    /**
     * This id comes from com.cylebex.videoplayer.R, not the app's R, so the inflated row needs a
     * view carrying that package's tvTitle id.
     */
    @BindView(com.cylebex.videoplayer.R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rl_week_class)
    public RelativeLayout rl_week_class;
    @BindView(R.id.baby_age)
    public TextView baby_age;

    public HaveBabyInfoHolder(View itemView) {
        super(itemView);
        // The constructor binds at once, so every public field is set as soon as the holder
        // exists, or construction throws.
        ButterKnife.bind(this,itemView);
    }
}
