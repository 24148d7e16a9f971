/*
 * Mutable record; totalFee defaults to null, while nullable tagPic and payType default to empty.
 */
package com.cylebex.enlighten.bean.earlycore

data class Order(
    var id: String = "",
    var totalFee: Long? =null ,
    var url: String = "",
    var payWay: String = "",
    var tagPic: String? = "",
    var payType: String? = ""
)
