/*
 * Binds the header row that opens each group of search results. It shows the title and, for the
 * two known title types, shows or hides a "view all" group whose label carries the result count.
 * Clicking the row opens the full list activity for that type and logs a tracking event. The
 * listener is attached once per view holder and reads the item from the row's view tag, which
 * onBindViewHolder sets on every bind, so a recycled row always acts on the item it last showed.
 */
package com.cylebex.enlighten.itemview.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.search.SearchBookActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.search.sub.SearchBookListActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.search.sub.SearchListenBookActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.SearchResultTitleBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class SearchResultTitleItemBinder(val pageName: String) : BaseItemViewBinder<SearchResultTitleBean>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(context, parent)
        // The whole row is clickable, even when the "view all" group is hidden because there are
        // five or fewer results.
        viewHolder.itemView.setOnClickListener { view ->
            val bean = view.tag as SearchResultTitleBean
            // Title types other than TYPE_LISTEN_BOOK and TYPE_BOOK_LIST do nothing on click.
            when (bean.titleType) {
                TYPE_LISTEN_BOOK -> {
                    SearchListenBookActivity.start(viewHolder.itemView.context, bean.bookData)
                    // The cast requires the row's context to be a SearchBookActivity; with any
                    // other context it throws ClassCastException.
                    BuryDataManager.getInstance().eventUb(pageName,"ClickAllBooksAfter",(viewHolder.itemView.context as SearchBookActivity).eventParamsMap)
                }
                TYPE_BOOK_LIST -> {
                    SearchBookListActivity.start(viewHolder.itemView.context, bean.bookListData)
                    BuryDataManager.getInstance().eventUb(pageName,"ClickAllBookListAfter",(viewHolder.itemView.context as SearchBookActivity).eventParamsMap)
                }
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: SearchResultTitleBean) {
        // The tag must be set here, because the click listener from onCreateViewHolder reads the
        // item back from it.
        holder.itemView.tag = item
        holder.getView<TextView>(R.id.tv_title)?.text = item.title
        when (item.titleType) {
            TYPE_LISTEN_BOOK ->{
                // show the "view all" entry only when there are more than five results
                if (item.bookData.size > 5) {
                    holder.getView<Group>(R.id.group)?.visibility = View.VISIBLE
                    // For example, eight books make the label end in "8 条"; with exactly five
                    // books the group stays hidden.
                    holder.getView<TextView>(R.id.tv_arrow_desc)?.text = "查看全部 ${item.bookData.size} 条"

                } else {
                    // Hiding explicitly matters, because a recycled row may still show the group
                    // from an earlier bind.
                    holder.getView<Group>(R.id.group)?.visibility = View.GONE
                }
            }
            TYPE_BOOK_LIST -> {
                if (item.bookListData.size > 5) {
                    holder.getView<Group>(R.id.group)?.visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_arrow_desc)?.text = "查看全部 ${item.bookListData.size} 条"
                } else {
                    holder.getView<Group>(R.id.group)?.visibility = View.GONE
                }
            }
            else ->{
                holder.getView<Group>(R.id.group)?.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * These values are matched against SearchResultTitleBean.titleType in both the click and
         * the bind paths.
         */
        const val TYPE_LISTEN_BOOK = 1
        const val TYPE_BOOK_LIST = 2
    }

    override fun getLayoutId(): Int {
        return R.layout.item_search_result_title
    }
}
