/*
 * Hooks a dialog calls when it is shown and when it closes.
 */
package com.cylebex.enlighten.view.paywall

interface OnPaywallReceiveExperienceDialogClickListener {
    fun onShowPop()
    fun onClosePop()
}
