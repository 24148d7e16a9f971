/*
 * Binds an Author row that shows one of the author's lessons: cover, circular avatar, author name
 * and lesson name. onBindViewHolder stores the lesson in the row's tag, and the click listener
 * installed once per holder reads it back, so a recycled row opens and reports the lesson it
 * currently shows.
 */
package com.cylebex.enlighten.itemview

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Author
import com.cylebex.enlighten.bean.Lesson
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.view.MrcBookView

class ReadingHomeAuthorLessonItemViewBinder(private val pageName: String, private val pageParamsMap: ArrayMap<String, Any>) : BaseItemViewBinder<Author>() {

    /**
     * Reused for every click: cleared, then filled with the title and then the page parameters, so
     * a page parameter keyed BookTitle overwrites the lesson's title.
     */
    private val eventParams = ArrayMap<String, Any>()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(inflater, parent)
        holder.itemView.setOnClickListener { v ->
            val tag = v.tag as Lesson
            MrcBookDetailActivity.start(holder.itemView.context, tag._id, "NRead", null)
            eventParams.clear()
            eventParams["BookTitle"] = tag.name
            eventParams.putAll(pageParamsMap)
            BuryDataManager.getInstance().eventUb(pageName, "ClickAuthorBook", eventParams)
        }
        return holder
    }

    override fun getLayoutId(): Int {
        return R.layout.item_reading_author_lesson
    }

    override fun onBindViewHolder(holder: BaseViewHolder, authorBean: Author) {
        // The click listener casts this tag back to Lesson, so it must hold the author's lesson,
        // not the Author itself.
        holder.itemView.tag = authorBean.lesson
        (holder.getView(R.id.iv_book) as MrcBookView).setImageUrl(authorBean.lesson.cover)
        GlideApp.with(holder.itemView.context).load(authorBean.avatar).diskCacheStrategy(DiskCacheStrategy.ALL).transform(CircleCrop()).into(holder.getView(R.id.iv_author) as ImageView)
        (holder.getView(R.id.tv_author_name) as TextView).text = authorBean.authorName
        (holder.getView(R.id.tv_book_name) as TextView).text = authorBean.lesson.name
    }
}
