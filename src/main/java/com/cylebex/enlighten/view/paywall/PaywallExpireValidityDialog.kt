/*
 * Dialog that shows when an order's access ends. It shows a fixed permanent label when isForever
 * is 1. When isForever is 0 it shows the deadline rewritten as year, month and day, or a
 * not-purchased message when there is no deadline. Callers use show(order), which fills the text
 * and then opens the dialog, and each show and dismiss is reported to the listener.
 */
package com.cylebex.enlighten.view.paywall

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.paywall.TioOrderInfo
import com.cylebex.enlighten.databinding.DialogPaywallExpireValidityBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PaywallExpireValidityDialog(context: Context,
                                  private val expireListener: OnPaywallExpireClickListener) : Dialog(context, R.style.CustomDialogDim) {
    private val binding: DialogPaywallExpireValidityBinding = DialogPaywallExpireValidityBinding.inflate(layoutInflater)

    /**
     * Expects the deadline as year.month.day joined by dots. It is built lazily, so it is only
     * created once a timed order is parsed.
     */
    private val simpleDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    }

    @SuppressLint("SetTextI18n")
    fun show(tioOrderInfo: TioOrderInfo) {
        val deadline = tioOrderInfo.deadline
        // An isForever value other than 1 or 0 skips both branches and leaves whatever text the
        // view already held.
        if (tioOrderInfo.isForever == 1) {
            binding.tvExpireDate.text = "永久"
        } else if (tioOrderInfo.isForever == 0) {
            if (!TextUtils.isEmpty(deadline)) {
              try {
                val date : Date? = this.simpleDateFormat.parse(tioOrderInfo.deadline!!)
                val c : Calendar = Calendar.getInstance();
                if (date != null) {
                  c.time = date

                  // Calendar.MONTH counts from zero, hence the +1. Fields carry no zero padding,
                  // so month 03 parsed from the string is shown as 3.
                  binding.tvExpireDate.text =
                      "${c.get(Calendar.YEAR)}年${c.get(Calendar.MONTH) + 1}月${c.get(Calendar.DAY_OF_MONTH)}日"
                }
              } catch (e: Exception) {

                // A deadline that cannot be parsed is shown exactly as received rather than left
                // blank.
                binding.tvExpireDate.text = tioOrderInfo.deadline

              }

            } else {
                // Reached for both a null and an empty deadline.
                binding.tvExpireDate.text = "还没有购买哦～"
            }
        }
        // Calls the overridden show(), so onShow fires only after the text is set.
        show()
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the window is gone, and also on back press or outside tap, since cancelling
        // goes through dismiss().
        expireListener.onClose()
    }

    override fun show() {
        super.show()
        expireListener.onShow()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.iftClose.setOnClickListener { view -> onCloseClicked(view) }
    }
}
