/*
 * Binds an Author into a cell showing the cover of the author's lesson, a circular avatar, the
 * author's name and the lesson name. Tapping the cell opens that lesson's detail screen and
 * reports "ClickAuthorBook". onBindViewHolder stores item.lesson in the item view tag, not the
 * Author itself. The click listener, created once in onCreateViewHolder, casts that tag back to
 * Lesson. Unlike ReadingBookItemViewBinder, it passes a null play list and sends no ListTitle.
 */
package com.cylebex.enlighten.itemview.readingclub

import android.content.Context
import android.util.ArrayMap
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Author
import com.cylebex.enlighten.bean.Lesson
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.view.MrcBookView

/**
 * 独立处理主页课程需要埋点
 */
class ReadingHomeAuthorLessonItemViewBinder(private val pageName: String, private val pageParamsMap: ArrayMap<String, Any>)
    : BaseItemViewBinder<Author>() {
    /**
     * Shared by every cell of this binder and cleared before each click. Only BookTitle and the
     * page parameters are sent, and a page parameter with the same key replaces BookTitle.
     */
    private val eventParams: ArrayMap<String, Any> = ArrayMap()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.itemView.setOnClickListener { view ->
            val lesson = view.tag as Lesson
            MrcBookDetailActivity.start(holder.itemView.context, lesson._id, "NRead", null)
            eventParams.clear()
            eventParams["BookTitle"] = lesson.name
            eventParams.putAll(pageParamsMap)
            BuryDataManager.getInstance().eventUb(pageName, "ClickAuthorBook", eventParams)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Author) {
        holder.itemView.tag = item.lesson
        val ivBook = holder.getView<MrcBookView>(R.id.iv_book)
        ivBook.setImageUrl(item.lesson.cover)
        val ivAuthor = holder.getView<ImageView>(R.id.iv_author)
        // DiskCacheStrategy.ALL lets Glide cache both the source and the transformed image on
        // disk. CircleCrop makes the avatar round.
        GlideApp.with(holder.itemView.context)
                .load(item.avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CircleCrop())
                .into(ivAuthor)
        val tvAuthorName = holder.getView<TextView>(R.id.tv_author_name)
        tvAuthorName.text = item.authorName
        val tvBookName = holder.getView<TextView>(R.id.tv_book_name)
        tvBookName.text = item.lesson.name

    }

    override fun getLayoutId(): Int {
        return R.layout.item_reading_author_lesson
    }
}
