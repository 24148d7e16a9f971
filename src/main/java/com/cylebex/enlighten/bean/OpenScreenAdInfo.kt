package com.cylebex.enlighten.bean

/**
 * The launch-screen ad: its picture, its title and the link a tap opens.
 */
data class OpenScreenAdInfo(
    var imageUrl: String? = null,
    var title: String? = null,
    var url: String? = null
)
