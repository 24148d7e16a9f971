package com.cylebex.enlighten.bean

/**
 * Only cylebexChoice, btnConfig and hotSearchKeyword are nullable; every other field is declared
 * non-null.
 */
data class EcHomeBean (
        var promotion: Promotion,
        var timestamp: Long,
        var recommendation: List<GoodRecommendItemBean>,
        var cylebexChoice: List<GoodChoiceItemBean>?,
        var categories: List<GoodCategoryItemBean>,
        var orderListUrl: String,
        var btnConfig: BtnConfig?,
        var hotSearchKeyword: List<SearchHotKeyItem>?
)
