/*
 * Holds reservation switches as Int values, a pass flag, and the bookable date bounds as optional
 * strings.
 */
package com.cylebex.enlighten.bean.crm

/**
 * Every field has a default, and the two dates start as empty strings rather than null.
 */
data class CrmCenterConfigInnerBean(var ableBook:Int = 0,
                                    var ableLeave:Int = 0,
                                    var ablePassword:Int = 0,
                                    var ableSign:Int = 0,
                                    var hasPass:Boolean = false,
                                    var bookMinDate:String? = "",
                                    var bookMaxDate:String? = ""

)
