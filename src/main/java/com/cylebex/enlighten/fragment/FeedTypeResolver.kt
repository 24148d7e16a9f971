/*
 * Chooses which item view binder class renders a Product from its feedType string alone, so a
 * single Product list can show banners, recommendations, promotions, choice blocks and plain
 * goods.
 */
package com.cylebex.enlighten.fragment

import com.drakeet.multitype.ItemViewDelegate
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.itemview.mall.GoodItemViewBinder
import com.cylebex.enlighten.itemview.mall.GoodsBannerItemViewBinder
import com.cylebex.enlighten.itemview.mall.GoodsPromotionItemViewBinder
import com.cylebex.enlighten.itemview.mall.GoodsRecommendationItemViewBinder
import com.cylebex.enlighten.itemview.mall.CylebexChoiceViewBinder
import kotlin.reflect.KClass

object FeedTypeResolver {
    operator fun invoke(position: Int, item: Product): KClass<out ItemViewDelegate<Product, *>> {
        // Matching is exact and case-sensitive, and position is not read; "promotion" gives
        // GoodsPromotionItemViewBinder, while any unlisted value falls to GoodItemViewBinder.
        return when(item.feedType) {
            "banner" -> GoodsBannerItemViewBinder::class
            "recommendation" -> GoodsRecommendationItemViewBinder::class
            "promotion" -> GoodsPromotionItemViewBinder::class
            "cylebexChoice" -> CylebexChoiceViewBinder::class
            else -> GoodItemViewBinder::class
        }
    }
}
