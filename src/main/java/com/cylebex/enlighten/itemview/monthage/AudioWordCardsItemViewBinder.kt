/*
 * Binds one word-card entry in a month-age list row: it shows a lock or played marker, loads the
 * cover and title, and routes taps by lock state and course expiry. An unlocked tap opens the card
 * through the given fragment, fires a play-history report, stores the clicked position in
 * Preferences and sends a tracking event. A locked tap opens a ContentLockDialog whose show and
 * close callbacks send their own tracking events. Each event gets a fresh copy of pageParamsMap,
 * so this binder only reads the shared map.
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
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.WordCardsBean
import com.cylebex.enlighten.fragment.courses.core.WordCardKtToJavaFragment
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.model.PcPlayHistoryReportModel
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.view.ContentLockDialog

class AudioWordCardsItemViewBinder(private val isExperienceEnd: Boolean,
                                   private val pageName: String,
                                   private val pageParamsMap: ArrayMap<String, Any>,
                                   private val wordCardKtToJavaFragment: WordCardKtToJavaFragment) : BaseItemViewBinder<WordCardsBean>() {

    override fun getLayoutId(): Int {
        return R.layout.item_month_age_list_audio_word_card
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: WordCardsBean) {
        // Both markers get a visibility in every branch because holders are recycled. A locked
        // item hides the played marker whatever its played value, and only isLock == 1 counts as
        // locked.
        if (item.isLock == 1) {
            (holder.getView<View>(R.id.iv_lock) as ImageView).visibility = View.VISIBLE
            (holder.getView<View>(R.id.itv_has_played) as IconFontTextView).visibility = View.GONE
        } else {
            (holder.getView<View>(R.id.iv_lock) as ImageView).visibility = View.GONE
            if (item.played == 1) {
                (holder.getView<View>(R.id.itv_has_played) as IconFontTextView).visibility = View.VISIBLE
            } else {
                (holder.getView<View>(R.id.itv_has_played) as IconFontTextView).visibility = View.GONE
            }
        }

        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)

        // DiskCacheStrategy.RESOURCE keeps only the decoded image on disk, not the source data.
        GlideApp.with(ivCover.context).load(item.cover)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivCover)
        tvTitle.text = item.name

        // The listener is replaced on each bind and captures this item, so a recycled row always
        // acts on its current data.
        holder.itemView.setOnClickListener {
            // The lock check comes first, so a locked card shows the lock dialog even after the
            // trial has ended. The expiry toast appears only for unlocked cards.
            if (item.isLock == 1) {
                showContentLockDialog(it.context,
                        "开通课程，解锁全部内容", "ShowBuyPop", "CloseBuyPop", item.name)
            } else if (isExperienceEnd) {
                ToastUtils.showNormalShortMessage("体验课已到期")
            } else {
                wordCardKtToJavaFragment.enterWordCard(item)

                // The report does not block or change the rest of the click handling.
                toReportPlay("wordCards", item.lessonId, item._id)

                // Uses the string form of the PageStatus entry when it is present, otherwise
                // pageName. For example, a map holding PageStatus = 2 gives "2", and an empty map
                // gives pageName.
                var pageStatus = pageParamsMap["PageStatus"]?.toString() ?: pageName
                Preferences.saveClickMonthAgeIndex(pageStatus, item.age, item._id)
                //卡片的点击
                BuryDataManager.getInstance().eventUb(pageName, "ClickWordCard", ArrayMap<String, Any>().apply { putAll(pageParamsMap) })
            }
        }
    }

    /**
     * 显示内容锁弹框
     *
     * @param context
     */
    private fun showContentLockDialog(context: Context, type: String, showPop: String?, closePop: String?, name: String?) {
        // The show and close event names come from the caller. Each callback sends its event with
        // a copy of pageParamsMap plus ContentName, so the shared page map never gains a
        // ContentName key.
        var dialog = ContentLockDialog(context, type)
        dialog.setBuryContentLockDialogListener(object : ContentLockDialog.BuryContentLockDialogListener {
            override fun showPop() {
                BuryDataManager.getInstance().eventUb(pageName, showPop, ArrayMap<String, Any>().apply {
                    putAll(pageParamsMap)
                    put("ContentName", name)
                })
            }

            override fun closePop() {
                BuryDataManager.getInstance().eventUb(pageName, closePop, ArrayMap<String, Any>().apply {
                    putAll(pageParamsMap)
                    put("ContentName", name)
                })
            }
        })
        dialog.show()
    }

    /**
     * 上报播放进度  wordCards 单词卡
     */
    private fun toReportPlay(type: String, lessonId: String?, resourceId: String) {
        // The observer's success and failure handlers are empty, so a failed report leaves the UI
        // unchanged and is not retried here.
        PcPlayHistoryReportModel().reportPlayHistory(type, lessonId, resourceId).subscribe(object : CommonObserver<BaseResponse<String>>() {
            override fun onSuccess(responseData: BaseResponse<String>?) {
            }

            override fun onFail(errorResponse: ApiException) {
            }
        })
    }
}
