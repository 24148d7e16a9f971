/*
 * Binds a content row in the month-age list and decides what a tap on it does. Binding sets the
 * lock icon, played marker, optional child title, a circle-cropped cover and the alias title. The
 * click handler is replaced on every bind and checks the lock state, then whether anything is
 * playable, then whether the trial has ended. Only the playing path saves the clicked index and
 * logs ClickContent; the two blocked paths open a ContentLockDialog whose show and close events
 * are logged.
 */
package com.cylebex.enlighten.itemview.monthage

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.play
import com.cylebex.enlighten.view.ContentLockDialog

class AudioContentItemViewBinder(val isExperienceEnd: Boolean, val pageName: String, val
pageParamsMap: ArrayMap<String, Any>) : BaseItemViewBinder<Content>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Content) {
        // Every branch sets both views' visibility because holders are recycled; a locked item
        // hides the played marker even when played is 1.
        if (item.isLock == 1) {
            holder.getView<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
            holder
                    .getView<IconFontTextView>(R.id.itv_has_played)
                    .visibility = View.GONE
        } else {
            holder.getView<ImageView>(R.id.iv_lock).visibility = View.GONE
            if (item.played == 1) {
                holder
                        .getView<IconFontTextView>(R.id.itv_has_played)
                        .visibility = View.VISIBLE
            } else {
                holder
                        .getView<IconFontTextView>(R.id.itv_has_played)
                        .visibility = View.GONE

            }
        }
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the child
        // title.
        if (TextUtils.isEmpty(item.childrenTitle)) {
            holder.getView<TextView>(R.id.tv_children_title).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_children_title).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_children_title).text = item.childrenTitle
        }

        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        GlideApp
                .with(ivCover.context)
                .load(item.cover)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivCover)

        tvTitle.text = item.aliasName
        // Set on every bind so the lambda captures the item now shown, not the one the holder was
        // created for.
        holder.itemView.setOnClickListener {
            if (item.isLock == 1) {//付费弹窗
                showLockDialog(it.context, "开通课程，解锁全部内容", "ShowBuyPop", "CloseBuyPop", item.name)
            } else {
                // Reached only when unlocked. With playInfo null or empty and url null or empty,
                // for example an empty list and "", nothing can play and the reading dialog opens
                // instead.
                if (item.playInfo.isNullOrEmpty() && TextUtils.isEmpty(item.url)) {
                    showLockDialog(it.context, "绘本随月龄盒子寄送哦", "ShowReadingPop", "CloseReadingPop", item.name)
                } else {
                    if (isExperienceEnd) {
                        ToastUtils.showNormalShortMessage("体验课已到期")
                    } else {
                        item.play(it.context)
                        // The key comes from the PageStatus entry when present, else from
                        // pageName.
                        Preferences.saveClickMonthAgeIndex(pageParamsMap["PageStatus"]?.toString()
                                ?: pageName, item.age, item._id)
                        BuryDataManager.getInstance().eventUb(pageName, "ClickContent",
                                ArrayMap<String, Any?>().apply {
                            putAll(pageParamsMap)
                            put("Module", item.pcType?.capitalize())
                            put("ContentName", item.aliasName)
                            put("ContentId", item._id)
                        })
                    }
                }
            }
        }
    }

    fun showLockDialog(context: Context, msg: String, showEventName: String, closeEventName: String, contentName: String) {
        // The listener is registered before show() so it is in place for any event the dialog
        // raises; both callbacks copy the page parameters and add ContentName.
        ContentLockDialog(context, msg).run {
            setBuryContentLockDialogListener(object : ContentLockDialog.BuryContentLockDialogListener {
                override fun showPop() {
                    BuryDataManager.getInstance().eventUb(pageName, showEventName, ArrayMap<String, Any?>().apply {
                        putAll(pageParamsMap)
                        put("ContentName", contentName)
                    })
                }

                override fun closePop() {
                    BuryDataManager.getInstance().eventUb(pageName, closeEventName, ArrayMap<String, Any?>().apply {
                        putAll(pageParamsMap)
                        put("ContentName", contentName)
                    })
                }
            })
            show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_month_age_list_audio_conent
    }
}
