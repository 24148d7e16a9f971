/*
 * Keeps a row's add image and description text, both bound by ButterKnife from the item view in
 * the constructor.
 */
package com.minonix.rtoyapp.home.adapter.CentersViewHolder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;

/**
 * description: 设置宝宝的信息
 */
public class NotHaveBabyInfoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.im_add_growth)
    public ImageView imAdd;
    /**
     * The field name tvResource4 is bound to the tv_no_data_des id, so search by id rather than by
     * field name in layouts.
     */
    @BindView(R.id.tv_no_data_des)
    public TextView tvResource4;

    public NotHaveBabyInfoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
