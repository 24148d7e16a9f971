/*
 * Holds one mutable title string, with the equality and copying a data class supplies.
 */
package com.cylebex.enlighten.bean.paywall

data class TioAlbumTitleBean(var title: String)
