/*
 * Feeds the shared schedule lesson row binder with field values taken from a
 * MateLessonListItemInnerBean, turning null strings into empty ones so the parent never receives
 * null text. It has no rendering logic of its own; the parent decides how each value is shown.
 */
package com.cylebex.enlighten.itemview.mate

import android.graphics.drawable.ShapeDrawable
import com.cylebex.enlighten.bean.MateLessonListItemInnerBean
import com.cylebex.enlighten.bean.crm.getMateCourseCodeBackDrawable
import com.cylebex.enlighten.itemview.common.OnCenterLessonItemClickListener
import com.cylebex.enlighten.itemview.common.ScheduleCenterLessonItemBinder

/**
 * @Description 行行行约课列表item
 */
class MateCenterCourseInnerItemBinder(pageName: String,
                                      onItemCourseListListener: OnCenterLessonItemClickListener<MateLessonListItemInnerBean>) :
    ScheduleCenterLessonItemBinder<MateLessonListItemInnerBean>(pageName,
        onItemCourseListListener) {
    /**
     * A null course name becomes "", as do a null code, theme, detail and status below.
     */
    override fun getCourseName(item: MateLessonListItemInnerBean) = item.courseName ?: ""

    override fun getCourseCodeBackDrawable(item: MateLessonListItemInnerBean): ShapeDrawable =
        getMateCourseCodeBackDrawable(item.courseTypeCode)

    override fun getCourseCode(item: MateLessonListItemInnerBean) = item.courseCode ?: ""

    override fun getCourseTheme(item: MateLessonListItemInnerBean) = item.courseTheme ?: ""

    override fun getThemeDetail(item: MateLessonListItemInnerBean) = item.themeDetail ?: ""

    override fun getTeacherInfo(item: MateLessonListItemInnerBean) = item.primaryIns

    /**
     * Lining up is never offered for these lessons.
     */
    override fun ableLineUp(item: MateLessonListItemInnerBean) = false

    override fun getLessonStatus(item: MateLessonListItemInnerBean) = item.lessonStatus ?: ""

    /**
     * True only for this one exact status code; a null status gives false.
     */
    override fun isGroupNoFitAge(item: MateLessonListItemInnerBean) = item.lessonStatus == "1503002"

    /**
     * Only the value 1 counts as age-suitable; null or any other number gives false.
     */
    override fun ableAge(item: MateLessonListItemInnerBean) = item.ableAge == 1

    /**
     * Set by MateCenterCourseItemBinder on the last lesson of each time slot.
     */
    override fun isLast(item: MateLessonListItemInnerBean) = item.isLast
}
