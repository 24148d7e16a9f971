/*
 * Mutable holder of four strings, all defaulting to empty, so Kotlin also generates a no-argument
 * constructor.
 */
package com.cylebex.enlighten.bean

data class CrmDataBean(var cylebexId: String = "", var _id: String = "", var mobile: String = "", var clientStatus: String = "")
