/*
 * Binds search suggestion rows. The part of each name that matches the current searchWord is
 * coloured, and a click opens either a book detail or a book list detail. A click also adds the
 * name to the host activity's search history and logs a "ClickSearchButton" event. The row's view
 * tag carries the bound item to the listener set in onCreateViewHolder. searchWord is shared by
 * all rows, so the list must be rebound after it changes for the highlight to follow.
 */
package com.cylebex.enlighten.itemview.search

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookListDetailActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.search.SearchBookActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.SearchBookBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class SearchSuggestItemBinder(val pageName: String) : BaseItemViewBinder<SearchBookBean>() {
    var searchWord: String = ""
    /**
     * One map is reused for every click. Keys from earlier clicks stay in it, and putAll of the
     * host's params overwrites any key with the same name.
     */
    private val eventParams = ArrayMap<String, Any?>()
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(context, parent)
        viewHolder.itemView.setOnClickListener { view ->
            val book = view.tag as SearchBookBean
            // searchType 1 opens a single book; any other value is treated as a book list.
            if (book.searchType == 1) {
                MrcBookDetailActivity.start(viewHolder.itemView.context,book.id, "Search", null)
                eventParams.put("BookName", book.name)
                eventParams.put("BookListName", "")
            } else {
                MrcBookListDetailActivity.start(viewHolder.itemView.context,book.id)
                eventParams.put("BookName", "")
                eventParams.put("BookListName", book.name)
            }
            (viewHolder.itemView.context as SearchBookActivity).updateHistorySearch(book.name)
            eventParams.putAll((viewHolder.itemView.context as SearchBookActivity).eventParamsMap)
            BuryDataManager.getInstance().eventUb(pageName, "ClickSearchButton", eventParams)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: SearchBookBean) {
        holder.itemView.tag = item
        // highlight the first occurrence of the search word
        val index = item.name.indexOf(searchWord)
        if (index != -1) {
            val span = ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.cylebex_orange))
            val spanString = SpannableString(item.name)
            // The match is case-sensitive. For example, name "abcde" with searchWord "cd" gives
            // index 2 and colours characters 2 up to 4.
            spanString.setSpan(span, index, index + searchWord.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            holder.getView<TextView>(R.id.tv_suggest_name)?.text = spanString
        } else {
            holder.getView<TextView>(R.id.tv_suggest_name)?.text = item.name
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_search_suggest
    }
}
