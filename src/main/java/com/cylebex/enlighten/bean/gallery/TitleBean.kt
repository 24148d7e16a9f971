/*
 * Holds one required title string, compared by value as a data class.
 */
package com.cylebex.enlighten.bean.gallery

data class TitleBean(val title:String)
