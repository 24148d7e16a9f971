/*
 * Binds a month description row by loading the item's bkPicture into descImg through the load
 * extension, passing the row's context and null as the last argument.
 */
package com.cylebex.enlighten.itemview.monthage.mini

import android.widget.ImageView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.earlycore.MonthDescription
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.load

class MonthDescViewBinder: BaseItemViewBinder<MonthDescription>() {

    override fun getLayoutId(): Int {
        return R.layout.item_preparation_month_description
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: MonthDescription) {
        val descImg = holder.getView(R.id.descImg) as ImageView
        descImg.load(item.bkPicture, holder.itemView.context, null)
    }

}
