/*
 * Shows a fixed-size, centred dialog whose text and main button depend on entryType. "pc" gives a
 * button that just closes, "mrc" gives a button that opens the exchange center, and "freeCourse"
 * closes itself right after showing. onCreate inflates and sizes the window, looks up the lateinit
 * views, and only then calls configureViews and bindListeners, which both need those views. The
 * optional listener gets tracking callbacks. Every user close reports buryOnCloseMemberPop,
 * whether by button, close icon, back press or outside tap, except the "mrc" button, which reports
 * the exchange choice instead.
 */
package com.cylebex.enlighten.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.me.exchange.ExchangeCenterActivity
import com.cylebex.enlighten.interfaces.OnUnlockCourseBuryListener
import com.cylebex.enlighten.util.startActivitySafely

class ContactWithCenterCustomerDialog(var entryType: String,
                                      var mContext: Context,
                                      var listener: OnUnlockCourseBuryListener? = null)
    : Dialog(mContext, R.style.CustomDialogDim) {

    private lateinit var tvKnow: TextView
    private lateinit var tvHint: TextView
    private lateinit var tvHintLabel: TextView
    private lateinit var iftClose: IconFontTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent, so its root size is not applied, and the window
        // size is set below instead.
        val contentView = layoutInflater.inflate(R.layout.dialog_contact_with_center_customer, null)
        setContentView(contentView)
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            // 298 x 528 dp is converted to pixels for the current screen density.
            lp.width = ScreenUtils.dp2px(298f)
            lp.height = ScreenUtils.dp2px(528f)
            window.attributes = lp
        }
        tvHint = contentView.findViewById(R.id.tv_hint)
        tvKnow = contentView.findViewById(R.id.tv_know)
        iftClose = contentView.findViewById(R.id.ift_close)
        tvHintLabel = contentView.findViewById(R.id.tv_hint_label)
        configureViews()
        bindListeners()
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    /**
     * Dismisses first, then reports the exchange choice and starts the exchange center from the
     * dialog's own context.
     */
    private fun onExchangeClicked(v: View) {
        dismiss()
        listener?.buryOnClickToExchange()
        Intent(mContext, ExchangeCenterActivity::class.java).startActivitySafely(mContext)
    }

    /**
     * Reports before dismissing. dismiss() does not fire the cancel listener, so the close is
     * reported only once.
     */
    private fun onCloseClicked(v: View) {
        listener?.buryOnCloseMemberPop()
        dismiss()
    }

    private fun onIftCloseClicked(v: View) {
        listener?.buryOnCloseMemberPop()
        dismiss()
    }

    /**
     * Fires on back press or an outside tap, both enabled at the end of onCreate.
     */
    private fun onCancelled(dialog: DialogInterface?) {
        listener?.buryOnCloseMemberPop()
    }

    fun configureViews(){
        // Any other entryType matches no branch, leaving the layout's default text and no click
        // listener on tvKnow.
        when (entryType) {
            "pc" -> {
                tvHint.text = "联系中心成长伙伴，\n获取购买方式。"
                tvKnow.text = "我知道了"
                tvHintLabel.visibility = View.GONE
                tvHint.textSize = 22f
                tvKnow.setOnClickListener { onCloseClicked(it) }
            }
            "mrc" -> {
                tvHint.text = "兑换码可联系中心领取"
                tvKnow.text = "兑换课程"
                tvHintLabel.visibility = View.VISIBLE
                tvHint.textSize = 18f
                tvKnow.setOnClickListener { onExchangeClicked(it) }
            }
            "freeCourse" -> {
                // Posts a dismiss from onCreate, so the dialog closes as soon as it is shown. No
                // close event is logged, because dismiss() does not fire the cancel listener.
                tvKnow.post { dismiss() }
            }
        }
    }

    //绑定监听
    fun bindListeners() {
        iftClose.setOnClickListener { onIftCloseClicked(it) }
        // The cancel listener covers closes that bypass both buttons.
        setOnCancelListener { onCancelled(it) }
    }

    override fun show() {
        super.show()
    }
}
