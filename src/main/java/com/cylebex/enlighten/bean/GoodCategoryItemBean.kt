/*
 * Holds one category's name, id, selected flag and product list, which stays null unless given.
 */
package com.cylebex.enlighten.bean

data class GoodCategoryItemBean(
    var name: String,
    var mallCategoryId: Long,
    var isSelected: Boolean,
    var products: List<Product>? = null
)
