/*
 * Immutable cover item record carrying its category name.
 */
package com.cylebex.enlighten.bean.gallery

/**
 * Every field is required and non-null, and unlike Small it has no Parcel support.
 */
data class SmallCoverBean(
        val _id: String,
        /**
         * 嵌套图的图标
         */
        val cover: String,
        /**
         * 嵌套图片名字
         */
        val name: String,
        val isHot: Boolean,
        /**
         * 嵌套图片的分类名字
         */
        val categoryName:String
)
