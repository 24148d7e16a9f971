/*
 * Pairs a command string with a typed payload; both default to null.
 */
package com.cylebex.enlighten.bean.live

data class CommonJson<T>(
    var cmd: String? = null,
    var data: T? = null
)
