/*
 * Callbacks for the show, dismiss and set button events of a password tip dialog.
 */
package com.cylebex.enlighten.interfaces;

public interface OnEnablePwdTipDialogListener {
    void onShow();
    void onDismiss();
    void onClickSetBtn();
}
