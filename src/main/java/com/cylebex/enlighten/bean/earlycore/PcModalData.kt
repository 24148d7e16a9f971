/*
 * Three string fields (type, title and content), each defaulting to empty.
 */
package com.cylebex.enlighten.bean.earlycore

data class PcModalData(
    var type: String = "",
    var title: String = "",
    var content: String = ""
)
