/*
 * Reorders product feeds by descending price, ascending price or descending sales, while banner,
 * promotion and recommendation entries stay at their original indices; the two top-level vars hold
 * the chosen sort mode for each tab.
 */
package com.cylebex.enlighten.util

import android.util.ArrayMap
import com.cylebex.enlighten.bean.Product

/**
 * @Description: <分类、排序中的逻辑>
 */
// 各个不同tab的首页排序方式，初始状态均为“综合”，即 hot
var homeSortWay = "hot"
var mallTabSortWay = "hot"

/**
 * 按价格从高到低排序，banner、promotion、recommendation 保持原位置
 */
fun List<Product>.sortWithHigher(): ArrayList<Product> {
    val indexCache = ArrayMap<Int,Product>()
    //需要排除的feedType
    val feedTypes = listOf("banner", "promotion", "recommendation")

    forEachIndexed { index, product ->
        if (product.feedType in feedTypes) indexCache[index] = product
    }
    val prices = filter { it.feedType !in feedTypes }.sortedByDescending { it.price }
    val data = ArrayList(prices)
    // ArrayMap orders its keys by hash, which for Int is the value itself, so pinned items are
    // reinserted in ascending index order and each lands back in its old slot. Example: [banner,
    // A(price 5), B(price 9)] sorts to [B, A], then banner goes back to index 0, giving [banner,
    // B, A].
    indexCache.entries.forEach { data.add(it.key, it.value) }
    return data
}

/**
 * 按价格从低到高排序，banner、promotion、recommendation 保持原位置
 */
fun List<Product>.sortWithLower(): ArrayList<Product> {
    val indexCache = ArrayMap<Int,Product>()
    //需要排除的feedType
    val feedTypes = listOf("banner", "promotion", "recommendation")

    forEachIndexed { index, item ->
        if (item.feedType in feedTypes) indexCache[index] = item
    }
    val prices = filter { it.feedType !in feedTypes }.sortedBy { it.price }
    val data = ArrayList(prices)
    indexCache.entries.forEach { data.add(it.key, it.value) }
    return data
}

/**
 * 按销量从高到低排序，banner、promotion、recommendation 保持原位置
 */
fun List<Product>.sortWithSales(): ArrayList<Product> {
    val indexCache = ArrayMap<Int,Product>()
    //需要排除的feedType
    val feedTypes = listOf("banner", "promotion", "recommendation")

    forEachIndexed { index, product ->
        if (product.feedType in feedTypes) indexCache[index] = product
    }
    val sales = filter { it.feedType !in feedTypes }.sortedByDescending { it.sale }
    val data = ArrayList(sales)
    indexCache.entries.forEach { data.add(it.key, it.value) }
    return data
}
