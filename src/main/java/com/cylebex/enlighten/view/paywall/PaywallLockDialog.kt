/*
 * Dialog shown when paid content is locked. In onCreate, needHidePaidView decides the layout: if
 * true, an expired hint is shown and the unlock button is hidden; otherwise it invites the user to
 * unlock. Tapping unlock dismisses the dialog, reports the tap, then opens the presale URL from
 * the app's string config through SchemeJumpUtil.
 */
package com.cylebex.enlighten.view.paywall

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.databinding.DialogPaywallLockBinding
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.needHidePaidView

class PaywallLockDialog(context: Context,
                        private val lockListener: OnPaywallLockDialogClickListener) : Dialog(context, R.style.CustomDialogDim) {
    private val binding: DialogPaywallLockBinding = DialogPaywallLockBinding.inflate(layoutInflater)

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onUnlockClicked(view: View) {
        dismiss()
        // By this point dismiss() has already sent onClosePaidAreaPop, so the tap is reported
        // after the close.
        lockListener.onClickPaidAreaPopButton()
        // If any link in the config chain is null the jump is skipped, but the tap has still been
        // reported.
        MainApplication.getInstance().stringConfigBean?.tioInfo?.presaleUrl?.let { url ->
            SchemeJumpUtil.dealSchemeJump(context, url)
        }
    }

    override fun dismiss() {
        super.dismiss()
        lockListener.onClosePaidAreaPop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Checked once when the dialog is first created, so reshowing the same instance keeps this
        // hint and button state.
        if (needHidePaidView()) {
            binding.tvHint.text = "已过期"
            binding.tvUnlock.visibility = View.GONE
        } else {
            binding.tvHint.text = "解锁全部内容即可查看"
            binding.tvUnlock.visibility = View.VISIBLE
        }
        binding.iftClose.setOnClickListener { view -> onCloseClicked(view) }
        binding.tvUnlock.setOnClickListener { view -> onUnlockClicked(view) }
    }

    override fun show() {
        super.show()
        lockListener.onShowPaidAreaPop()
    }
}
