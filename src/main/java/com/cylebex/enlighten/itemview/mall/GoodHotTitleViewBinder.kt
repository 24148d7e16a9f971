/*
 * Writes the module's titleName into tv_title on each bind; it keeps nothing else.
 */
package com.cylebex.enlighten.itemview.mall

import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.GoodModuleTitleBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * Title row of a mall module.
 */
class GoodHotTitleViewBinder : BaseItemViewBinder<GoodModuleTitleBean>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodModuleTitleBean) {
        super.onBindViewHolder(holder, item)
        // A null titleName is passed to the TextView as it is.
        holder.getView<TextView>(R.id.tv_title).text = item.titleName
    }

    override fun getLayoutId(): Int = R.layout.item_layout_good_hot_title
}
