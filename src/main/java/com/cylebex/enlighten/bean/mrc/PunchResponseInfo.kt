/*
 * Carries a punch result whose toString renders every field as JSON through Gson.
 */
package com.cylebex.enlighten.bean.mrc

import com.google.gson.Gson

data class PunchResponseInfo(
    //时长
    var totalTime: Long?,
    //补偿成功
    var isCompensate: Int,
    var state: Int,
    var _id: String,
    var timestamp: Long,
) {

    override fun toString(): String {
        // Default Gson leaves totalTime out of the output when it is null.
        return Gson().toJson(this)
    }
}
