/*
 * Keeps seven views of a title row for a RecyclerView adapter: title, unit and all text, a unit
 * layout, an icon and two plain views, all bound by ButterKnife in the constructor.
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

public class TitleViewHolder extends RecyclerView.ViewHolder{
    /**
     * Bound to the app's own R.id.tvTitle, while HaveBabyInfoHolder uses the videoplayer package's
     * id of the same name.
     */
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rl_unit)
    public RelativeLayout rlUnit;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.im_icon)
    public  ImageView imIcon;
    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.view2)
    public View view2;
    public TitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
