/*
 * Keeps CRM state for the whole process: the selected center and baby IDs, which are also saved to
 * Preferences, plus banners, switches and calendar lookups. initAbleCalendarData rebuilds the list
 * and the date-keyed map of available days together. transformBookedData merges booked-lesson
 * counts from CrmRedDotBean replies into a map keyed by center and then by date.
 */
package com.cylebex.enlighten.bean.crm

import android.util.ArrayMap
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.util.Preferences

object DataSingleton {
    var topBanner: CommonBannerInfo? = null
    var signInBanner: CommonBannerInfo? = null
    /**
     * Each assignment writes the ID to Preferences first, then updates the field.
     */
    var currentCenterId: String = ""
        set(value) {
            Preferences.saveCrmCenterId(value)
            field = value
        }
    var currentBabyId:String = ""
        set(value) {
            Preferences.saveCrmBabyId(value)
            field = value
        }
    var attendanceId: String = ""
    val centerBabyList = ArrayList<CrmCenterBabyBean>()
    val ableCalendarMap = ArrayMap<String, CrmCalenderBean>()
    var currentIsHoliday = false
    val calendarAbleList = mutableListOf<CrmCalenderBean>()
    // 键值：1.中心id 2.日期 value
    val centerCalendarRedDotMap = ArrayMap<String, ArrayMap<String, Int>>()
    // 键值：中心id
    val centerCalendarRedDotStatusMap = ArrayMap<String, List<CrmRedDotBean>>()
    var centerConfig:CrmCenterConfigBean = CrmCenterConfigBean()
    var reserveAbleSwitch: Boolean = false
    var historyAbleSwitch: Boolean = false
    var isReserveRange:Boolean = false

    /**
     * Both collections are cleared first, so null or empty input leaves no available dates; if
     * dates repeat, the map keeps the last bean.
     */
    fun initAbleCalendarData(crmLessonDateBeanList: List<CrmCalenderBean>?) {
        calendarAbleList.clear()
        ableCalendarMap.clear()
        crmLessonDateBeanList?.let {
            if (it.isNotEmpty()){
                calendarAbleList.addAll(it)
                it.forEach {
                    ableCalendarMap.put(it.lessonDate, it)
                }
            }
        }
    }

    fun transformBookedData(centerId: String, crmRedDotBean: CrmRedDotBean, list: List<CrmBookListItemBean>?){
        if (list == null || list.isEmpty()){
            // An empty reply for a one-day range sets that day to 0, but only when the center
            // already has a map; an empty multi-day reply changes nothing.
            if (crmRedDotBean.startDate == crmRedDotBean.endDate){
                val innerMap = centerCalendarRedDotMap[centerId]
                innerMap?.put(crmRedDotBean.startDate, 0)
            }
            return
        }else{
            val innerMap = centerCalendarRedDotMap[centerId]
            if (innerMap != null){
                list.forEach {
                    innerMap.put(it.lessonDate, it.bookedNum)
                }
            }else{
                val innerMap:ArrayMap<String, Int> = ArrayMap()
                list.forEach {
                    innerMap.put(it.lessonDate, it.bookedNum)
                }
                centerCalendarRedDotMap.put(centerId, innerMap)
            }
        }
    }
}
