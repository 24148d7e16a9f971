/*
 * Shows a ReadingDividerBean as a fixed divider row from item_reading_divider; binding sets
 * nothing since the bean's fields are never read.
 */
package com.cylebex.enlighten.itemview.readingclub

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.ReadingDividerBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class ReadingDividerItemDelegate : BaseItemViewBinder<ReadingDividerBean>() {
    override fun onBindViewHolder(holder: BaseViewHolder, item: ReadingDividerBean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.item_reading_divider
    }
}
