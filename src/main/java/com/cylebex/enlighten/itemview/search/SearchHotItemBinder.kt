/*
 * Binds the ranked hot-search list: each row shows its 1-based rank and search term. A tap opens
 * the book's detail screen, adds the term to the search history and sends a tracking event. The
 * click handler requires the host context to be a SearchBookActivity, because it casts to that
 * activity for the history update and for its shared event parameters.
 */
package com.cylebex.enlighten.itemview.search

import android.content.Context
import android.util.ArrayMap
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.search.SearchBookActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.HotSearchBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class SearchHotItemBinder(val pageName: String) : BaseItemViewBinder<HotSearchBean>() {

    override fun getLayoutId(): Int {
        return R.layout.item_hot_search
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.itemView.setOnClickListener {
            val hotSearchBean = it.tag as HotSearchBean
            MrcBookDetailActivity.start(holder.itemView.context, hotSearchBean._id,
                    "Search", null)
            (holder.itemView.context as SearchBookActivity).updateHistorySearch(hotSearchBean.name)
            // 父组件的埋点参数需要手动传递
            BuryDataManager.getInstance()
                    .eventUb(pageName, "ClickHotSearch", ArrayMap<String, Any>().apply {
                        put("BookName", hotSearchBean.name)
                        // putAll runs after BookName is set, so a BookName key in the activity's
                        // map would replace the clicked name.
                        putAll((holder.itemView.context as SearchBookActivity).eventParamsMap)
                    })
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: HotSearchBean) {
        holder.itemView.tag = item
        holder.getView<TextView>(R.id.tv_search_num).text = (holder.adapterPosition + 1).toString()
        holder.getView<TextView>(R.id.tv_search_word).text = item.name
        // Positions 0 to 3 (ranks 1 to 4) get the red number; from position 4 on, for example rank
        // 5, the number turns grey.
        if (holder.adapterPosition > 3) {
            holder.getView<TextView>(R.id.tv_search_num)
                    .setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.grey_9))
        } else {
            holder.getView<TextView>(R.id.tv_search_num)
                    .setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red_ff4e48))
        }
    }
}
