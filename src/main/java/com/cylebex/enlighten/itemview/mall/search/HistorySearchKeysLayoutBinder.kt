/*
 * Fills the search history section with one tappable keyword chip per stored entry and relays the
 * FloatLayout's fold and line-limit callbacks to the screen's listener. The clear button and the
 * chip taps both go back to the host, which must be MallSearchActivity for the casts to succeed.
 */
package com.cylebex.enlighten.itemview.mall.search

import android.view.LayoutInflater
import android.widget.TextView

import com.cylebex.common.view.FloatLayout
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.mall.MallSearchActivity
import com.cylebex.enlighten.bean.SearchHistories
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class HistorySearchKeysLayoutBinder(private val listener: OnHistoryOperatorListener) :
    BaseItemViewBinder<SearchHistories>() {

    override fun getLayoutId(): Int = R.layout.item_mall_search_history

    override fun onBindViewHolder(holder: BaseViewHolder, item: SearchHistories) {
        super.onBindViewHolder(holder, item)

        val flKeys: FloatLayout = holder.getView(R.id.fl_keys)
        val iftClear: IconFontTextView = holder.getView(R.id.ift_clear)
        iftClear.setOnClickListener { listener.onHistoryClear() }

        // Holders are reused, so old chips are removed before new ones are added; without this, a
        // rebind would append duplicates.
        flKeys.removeAllViews()
        item.data.forEach {
            val textView = LayoutInflater.from(holder.itemView.context)
                .inflate(R.layout.view_search_float_child, flKeys, false) as TextView
            textView.text = it
            // The lambda's own argument is ignored, and `it` here is still the history keyword
            // captured from forEach.
            textView.setOnClickListener { _ ->
                val context = holder.itemView.context as MallSearchActivity
                context.bury("ClickHistory", null)
                (holder.itemView.context as MallSearchActivity).searchProduct(it)
            }
            flKeys.addView(textView)
        }
        // The fold mode stored on the item is reapplied after the chips are added, so a rebind
        // restores the expanded or collapsed state the user left.
        flKeys.changeCurrentToMode(item.mCurrentMode)
        // onChange is left empty. The other four callbacks are forwarded unchanged, so the
        // listener receives the FloatLayout events it inherits through OnHistoryOperatorListener.
        flKeys.setOnLineCountChangeListener(object : FloatLayout.OnFloatLayoutOperatorListener {
            override fun onChange(lineCount: Int, rowCount: Int) {}

            override fun onMaxCount(count: Int) {
                listener.onMaxCount(count)
            }

            override fun onFold() {
                listener.onFold()
            }

            override fun onUnFold() {
                listener.onUnFold()
            }

            override fun onCurrentModeChanged(oldMode: Int, newMode: Int) {
                listener.onCurrentModeChanged(oldMode, newMode)
            }
        })
    }
}
