/*
 * Holds process-wide mutable state for the selected center and baby and the calendar data built
 * from booking responses. The two id setters write to Preferences before storing the value. The
 * two init methods clear their collections and then refill them, so each call replaces the earlier
 * data. transformBookedData adds per-center booked counts and keeps the counts it already has.
 */
package com.cylebex.enlighten.bean

import android.util.ArrayMap

import com.cylebex.enlighten.util.Preferences

object MateDataSingleton {
    //TODO 或许需要单独放个类去保存数据
    var currentCenterId = ""
        set(value) {
            // The value is persisted on every assignment, even when it equals the current one.
            Preferences.saveCenterId(value)
            field = value
        }
    var currentBabyId = ""
        set(value) {
            Preferences.saveCenterBabyId(value)
            field = value
        }
    var attendenceId = ""
    var centerConfig = MateCenterConfigBean()
    val centerBabyList = arrayListOf<MateCenterBabyBean>()
    /**
     * Keyed by lessonDate. When several beans share a date, the last one written wins.
     */
    val ableCalendarMap = ArrayMap<String, MateCalenderBean>()
    val exchangeCalendarMap = ArrayMap<String, MateCalenderBean>()
    val calendarAbleList = mutableListOf<MateCalenderBean>()
    var calendarExchangeList = mutableListOf<MateCalenderBean>()
    /**
     * Outer key is the center id and inner key is lessonDate. Each inner value is a booked count,
     * filled only by transformBookedData.
     */
    val centerCalendarRedDotMap = ArrayMap<String, ArrayMap<String, Int>>()
    val centerCalendarRedDotStatusMap =  ArrayMap<String, List<MateRedDotBean>>()
    var currentIsHoliday = false
    var historyAbleSwitch = false
    var reserveAbleSwitch = false
    var isReserveRange = false
    var topBanner : OfflineCourseBanner.Banner? = null
    var memberCodeCenterId = ""
    /**
     * calendarAbleList and ableCalendarMap are both rebuilt, so no dates from earlier calls stay.
     */
    fun initAbleCalendarData(mateBookListBean: MateBookListBean?) {
        calendarAbleList.clear()
        ableCalendarMap.clear()
        // A null argument leaves both collections empty after the clears above.
        mateBookListBean?.let {
            val list = it.list
            if (!list.isNullOrEmpty()) {
                calendarAbleList.addAll(list)
                list.forEach {
                    // Duplicate dates stay as separate entries in calendarAbleList, but only the
                    // last one stays in the map.
                    ableCalendarMap[it.lessonDate] = it
                }
            }
            val bookedList = it.bookedList
            if (!bookedList.isNullOrEmpty()){
                //todo 验证这个列表数量和小红点一致是么
                val iterator = bookedList.iterator()
                while (iterator.hasNext()){
                    val bean = iterator.next()
                    // If date A is in both lists, bookedNum is copied onto the existing bean,
                    // which is the same object held in calendarAbleList. A booked date missing
                    // from list is added to the map only.
                    val calender = ableCalendarMap[bean.lessonDate]
                    if (calender != null) {
                        calender.bookedNum = bean.bookedNum
                    } else {
                        ableCalendarMap[bean.lessonDate] = bean
                    }
                }
            }
        }
    }

    /**
     * A null or empty list leaves calendarExchangeList and exchangeCalendarMap empty.
     */
    fun initExchangeCalendarData(mateLessonDateBeanList: List<MateCalenderBean>?) {
        calendarExchangeList.clear()
        exchangeCalendarMap.clear()
        mateLessonDateBeanList?.let {
            // The let block already rules out null, so this return happens only for an empty list.
            if (mateLessonDateBeanList.isNullOrEmpty()) return
            calendarExchangeList.addAll(it)
            it.forEach {
                exchangeCalendarMap[it.lessonDate] = it
            }
        }
    }

    fun transformBookedData(centerId:String,list:List<MateBookListItemBean>?){
        if (list.isNullOrEmpty()) return
        val calendarBookedMap = centerCalendarRedDotMap[centerId]
        // The existing inner map is updated in place, so dates not in this list keep their older
        // counts.
        if (calendarBookedMap != null){
            list.forEach {
                calendarBookedMap[it.lessonDate] = it.bookedNum
            }
        } else {
            val map = ArrayMap<String, Int>()
            list.forEach {bean->
                map[bean.lessonDate] = bean.bookedNum
            }
            centerCalendarRedDotMap[centerId] = map
        }
    }

}
