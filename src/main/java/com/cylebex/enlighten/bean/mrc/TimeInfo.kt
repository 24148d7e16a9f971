/*
 * Pairs a given server time with the local clock.
 */
package com.cylebex.enlighten.bean.mrc

class TimeInfo(var serTime: Long?){
    /**
     * Epoch milliseconds, read once when the object is built and not refreshed later.
     */
    var sysTime:Long?=System.currentTimeMillis()
    override fun toString(): String {
        return "TimeInfo(sysTime=$sysTime, serTime=$serTime)"
    }
}
