/*
 * Binds a CrmEmptyLessonBean row to the item_crm_no_reserve_course layout, with no per-item data
 * bound.
 */
package com.cylebex.enlighten.itemview.common

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.crm.CrmEmptyLessonBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class LessonEmptyItemBinder : BaseItemViewBinder<CrmEmptyLessonBean>() {
    override fun getLayoutId(): Int {
        return R.layout.item_crm_no_reserve_course
    }
}
