/*
 * Another SpecialCourseBean subclass with no members of its own; each of its eleven nullable
 * values goes straight to the parent.
 */
package com.cylebex.enlighten.bean

/**
 * Its parameter list matches SingleLineCourseBean's, so the class itself is the only difference.
 */
class SmallCourseBean(_id: String?,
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
