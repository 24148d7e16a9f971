/*
 * Pairs a given server time with the device clock as read at construction.
 */
package com.cylebex.enlighten.model.mrc

class TimeInfo(isSerTime:Long?){
    var sysTime: Long? = System.currentTimeMillis()//系统时间
    var serTime: Long? = isSerTime      //是从服务器获取的

    override fun toString(): String {
        return "TimeInfo(sysTime=$sysTime, serTime=$serTime)"
    }


}
