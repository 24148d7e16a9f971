/*
 * Binds one calendar day in a lesson booking strip: the date, the weekday, a dot for days with
 * bookings, and a count of lessons still open to book or exchange. The highlighted day is drawn in
 * white on a selected background and ignores taps. Any other day reports a tap to the supplied
 * listener with the event name "ClickDate". isExchange only switches the wording of the count.
 */
package com.cylebex.enlighten.itemview.mate

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MateCalenderBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * @Description 随心约约课列表
 */
class MateCalenderItemBinder(private val isExchange: Boolean = false,
                             private val onItemClickListener: OnCalendarItemClickListener) :
    BaseItemViewBinder<MateCalenderBean>() {

    override fun getLayoutId() = R.layout.item_mate_lesson_date

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).also { holder ->
            (holder.getView(R.id.cl_root) as ConstraintLayout).setOnClickListener {
                // Reads the holder's data at tap time instead of capturing it, so a recycled row
                // reports the day it now shows; data of any other type is dropped.
                holder.itemData.let {
                    if (it is MateCalenderBean) {
                        // Tapping the day that is already highlighted does nothing.
                        if (it.isHighLight) return@setOnClickListener
                        onItemClickListener.onCalendarItemClick(it, "ClickDate")
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: MateCalenderBean) {
        super.onBindViewHolder(holder, item)
        (holder.getView(R.id.cl_root) as ConstraintLayout).isSelected = item.isHighLight
        val dateTv = holder.getView(R.id.tv_date) as TextView
        val weekTv = holder.getView(R.id.tv_day_week) as TextView
        val ableTv = holder.getView(R.id.tv_able_num) as TextView
        val mDotView = holder.getView(R.id.view_book_dot) as View
        // For example month 3 and dayOfMonth 7 show "3.7"; no zero padding is added.
        dateTv.text = "${item.month}.${item.dayOfMonth}"
        weekTv.text = item.dayOfWeekStr
        // For example ableBookNum 3 with isExchange false gives a two-character prefix followed by
        // "3节".
        val ableNumStr = (if (isExchange) "可换" else "可约") + "${item.ableBookNum}节"
        // Neither prefix holds a digit, so this finds the number itself; in the example it returns
        // 2.
        val indexOf = ableNumStr.indexOf(item.ableBookNum.toString())

        // Both branches set every colour, so a recycled row never keeps the previous day's
        // colours.
        if (item.isHighLight) {
            dateTv.setTextColor(ContextCompat.getColor(dateTv.context, R.color.cylebex_white))
            weekTv.setTextColor(ContextCompat.getColor(weekTv.context, R.color.cylebex_white))
            ableTv.setTextColor(ContextCompat.getColor(ableTv.context, R.color.cylebex_white))
           (mDotView.background.mutate() as? GradientDrawable)?.apply {
                setColor(ContextCompat.getColor(mDotView.context, R.color.cylebex_white))
            }
        } else {
            dateTv.setTextColor(ContextCompat.getColor(dateTv.context, R.color.grey_3))
            weekTv.setTextColor(ContextCompat.getColor(weekTv.context, R.color.grey_3))
            ableTv.setTextColor(ContextCompat.getColor(ableTv.context, R.color.grey_3))
            (mDotView.background.mutate() as? GradientDrawable)?.apply {
                setColor(ContextCompat.getColor(mDotView.context, R.color.base_orange))
            }
        }

        // The dot shows only when at least one lesson is already booked that day.
        if (item.bookedNum > 0) {
            mDotView.visibility = View.VISIBLE
        } else {
            mDotView.visibility = View.GONE
        }
        // Only status 1 shows the count line; any other status hides it.
        if (item.status == 1) {
            ableTv.visibility = View.VISIBLE
            // A holiday shows fixed rest text in place of the count.
            if (item.holiday) {
                ableTv.text = "休息"
            } else {
                // Only days that are not highlighted get the orange number, since highlighted text
                // stays white; in the example the span covers index 2 up to 3.
                if (indexOf != -1 && !item.isHighLight) {
                    val spannableText = SpannableString(ableNumStr)
                    spannableText.setSpan(ForegroundColorSpan(
                            ContextCompat.getColor(holder.itemView.context,
                                    R.color.cylebex_orange)),
                            indexOf,
                            indexOf + "${item.ableBookNum}".length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    ableTv.text = spannableText
                } else {
                    ableTv.text = ableNumStr
                }
            }
        } else {
            ableTv.visibility = View.GONE
        }
    }
}
