/*
 * Binds picture-book rows: each row shows a cover loaded with Glide and the video's name, and a
 * tap hands the row's video to the listener given at construction. The click listener is set once
 * per holder and reads holder.itemData at tap time, so a recycled holder reports the item it
 * currently shows.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.PictureBookContent

class PictureBookItemViewBinder(private val onClickVideoListener: OnClickVideoListener) : BaseItemViewBinder<PictureBookContent>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.itemView.setOnClickListener { onItemClick(holder, this, it) }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: PictureBookContent) {
        super.onBindViewHolder(holder, item)
        holder.getView<ImageView>(R.id.coverImg).apply {
            Glide.with(this).load(item.listCover).into(this)
        }
        // A null video leaves the title empty.
        holder.getView<TextView>(R.id.titleTxt).text = item.video?.name
    }

    override fun getLayoutId(): Int {
        return R.layout.item_picture_book
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: BaseViewHolder, binder: PictureBookItemViewBinder, v: View) {
            (holder.itemData as? PictureBookContent)?.let { item ->
                if (item.video == null) return
                // Rows without a video ignore the tap, and the safe cast skips data that is not a
                // PictureBookContent.
                binder.onClickVideoListener.onClick(item.video, true)
            }
        }
    }
}
