/*
 * Holds title, content and url strings, each defaulting to empty.
 */
package com.cylebex.enlighten.bean

data class SubscribeMpNotMember(
  var title: String = "",
  var content: String = "",
  var url: String = ""
)
