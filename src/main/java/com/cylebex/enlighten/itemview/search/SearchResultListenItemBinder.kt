/*
 * Binds a single-book search result with cover, name, description and listen count. A tap opens
 * the book detail screen and sends a tracking event. The event carries the book name, plus the
 * activity's parameters when the host is a SearchBookActivity.
 */
package com.cylebex.enlighten.itemview.search

import android.content.Context
import android.util.ArrayMap
import android.view.ViewGroup
import android.widget.TextView

import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.search.SearchBookActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.BookBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.view.MrcBookView

class SearchResultListenItemBinder(val pageName: String, val eventName: String) : BaseItemViewBinder<BookBean>() {
    override fun getLayoutId(): Int {
        return R.layout.item_search_result_listen
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.itemView.setOnClickListener {
            val bookBean = it.tag as BookBean
            // The detail screen's source label follows the event name: "ClickBook" gives
            // "SearchBook", and any other event name gives "Search".
            val detailPage = if ("ClickBook" == eventName) "SearchBook" else "Search"
            MrcBookDetailActivity.start(holder.itemView.context, bookBean._id, detailPage, null)
            // 父组件的埋点参数需要手动传递
            BuryDataManager.getInstance()
                    .eventUb(pageName, eventName, ArrayMap<String, Any>().apply {
                        put("BookName", bookBean.name)
                        val context = holder.itemView.context
                        if (context is SearchBookActivity) {
                            // Added after BookName, so an entry with that key in the activity's
                            // map overrides the clicked name.
                            putAll(context.eventParamsMap)
                        }
                    })
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: BookBean) {
        holder.itemView.tag = item
        holder.getView<MrcBookView>(R.id.iv_book).setImageUrl(item.cover)
        holder.getView<TextView>(R.id.tv_book_name).text = item.name
        holder.getView<TextView>(R.id.tv_book_des).text = item.desc
        // playCount is shown as the raw number, without the count formatting used elsewhere.
        holder.getView<TextView>(R.id.tv_has_read).text = "${item.playCount} 人听过"
    }
}
