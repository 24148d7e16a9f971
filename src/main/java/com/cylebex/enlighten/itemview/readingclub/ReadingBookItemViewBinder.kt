/*
 * Binds a Lesson into a book cell that shows its cover and name. Tapping the cell opens the book
 * detail screen and reports a click event through BuryDataManager. onBindViewHolder stores the
 * Lesson in the item view's tag. The listener, attached once in onCreateViewHolder, reads that tag
 * back, so it depends on a bind having happened first. The lesson's playList JSON is parsed on
 * every click, not on bind.
 */
package com.cylebex.enlighten.itemview.readingclub

import android.content.Context
import android.util.ArrayMap
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Lesson
import com.cylebex.enlighten.bean.mrc.MrcBookItem
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.view.MrcBookView

class ReadingBookItemViewBinder(private val pageName: String, private val eventName: String, private val pageParamsMap: ArrayMap<String, Any>)
    : BaseItemViewBinder<Lesson>() {

    /**
     * Reused for every click on this binder's cells. It is cleared before each report so keys from
     * an earlier click are not sent again.
     */
    private val eventParams: ArrayMap<String, Any> = ArrayMap()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)

        holder.itemView.setOnClickListener { view ->
            val lesson = view.tag as Lesson
            // If parsing throws, the stack trace is printed and the detail screen still opens with
            // a null list.
            val list = try {
                // The anonymous TypeToken subclass keeps the generic ArrayList<MrcBookItem> type
                // at runtime so Gson can build typed elements.
                val type = object : TypeToken<ArrayList<MrcBookItem>>() {

                }.type
                Gson().fromJson<ArrayList<MrcBookItem>>(lesson.playList, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            MrcBookDetailActivity.start(holder.itemView.context, lesson._id, "NRead", list)
            eventParams.clear()
            eventParams["BookTitle"] = lesson.name
            // ReadingBookListItemViewBinder fills listTitle before these cells are shown. Pages
            // are added afterwards, so a page parameter with the same key replaces BookTitle or
            // ListTitle.
            eventParams["ListTitle"] = lesson.listTitle
            eventParams.putAll(pageParamsMap)
            BuryDataManager.getInstance().eventUb(pageName, eventName, eventParams)
        }

        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Lesson) {
        holder.itemView.tag = item
        val ivBook = holder.getView<MrcBookView>(R.id.iv_book)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        ivBook.setImageUrl(item.cover)
        tvDesc.text = item.name
    }

    override fun getLayoutId(): Int {
        return R.layout.item_reading_book
    }
}
