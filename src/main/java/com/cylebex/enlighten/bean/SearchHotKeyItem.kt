package com.cylebex.enlighten.bean

/**
 * Search Fragment 搜索热点&大家都在搜
 * 搜索热点Item
 */
data class SearchHotKeyItem (
    var keyword: String,
    var type: String?,
    var url: String?
) {
    // Compares by exact class rather than instanceof
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SearchHotKeyItem

        // Checks the same three fields the generated hashCode uses, so equal items hash alike; add
        // any new property to both.
        if (keyword != other.keyword) return false
        if (type != other.type) return false
        if (url != other.url) return false

        return true
    }
}
