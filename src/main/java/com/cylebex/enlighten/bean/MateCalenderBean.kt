/*
 * Holds one calendar day's booking data: how many coaches can be booked and are booked, a holiday
 * flag, and the date split into year, month, day and weekday. Each date part is kept both as a
 * number and as a display string. Relative flags mark the day against today, and display flags
 * control highlighting and the bookable-count label. Every field is mutable and has a default, so
 * an instance can be created empty and filled in later.
 */
package com.cylebex.enlighten.bean

/**
 * The numeric and string date fields are stored separately, so changing month or dayOfWeek does
 * not update dateStr or dayOfWeekStr. The isToday, isBefore and isAfter flags are independent
 * booleans, and nothing here keeps them consistent.
 */
data class MateCalenderBean(var lessonDate: String = "",//上课时间
                            var ableBookNum: Int = 0,//可预约教练数量
                            var holiday: Boolean = false,//是否休假日期
                            var bookedNum: Int = 0,//已预约教练数量
                            var type: Int = 0,
                            var month: Int = 1,//月份  1-12
                            var dayOfMonth: Int = 1,//日期
                            var dayOfMonthStr: String = "",//日期
                            var year: Int = 1,//年份
                            var dateStr: String = "",//年月日
                            var dayOfWeek: Int = 1,//周几
                            var dayOfWeekStr: String = "",//周几
                            /**
                             * 是否今天
                             */
                            var isToday: Boolean = false,
                            /**
                             * 是否明天
                             */
                            var isTomorrow: Boolean = false,
                            /**
                             * 是否是今天之前
                             */
                            var isBefore: Boolean = false,
                            /**
                             * 是否是今天之后
                             */
                            var isAfter: Boolean = false,

                            /**
                             * 是否高亮
                             */
                            var isHighLight: Boolean = false,

                            /**
                             * 是否显示可预约课时数量标签
                             */
                            var isShowAbleNum: Boolean = false,

                            var status: Int = 0)//状态
