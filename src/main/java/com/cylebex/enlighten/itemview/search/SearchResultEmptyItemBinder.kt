/*
 * Writes the searched word into tv_search_word on each bind; it keeps no state of its own.
 */
package com.cylebex.enlighten.itemview.search

import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.SearchResultEmptyBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * Row shown when a search found nothing; it repeats the searched word.
 */
class SearchResultEmptyItemBinder : BaseItemViewBinder<SearchResultEmptyBean>() {
    override fun getLayoutId(): Int {
        return R.layout.item_search_result_empty
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: SearchResultEmptyBean) {
        super.onBindViewHolder(holder, item)
        // The word comes straight from the bean, so a null word leaves the text empty.
        holder.getView<TextView>(R.id.tv_search_word).text = item.word
    }
}
