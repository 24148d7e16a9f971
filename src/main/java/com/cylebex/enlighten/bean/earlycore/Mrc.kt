/*
 * Mutable record; every field has a default, so it can be built without arguments.
 */
package com.cylebex.enlighten.bean.earlycore

data class Mrc(
    var _id: String = "",
    var name: String = "",
    var desc: String = "",
    var cover: String = "",
    var isLast: Boolean = false,
    var playCount: Long = 0,
    var duration: String? = null,
    var longDuration: String? = null,
    var newLabelWeekInfo: NewLabelWeekInfo? = null
) {
    /**
     * Omits playCount, durations and newLabelWeekInfo, though equals and hashCode still use them.
     */
    override fun toString(): String {
        return "Mrc(_id='$_id', name='$name', desc='$desc', cover='$cover', isLast=$isLast)"
    }
}
