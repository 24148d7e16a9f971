/*
 * Groups a type string with reading time, listen history items and share content.
 */
package com.cylebex.enlighten.bean

import com.cylebex.enlighten.bean.mrc.MrcBookItem

/**
 * Every property has a default, so a no-argument constructor exists; only listenHistory may be
 * null.
 */
data class MyListenDataBean(var type: String = "",
                            var readingTime: ReadingTime = ReadingTime(),
                            var listenHistory: List<MrcBookItem>? = emptyList(),
                            var shareContent: ReadingShareContent = ReadingShareContent())
