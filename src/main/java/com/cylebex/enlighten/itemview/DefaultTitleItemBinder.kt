/*
 * Writes the bean's title into tv_title of the item_default_title layout on each bind; it keeps no
 * state of its own.
 */
package com.cylebex.enlighten.itemview

import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.DefaultTitleBean

/**
 * Plain section title row.
 */
class DefaultTitleItemBinder : BaseItemViewBinder<DefaultTitleBean>() {
    override fun getLayoutId(): Int {
        return R.layout.item_default_title
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: DefaultTitleBean) {
        super.onBindViewHolder(holder, item)
        holder.getView<TextView>(R.id.tv_title).text = item.title
    }
}
