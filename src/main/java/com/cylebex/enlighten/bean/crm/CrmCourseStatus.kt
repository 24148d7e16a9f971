package com.cylebex.enlighten.bean.crm

/**
 * Some pairs share a meaning but differ in value, such as queueFail and lineUpFail, or queueCancel
 * and lineUpCancel. A string comparison against one will not match the other.
 */
object CrmCourseStatus {


    // 去预约
    const val BOOK = "book"

    // 排队中
    const val QUEUING = "queuing"

    // 取消排队
    const val QUEUE_CANCEL= "queueCancel"

    // 排队失败
    const val QUEUE_FAIL = "queueFail"

    // 已预约
    const val ORDERED = "ordered"

    // 取消预约
    const val LEAVE = "leave"

    // 缺课
    const val ABSENTEEISM = "absenteeism"

    // 已签到
    const val SIGNIN = "signIn"

    // 未开启预约
    const val NOTOPEN = "notOpen"

    // 预约已满
    const val FULLORDER = "fullOrder"

    // 可排队
    const val CANQUEUE = "canQueue"

    // 可预约
    const val CANORDER = "canOrder"

    // 停止预约
    const val STOPORDER = "stopOrder"

    // 不符合年龄限制
    const val NOTRIGHTAGE = "notRightAge"


    // 排队
    const val LINEUP = "lineUp"

    // 排队失败
    const val LINEUP_FAIL = "lineUpFail"

    // 排队取消
    const val LINEUP_CANCEL = "lineUpCancel"


}
