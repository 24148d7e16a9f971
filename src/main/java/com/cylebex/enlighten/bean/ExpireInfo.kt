/*
 * Holds VIP expiry details; every field is nullable, so callers must null-check each.
 */
package com.cylebex.enlighten.bean

data class ExpireInfo(
        val status: String?, //	Y 缴费的,N 试用的
        val isForever: Boolean?, //true:vip永久用户,false:vip非永久用户
        val expires: String?,
        val expiresIn: String?, //vip距离到期日还有N天
        val deadlineTime: String?
)
