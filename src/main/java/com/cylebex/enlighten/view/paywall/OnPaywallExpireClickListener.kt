/*
 * Callback pair a dialog fires when shown and when dismissed.
 */
package com.cylebex.enlighten.view.paywall

interface OnPaywallExpireClickListener {
    fun onShow()
    fun onClose()
}
