package com.cylebex.enlighten.bean

/**
 * list为日历数据，bookedList为已选择列表
 */
data class MateBookListBean(var list: List<MateCalenderBean> = arrayListOf(),
                             var bookedList: List<MateCalenderBean> = arrayListOf())
