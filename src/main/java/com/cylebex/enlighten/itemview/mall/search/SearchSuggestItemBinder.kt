/*
 * Shows one search suggestion string per row, colouring the first place where the current
 * searchWord appears in it, and turns a tap into a search on the hosting MallSearchActivity. The
 * bound string is stored in the row's tag at bind time, so the click listener, set only once at
 * creation, reads the suggestion the row shows now rather than the one it first held.
 */
package com.cylebex.enlighten.itemview.mall.search

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.mall.MallSearchActivity
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * @Package         com.cylebex.enlighten.itemview.mall.search
 */
class SearchSuggestItemBinder(val pageName: String) :
    BaseItemViewBinder<String>() {

    /**
     * Set by the owner of this binder; only rows bound after a change use the new word.
     */
    var searchWord = ""

    override fun getLayoutId() = R.layout.item_mall_search_suggest

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).apply {
            itemView.setOnClickListener {
                // Reads the tag written in onBindViewHolder, so a row tapped before any bind would
                // fail this cast.
                val tag = it.tag as String
                (itemView.context as MallSearchActivity).apply {
                    bury("ClickSearchMatch", "ContentName", tag)
                    searchProduct(tag)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: String) {
        holder.itemView.tag = item
        // Only the first match is found; e.g. searchWord "ab" in "cabab" gives 1, so characters 1
        // up to 3 are coloured.
        val indexOf = item.indexOf(searchWord)
        if (indexOf != -1) {
            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.cylebex_orange
                )
            )
            val spannableStringBuilder = SpannableString(item).apply {
                setSpan(
                    colorSpan,
                    indexOf,
                    indexOf + searchWord.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            (holder.getView(R.id.tv_suggest_name) as TextView).text = spannableStringBuilder
        } else {
            (holder.getView(R.id.tv_suggest_name) as TextView).text = item
        }
    }
}
