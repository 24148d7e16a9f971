/*
 * Immutable title data where every field has a default, so omitted arguments become empty strings,
 * false or zero.
 */
package com.cylebex.enlighten.bean

data class ReadingTitleBean(
                            val title:String = "",
                            val needArrow:Boolean = false,
                            val flag:Int = 0,
                            val updateTime:String = "",
                            val id:String = ""
                            )
