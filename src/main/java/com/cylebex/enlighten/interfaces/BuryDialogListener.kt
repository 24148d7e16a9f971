/*
 * Dialog callbacks for show, dismiss and positive click; negative click defaults to nothing.
 */
package com.cylebex.enlighten.interfaces

interface BuryDialogListener {
    fun onDialogShow()
    fun onDialogDismiss()
    fun onClickPositive()
    fun onClickNegative() {}
}
