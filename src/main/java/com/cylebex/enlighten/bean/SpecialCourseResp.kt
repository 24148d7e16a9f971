/*
 * Pairs a non-null banner with course entries of any SpecialCourseBean subclass.
 */
package com.cylebex.enlighten.bean

data class SpecialCourseResp(val banner: FamilyEduBanner, val courseBeans: List<SpecialCourseBean>)
