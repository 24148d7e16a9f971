/*
 * Binds one day cell of a calendar grid from MateCalenderBean and forwards taps to
 * OnCalendarItemClickListener. The day's status decides whether the availability label shows and
 * which colour the day number takes, while bookedNum toggles a booking dot. When isHighLight is
 * set, an orange background and white text and dot replace the status colours. The click listener
 * is attached once per holder at creation, and handleItemClick reads the holder's current item
 * data, so a recycled holder reports whichever day it is bound to at the time of the tap.
 */
package com.cylebex.enlighten.itemview.mate.calendar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MateCalenderBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.itemview.mate.OnCalendarItemClickListener

class MateCalendarItemBinder(
    val pageName: String,
    val isExchange: Boolean = false,
    val onItemClickListener: OnCalendarItemClickListener
) : BaseItemViewBinder<MateCalenderBean>() {
    override fun onBindViewHolder(holder: BaseViewHolder, item: MateCalenderBean) {
        super.onBindViewHolder(holder, item)
        val tvDayOfMonth = holder.getView<TextView>(R.id.tv_day_of_month)
        tvDayOfMonth.text = item.dayOfMonthStr
        val tvAbleNum = holder.getView<TextView>(R.id.tv_able_num)
        val bookDot = holder.getView<View>(R.id.view_book_dot)
        //每个日期的状态：  -1 日期灰色 不可点 ，0 日期黑色 ， 1 日期橙色 可点击
        when (item.status) {
            -1 -> {
                // For statuses -1 and 0 the label is hidden, and its old text is left in place
                // unseen.
                tvAbleNum.visibility = View.GONE
            }
            0 -> {
                tvAbleNum.visibility = View.GONE
            }
            1 -> {
                tvAbleNum.visibility = View.VISIBLE
                // Only status 1 shows the label: a holiday shows the rest text; otherwise
                // ableBookNum 3 reads "可约3节", or "可换3节" when isExchange is true.
                val text = if (item.holiday) {
                    "休息"
                } else {
                    if (isExchange) {
                        "可换${item.ableBookNum}节"
                    } else {
                        "可约${item.ableBookNum}节"
                    }
                }
                tvAbleNum.text = text
            }
        }
        // Shows the dot only for a positive booking count; zero hides it.
        if (item.bookedNum > 0) {
            bookDot.visibility = View.VISIBLE
        } else {
            bookDot.visibility = View.GONE
        }
        // Highlight takes precedence; status changes the day text colour only on the
        // non-highlighted path.
        if (item.isHighLight) {
            holder.itemView.setBackgroundResource(R.drawable.bg_orange_radius_4)
            tvDayOfMonth.setTextColor(ContextCompat.getColor(tvDayOfMonth.context, R.color.cylebex_white))
            tvAbleNum.setTextColor(ContextCompat.getColor(tvDayOfMonth.context, R.color.cylebex_white))
            // mutate() lets this view's dot be recoloured without changing other views that share
            // the same background drawable; a background that is not a GradientDrawable keeps its
            // colour.
            val drawable = bookDot.background.mutate()
            if (drawable is GradientDrawable) {
                drawable.setColor(ContextCompat.getColor(bookDot.context, R.color.cylebex_white))
            }
        } else {
            // Resource 0 clears any highlight background left on this recycled holder by a
            // previous bind.
            holder.itemView.setBackgroundResource(0)
            tvAbleNum.setTextColor(ContextCompat.getColor(tvDayOfMonth.context, R.color.grey_9))
            // A status other than -1, 0 or 1 matches no branch and keeps the day text colour from
            // the previous bind.
            when (item.status) {
                -1 -> {//灰色 不可点
                    tvDayOfMonth.setTextColor(ContextCompat.getColor(tvDayOfMonth.context, R.color.grey_6_30p))
                }
                0 -> {//黑色
                    tvDayOfMonth.setTextColor(ContextCompat.getColor(tvDayOfMonth.context, R.color.grey_3))
                }
                1 -> {//橙色 可点
                    tvDayOfMonth.setTextColor(ContextCompat.getColor(tvDayOfMonth.context, R.color.base_orange))
                }
            }
            val drawable = bookDot.background.mutate()
            if (drawable is GradientDrawable) {
                drawable.setColor(ContextCompat.getColor(bookDot.context, R.color.base_orange))
            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder =
        super.onCreateViewHolder(context, parent).apply {
            itemView.setOnClickListener {
                handleItemClick(this, this@MateCalendarItemBinder, it)
            }
        }

    @LayoutRes
    override fun getLayoutId() = R.layout.item_mate_calendar


    companion object {
        /**
         * Ignores the tap when the holder has no item, when the item is not a MateCalenderBean, or
         * when its status is -1. Any other status, including 0, notifies the binder's listener
         * with the event name "ClickCalendarDate".
         */
        fun handleItemClick(holder: BaseViewHolder, binder: MateCalendarItemBinder, view: View) {
            val item = holder.itemData
            if (item == null || item !is MateCalenderBean) {
                return
            }
            when (item.status) {
                -1 -> {
                    return
                }
                else -> {
                    binder.onItemClickListener.onCalendarItemClick(
                            item,
                            "ClickCalendarDate"
                    )
                }
            }
        }
    }
}
