/*
 * The footer is made full span at creation, so in a staggered grid it takes a whole row. The
 * layout carries its own content and nothing is bound.
 */
package com.cylebex.enlighten.itemview.mall.search

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylebex.enlighten.R
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.itemview.buyershow.NoMoreData

/**
 * Footer row after the last search result.
 */
class NoMoreDataLayoutBinder : BaseItemViewBinder<NoMoreData>() {

    override fun getLayoutId(): Int = R.layout.layout_mall_search_no_more_data

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        // The safe cast leaves the params untouched under any layout manager other than a
        // staggered grid.
        val holder = super.onCreateViewHolder(context, parent)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        return holder
    }
}
