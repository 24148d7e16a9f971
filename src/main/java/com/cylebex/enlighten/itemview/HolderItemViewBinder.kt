/*
 * Binds a spacer item whose layout size is overridden by the item's width and height when they are
 * positive.
 */
package com.cylebex.enlighten.itemview

import android.view.ViewGroup

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.store.HolderItemBean

class HolderItemViewBinder : BaseItemViewBinder<HolderItemBean>() {
    override fun onBindViewHolder(holder: BaseViewHolder, item: HolderItemBean) {
        super.onBindViewHolder(holder, item)
        val layoutParams = holder.itemView.layoutParams
        // Zero or negative values keep the size from item_holder_view, so a bean with width 0 and
        // height 40 changes only the height.
        if (item.width > 0) {
            layoutParams.width = item.width
        }
        if (item.height > 0) {
            layoutParams.height = item.height
        }
        holder.itemView.layoutParams = layoutParams
    }

    override fun getLayoutId(): Int {
        return R.layout.item_holder_view
    }


}
