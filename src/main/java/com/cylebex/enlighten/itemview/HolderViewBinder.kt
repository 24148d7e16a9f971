package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylebex.enlighten.R

/**
 * Blank spacer row sized by its HolderItem; it spans every column of a staggered grid.
 */
class HolderViewBinder : BaseItemViewBinder<HolderItem>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).apply {
            val layoutParams = itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: HolderItem) {
        super.onBindViewHolder(holder, item)
        val layoutParams = holder.itemView.layoutParams
        // Only positive sizes override the layout's own size.
        if (item.width > 0) {
            layoutParams.width = item.width
        }
        if (item.height > 0) {
            layoutParams.height = item.height
        }
        holder.itemView.layoutParams = layoutParams
    }

    override fun getLayoutId(): Int {
        return R.layout.item_holder
    }
}
