/*
 * Supplies only the layout for divider rows; nothing is bound, so the row shows the layout as
 * inflated.
 */
package com.cylebex.enlighten.itemview.monthage.mini

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.earlycore.AlbumDivider
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class DividerViewBinder: BaseItemViewBinder<AlbumDivider>() {

    override fun getLayoutId(): Int {
        return R.layout.item_preparation_divider
    }
}
