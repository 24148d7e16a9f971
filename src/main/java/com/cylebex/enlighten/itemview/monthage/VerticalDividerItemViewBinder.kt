/*
 * Inflates a static vertical divider row; binding sets nothing because the layout carries no
 * per-item data.
 */
package com.cylebex.enlighten.itemview.monthage

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.VerticalDividerBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class VerticalDividerItemViewBinder : BaseItemViewBinder<VerticalDividerBean>() {
    override fun getLayoutId(): Int = R.layout.item_month_age_list_vertival_divider

    override fun onBindViewHolder(holder: BaseViewHolder, item: VerticalDividerBean) {
    }
}
