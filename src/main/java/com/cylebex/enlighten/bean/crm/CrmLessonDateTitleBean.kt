/*
 * Holds a lesson date, deduct title and center name as strings, each defaulting to empty.
 */
package com.cylebex.enlighten.bean.crm

data class CrmLessonDateTitleBean constructor(
        var lessonDate: String = "",
        var deductTitle: String = "",
        var centerName: String = ""
) {
}
