/*
 * Pairs a type string with a list of Small; as a plain class rather than a data class, it compares
 * by reference.
 */
package com.cylebex.enlighten.bean.vip

import com.cylebex.enlighten.bean.gallery.Small

class CenterWeekBean(
    val type: String,
    val albums: List<Small>
)
