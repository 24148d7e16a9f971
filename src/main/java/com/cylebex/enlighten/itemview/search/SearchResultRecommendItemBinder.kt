/*
 * Binds a recommended book row in search results. It reuses the single-book result layout and
 * fills it with the hot-search bean's cover, name, description and read count. A tap only opens
 * the book detail screen with the "Search" label, with no tracking or history update.
 */
package com.cylebex.enlighten.itemview.search

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.bean.HotSearchBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.view.MrcBookView

class SearchResultRecommendItemBinder : BaseItemViewBinder<HotSearchBean>() {
    override fun getLayoutId(): Int {
        return R.layout.item_search_result_listen
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.itemView.setOnClickListener {
            val hotSearchBean = it.tag as HotSearchBean
            MrcBookDetailActivity.start(holder.itemView.context, hotSearchBean._id,
                    "Search", null)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: HotSearchBean) {
        holder.itemView.tag = item
        holder.getView<MrcBookView>(R.id.iv_book).setImageUrl(item.cover)
        holder.getView<TextView>(R.id.tv_book_name).text = item.name
        holder.getView<TextView>(R.id.tv_book_des).text = item.desc
        // Same view as the listen result, but the suffix here reads 人已读 rather than 人听过.
        holder.getView<TextView>(R.id.tv_has_read).text = "${item.playCount} 人已读"
    }
}
