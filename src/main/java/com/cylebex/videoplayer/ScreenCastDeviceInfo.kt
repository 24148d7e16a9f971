/*
 * Pairs a display name with an untyped device handle; two entries are equal when both name and
 * device are equal.
 */
package com.cylebex.videoplayer

data class ScreenCastDeviceInfo(
  var name: String? = null,
  var device: Any? = null
) {
  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other is ScreenCastDeviceInfo -> {
        (name == other.name && device == other.device)
      }
      else -> {
        return false
      }
    }
  }
}
