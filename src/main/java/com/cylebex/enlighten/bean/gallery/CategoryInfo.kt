/*
 * Data holder for a gallery category with its Big entries and an optional Small list.
 */
package com.cylebex.enlighten.bean.gallery

data class CategoryInfo(
    val _id: String,
    val name: String,
    val type: String?,
    val showType: Int?,
    val bkColor: String,
    val bigs: List<Big>,
    val albums: ArrayList<Small>?
) {
    /**
     * Category kind codes numbered 1 to 9, declared const so they inline as compile-time Int
     * values.
     */
    companion object {
        const val TYPE_PARACHUTE = 1   // 降落伞
        const val TYPE_ANIMATE = 2
        const val TYPE_ENGLISH = 3
        const val TYPE_CHINESE = 4
        const val TYPE_OFFLINE = 5
        const val TYPE_WHITE_NOISE = 6 // 白噪音
        const val TYPE_CHILDREN = 7
        const val TYPE_CLASSICAL = 8
        const val TYPE_WEEK_CENTER = 9
    }
}
