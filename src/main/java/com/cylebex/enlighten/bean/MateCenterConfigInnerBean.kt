/*
 * Holds an Int ableBook, 0 by default, and nullable bookMinDate and bookMaxDate strings.
 */
package com.cylebex.enlighten.bean

data class MateCenterConfigInnerBean(
    var ableBook: Int = 0,
    var bookMinDate: String? = "",
    var bookMaxDate: String? = ""
)
