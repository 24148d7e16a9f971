/*
 * Carries an attendance id, lesson date and current operation, all nullable and null by default.
 */
package com.cylebex.enlighten.bean.crm

data class CrmCourseOpOkInfo(var attendanceId:String? = null,
                             var lessonDate:String? = null,
                             var currentOp:String? = null)
