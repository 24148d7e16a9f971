package com.cylebex.enlighten.itemview.mall

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.GoodBlankBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * Empty spacer row of the goods list.
 */
class BlankViewBinder : BaseItemViewBinder<GoodBlankBean>() {

    override fun getLayoutId(): Int = R.layout.item_layout_blank_view
}
