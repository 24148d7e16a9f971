/*
 * Binds one string tab in a dialog list and reports taps to the listener by position. The position
 * is taken from adapter.items.indexOf(item) at bind time, so duplicate strings all report the
 * first match and a string not in the list reports -1.
 */
package com.cylebex.enlighten.itemview.monthage.mini

import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.itemview.earlycore.CoreMusicIndicatorItemBinder

class DialogTabItemViewBinder(private val listener: CoreMusicIndicatorItemBinder.OnSelectedListener) : BaseItemViewBinder<String>() {

    override fun getLayoutId(): Int {
        return R.layout.item_preparation_dialog_tab
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: String) {
        super.onBindViewHolder(holder, item)
        val index = adapter.items.indexOf(item)
        val titleTxt = holder.getView(R.id.titleTxt) as TextView
        titleTxt.text = item
        titleTxt.setOnClickListener {
            listener.onSelected(index)
        }
    }
}
