/*
 * Callback for a click on a single parents' class video item.
 */
package com.cylebex.enlighten.activity.courses.core.parents

import com.cylebex.enlighten.bean.ParentsClassItemBean

interface OnParentsClassItemClickListener {
    fun onParentsClassItemClick(item: ParentsClassItemBean)
}
