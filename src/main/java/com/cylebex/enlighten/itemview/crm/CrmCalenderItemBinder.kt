/*
 * Binds one day cell of the booking calendar: date, weekday, a dot for booked lessons and a count
 * of bookable or exchangeable lessons. The click listener is set once per holder, and each bind
 * restyles the cell from the item and the center config in DataSingleton, so both branches of each
 * check set every property.
 */
package com.cylebex.enlighten.itemview.crm

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.crm.CrmCalenderBean
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class CrmCalenderItemBinder(private val isExchange: Boolean = false, private val onItemClickListener: OnCalendarItemClickListener) : BaseItemViewBinder<CrmCalenderBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.getView<ConstraintLayout>(R.id.cl_root).setOnClickListener {
            // itemData is read at tap time, so a recycled holder reports the day it is bound to
            // now; a missing item ignores the tap.
            val calenderBean: CrmCalenderBean = holder.itemData as? CrmCalenderBean ?: return@setOnClickListener
            // A highlighted cell is the selected day, so tapping it again sends no event.
            if (calenderBean.isHighLight) {
                return@setOnClickListener
            }
            onItemClickListener.onCalendarItemClick(calenderBean, "ClickDate")
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: CrmCalenderBean) {
        super.onBindViewHolder(holder, item)
        holder.getView<ConstraintLayout>(R.id.cl_root).isSelected = item.isHighLight
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        val tvDayWeek = holder.getView<TextView>(R.id.tv_day_week)
        val tvAbleNum = holder.getView<TextView>(R.id.tv_able_num)
        val bookDot = holder.getView<View>(R.id.view_book_dot)
        tvDate.text =  "${item.month}.${item.dayOfMonth}"
        tvDayWeek.text = item.dayOfWeekStr
        // Bookable and wait-list capacity are added, e.g. 2 plus 1 shows 3.
        val ableNum = (item.ableBookNum + item.ableLineUpNum)
        val ableText = if (isExchange) "可换${ableNum}节" else "可约${ableNum}节"
        // For "可约3节" the digits start at index 2, so the span later covers [2,3).
        val numIndex = ableText.indexOf(ableNum.toString())
        // Highlighted cells turn text and dot white, others grey with an orange dot; mutate()
        // keeps the dot recolor from reaching other cells sharing the drawable.
        if (item.isHighLight) {
            tvDate.setTextColor(ContextCompat.getColor(tvDate.context, R.color.cylebex_white))
            tvDayWeek.setTextColor(ContextCompat.getColor(tvDayWeek.context, R.color.cylebex_white))
            tvAbleNum.setTextColor(ContextCompat.getColor(tvAbleNum.context, R.color.cylebex_white))
            (bookDot.background.mutate() as? GradientDrawable)?.setColor(ContextCompat.getColor(bookDot.context, R.color.cylebex_white))
        } else {
            tvDate.setTextColor(ContextCompat.getColor(tvDate.context, R.color.grey_3))
            tvDayWeek.setTextColor(ContextCompat.getColor(tvDayWeek.context, R.color.grey_3))
            tvAbleNum.setTextColor(ContextCompat.getColor(tvAbleNum.context, R.color.grey_3))
            (bookDot.background.mutate() as? GradientDrawable)?.setColor(ContextCompat.getColor(bookDot.context, R.color.base_orange))
        }
        // The dot appears only when at least one lesson is already booked.
        if (item.bookedNum > 0) {
            bookDot.visibility = View.VISIBLE
        } else {
            bookDot.visibility = View.GONE
        }
        // The count shows only when status is 1 and the center allows booking; a holiday replaces
        // it with the rest label.
        if (item.status == 1 && DataSingleton.centerConfig.reservation.ableBook == 1) {
            // 显示可约/可换节数
            tvAbleNum.visibility = View.VISIBLE
            if (item.holiday) {
                tvAbleNum.text = "休息"
            } else {
                // Only unhighlighted cells color the number orange; an index of -1 falls back to
                // plain text.
                if (numIndex != -1 && !item.isHighLight) {
                    val spannableStringBuilder = SpannableString(ableText)
                    spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.cylebex_orange)),
                            numIndex, numIndex + ableNum.toString().length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    tvAbleNum.text = spannableStringBuilder
                } else {
                    tvAbleNum.text = ableText
                }
            }
        } else  {
        // 隐藏可约/可换
            tvAbleNum.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int = R.layout.item_mate_lesson_date
}
