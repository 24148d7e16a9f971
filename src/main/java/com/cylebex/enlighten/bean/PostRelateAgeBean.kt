/*
 * Wraps one age; toString gives its display label.
 */
package com.cylebex.enlighten.bean

data class PostRelateAgeBean(
        var age: Int= 0
) {
    override fun toString(): String {
        // Only 5 becomes "0-5 M"; any other, like 12, gives "12 M".
        return if (age == 5) {
            "0-5 M"
        } else {
            "$age M"
        }
    }
}
