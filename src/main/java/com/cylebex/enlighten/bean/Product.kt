/*
 * Holds one product's identity, prices, inventory, text and attached feed, promotion and
 * recommendation data; every property has a default, so an instance can be built with no
 * arguments.
 */
package com.cylebex.enlighten.bean

/**
 * All properties are mutable and feed the generated equals and hashCode, so changing one alters an
 * instance's hash; promotionPrice defaults to -2, unlike the 0 of the other prices.
 */
data class Product(
        var productId: Long = -1,
        var productGroupId: Long = -1,
        var publishStatus: Int = -1,
        var barCode: String = "",
        var name: String = "",
        var sale: Int = 0,

        var originalPrice: Long = 0,
        var price: Long = 0,
        var promotionPrice: Long = -2L,
        var inventory: Long = 0,
        var lockInventory: Long = 0,
        var safeInventory: Long = 0,
        var sp1: String = "",
        var sp2: String = "",
        var sp3: String = "",
        var pic: String = "",
        var subTitle: String = "",
        var serviceIds: String = "",
        var keywords: String = "",
        var note: String = "",
        var detailTitle: String = "",
        var detailPics: List<String>? = null,
        var linePriceStr: String = "",
        var feedPreview: FeedPreview? = null,
        var feedType: String = "",
        var url: String? = "",
        var promotion : Promotion? = null,
        var recommendation: List<GoodRecommendItemBean>? = null,
        var cylebexChoice: List<GoodChoiceItemBean>? = null
)
