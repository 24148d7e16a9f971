package com.cylebex.enlighten.itemview.mate

import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.mate.MateGateRecordItem
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * One gate entry of the member code: its number in the list, the code and the time it was used.
 */
class MateGateRecordItemBinder : BaseItemViewBinder<MateGateRecordItem>() {

    override fun getLayoutId(): Int = R.layout.list_item_gate_record

    override fun onBindViewHolder(holder: BaseViewHolder, item: MateGateRecordItem) {
        super.onBindViewHolder(holder, item)
        holder.getView<TextView>(R.id.tv_index).text = (holder.bindingAdapterPosition + 1).toString()
        holder.getView<TextView>(R.id.tv_label).text = item.memberCode ?: ""
        holder.getView<TextView>(R.id.tv_time).text = item.useTime ?: ""
    }
}
