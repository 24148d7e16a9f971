/*
 * Adapts a CRM reserve-list bean to the shared sign-confirm dialog, which passes each item to
 * these overrides to fill its text and course code badge. Fields read directly are returned as
 * they are. The nullable course name and theme become empty strings.
 */
package com.cylebex.enlighten.view.crm

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils

import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean
import com.cylebex.enlighten.bean.crm.getCrmCourseCodeBackDrawable
import com.cylebex.enlighten.view.common.OnSignConfirmClickListener
import com.cylebex.enlighten.view.common.ScheduleSignConfirmDialog

class CrmSignConfirmDialog(context: Context, onSignConfirmClickListener: OnSignConfirmClickListener<CrmReserveListItemBean>?) :
    ScheduleSignConfirmDialog<CrmReserveListItemBean>(context, onSignConfirmClickListener) {
    override fun getBabyName(item: CrmReserveListItemBean): String {
        return item.babyName
    }

    override fun getCenterName(item: CrmReserveListItemBean): String {
        return item.centerName
    }

    override fun getCourseCode(item: CrmReserveListItemBean): String {
        return item.courseCode
    }

    override fun getCourseName(item: CrmReserveListItemBean): String {
        return item.courseName?:""
    }

    override fun getCourseTheme(item: CrmReserveListItemBean): String {
        return item.courseTheme?:""
    }

    override fun getCourseCodeBackDrawable(item: CrmReserveListItemBean): ShapeDrawable {
        return getCrmCourseCodeBackDrawable(item.courseCode)
    }

    /**
     * A null or empty primary instructor yields an empty string. The assistant instructor is not
     * included, unlike the course detail dialog.
     */
    override fun getTeachers(item: CrmReserveListItemBean): String {
        return if (!TextUtils.isEmpty(item.primaryIns)) item.primaryIns else ""
    }

    override fun getTimeInterval(item: CrmReserveListItemBean): String {
        // Joins start and end with a spaced dash, e.g. "09:00" and "10:00" give "09:00 - 10:00".
        return item.startTime + " - " + item.endTime
    }



}
