/*
 * Binds one UploadNewListItem to a card tinted with its bkColor. Tapping the card opens
 * MrcBookDetailActivity with source "NRead" and no play list, then records a "ClickNew" event
 * carrying BookTitle and the page parameters. The click listener is set once per holder and reads
 * the item from holder.itemData at tap time, so it follows whatever item was bound last.
 */
package com.cylebex.enlighten.itemview.readingclub

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.ArrayMap
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.UploadNewListItem
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.parseToCountStr
import com.cylebex.enlighten.util.toDurationStr2
import com.cylebex.enlighten.view.MrcBookView

/**
 * 描述：朗读本周上新
 */
class ReadingNewBookThisWeekItemBinder(private val pageName: String, private val pageParamsMap: ArrayMap<String, Any>) :
    BaseItemViewBinder<UploadNewListItem>() {
    /**
     * This map is shared across taps; trackNewBookClick clears it each time, and a pageParamsMap
     * entry named BookTitle overrides the title set there.
     */
    private val eventParams: ArrayMap<String, Any> = ArrayMap()
    override fun getLayoutId(): Int = R.layout.item_reading_new_book_this_week

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.itemView.setOnClickListener {
            val item = holder.itemData as UploadNewListItem
            MrcBookDetailActivity.start(holder.itemView.context, item._id, "NRead", null)
            trackNewBookClick(item)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: UploadNewListItem) {
        super.onBindViewHolder(holder, item)
        // mutate() gives this view its own drawable state, so tinting one card does not recolor
        // other views that share the same background resource. A background that is not a
        // GradientDrawable keeps its color.
        val drawable = holder.getView<ConstraintLayout>(R.id.cl_root).background.mutate()
        if (drawable is GradientDrawable) {
            drawable.setColor(Util.parseColor(item.bkColor))
        }
        holder.getView<MrcBookView>(R.id.iv_book).setImageUrl(item.cover)
        holder.getView<TextView>(R.id.tv_book_name).text = item.name
        holder.getView<TextView>(R.id.tv_book_des).text = item.desc
        holder.getView<TextView>(R.id.tv_has_read).apply {
            text = String.format(resources.getString(R.string.book_has_read), item.playCount.parseToCountStr())
        }
        // A missing audio yields a null duration, which is still passed to toDurationStr2.
        holder.getView<TextView>(R.id.tv_lesson_duration).text = item.audio?.longDuration.toDurationStr2()
    }

    private fun trackNewBookClick(lessonBean: UploadNewListItem) {
        eventParams.clear()
        eventParams["BookTitle"] = lessonBean.name
        eventParams.putAll(pageParamsMap)
        // The event id is fixed here, unlike in the other binders, where it depends on the item's
        // flag.
        BuryDataManager.getInstance().eventUb(pageName, "ClickNew", eventParams)
    }
}
