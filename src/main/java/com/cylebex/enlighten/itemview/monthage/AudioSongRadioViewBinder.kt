/*
 * Binds a song or radio row in the month-age list and handles a tap on it. Binding uses the same
 * lock and played logic as the audio content row, but shows an uncropped cover, no child title and
 * has no playable check. A tap on an unlocked row before the trial ends opens
 * ChildMusicTeachActivity with the item converted by MusicConvertUtils, saves the clicked index,
 * reports the play as "music" and logs ClickSongRadio. A locked row opens a ContentLockDialog
 * whose show and close events are logged.
 */
package com.cylebex.enlighten.itemview.monthage

import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.lesson.ChildMusicTeachActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.bean.TeachInfo
import com.cylebex.enlighten.exoplayer2.MusicConvertUtils
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.model.PcPlayHistoryReportModel
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.view.ContentLockDialog

class AudioSongRadioViewBinder(val isExperienceEnd: Boolean, val pageName: String, val
pageParamsMap: ArrayMap<String, Any>) : BaseItemViewBinder<Content>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Content) {
        // Each branch sets both views so a recycled holder carries nothing over; the played marker
        // shows only when the item is unlocked and played is 1.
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

        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        GlideApp
                .with(ivCover.context)
                .load(item.cover)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivCover)
        tvTitle.text = item.aliasName
        // Replaced on every bind so the tap acts on the item the row now shows. Lock is checked
        // before trial expiry, so a locked item opens the purchase dialog even after the trial
        // ends.
        holder.itemView.setOnClickListener {
            if (item.isLock == 1) {//付费弹窗
                showLockDialog(it.context, "开通课程，解锁全部内容", "ShowBuyPop", "CloseBuyPop", item.name)
            } else {
                if (isExperienceEnd) {
                    ToastUtils.showNormalShortMessage("体验课已到期")
                } else {
                    ChildMusicTeachActivity.start(it.context, TeachInfo
                    (MusicConvertUtils.convert(item)), true)
                    // Uses the PageStatus entry as the key when the page parameters hold one, else
                    // pageName, the same rule the audio content rows use.
                    Preferences.saveClickMonthAgeIndex(pageParamsMap["PageStatus"]?.toString()
                            ?: pageName, item.age, item._id)
                    // Runs after the activity start and the index save, and its outcome does not
                    // affect them; lessonId may be null and is passed through as is.
                    reportPlay("music", item.lessonId, item._id)
                    BuryDataManager.getInstance().eventUb(pageName, "ClickSongRadio",
                            ArrayMap<String, Any?>().apply {
                        putAll(pageParamsMap)
                    })
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_month_age_list_audio_word_card
    }

    fun showLockDialog(context: Context, msg: String, showEventName: String, closeEventName: String, contentName: String) {
        // Same flow as in the audio content binder: the listener is set before show(), and each
        // event copies the page parameters and adds ContentName.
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

    // Reports the play to the server; the result is ignored
    private fun reportPlay(type: String, lessonId: String?, resourceId: String) {
        // A new model is created for each report; failures end in the empty onFail, so nothing is
        // retried or shown.
        PcPlayHistoryReportModel()
                .reportPlayHistory(type, lessonId, resourceId)
                .subscribe(object : CommonObserver<BaseResponse<String>>() {
                    override fun onSuccess(t: BaseResponse<String>?) {

                    }

                    override fun onFail(errorMsg: ApiException) {

                    }
                })
    }
}
