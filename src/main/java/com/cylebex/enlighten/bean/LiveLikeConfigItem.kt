/*
 * Pairs a required id with a url; neither field accepts null.
 */
package com.cylebex.enlighten.bean

data class LiveLikeConfigItem(
        var id: String,
        var url: String
)
