/*
 * Hooks a dialog calls when shown, when unlock is tapped, and when closed.
 */
package com.cylebex.enlighten.view.paywall

interface OnPaywallExpiredDialogClickListener {
    fun onShowPop()
    fun onClickUnlock()
    fun onClosePop()
}
