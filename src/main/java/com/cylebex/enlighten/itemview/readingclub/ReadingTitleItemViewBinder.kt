/*
 * Binds a section header of the reading page: a title, an optional update time, and an optional
 * arrow whose label text and color depend on the section flag. Tapping the header dispatches on
 * the same flag to open the author, book-list or hot-list screen and log a matching event. The
 * item travels from onBindViewHolder to the listener through the row's tag.
 */
package com.cylebex.enlighten.itemview.readingclub

import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcAuthorComingActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcHotListActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.SubjectBookListActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ReadingTitleBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class ReadingTitleItemViewBinder(
        private val pageName: String,
        private val pageParamsMap: ArrayMap<String, Any>
) : BaseItemViewBinder<ReadingTitleBean>() {

    /**
     * Section kinds stored in ReadingTitleBean.flag. Both the click handler and the arrow styling
     * branch on these values.
     */
    companion object {
        const val FLAG_RECOMMEND = 1      // 为你推荐
        const val FLAG_UPLOAD_NEW = 2     // 最新上架
        const val FLAG_AUTHOR = 3         // 即将上线的作者
        const val FLAG_BOOK_LIST = 4      // 书单
        const val FLAG_HOT = 5            // TOP 20
        const val FLAG_MAY_LIKE = 6       // 猜你喜欢
    }

    override fun getLayoutId(): Int = R.layout.item_reading_title

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.itemView.setOnClickListener {
            val item = it.tag as ReadingTitleBean
            val context = it.context
            // Only FLAG_AUTHOR, FLAG_BOOK_LIST and FLAG_HOT have a branch. A tap on a header with
            // any other flag, such as FLAG_RECOMMEND, opens nothing and logs nothing.
            when (item.flag) {
                FLAG_AUTHOR -> {
                    MrcAuthorComingActivity.start(context)
                    BuryDataManager.getInstance().eventUb(pageName, "ClickAuthorAll", pageParamsMap)
                }
                FLAG_BOOK_LIST -> {
                    SubjectBookListActivity.startActivity(holder.itemView.context, "Middle")
                    BuryDataManager.getInstance().eventUb(pageName, "ClickBLAll", pageParamsMap)
                }
                FLAG_HOT -> {
                    MrcHotListActivity.start(holder.itemView.context, "Middle")
                    BuryDataManager.getInstance().eventUb(pageName, "ClickHotListAll", pageParamsMap)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ReadingTitleBean) {
        holder.itemView.tag = item
        holder.getView<TextView>(R.id.tv_title).text = item.title
        val updateTime = holder.getView<TextView>(R.id.tv_update_time)
        // Null and empty strings both hide the view, so a header without an update time leaves no
        // gap.
        if (item.updateTime.isNullOrEmpty()) {
            updateTime.visibility = View.GONE
        } else {
            updateTime.visibility = View.VISIBLE
            updateTime.text = item.updateTime
        }
        // needArrow controls visibility only. The label text and colors below are still set while
        // the arrow is hidden.
        if (item.needArrow) {
            holder.getView<IconFontTextView>(R.id.itv_arrow).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_arrow_name).visibility = View.VISIBLE
        } else {
            holder.getView<IconFontTextView>(R.id.itv_arrow).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_arrow_name).visibility = View.GONE
        }
        // A hot-list header (flag 5) labels its arrow "Top 20" in color_ff001f. Every other flag,
        // for example 2, gets "全部" in cylebex_orange. Both text and color are set on each bind
        // because a recycled row keeps whatever the previous item left.
        if (item.flag == FLAG_HOT) {
            holder.getView<TextView>(R.id.tv_arrow_name).text = "Top 20"
            holder.getView<TextView>(R.id.tv_arrow_name).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_ff001f))
            holder.getView<IconFontTextView>(R.id.itv_arrow)
                    .setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_ff001f))
        } else {
            holder.getView<TextView>(R.id.tv_arrow_name).text = "全部"
            holder.getView<TextView>(R.id.tv_arrow_name).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.cylebex_orange))
            holder.getView<IconFontTextView>(R.id.itv_arrow)
                    .setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.cylebex_orange))
        }

    }

}
