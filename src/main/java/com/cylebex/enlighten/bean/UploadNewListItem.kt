/*
 * Extends MrcBookItem; data-class equality compares only these six constructor properties, not
 * inherited state.
 */
package com.cylebex.enlighten.bean

import com.cylebex.enlighten.bean.mrc.MrcBookItem

data class UploadNewListItem(
        var bkColor:String,
        var flag: Int = 0,
        var isLast: Boolean = false,
        var topTagText: String = "",
        var listTitle: String = "",
        var playList: String? = null) : MrcBookItem()
