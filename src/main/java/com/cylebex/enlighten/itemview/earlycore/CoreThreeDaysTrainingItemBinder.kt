/*
 * Binds one day of a training camp: a title, a watched marker, a lock badge, an optional unlock
 * date and an action button. Its look depends on the item's unlock flag and on two Preferences
 * lookups. Tapping the button passes a zero-based position and the item to the
 * OnTrainingCampClickListener given to the constructor. Every view is set on each bind, so a
 * recycled holder keeps nothing from its previous item.
 */
package com.cylebex.enlighten.itemview.earlycore

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.earlycore.ContentTrainingCamp
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.Util
import java.text.SimpleDateFormat

/**
 * 练习营内容
 */
class CoreThreeDaysTrainingItemBinder(val trainingCampClickListener: OnTrainingCampClickListener) : BaseItemViewBinder<ContentTrainingCamp>() {
    /**
     * 点击事件
     *
     * @param item
     */
    private fun onTrainingCampItemClick(item: ContentTrainingCamp) {
        // item.index counts from 1, so DAY1 is reported as position 0.
        trainingCampClickListener.onTrainingCampClick(item.index - 1, item)
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onBindViewHolder(holder: BaseViewHolder, item: ContentTrainingCamp) {
        super.onBindViewHolder(holder, item)
        val ivPlayStatus = holder.getView<View>(R.id.ift_play_status) as IconFontTextView
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // For example, index 2 and name "Basics" give "DAY2  Basics", with two spaces before the
        // name.
        tvTitle.text = "DAY" + item.index + "  " + item.name

        // The watched state is stored per item and looked up by _id.
        val playedContentCampsIndex = Preferences.isPlayedTrainingItems(item._id)
        //是否已浏览
        ivPlayStatus.visibility = if (playedContentCampsIndex) View.VISIBLE else View.GONE

        val tvContentStatus = holder.getView<TextView>(R.id.tv_content_status)
        if (item.isUnlock) {
            tvContentStatus.text = "已解锁"
            tvContentStatus.setBackgroundResource(R.drawable.bg_orange_radius_2)
        } else {
            tvContentStatus.text = "未解锁"
            tvContentStatus.setBackgroundResource(R.drawable.bg_grey_c_radius_2)
        }
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        val tvLearnOrReserve = holder.getView<TextView>(R.id.tv_learn_or_reserve)
        // An unlockDate of 0 means there is no date, and tvDate is cleared.
        if (item.unlockDate != 0L) {
            // isShowTime adds an AM/PM marker and a 12-hour clock time. SimpleDateFormat.format
            // reads the Long as epoch milliseconds in the default time zone.
            val simpleDateFormat: SimpleDateFormat = SimpleDateFormat(if (item.isShowTime) "MM月dd日 a hh:mm " else "MM月dd日 ")
            tvDate.setText(simpleDateFormat.format(item.unlockDate))
        } else {
            tvDate.text = ""
        }
        //是否解锁
        if (!item.isUnlock) {
            // hasNoticeTrainingItems takes no argument, so every locked item shows the same
            // reservation label.
            if (!Preferences.hasNoticeTrainingItems()) {
                tvLearnOrReserve.text = "预约提醒"
            } else {
                //已被预约
                tvLearnOrReserve.text = "已预约"
            }
            tvLearnOrReserve.setBackgroundResource(R.drawable.bg_stroke_ff8f1c_radius_14)
            tvLearnOrReserve.setTextColor(Util.parseColor("#ff8f1d"))

        } else {
            tvLearnOrReserve.text = "开始学习"
            tvLearnOrReserve.setBackgroundResource(R.drawable.bg_ff8f1c_radius_14)
            tvLearnOrReserve.setTextColor(Util.parseResourceColor(R.color.white))
        }
        //最后一个去分割线
        holder.getView<View>(R.id.v_divider_horizontal).visibility = if (item.isLast) View.GONE else View.VISIBLE
        // The listener is replaced on each bind, so the lambda always captures the item now shown.
        tvLearnOrReserve.setOnClickListener { onTrainingCampItemClick(item) }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_three_days_training
    }
}
