package com.cylebex.enlighten.itemview.buyershow

import com.cylebex.enlighten.R
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * "No more data" footer. The layout is the whole content, so bind does nothing.
 */
class NoMoreItemViewBinder : BaseItemViewBinder<NoMoreData>() {
    override fun getLayoutId(): Int {
        return R.layout.item_rv_no_more_data
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: NoMoreData) {
    }
}
