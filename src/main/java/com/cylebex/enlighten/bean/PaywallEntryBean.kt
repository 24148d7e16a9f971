/*
 * Mutable paywall entry holder; not a data class, so equality compares identity.
 */
package com.cylebex.enlighten.bean

class PaywallEntryBean(
        var title: String,
        val picture: String,
        var url: String?,
        var backTop: String,
        var firstItem: Boolean,
        var tioExperienceDatedRemind: Boolean = false
)
