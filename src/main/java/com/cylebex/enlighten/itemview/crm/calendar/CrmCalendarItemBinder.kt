/*
 * Renders one selectable day cell of a booking calendar and passes taps on it to a listener. One
 * click listener is set per view holder when the holder is created. It reads whichever bean is
 * bound at tap time, so rebinding needs no new listener. Binding sets the day label, the count or
 * rest label, the booked dot and the colours. These come from the bean's status, its highlight
 * flag and the shared reservation config.
 */
package com.cylebex.enlighten.itemview.crm.calendar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.crm.CrmCalenderBean
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.itemview.crm.OnCalendarItemClickListener

/**
 * Description: 日历的每一天日期, 对应的 itemBean -> CrmCalenderBean.kt
 */
class CrmCalendarItemBinder(
    private val isExchange: Boolean = false,
    private val onItemClickListener: OnCalendarItemClickListener,
) : BaseItemViewBinder<CrmCalenderBean>() {


    /**
     * Wraps the base holder creation so the click handler is attached once per holder rather than
     * on every bind.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHoler = super.onCreateViewHolder(context, parent)
        baseViewHoler.itemView.setOnClickListener { v ->
            val daDate = baseViewHoler.itemData
            // Null or non-CrmCalenderBean item data makes the tap do nothing.
            if (daDate != null && daDate is CrmCalenderBean) {
                if (daDate.status == -1) {
                    return@setOnClickListener // 过去哪可以下
                }
                // Only beans whose status is not -1 reach the listener, always tagged with
                // "ClickCalendarDate".
                onItemClickListener.onCalendarItemClick(daDate, "ClickCalendarDate")
            }
        }
        return baseViewHoler
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: CrmCalenderBean) {
        super.onBindViewHolder(holder, item)
        val tvDayOfMonth: TextView = holder.getView(R.id.tv_day_of_month)
        tvDayOfMonth.text = item.dayOfMonthStr

        val tvAbleNum: TextView = holder.getView(R.id.tv_able_num)
        val bookDot: View = holder.getView(R.id.view_book_dot)

        // Only status 1 can show the count label, and statuses -1 and 0 hide it. For status 1 the
        // label is still hidden unless the shared config's ableBook is 1. Its text checks holiday
        // first and exchange mode second, so a holiday shows 休息 even when isExchange is true.
        when (item.status) {
            -1 -> {
                tvAbleNum.visibility = View.GONE
            }
            0 -> {
                tvAbleNum.visibility = View.GONE
            }
            1 -> {
                // 未来的日历都是可操作的状态
                if (DataSingleton.centerConfig.reservation.ableBook == 1) {
                    tvAbleNum.visibility = View.VISIBLE
                    tvAbleNum.text = if (item.holiday) {
                        "休息" // 把此日显示为休息日
                    } else if (isExchange) {
                        "可换${item.ableBookNum}节"
                    } else {
                        "可约${item.ableBookNum}节"
                    }
                } else {
                    tvAbleNum.visibility = View.GONE
                }
            }
        }
        // The dot shows for any positive bookedNum, such as 1, and hides for 0 or a negative
        // count.
        if (item.bookedNum > 0) {
            bookDot.visibility = View.VISIBLE
        } else {
            bookDot.visibility = View.GONE
        }

        // 处理选中效果
        if (item.isHighLight) {
            // Both branches set the background, text colours and dot colour, so a recycled cell
            // never keeps the look of the day it showed before.
            holder.itemView.setBackgroundResource(R.drawable.bg_orange_radius_4)
            tvDayOfMonth.setTextColor(ContextCompat.getColor(tvDayOfMonth.context, R.color.cylebex_white))
            tvAbleNum.setTextColor(ContextCompat.getColor(tvDayOfMonth.context, R.color.cylebex_white))
            // mutate() gives this view its own drawable state, so recolouring the dot does not
            // change dots in other cells that share the same background resource.
            val bootDotBgDrawable = bookDot.background.mutate()
            if (bootDotBgDrawable is GradientDrawable) {
                bootDotBgDrawable.setColor(ContextCompat.getColor(bookDot.context, R.color.cylebex_white))
            }
        } else {
            // Resource id 0 removes the background set by the highlighted branch.
            holder.itemView.setBackgroundResource(0)
            tvAbleNum.setTextColor(ContextCompat.getColor(tvDayOfMonth.context, R.color.grey_9))
            // The day number colour follows status: -1 is dimmed grey, 0 is dark grey and 1 is
            // orange.
            when (item.status) {
                -1 -> {
                    tvDayOfMonth.setTextColor(ContextCompat.getColor(tvDayOfMonth.context, R.color.grey_6_30p))
                }
                0 -> {
                    tvDayOfMonth.setTextColor(ContextCompat.getColor(tvDayOfMonth.context, R.color.grey_3))
                }
                1 -> {
                    tvDayOfMonth.setTextColor(ContextCompat.getColor(tvDayOfMonth.context, R.color.base_orange))
                }
            }
            val bootDotBgDrawable = bookDot.background.mutate()
            if (bootDotBgDrawable is GradientDrawable) {
                bootDotBgDrawable.setColor(ContextCompat.getColor(bookDot.context, R.color.base_orange))
            }
        }
    }

    override fun getLayoutId() = R.layout.item_mate_calendar
}
