/*
 * Every field defaults to an empty string or zero, so the data class can be built with no
 * arguments.
 */
package com.cylebex.enlighten.bean

data class HotSearchBean(var _id: String = "",
                         var cover: String = "",
                         var desc: String = "",
                         var name: String = "",
                         var playCount: Long = 0,
                         var searchCount: Long = 0)
