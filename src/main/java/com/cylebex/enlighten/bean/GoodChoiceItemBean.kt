/*
 * Holds one choice entry's settings, picture and link fields plus its product details; the
 * nullable strings may be absent, while ids, prices and the isShow and sort integers are always
 * non-null.
 */
package com.cylebex.enlighten.bean

data class GoodChoiceItemBean(
    var cylebexChoiceId: Int,
    var type: String,
    var isShow: Int,
    var sort: Int,
    var pic: String,
    var url: String,
    var productName: String?,
    var productTab: String?,
    var picTab: String?,
    var productPic: String?,
    var productPrice: Long,
    var productId: Long,
    var productOriginalPrice: Long,
    var homePic: String?,
    var homePrice: Long,
    var bannerUrl: String?,
    var testHomeColor: String?
)
