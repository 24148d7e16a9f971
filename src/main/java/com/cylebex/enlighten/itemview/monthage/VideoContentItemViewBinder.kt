/*
 * Binds one video entry in a month-age list: a single cover, the title, an optional subtitle and a
 * lock or played badge. The tap handler is attached once per holder and finds its item through the
 * view tag that onBindViewHolder sets, so binding must come before any tap. Taps follow the same
 * order as in the reading binder: buy dialog, then a reading dialog when nothing is playable, then
 * an expiry toast, and only then opening the content, saving the click index and recording an
 * event. Here the content type and the reported module come from the item's pcType.
 */
package com.cylebex.enlighten.itemview.monthage

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.core.animation.AnimationThemeActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.view.ContentLockDialog
import com.cylebex.enlighten.view.RoundedCornersTransformation

class VideoContentItemViewBinder(private val monthLevel: Int,
                                 private val isExperienceEnd: Boolean,
                                 private val pageName: String,
                                 private val pageParamsMap: ArrayMap<String, Any>) : BaseItemViewBinder<Content>() {

    /**
     * One instance serves every bind: center crop, then 8dp rounded corners.
     */
    val roundTransformation = MultiTransformation<Bitmap>(CenterCrop(), RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0))

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.itemView.setOnClickListener { view ->
            val data = view.tag as Content
            if (data.isLock == 1) {
                //                显示购买弹窗
                showLockDialog(view.context, "开通课程，解锁全部内容", "ShowBuyPop", "CloseBuyPop", data.name)
            } else if (data.playInfo.isNullOrEmpty() && data.url.isNullOrEmpty()) {
                //                显示限制弹窗
                showLockDialog(view.context, "绘本随月龄盒子寄送哦", "ShowReadingPop", "CloseReadingPop", data.name)
            } else {
//              显示内容
                if (isExperienceEnd) {
                    ToastUtils.showNormalShortMessage("体验课已到期")
                } else {
                    AnimationThemeActivity.start(view.context, data.contentGroup, data._id, monthLevel, data.pcType, data.lessonId)
                    // The key is the PageStatus parameter if present, otherwise pageName.
                    val pageStatus = pageParamsMap["PageStatus"]?.toString() ?: pageName
                    Preferences.saveClickMonthAgeIndex(pageStatus, data.age, data._id)
                    BuryDataManager.getInstance().eventUb(pageName, "ClickContent",
                            ArrayMap<String, Any>().apply {
                                putAll(pageParamsMap)
                                // Module is pcType with its first letter upper-cased, so "reading"
                                // becomes "Reading". A null pcType puts a null value under Module.
                                put("Module", data.pcType?.capitalize())
                                put("ContentName", data.name)
                                put("ContentId", data._id)
                            }
                    )
                }
            }
        }
        return holder
    }

    /**
     * Builds a fresh dialog on each tap. The show and close events each get a new map copied from
     * pageParamsMap plus ContentName, so the shared parameters stay unchanged.
     */
    fun showLockDialog(context: Context, msg: String, showEvent: String, closeEvent: String, contentName: String) {
        val contentLockDialog = ContentLockDialog(context, msg)
        contentLockDialog.setBuryContentLockDialogListener(object : ContentLockDialog.BuryContentLockDialogListener {
            override fun showPop() {
                BuryDataManager.getInstance().eventUb(pageName, showEvent,
                        ArrayMap<String, Any>().apply {
                            putAll(pageParamsMap)
                            put("ContentName", contentName)
                        }
                )
            }

            override fun closePop() {
                BuryDataManager.getInstance().eventUb(pageName, closeEvent,
                        ArrayMap<String, Any>().apply {
                            putAll(pageParamsMap)
                            put("ContentName", contentName)
                        }
                )
            }
        })
        contentLockDialog.show()
    }

    override fun getLayoutId(): Int = R.layout.item_month_age_list_video_conent

    override fun onBindViewHolder(holder: BaseViewHolder, item: Content) {
        // Must run before any tap, since the handler set in onCreateViewHolder reads the item from
        // this tag.
        holder.itemView.tag = item
        if (TextUtils.isEmpty(item.childrenTitle)) {
            holder.getView<TextView>(R.id.tv_children_title).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_children_title).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_children_title).text = item.childrenTitle
        }
        // A locked item shows only the lock icon, and the played mark shows only when the item is
        // unlocked and played is 1. Each branch sets both views because holders are recycled.
        if (item.isLock == 1) {
            holder.getView<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
            holder.getView<IconFontTextView>(R.id.itv_has_played).visibility = View.GONE
        } else {
            holder.getView<ImageView>(R.id.iv_lock).visibility = View.GONE
            if (item.played == 1) {
                holder.getView<IconFontTextView>(R.id.itv_has_played).visibility = View.VISIBLE
            } else {
                holder.getView<IconFontTextView>(R.id.itv_has_played).visibility = View.GONE
            }
        }
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // Loads cover, not listCover, through the generated GlideApp API with the shared
        // transformation and full disk caching.
        GlideApp.with(ivCover.context)
                .load(item.cover)
                .transform(roundTransformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivCover)
        tvTitle.text = item.getAliasName()
    }
}
