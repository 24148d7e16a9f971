/*
 * Binds the full-width row for a training camp's current day: title, end date for paid courses,
 * unlock date, cover, teacher avatar and name, and a lock-dependent action button. Everything
 * shown is read on each bind from the TrainingCamp item and its currentTrainingCamp, plus a stored
 * notice flag from Preferences. Clicks on the content area, the "all" text and the detail icon go
 * to jumpToAllTrainingPage. The action button goes there only when the camp is unlocked, and to
 * onClickTrainingNotice otherwise. The shared listener also receives a show event each time a
 * locked row is bound.
 */
package com.cylebex.enlighten.itemview.earlycore.new_

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.earlycore.TrainingCamp
import com.cylebex.enlighten.interfaces.OnCoreIndexItemClickListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.view.RoundedCornersTransformation
import java.text.SimpleDateFormat

class CoreThreeDaysTrainingViewBinder(onEarlyCorePageListener: OnCoreIndexItemClickListener) :
    BaseItemViewBinder<TrainingCamp>() {

    /**
     * Handles both click routing and the tracking call made for locked rows.
     */
    private val clickListener = onEarlyCorePageListener

    override fun getLayoutId(): Int {
        return R.layout.layout_item_core_three_days_training
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val layoutParams = holder.itemView.layoutParams
        // Makes the row span every column when the list uses a staggered grid; other layouts are
        // left untouched.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        return holder
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, item: TrainingCamp) {
        super.onBindViewHolder(holder, item)

        // Binding throws a NullPointerException when currentTrainingCamp is null; every camp field
        // below is read from this value.
        val camp = item.currentTrainingCamp!!

        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // For example, index 2 and name Warm-up give "Day2-Warm-up".
        tvTitle.text = "Day${camp.index}-${camp.name}"

        // 结束时间，如果是付费课程
        val tvEndTime = holder.getView<TextView>(R.id.training_end_date)
        tvEndTime.apply {
            // Both hiding checks lead to GONE, so the end date shows only when courseType is
            // exactly "paid" and endDate is non-null.
            if (item.courseType != "paid") {  // 不是付费课程则全部隐藏
                visibility = View.GONE
            } else if (item.endDate == null) {  // 没有结束时间，隐藏
                visibility = View.GONE
            } else {  // 有结束时间则显示
                visibility = View.VISIBLE
                // The pattern gives a two-digit year, an unpadded month and day, and a 24-hour
                // time; 结束 is then appended.
                text = SimpleDateFormat("yy年M月d日HH:mm ").format(item.endDate) + "结束"
            }
        }

        // 时间
        val tvDate = holder.getView<TextView>(R.id.tv_date_time)
        // An unlockDate of 0 means no date, and the view is cleared then. isShowTime adds a
        // 12-hour clock with an am/pm marker.
        if (camp.unlockDate != 0L) {
            // Both patterns zero-pad the month and day; SimpleDateFormat treats the Long as epoch
            // milliseconds in the device's default time zone.
            tvDate.text = SimpleDateFormat(if (camp.isShowTime) "MM 月 dd 日 a hh:mm " else "MM 月 dd 日 ").format(camp.unlockDate)
        } else {
            tvDate.text = ""
        }

        // 封面
        GlideApp.with(holder.itemView.context).load(camp.getvCover())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transform(
                MultiTransformation(
                    CenterCrop(), RoundedCornersTransformation(
                        ScreenUtils.dp2px(8f), 0, RoundedCornersTransformation.CornerType.ALL
                    )
                )
            ).into(holder.getView<ImageView>(R.id.iv_video_cover))

        // 老师头像
        GlideApp.with(holder.itemView.context).load(camp.avatar)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transform(MultiTransformation(CenterCrop(), CircleCrop()))
            .into(holder.getView<ImageView>(R.id.iv_avatar))

        // 老师姓名
        holder.getView<TextView>(R.id.tv_teacher_name).text = camp.teacherName

        // lock state handle
        val isUnlock = camp.isUnlock

        // 预约提醒
        val tvToDetail = holder.getView<TextView>(R.id.tv_to_detail)
        tvToDetail.text = if (isUnlock) "开始学习" else "预约提醒"

        if(!isUnlock) {
            // Sent on every bind of a locked row, so the event fires again each time the row is
            // scrolled back into view and rebound.
            clickListener.buryOnShowCampaignReminder()
        }

        if (!isUnlock) {  // 锁定
            // Preferences.hasNoticeTrainingItems takes nothing from this item, so once the stored
            // flag is set, every locked camp row shows 已预约.
            if (!Preferences.hasNoticeTrainingItems()) {
                tvToDetail.text = "预约提醒"
            } else {
                tvToDetail.text = "已预约"
            }
            tvToDetail.setBackgroundResource(R.drawable.bg_radius_15_5_ff8700)
            tvToDetail.setTextColor(Util.parseResourceColor(R.color.white))
        } else {  // 未锁
            tvToDetail.text = "开始学习"
            tvToDetail.setBackgroundResource(R.drawable.bg_radius_15_5_ff8700)
            tvToDetail.setTextColor(Util.parseResourceColor(R.color.white))
        }

        // lock image
        holder.getView<ImageView>(R.id.iv_content_lock).visibility = if (isUnlock) View.GONE else View.VISIBLE

        // click event
        tvToDetail.setOnClickListener {
            // isUnlock is captured at bind time, so a later change to the camp only affects
            // routing after the next bind.
            if (isUnlock) {
                clickListener.jumpToAllTrainingPage(item)
            } else {
                clickListener.onClickTrainingNotice(item)
            }
        }

        val clTrainingContent = holder.getView<ConstraintLayout>(R.id.cl_click_area)
        val tvTrainingAll = holder.getView<TextView>(R.id.tv_training_all)
        val tvTrainingDetail = holder.getView<IconFontTextView>(R.id.tv_training_detail)

        // The content area and the two views below always open the full training page, whatever
        // the lock state.
        clTrainingContent.setOnClickListener {
            clickListener.jumpToAllTrainingPage(item)
        }

        tvTrainingAll.setOnClickListener {
            clickListener.jumpToAllTrainingPage(item)
        }

        tvTrainingDetail.setOnClickListener {
            clickListener.jumpToAllTrainingPage(item)
        }

    }
}
