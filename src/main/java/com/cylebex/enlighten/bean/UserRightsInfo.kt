package com.cylebex.enlighten.bean

/**
 * The rights a new user was given; the dialog shows the vip card when isShow is set.
 */
data class UserRightsInfo(
    var vipCard: VipCard? = null
) {
    data class VipCard(
        var mainTitle: String? = null,
        var title: String? = null,
        var deadlineContent: String? = null,
        var isShow: Boolean = false
    )
}
