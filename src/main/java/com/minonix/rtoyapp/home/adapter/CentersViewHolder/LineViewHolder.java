/*
 * Keeps a row's line view, bound by ButterKnife in the constructor from the row's root view.
 */
package com.minonix.rtoyapp.home.adapter.CentersViewHolder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;

public class LineViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.line)
    public View line;
    public LineViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
