/*
 * Callback that takes a bury event name and optional parameters.
 */
package com.cylebex.enlighten.annotation

interface OnBuryListener {
    fun onBury(buryEvent: String, buryParams: Map<String, Any>? = null)
}
