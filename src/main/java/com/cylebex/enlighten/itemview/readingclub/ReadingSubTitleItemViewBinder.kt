/*
 * Binds a category sub-title row. Tapping it opens the all-books list filtered by the item's
 * parentId and id from the "Middle" entry point, and logs a click tagged with the category title.
 * The item reaches the listener through the row's tag, which onBindViewHolder sets.
 */
package com.cylebex.enlighten.itemview.readingclub

import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcAllBooksActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ReadingSubTitleBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class ReadingSubTitleItemViewBinder(
        private val pageName: String,
        private val pageParamsMap: ArrayMap<String, Any>
) : BaseItemViewBinder<ReadingSubTitleBean>() {

    /**
     * One map is reused for every click on every row this binder creates. It is cleared and
     * refilled before each event, so no keys carry over from an earlier click.
     */
    private val classifyParams = ArrayMap<String, Any?>()

    override fun getLayoutId(): Int = R.layout.item_reading_sub_title

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.itemView.setOnClickListener {
            val item = it.tag as ReadingSubTitleBean
            MrcAllBooksActivity.start(holder.itemView.context, item.parentId, item.id, "Middle")
            classifyParams.clear()
            classifyParams["ClassifyName"] = item.title
            // The page params are added after the title, so a ClassifyName key in pageParamsMap
            // would replace the row's title in the logged event.
            classifyParams.putAll(pageParamsMap)
            BuryDataManager.getInstance().eventUb(pageName, "ClickClassifyAll", classifyParams)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ReadingSubTitleBean) {
        holder.itemView.tag = item
        holder.getView<TextView>(R.id.tv_title).text = item.title
        // Only the first sub-title shows the top spacer. The others use GONE, so the spacer takes
        // no room at all.
        if (item.isFirst) {
            holder.getView<Space>(R.id.space_top).visibility = View.VISIBLE
        } else {
            holder.getView<Space>(R.id.space_top).visibility = View.GONE
        }
    }

}
