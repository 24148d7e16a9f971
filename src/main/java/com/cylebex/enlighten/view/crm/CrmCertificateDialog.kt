/*
 * Supplies the fields of a CrmReserveListItemBean to the generic ScheduleCertificateDialog. Each
 * override maps one field, and a null course name or theme becomes "".
 */
package com.cylebex.enlighten.view.crm

import android.content.Context
import android.text.TextUtils
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean
import com.cylebex.enlighten.bean.crm.getCrmCourseCodeBackDrawable
import com.cylebex.enlighten.view.common.ScheduleCertificateDialog

class CrmCertificateDialog(context: Context) :
    ScheduleCertificateDialog<CrmReserveListItemBean>(context) {

    /**
     * Name, a space, then "/nickname" only when the nickname is non-empty: N with K gives "N /K",
     * and without a nickname gives "N " with the trailing space.
     */
    override fun getBabyName(reserveCourseInfo: CrmReserveListItemBean): String {
        return reserveCourseInfo.babyName + " " +
                if (!TextUtils.isEmpty(reserveCourseInfo.babyNickname)) {
                    "/" + reserveCourseInfo.babyNickname
                } else {
                    ""
                }
    }

    override fun getCenterName(t: CrmReserveListItemBean) =
        t.centerName

    override fun getCourseCode(t: CrmReserveListItemBean) =
        t.courseCode

    override fun getCourseCodeBackDrawable(t: CrmReserveListItemBean) =
        getCrmCourseCodeBackDrawable(t.courseCode)

    override fun getCourseName(t: CrmReserveListItemBean) =
        t.courseName ?: ""

    override fun getCourseTheme(reserveCourseInfo: CrmReserveListItemBean) =
        reserveCourseInfo.courseTheme ?: ""

    override fun getLessonDate(reserveCourseInfo: CrmReserveListItemBean) =
        reserveCourseInfo.lessonDate

    override fun getSignId(t: CrmReserveListItemBean) =
        t.signId

    /**
     * Gives "start - end", e.g. "09:00 - 10:00".
     */
    override fun getTimeInterval(reserveCourseInfo: CrmReserveListItemBean) =
        reserveCourseInfo.startTime + " - " + reserveCourseInfo.endTime
}
