/*
 * Renders a section header from a ReadingTitleBean: its title, an optional update time, and an
 * optional arrow with a label whose text and color depend on the bean's flag. Tapping the header
 * reads the bean from the view tag set during binding. Only the author, book-list and hot flags
 * open a screen and log a click event with the page parameters; for the other flags a tap does
 * nothing. The companion FLAG constants are the values compared against titleBean.flag.
 */
package com.cylebex.enlighten.itemview

import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.SubjectBookListActivity
import com.cylebex.enlighten.activity.mrc.MrcAuthorComingActivity
import com.cylebex.enlighten.activity.mrc.MrcHotListActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ReadingTitleBean

class ReadingTitleItemViewBinder(private val pageName: String, private val pageParamsMap: ArrayMap<String, Any>) : BaseItemViewBinder<ReadingTitleBean>() {

    override fun getLayoutId(): Int {
        return R.layout.item_reading_title
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(inflater, parent).apply {
            itemView.setOnClickListener {
                // The non-null cast throws if the tag is missing or is another type, so
                // onBindViewHolder must have run on this holder before any tap.
                val titleBean = itemView.tag as ReadingTitleBean
                val context = itemView.context
                when (titleBean.flag) {
                    FLAG_AUTHOR -> {
                        MrcAuthorComingActivity.start(context)
                        BuryDataManager.getInstance().eventUb(pageName, "ClickAuthorAll", pageParamsMap)
                    }

                    FLAG_BOOK_LIST -> {
                        SubjectBookListActivity.startActivity(context, "Middle")
                        BuryDataManager.getInstance().eventUb(pageName, "ClickBLAll", pageParamsMap)
                    }

                    FLAG_HOT -> {
                        MrcHotListActivity.start(context, "Middle")
                        BuryDataManager.getInstance().eventUb(pageName, "ClickHotListAll", pageParamsMap)
                    }
                }

            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, titleBean: ReadingTitleBean) {
        holder.itemView.tag = titleBean
        holder.getView<TextView>(R.id.tv_title).text = titleBean.title
        val tvUpdateTime = holder.getView<TextView>(R.id.tv_update_time)
        // An empty or null update time hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(titleBean.updateTime)) {
            tvUpdateTime.visibility = View.GONE
        } else {
            tvUpdateTime.visibility = View.VISIBLE
            tvUpdateTime.text = titleBean.updateTime
        }

        // The arrow icon and its label are shown or hidden together. Each branch sets visibility
        // explicitly so a holder bound again does not keep the state of its previous bean.
        if (titleBean.needArrow) {
            holder.getView<IconFontTextView>(R.id.itv_arrow).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_arrow_name).visibility = View.VISIBLE
        } else {
            holder.getView<IconFontTextView>(R.id.itv_arrow).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_arrow_name).visibility = View.GONE
        }

        // Label text and color are set even when needArrow hid them, so they are already right if
        // the views become visible. Hot sections get "Top 20" in color_ff001f, and every other
        // flag gets the fixed label in cylebex_orange.
        if (titleBean.flag == FLAG_HOT) {
            holder.getView<TextView>(R.id.tv_arrow_name).text = "Top 20"
            holder.getView<TextView>(R.id.tv_arrow_name).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_ff001f))
            holder.getView<IconFontTextView>(R.id.itv_arrow).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_ff001f))
        } else {
            holder.getView<TextView>(R.id.tv_arrow_name).text = "全部"
            holder.getView<TextView>(R.id.tv_arrow_name).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.cylebex_orange))
            holder.getView<IconFontTextView>(R.id.itv_arrow).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.cylebex_orange))
        }
    }

    companion object {
        const val FLAG_RECOMMEND = 1
        const val FLAG_UPLOAD_NEW = 2
        const val FLAG_AUTHOR = 3
        const val FLAG_BOOK_LIST = 4
        const val FLAG_HOT = 5
        const val FLAG_MAY_LIKE = 6
    }
}
