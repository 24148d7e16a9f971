/*
 * Binds a ReadingSubTitleBean to a row that shows its title, with a top spacer shown only for the
 * bean marked first. Tapping the row opens the all-books screen for the bean's parent and own ids
 * and logs a click event. The listener is attached once when the holder is created and finds its
 * bean through the view tag, so a row must be bound before a tap can resolve it.
 */
package com.cylebex.enlighten.itemview

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.mrc.MrcAllBooksActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ReadingSubTitleBean

class ReadingSubTitleItemViewBinder(private val pageName: String, private val pageParamsMap: ArrayMap<String, Any>) : BaseItemViewBinder<ReadingSubTitleBean>() {
    /**
     * One map is reused for every click from this binder, and it is cleared first so keys from an
     * earlier click do not carry into the next event.
     */
    private var eventParams = ArrayMap<String, Any>()

    override fun getLayoutId(): Int {
        return R.layout.item_reading_sub_title
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(inflater, parent).apply {
            itemView.setOnClickListener {
                val titleBean = it.tag as ReadingSubTitleBean
                MrcAllBooksActivity.start(itemView.context, titleBean.parentId, titleBean.id, "Middle")

                eventParams.clear()
                eventParams["ClassifyName"] = titleBean.title
                // The page parameters are added after the title, so a "ClassifyName" key in
                // pageParamsMap replaces the title value.
                eventParams.putAll(pageParamsMap)
                BuryDataManager.getInstance().eventUb(pageName, "ClickClassifyAll", eventParams)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, titleBean: ReadingSubTitleBean) {
        holder.itemView.tag = titleBean
        holder.getView<TextView>(R.id.tv_title).text = titleBean.title
        if (titleBean.isFirst) {
            holder.getView<Space>(R.id.space_top).visibility = View.VISIBLE
        } else {
            holder.getView<Space>(R.id.space_top).visibility = View.GONE
        }
    }
}
