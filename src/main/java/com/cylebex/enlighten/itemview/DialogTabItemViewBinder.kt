/*
 * Shows each String as a tab title that reports its list position to the selected listener when
 * tapped.
 */
package com.cylebex.enlighten.itemview

import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.itemview.earlycore.CoreMusicIndicatorItemBinder

class DialogTabItemViewBinder(@JvmField val selectedListener: CoreMusicIndicatorItemBinder.OnSelectedListener) : BaseItemViewBinder<String>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: String) {
        super.onBindViewHolder(holder, item)
        // The position comes from indexOf, so a duplicated title reports its first occurrence. The
        // adapter must be attached, or !! throws.
        val currentIndex = adapter!!.items.indexOf(item)
        holder.getView<TextView>(R.id.titleTxt).apply {
            text = item
            setOnClickListener {
                selectedListener.onSelected(currentIndex)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_preparation_dialog_tab
    }
}
