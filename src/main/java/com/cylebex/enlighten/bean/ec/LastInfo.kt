/*
 * Six string fields; ExpressInfo's equals and hashCode compare them.
 */
package com.cylebex.enlighten.bean.ec

data class LastInfo(
    var time: String,
    var context: String,
    var ftime: String,
    var areaCode: String,
    var areaName: String,
    var status: String
)
