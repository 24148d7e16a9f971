/*
 * Draws a row of six month tabs, month0Txt to month5Txt, and keeps one of them styled as selected.
 * currentIndex is binder-level state shared by every holder this binder creates, and both taps and
 * binds move it. A tap on an unselected tab restyles the new and old tabs and then notifies the
 * listener with the tab's position; a bind only restyles to match item.index and notifies no one.
 */
package com.cylebex.enlighten.itemview.monthage.mini

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.earlycore.MonthIndicator
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.videoplayer.util.dp2px

/**
 * Description: 月龄指示
 */
class MonthIndicatorViewBinder(val listener: OnMonthClick?) : BaseItemViewBinder<MonthIndicator>() {


    /**
     * Position 0 to 5 of the tab currently styled as selected; starts at 0.
     */
    var currentIndex = 0
    private val selectedHeight = 50.dp2px()
    private val normalHeight = 46.dp2px()
    private val normalTextColor = Color.rgb(102, 102, 102)

    override fun getLayoutId(): Int {
        return R.layout.item_preparation_month_indicator
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(context, parent)
        val viewList = arrayListOf<TextView>(
                viewHolder.getView(R.id.month0Txt),
                viewHolder.getView(R.id.month1Txt),
                viewHolder.getView(R.id.month2Txt),
                viewHolder.getView(R.id.month3Txt),
                viewHolder.getView(R.id.month4Txt),
                viewHolder.getView(R.id.month5Txt)
        )
        viewList.forEachIndexed { index, view ->
            view.setOnClickListener {
                // Tapping the already selected tab does nothing, so the listener only hears about
                // changes.
                if (currentIndex != index) {
                    //选中样式
                    applySelectedStyle(view as TextView)
                    //取消选择样式
                    applyNormalStyle(viewList[currentIndex] as TextView)
                    //更新到最新月龄
                    currentIndex = index
                    //通知选中最新月龄
                    listener?.onClick(index)
                }
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: MonthIndicator) {
        super.onBindViewHolder(holder, item)
        // Indexes outside 0..5 are ignored. For example, with currentIndex 0 and item.index 3,
        // month0Txt is set to normal, month3Txt to selected, and currentIndex becomes 3.
        if (item.index in 0..5) {
            if (currentIndex != item.index) {
                //取消当前月龄样式
                applyNormalStyle(holder.getView(getMonthViewId(currentIndex)) as TextView)
                //更换月龄选中样式
                applySelectedStyle(holder.getView(getMonthViewId(item.index)) as TextView)
                //更新到最新月龄
                currentIndex = item.index
            }
        }
    }

    /**
     * Selected tabs are taller (50dp against 46dp) with white 16sp text and the selected
     * background; applyNormalStyle sets all four back.
     */
    private fun applySelectedStyle(textView: TextView) {
        val layoutParams = textView.layoutParams
        layoutParams.height = selectedHeight
        textView.layoutParams = layoutParams
        textView.setTextColor(Color.WHITE)
        textView.textSize = 16f
        textView.setBackgroundResource(R.drawable.bg_preparation_month_selected)
    }

    private fun applyNormalStyle(textView: TextView) {
        val layoutParams = textView.layoutParams
        layoutParams.height = normalHeight
        textView.layoutParams = layoutParams
        textView.setTextColor(normalTextColor)
        textView.textSize = 14f
        textView.setBackgroundResource(R.drawable.bg_preparation_month_normal)
    }

    /**
     * Maps a position to its tab view; any value other than 1 to 5 falls back to month0Txt.
     */
    private fun getMonthViewId(index: Int): Int {
        return when (index) {
            1 -> R.id.month1Txt
            2 -> R.id.month2Txt
            3 -> R.id.month3Txt
            4 -> R.id.month4Txt
            5 -> R.id.month5Txt
            else -> R.id.month0Txt
        }
    }

    /**
     * 点击月龄回调
     */
    interface OnMonthClick {
        /**
         * Receives the tapped tab's position, 0 to 5.
         */
        fun onClick(age: Int)
    }

}
