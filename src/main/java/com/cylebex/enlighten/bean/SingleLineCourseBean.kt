/*
 * A subclass of SpecialCourseBean with no members of its own; it passes its eleven nullable
 * constructor values to the parent unchanged and in the same order.
 */
package com.cylebex.enlighten.bean

/**
 * It stores nothing beyond the parent's fields, so only its runtime type tells it apart from
 * SmallCourseBean.
 */
class SingleLineCourseBean(_id: String?,
                           pid: String?,
                           type: String?,
                           skuName: String?,
                           title: String?,
                           cover: String?,
                           state: String?,
                           index: Int?,
                           datedCover: String?,
                           startDate: Int?,
                           expireInfo: ExpireInfo?)
    : SpecialCourseBean(_id,
        pid,
        type,
        skuName,
        title,
        cover,
        state,
        index,
        datedCover,
        startDate,
        expireInfo)
