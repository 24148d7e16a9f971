/*
 * Callback for a tap on a CourseInfo item.
 */
package com.cylebex.enlighten.itemview

import com.cylebex.enlighten.bean.store.CourseInfo

interface OnPreparationItemClickListener {
    
    fun onItemClick(item: CourseInfo)
}
