/*
 * Three text fields with no defaults, so every one must be supplied.
 */
package com.cylebex.enlighten.bean

data class ButtonInfo (
    var desc: String,
    var url: String,
    var intro: String
) {
}
