/*
 * Carries a single non-null title string as an immutable value.
 */
package com.cylebex.enlighten.bean.vip

data class TitleBean(val title : String)
