/*
 * Shows a centered, fixed-size lesson lock dialog with an optional title and a close icon, and
 * reports show, close and dismiss moments to an optional BuryDialogListener. The listener must be
 * set before the first show, because onDialogShow fires from onCreate.
 */
package com.cylebex.enlighten.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R

class CoreLessonLockDialog(val mContext: Activity) : Dialog(mContext, R.style.CustomDialogDim) {

    interface BuryDialogListener {
        fun onDialogShow()
        fun onClickClose()
        fun onDialogDismiss()
    }

    private var listener: BuryDialogListener? = null
    var title: String? = null
    lateinit var tvTitle: TextView
    lateinit var itvClose: IconFontTextView

    private fun onCloseClick(dialog: CoreLessonLockDialog, view: View) {
        dialog.dismiss()
        listener?.onClickClose()
    }

    /**
     * Every dismissal path ends here, including back presses and outside taps through cancel, so
     * onDialogDismiss fires each time. As a result, the close icon triggers onDialogDismiss before
     * onClickClose.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.onDialogDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_core_lesson_lock, null)
        setContentView(view)
        window?.let {
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            // Fixed size of 315 x 369 dp, converted to pixels for the window attributes.
            lp.width = ScreenUtils.dp2px(315f)
            lp.height = ScreenUtils.dp2px(369f)
            it.attributes = lp
        }
        tvTitle = view.findViewById(R.id.tv_title)
        itvClose = view.findViewById(R.id.itv_close)
        if (!TextUtils.isEmpty(title)) {
            tvTitle.text = title
        }
        setupCloseButton()
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        listener?.onDialogShow()
    }

    fun setBuryListener(listener: BuryDialogListener) {
        this.listener = listener
    }

    /**
     * The title is applied in onCreate, so it only takes effect when this show call is the one
     * that creates the dialog.
     */
    fun show(title: String) {
        this.title = title
        super.show()
    }

    private fun setupCloseButton() {
        itvClose.setOnClickListener {
            onCloseClick(this, it)
        }
    }
}
