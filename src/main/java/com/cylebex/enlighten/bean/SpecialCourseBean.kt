/*
 * An open base with eleven read-only, nullable course properties; it is not a data class, so ==
 * compares identity.
 */
package com.cylebex.enlighten.bean

open class SpecialCourseBean(
        val _id: String?,
        val pid: String?,
        val type: String?,
        val skuName: String?,
        val title: String?,
        val cover: String?,
        val state: String?,
        val index: Int?,
        val datedCover: String?,
        val startDate: Int?,
        val expireInfo: ExpireInfo?
)
