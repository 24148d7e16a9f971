/*
 * Shows a fixed divider row for each ReadingDividerBean. The layout holds everything, so binding
 * sets nothing.
 */
package com.cylebex.enlighten.itemview

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.ReadingDividerBean

class ReadingDividerItemDelegate : BaseItemViewBinder<ReadingDividerBean>() {
    
    override fun getLayoutId(): Int {
        return R.layout.item_reading_divider
    }
    
    override fun onBindViewHolder(holder: BaseViewHolder, item: ReadingDividerBean) {
    }
}
