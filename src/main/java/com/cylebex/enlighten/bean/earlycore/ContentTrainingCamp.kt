/*
 * Training-camp course entry that adds unlock timing, display flags and list position to the
 * shared Content base.
 */
package com.cylebex.enlighten.bean.earlycore

/**
 * Only courseType needs an argument; unlockDate defaults to 0.
 */
data class ContentTrainingCamp(var courseType:String?,
                               var unlockDate: Long = 0,
                               var isUnlock:Boolean = false,
                               var isShowTime:Boolean = false,
                               var index:Int = 0,
                               var isLast:Boolean=false

):com.cylebex.enlighten.bean.Content()
