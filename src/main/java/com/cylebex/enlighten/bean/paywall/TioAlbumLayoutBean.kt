/*
 * Groups album items under a type string, with a nullable play flag that defaults to false.
 */
package com.cylebex.enlighten.bean.paywall

data class TioAlbumLayoutBean(var type: String,
                              var list: List<TioAlbumItem>,
                              var isCurrentAlbumPlay: Boolean? = false)
