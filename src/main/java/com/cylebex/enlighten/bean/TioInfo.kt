/*
 * Holds two mutable presale URL strings, both defaulting to empty.
 */
package com.cylebex.enlighten.bean

data class TioInfo(var presaleUrl: String = "", var realPresaleUrl: String = "")
