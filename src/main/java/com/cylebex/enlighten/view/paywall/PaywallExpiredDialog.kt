/*
 * Dialog telling the user their access has expired, with a close button and an unlock button.
 * Every dismissal clears the expired-paywall entry in HomeDialogManager and then reports the close
 * to the listener. Unlock dismisses first and only then reports the tap.
 */
package com.cylebex.enlighten.view.paywall

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.cylebex.enlighten.R
import com.cylebex.enlighten.databinding.DialogPaywallExpiredBinding
import com.cylebex.enlighten.util.HomeDialogManager

class PaywallExpiredDialog(context: Context,
                           private val expiredListener: OnPaywallExpiredDialogClickListener) : Dialog(context, R.style.CustomDialogDim) {
    private val binding: DialogPaywallExpiredBinding = DialogPaywallExpiredBinding.inflate(layoutInflater)

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onUnlockClicked(view: View) {
        dismiss()
        // Because dismiss() runs first, the listener sees onClosePop before onClickUnlock.
        expiredListener.onClickUnlock()
    }

    override fun dismiss() {
        super.dismiss()
        // Tells the manager this dialog type is finished before the listener hears of the close,
        // including closes by back press or outside tap.
        HomeDialogManager.getInstance().finish(HomeDialogManager.DialogType.DLG_PAYWALL_EXPIRED)
        expiredListener.onClosePop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.iftClose.setOnClickListener { view -> onCloseClicked(view) }
        binding.tvUnlock.setOnClickListener { view -> onUnlockClicked(view) }
    }

    override fun show() {
        super.show()
        expiredListener.onShowPop()
    }
}
