/*
 * Maps ReserveCourseInfo fields onto the generic ScheduleSignConfirmDialog for sign-in
 * confirmation, passing the optional click listener straight to the base class. A null course name
 * or theme becomes "". The code badge background comes from getMateCourseCodeBackDrawable, using
 * the course type code.
 */
package com.cylebex.enlighten.view.mate

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import com.cylebex.enlighten.bean.ReserveCourseInfo
import com.cylebex.enlighten.bean.crm.getMateCourseCodeBackDrawable
import com.cylebex.enlighten.view.common.OnSignConfirmClickListener
import com.cylebex.enlighten.view.common.ScheduleSignConfirmDialog

//签到确认
class MateSignConfirmDialog constructor(context: Context, onSignConfirmClickListener: OnSignConfirmClickListener<ReserveCourseInfo>?) : ScheduleSignConfirmDialog<ReserveCourseInfo>(context,onSignConfirmClickListener) {

    /**
     * Uses the real name only, with no nickname appended.
     */
    override fun getBabyName(item: ReserveCourseInfo): String = item.babyRealName

    override fun getCenterName(item: ReserveCourseInfo): String = item.centerName

    override fun getCourseCode(item: ReserveCourseInfo): String = item.courseCode

    override fun getCourseCodeBackDrawable(item: ReserveCourseInfo): ShapeDrawable = getMateCourseCodeBackDrawable(item.courseTypeCode)

    override fun getCourseName(item: ReserveCourseInfo): String = item.courseName ?: ""

    override fun getCourseTheme(item: ReserveCourseInfo): String = item.courseTheme ?: ""

    override fun getTeachers(item: ReserveCourseInfo): String = item.teacher

    /**
     * Puts spaces around the hyphen, so start "9" and end "10" give "9 - 10", unlike the unspaced
     * form in the certificate dialog.
     */
    override fun getTimeInterval(item: ReserveCourseInfo): String = "${item.startTime} - ${item.endTime}"

}
