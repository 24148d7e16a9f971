/*
 * Carries one changeMargin flag, which must be given at construction.
 */
package com.cylebex.enlighten.bean

data class ReadingShowAllBean(var changeMargin:Boolean)
