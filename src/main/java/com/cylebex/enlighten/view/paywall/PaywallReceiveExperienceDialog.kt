/*
 * Dialog confirming a free trial was claimed, with fixed hint text and close and confirm buttons.
 * Showing it calls the listener's show hook, and dismissing it calls the close hook.
 */
package com.cylebex.enlighten.view.paywall

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.cylebex.enlighten.R
import com.cylebex.enlighten.databinding.DialogPaywallReceiveExperienceBinding

class PaywallReceiveExperienceDialog(context: Context,
                                     private val receiveExperienceListener: OnPaywallReceiveExperienceDialogClickListener) : Dialog(context, R.style.CustomDialogDim) {
    private val binding: DialogPaywallReceiveExperienceBinding = DialogPaywallReceiveExperienceBinding.inflate(layoutInflater)

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onEnsureClicked(view: View) {
        dismiss()
        receiveExperienceListener.onClosePop()
    }

    override fun dismiss() {
        super.dismiss()
        receiveExperienceListener.onClosePop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back press and outside taps do not close it, which leaves the two buttons as the way out
        // for the user.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.tvHint.text = "成功领取育儿好课 3 天体验"
        binding.iftClose.setOnClickListener { view -> onCloseClicked(view) }
        binding.tvEnsure.setOnClickListener { view -> onEnsureClicked(view) }
    }

    override fun show() {
        super.show()
        receiveExperienceListener.onShowPop()
    }
}
