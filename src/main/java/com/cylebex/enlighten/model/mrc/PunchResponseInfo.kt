/*
 * Holds a punch response record, and toString serializes every field to JSON with Gson.
 */
package com.cylebex.enlighten.model.mrc

import com.google.gson.Gson

data class PunchResponseInfo(

        var totalTime:Long?,
        var isCompensate:Int,
        var state:Int,
        var _id:String,
        var timestamp:Long
) {

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
