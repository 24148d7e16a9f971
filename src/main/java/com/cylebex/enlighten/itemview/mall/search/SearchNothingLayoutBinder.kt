/*
 * A full-span row in a staggered grid. Its only bound state is whether tv_tag shows, driven by the
 * item's showTag flag.
 */
package com.cylebex.enlighten.itemview.mall.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.SearchNothingData
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * "Nothing found" row of the search result; the tag shows when recommendations follow it.
 */
class SearchNothingLayoutBinder : BaseItemViewBinder<SearchNothingData>() {

    override fun getLayoutId(): Int = R.layout.layout_mall_search_nothing

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: SearchNothingData) {
        super.onBindViewHolder(holder, item)
        // GONE rather than INVISIBLE, so a hidden tag takes no space. Both cases are set because
        // holders are reused.
        holder.getView<TextView>(R.id.tv_tag).visibility = if (item.showTag) View.VISIBLE else View.GONE
    }
}
