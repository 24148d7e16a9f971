/*
 * Mutable post form; defaults give an empty post with age zero and no resources.
 */
package com.cylebex.enlighten.bean

data class PostBuyerShowBean(
        var age: Int = 0,
        var courseTag: String = "",
        var description: String = "",
        var resource: MutableList<PostResourceBean> = mutableListOf(),
        var title: String = ""
)
