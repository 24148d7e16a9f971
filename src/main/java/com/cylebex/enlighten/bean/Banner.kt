/*
 * Describes one banner by id, image, title and links; only bannerUrl may be null.
 */
package com.cylebex.enlighten.bean

data class Banner(
    var id: String = "",
    var imageUrl: String = "",
    var title: String = "",
    var url: String = "",
    var bannerUrl: String? = ""
)
