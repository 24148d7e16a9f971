/*
 * Binds single-line course rows with a cover, a name and a subtitle, logging a Sku exposure event
 * each time a row is bound. A tap reads the row's data from the holder, opens the screen for its
 * course type, then logs the tap with that type.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.magformer.MagformerActivity
import com.cylebex.enlighten.activity.courses.pb.PictureBookActivity
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.SingleLineCourseBean

class SingleLineCourseItemViewBinder(private val pageName: String) : BaseItemViewBinder<SingleLineCourseBean>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        // Set once per holder; the handler reads itemData at tap time.
        holder.itemView.setOnClickListener { onItemClick(holder, this, it) }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: SingleLineCourseBean) {
        super.onBindViewHolder(holder, item)
        val coverImg = holder.getView<ImageView>(R.id.coverImg)
        Glide.with(coverImg).load(item.cover).into(coverImg)
        holder.getView<TextView>(R.id.titleTxt).text = item.skuName
        holder.getView<TextView>(R.id.descTxt).text = item.title
        // Runs on every bind, so rows scrolled back into view are logged again.
        BuryDataManager.getInstance().eventUb(pageName, "Sku", "Sku", toCourseLabel(item.type, item.title))
    }

    override fun getLayoutId(): Int {
        return R.layout.item_single_line_special_course
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: BaseViewHolder, binder: SingleLineCourseItemViewBinder, v: View) {
            (holder.itemData as SingleLineCourseBean).let {
                // Only "pb", "so" and "mgf" are handled; any other type, including null, makes the
                // tap do nothing.
                when (it.type) {
                    "pb" -> {//绘本
                        PictureBookActivity.start(v.context, it.pid)
                        BuryDataManager.getInstance().eventUb(binder.pageName, "ClickStudy", "Sku", "pb")
                    }
                    "so" -> {
                        // Unlike the other branches, this screen also receives the course title.
                        StickoCourseDetailActivity.openStickoCourseDetailActivity(v.context, it.pid, it.title)
                        BuryDataManager.getInstance().eventUb(binder.pageName, "ClickStudy", "Sku", "so")
                    }
                    "mgf" -> {
                        // This screen gets no id from the item.
                        MagformerActivity.start(v.context)
                        BuryDataManager.getInstance().eventUb(binder.pageName, "ClickStudy", "Sku", "mgf")
                    }
                }
            }
        }
    }
}
