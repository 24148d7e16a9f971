/*
 * Binds one reading entry in a month-age list: the title, one of two cover views, an optional
 * subtitle, and a lock or played badge. It then attaches a tap handler that checks, in order, the
 * lock flag, whether the item has anything playable, and whether the experience period has ended.
 * Only when all three pass does it open the content screen, store the clicked position and record
 * a click event. Both lock dialogs go through showLockDialog, which records show and close events
 * with the page parameters.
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

import com.bumptech.glide.Glide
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
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.view.ContentLockDialog
import com.cylebex.enlighten.view.RoundedCornersTransformation

/**
 * 月龄列表中的绘本内容
 */
class ReadingVideoContentItemViewBinder(private val monthLevel: Int,
                                        private val isExperienceEnd: Boolean,
                                        private val pageName: String,
                                        private val pageParamsMap: ArrayMap<String, Any>) : BaseItemViewBinder<Content>() {
    /**
     * Built once per binder and reused for every cover: the image is center-cropped first and then
     * given 8dp rounded corners.
     */
    val roundTransformation = MultiTransformation<Bitmap>(CenterCrop(), RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0))
    var isCourseMode = true

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent)
    }

    /**
     * Each call builds a new dialog. Its listener copies pageParamsMap into a fresh map before
     * adding ContentName, so the shared page parameters are never changed by event data. The
     * caller supplies the event names, which lets the buy and reading dialogs share this code.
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

    override fun getLayoutId(): Int = R.layout.item_month_age_list_reading_content

    override fun onBindViewHolder(holder: BaseViewHolder, item: Content) {

        (holder.getView<TextView>(R.id.tv_title)).text = item.getAliasName()

        val ivCoverRect = holder.getView<ImageView>(R.id.iv_cover_square)
        val ivCoverSquare = holder.getView<ImageView>(R.id.iv_cover_rectangle)

        // Only isPictureBooks decides which cover view shows. A value of 1 shows the view with id
        // iv_cover_square and hides iv_cover_rectangle, and any other value does the reverse. Both
        // views load listCover the same way.
        if (item.isPictureBooks == 1) {
            ivCoverRect.visibility = View.VISIBLE
            ivCoverSquare.visibility = View.GONE
            Glide.with(ivCoverRect.context)
                    .load(item.listCover)
                    .transform(roundTransformation)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivCoverRect)
        } else {
            ivCoverRect.visibility = View.GONE
            ivCoverSquare.visibility = View.VISIBLE
            Glide.with(ivCoverSquare.context)
                    .load(item.listCover)
                    .transform(roundTransformation)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivCoverSquare)
        }
        // Null or empty childrenTitle hides the subtitle view.
        if (TextUtils.isEmpty(item.childrenTitle)) {
            holder.getView<TextView>(R.id.tv_children_title).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_children_title).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_children_title).text = item.childrenTitle
        }
        // Lock wins over played: a locked item shows only the lock icon, even if played is 1.
        // Every branch sets both views because recycled holders keep the previous row's
        // visibility.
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
        // The listener is replaced on every bind and captures this item, so a recycled row acts on
        // the content it now shows. For example, isLock 1 opens the buy dialog. isLock 0 with
        // playInfo and url both null or empty opens the reading dialog. Otherwise the content
        // opens, unless the experience has ended, in which case only a toast appears.
        holder.itemView.setOnClickListener { view ->
            if (item.isLock == 1) {
                //                显示购买弹窗
                showLockDialog(view.context, "开通课程，解锁全部内容", "ShowBuyPop", "CloseBuyPop", item.name)
            } else if (item.playInfo.isNullOrEmpty() && item.url.isNullOrEmpty()) {
                //                显示限制弹窗
                showLockDialog(view.context, "绘本随月龄盒子寄送哦", "ShowReadingPop", "CloseReadingPop", item.name)
            } else {
//              显示内容
                if (isExperienceEnd) {
                    ToastUtils.showNormalShortMessage("体验课已到期")
                } else {
                    // The content type is fixed to "reading" here, whatever the item's own fields
                    // say.
                    AnimationThemeActivity.start(view.context, item.contentGroup, item._id, monthLevel, "reading", item.lessonId)
                    // The click index is keyed by the PageStatus page parameter when present,
                    // otherwise by pageName, and stores the item's age and id.
                    val pageStatus = pageParamsMap["PageStatus"]?.toString() ?: pageName
                    Preferences.saveClickMonthAgeIndex(pageStatus, item.age, item._id)
                    BuryDataManager.getInstance().eventUb(pageName, "ClickContent",
                            ArrayMap<String, Any>().apply {
                                putAll(pageParamsMap)
                                put("Module", "Reading")
                                put("ContentName", item.name)
                                put("ContentId", item._id)
                            }
                    )
                }
            }
        }
    }
}
