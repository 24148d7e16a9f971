/*
 * Holds three mutable, nullable strings, each defaulting to null, so it can be built with no
 * arguments.
 */
package com.cylebex.enlighten.bean

data class MateCourseOpOkInfo(
    var attendenceId: String? = null,
    var lessonDate: String? = null,
    var currenOp: String? = null
)
