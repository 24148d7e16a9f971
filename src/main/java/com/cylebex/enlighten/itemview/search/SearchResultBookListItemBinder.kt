/*
 * Binds a search result that is a book list: name, description, total book count and up to three
 * stacked covers. A tap opens the list's detail screen. Tracking uses the constructor's page and
 * event names plus the host's parameters, and is sent only when the host is a SearchBookActivity.
 */
package com.cylebex.enlighten.itemview.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookListDetailActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.search.SearchBookActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.BookListBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.view.MrcBookView

class SearchResultBookListItemBinder(val pageName: String, val eventName: String) : BaseItemViewBinder<BookListBean>() {
    override fun getLayoutId(): Int {
        return R.layout.item_search_result_book_list
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.itemView.setOnClickListener {
            val bookListBean = it.tag as BookListBean
            MrcBookListDetailActivity.start(holder.itemView.context, bookListBean._id)
            // 父组件的埋点参数需要手动传递
            val context = holder.itemView.context
            if (context is SearchBookActivity) {
                BuryDataManager.getInstance().eventUb(pageName, eventName, context.eventParamsMap)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: BookListBean) {
        holder.itemView.tag = item
        holder.getView<TextView>(R.id.tv_book_name).text = item.name
        holder.getView<TextView>(R.id.tv_book_des).text = item.desc
        // The count uses the full list size, so a list of 5 books reads "5 本" even though only
        // three covers are drawn.
        holder.getView<TextView>(R.id.tv_book_count).text = "${item.books.size} 本"
        val size = item.books.size
        // INVISIBLE rather than GONE keeps the first slot's space for an empty list; the branches
        // below handle the other two slots.
        holder.getView<MrcBookView>(R.id.iv_book1).visibility = if (size > 0) View.VISIBLE else View.INVISIBLE
        // Covers are placed in reverse, so books[0] always lands in the last visible slot. With 3
        // or more books, slots 1, 2 and 3 show books[2], books[1] and books[0], and any further
        // books get no cover. With 2 books, slots 1 and 2 show books[1] and books[0].
        if (size >= 3) {
            holder.getView<MrcBookView>(R.id.iv_book1).setImageUrl(item.books[2].cover)
            holder.getView<MrcBookView>(R.id.iv_book2).setImageUrl(item.books[1].cover)
            holder.getView<MrcBookView>(R.id.iv_book3).setImageUrl(item.books[0].cover)
            holder.getView<MrcBookView>(R.id.iv_book2).visibility = View.VISIBLE
            holder.getView<MrcBookView>(R.id.iv_book3).visibility = View.VISIBLE
        } else if (size == 2) {
            holder.getView<MrcBookView>(R.id.iv_book1).setImageUrl(item.books[1].cover)
            holder.getView<MrcBookView>(R.id.iv_book2).setImageUrl(item.books[0].cover)
            holder.getView<MrcBookView>(R.id.iv_book2).visibility = View.VISIBLE
            holder.getView<MrcBookView>(R.id.iv_book3).visibility = View.GONE
        } else if (size == 1) {
            holder.getView<MrcBookView>(R.id.iv_book1).setImageUrl(item.books[0].cover)
            holder.getView<MrcBookView>(R.id.iv_book2).visibility = View.GONE
            holder.getView<MrcBookView>(R.id.iv_book3).visibility = View.GONE
        } else {
            holder.getView<MrcBookView>(R.id.iv_book2).visibility = View.GONE
            holder.getView<MrcBookView>(R.id.iv_book3).visibility = View.GONE
        }
    }
}
