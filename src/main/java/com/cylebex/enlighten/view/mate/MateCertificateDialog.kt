/*
 * Adapts MateReserveListItemBean records to the generic ScheduleCertificateDialog by overriding
 * each field accessor the base dialog calls for an item. Every override reads one or two bean
 * fields. A null course name or theme becomes an empty string. The course code badge background
 * comes from getMateCourseCodeBackDrawable, keyed by the course type code.
 */
package com.cylebex.enlighten.view.mate

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils
import com.cylebex.enlighten.bean.MateReserveListItemBean
import com.cylebex.enlighten.bean.crm.getMateCourseCodeBackDrawable
import com.cylebex.enlighten.view.common.ScheduleCertificateDialog

//时光伴侣电子凭证列表
class MateCertificateDialog constructor(context :Context) : ScheduleCertificateDialog<MateReserveListItemBean>(context) {

    /**
     * When a nickname is present, the shown name joins both with a slash: babyName "A" and
     * babyNickname "B" give "A/B". An empty or null nickname leaves just babyName.
     */
    override fun getBabyName(reserveCourseInfo: MateReserveListItemBean): String  = if (!TextUtils.isEmpty(reserveCourseInfo.babyNickname)) {
        "${reserveCourseInfo.babyName}/${reserveCourseInfo.babyNickname}"
    } else {
        reserveCourseInfo.babyName
    }

    override fun getCenterName(reserveCourseInfo: MateReserveListItemBean):String =  reserveCourseInfo.centerName

    override fun getCourseCode(reserveCourseInfo: MateReserveListItemBean): String = reserveCourseInfo.courseCode

    override fun getCourseCodeBackDrawable(t: MateReserveListItemBean): ShapeDrawable = getMateCourseCodeBackDrawable(t.courseTypeCode)

    override fun getCourseName(reserveCourseInfo: MateReserveListItemBean): String = reserveCourseInfo.courseName ?: ""

    override fun getCourseTheme(reserveCourseInfo: MateReserveListItemBean): String = reserveCourseInfo.courseTheme ?: ""

    override fun getLessonDate(reserveCourseInfo: MateReserveListItemBean): String  = reserveCourseInfo.lessonDate

    override fun getSignId(t: MateReserveListItemBean): String = t.signId

    /**
     * Joins start and end with a bare hyphen and no spaces, so start "9" and end "10" give "9-10".
     */
    override fun getTimeInterval(reserveCourseInfo: MateReserveListItemBean): String =  "${reserveCourseInfo.startTime}-${reserveCourseInfo.endTime}"
}
