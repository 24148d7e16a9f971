/*
 * Defines the callback that a category title row calls when the user taps it.
 */
package com.cylebex.enlighten.itemview.monthage.special

import com.cylebex.enlighten.bean.SpecialDevelopmentCategoryTitleBean

interface OnCategoryItemClickListener {
    /**
     * 专项菜单点击后
     */
    fun categoryItemClick(titleBean: SpecialDevelopmentCategoryTitleBean)
}
