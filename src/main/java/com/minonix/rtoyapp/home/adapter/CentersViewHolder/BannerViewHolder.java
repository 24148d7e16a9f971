/*
 * Keeps a list row's search container and looping pager views; the constructor passes the row's
 * root view to ButterKnife, which fills both public fields before any adapter code reads them.
 */
package com.minonix.rtoyapp.home.adapter.CentersViewHolder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.common.pageview.LoopViewPagerLayout;

public class BannerViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.search_container)
    public View searchView;
    @BindView(R.id.loop_view_pager)
    public LoopViewPagerLayout loopViewPagerLayout;
    public BannerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
