/*
 * Groups three optional toy entries, each defaulting to null when absent.
 */
package com.cylebex.enlighten.bean

data class EduToyBean(
        var mgf: ContentToy? = null,
        var so: ContentToy? = null,
        var toy: Toy? = null
)
