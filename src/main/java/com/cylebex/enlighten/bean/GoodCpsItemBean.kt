/*
 * Holds one promotion product entry: the promotion's ids, sale, price, count and limit, a nested
 * Product, display strings, and started, ended and subscribed flags, all mutable.
 */
package com.cylebex.enlighten.bean

data class GoodCpsItemBean(
    var isStart: Boolean,
    var isEnd: Boolean,
    var soldPercent: Int = 0,
    var promotion2ProductId: Int,
    var promotionId: Long,
    var productId: Long,
    var promotionSale: Long,
    var promotionPrice: Long,
    var promotionCount: Long,
    var promotionLimit: Long,
    var sort: String,
    var product: Product,
    var itemStatus: String,
    var linePriceStr: String = "",
    var type: String = "",
    var imageUrl: String = "",
    var url: String = "",
    var description: String = "",
    var subscribed: Boolean = false,
    var startDate: Long
) {

    /**
     * Replaces the generated toString so it prints only five fields; equals, hashCode and copy
     * still use every constructor property.
     */
    override fun toString(): String {
        return "GoodCpsItemBean(isStart=$isStart, isEnd=$isEnd, soldPercent=$soldPercent, promotion2ProductId=$promotion2ProductId, subscribed=$subscribed)"
    }
}
