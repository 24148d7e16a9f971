/*
 * Adapts a CRM lesson bean to the shared schedule course-detail dialog. Each override reads one
 * field from t through safe calls and hands it to the base dialog. A missing t or field becomes an
 * empty string, null or false, depending on the return type.
 */
package com.cylebex.enlighten.view.crm

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils

import com.cylebex.enlighten.bean.crm.CrmLessonListItemInnerBean
import com.cylebex.enlighten.bean.crm.getCrmCourseCodeBackDrawable
import com.cylebex.enlighten.view.common.ScheduleCourseDetailDialog

class CrmCourseDetailDialog(context: Context) : ScheduleCourseDetailDialog<CrmLessonListItemInnerBean>(context) {

    override fun getAssistantIns(): String? {
        return t?.assistantIns
    }

    override fun getClassRoom(): String? {
        return t?.classRoom
    }

    override fun getCourseCode(): String {
        return t?.courseCode ?: ""
    }

    override fun getCourseName(): String {
        return t?.courseName ?: ""
    }

    override fun getCourseTheme(): String {
        return t?.courseTheme ?: ""
    }

    override fun getPrimaryIns(): String? {
        return t?.primaryIns
    }

    override fun getThemeDetail(): String? {
        return t?.themeDetail
    }

    override fun getCourseCodeBackDrawable(): ShapeDrawable {
        return getCrmCourseCodeBackDrawable(t?.courseCode)
    }

    override fun getTeacherInfo(): String {
        // Joins the primary and assistant instructors with a comma, e.g. "A" and "B" give "A,B".
        // An empty assistant gives just "A", and a null primary becomes an empty prefix.
        val teacher = (t?.primaryIns ?: "") + if (!TextUtils.isEmpty(t?.assistantIns)) "," + t?.assistantIns else ""
        return teacher
    }

    override fun ableAge(): Boolean {
        return t?.ableAge ?: false
    }

    override fun babyIntervalMonth(): String {
        val min = t?.courseMinMonth
        val max = t?.courseMaxMonth
        // Gives the age range as "min-max", e.g. 6 and 12 give "6-12". If either bound is missing
        // it returns an empty string rather than a half range.
        return if (min == null || max == null) "" else "$min-$max"
    }
}
