/*
 * Hooks for a dialog's button tap, its showing, and its closing.
 */
package com.cylebex.enlighten.view.paywall

interface OnPaywallLockDialogClickListener {
    fun onClickPaidAreaPopButton()
    fun onShowPaidAreaPop()
    fun onClosePaidAreaPop()
}
