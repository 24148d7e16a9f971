/*
 * Holds content and title strings, each defaulting to empty.
 */
package com.cylebex.enlighten.bean

data class SubscribeMp(
  var content: String = "",
  var title: String = ""
)
