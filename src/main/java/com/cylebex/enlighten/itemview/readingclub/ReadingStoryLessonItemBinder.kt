/*
 * Binds a story-lesson card showing the cover, title, description, a formatted play count and the
 * audio duration, and opens the book's detail screen when tapped. onBindViewHolder stores the item
 * in the row's tag, and the click listener set in onCreateViewHolder reads it back, so a row must
 * be bound before it can be clicked. The show event is logged when a holder is created, not on
 * each bind.
 */
package com.cylebex.enlighten.itemview.readingclub

import android.content.Context
import android.util.ArrayMap
import android.view.ViewGroup
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.StoryLesson
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.parseToCountStr
import com.cylebex.enlighten.util.toDurationStr2
import com.cylebex.enlighten.view.MrcBookView

class ReadingStoryLessonItemBinder(
        private val pageName: String,
        private val pageParamsMap: ArrayMap<String, Any>
) : BaseItemViewBinder<StoryLesson>() {

    override fun getLayoutId(): Int = R.layout.item_reading_story_lesson

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.itemView.setOnClickListener {
            val item = it.tag as StoryLesson
            MrcBookDetailActivity.start(holder.itemView.context, item._id, "NRead", null)
            BuryDataManager.getInstance().eventUb(pageName, "ClickBranding", pageParamsMap)
        }
        BuryDataManager.getInstance().eventUb(pageName, "ShowBranding", pageParamsMap)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: StoryLesson) {
        holder.itemView.tag = item
        holder.getView<MrcBookView>(R.id.iv_book).setImageUrl(item.cover)
        holder.getView<TextView>(R.id.tv_title).text = item.name
        holder.getView<TextView>(R.id.tv_desc).text = item.desc
        holder.getView<TextView>(R.id.tv_has_read).apply {
            val desc = context.resources.getString(R.string.book_has_read)
            val count = item.playCount.parseToCountStr()
            // book_has_read is used as a format string, so it must hold one placeholder for the
            // count text that parseToCountStr produces.
            this.text = String.format(desc, count)
        }
        // When audio is missing, null reaches toDurationStr2, so that helper decides the text
        // shown for lessons without audio.
        holder.getView<TextView>(R.id.tv_lesson_duration).text = item.audio?.longDuration.toDurationStr2()
    }

}
