/*
 * Shows a fixed end-of-results row from its own layout and binds no data, so the item's contents
 * are never read.
 */
package com.cylebex.enlighten.itemview.search

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.SearchLoadFinishBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class SearchLoadFinishItemBinder : BaseItemViewBinder<SearchLoadFinishBean>() {
    override fun getLayoutId(): Int {
        return R.layout.item_search_load_finish
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: SearchLoadFinishBean) {
    }
}
