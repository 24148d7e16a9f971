/*
 * Holds three mutable integer offline settings plus an optional account id.
 */
package com.cylebex.enlighten.bean

data class NotificationConfig(
    var offline: Int,
    var offlineNotify: Int,
    var offlineFeedback: Int,
    var accountId: String?
)
