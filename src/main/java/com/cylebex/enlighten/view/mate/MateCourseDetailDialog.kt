/*
 * Supplies the fields of a nullable MateLessonInfoBean, held by the base
 * ScheduleCourseDetailDialog as t, to that dialog. Accessors typed String fall back to "" when t
 * or the field is null; the String? accessors pass null through.
 */
package com.cylebex.enlighten.view.mate

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import com.cylebex.enlighten.bean.MateLessonInfoBean
import com.cylebex.enlighten.bean.crm.getMateCourseCodeBackDrawable
import com.cylebex.enlighten.view.common.ScheduleCourseDetailDialog

//时光伴侣课程课程详情
class MateCourseDetailDialog constructor(context: Context): ScheduleCourseDetailDialog<MateLessonInfoBean?>(context) {

    override fun getAssistantIns(): String? = t?.assistantIns

    override fun getClassRoom(): String? = t?.classRoom

    override fun getCourseCode(): String = t?.courseCode ?: ""

    override fun getCourseName(): String = t?.courseName ?: ""

    override fun getCourseTheme(): String = t?.courseTheme ?: ""

    override fun getPrimaryIns(): String? = t?.primaryIns

    /**
     * Joins primary and assistant with one space, so when both are missing the result is a single
     * space.
     */
    override fun getTeacherInfo(): String {
        val assistant =  t?.assistantIns ?: ""
        return "${t?.primaryIns ?: ""} $assistant"
    }

    override fun getThemeDetail(): String? = t?.themeDetail

    override fun babyIntervalMonth(): String = t?.let { "${it.courseMinMonth}-${it.courseMaxMonth}" } ?: ""

    /**
     * True only when ableAge equals 1; a null lesson maps to -1 and therefore false.
     */
    override fun ableAge(): Boolean = (t?.ableAge ?: -1) == 1

    override fun getCourseCodeBackDrawable(): ShapeDrawable = getMateCourseCodeBackDrawable(t?.courseTypeCode)
}
