/*
 * Mutable holder for member code data; every field is nullable and defaults to null.
 */
package com.cylebex.enlighten.bean.mate

data class MateMemberCode(
    var memberCode: String? = null,
    var endTime: Long? = null, //会员有效期时间戳
    var useClassHour: String? = null,//本月已经上课课时
    var activeTime: Int? = null//二维码过期时间间隔（单位：秒）
)
