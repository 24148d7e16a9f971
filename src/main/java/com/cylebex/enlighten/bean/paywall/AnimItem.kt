/*
 * One course item with texts, a cover, a categoryId, and nullable isShowTag and isLock flags.
 */
package com.cylebex.enlighten.bean.paywall

data class AnimItem(
    val _id: String?,
    val title: String?,
    val subtitle: String?,
    val cover: String?,
    val categoryId: String?,
    val isShowTag: Boolean?,
    val isLock: Boolean?
)
