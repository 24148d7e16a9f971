/*
 * Function object that returns a new UserPrivacyProtocolDialog on every call.
 */
package com.cylebex.enlighten.activity

import com.cylebex.enlighten.view.UserPrivacyProtocolDialog

internal object UserPrivacyProtocolDialogFactory : () -> UserPrivacyProtocolDialog {
    override fun invoke(): UserPrivacyProtocolDialog {
        return UserPrivacyProtocolDialog()
    }
}
