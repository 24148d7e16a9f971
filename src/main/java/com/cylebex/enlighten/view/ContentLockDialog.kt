/*
 * Shows a lock notice that cannot be cancelled, with an optional message; its close icon and
 * confirm button both just dismiss it. An optional BuryContentLockDialogListener hears showPop
 * while the views are set up in onCreate and closePop on dismiss. After closePop, the listener
 * reference is dropped.
 */
package com.cylebex.enlighten.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R

class ContentLockDialog : Dialog {

    /**
     * Replaces the layout's text only when non-empty. It is read in onCreate, so changes made
     * after the dialog is first created have no effect.
     */
    var msg: String? = null
    var mListener : BuryContentLockDialogListener? = null

    constructor(context: Context, msg: String) : this(context, R.style.CustomDialogDim) {
        this.msg = msg
    }

    constructor(context: Context) : this(context, R.style.CustomDialogDim)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super
    (context, cancelable, cancelListener)


    private fun onCancelClick(dialog: ContentLockDialog, view: View) {
        dialog.dismiss()
    }

    private fun onSureClick(dialog: ContentLockDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Because mListener is cleared here, a later show of the same instance reports nothing unless
     * a listener is set again.
     */
    private fun onDialogDismiss(dialog: ContentLockDialog, di: DialogInterface) {
        dialog.mListener?.closePop()
        dialog.mListener = null
    }

    private fun setupViews() {
        if (!TextUtils.isEmpty(msg)) {
            findViewById<TextView>(R.id.tv_msg).text = msg
        }

        findViewById<IconFontTextView>(R.id.itv_cancel).setOnClickListener {
            onCancelClick(this, it)
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            onSureClick(this, it)
        }
        setOnDismissListener{
            onDialogDismiss(this, it)
        }
        // Fires from onCreate, so the listener must be set before the dialog is first created or
        // shown in order to receive this call.
        mListener?.showPop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_content_lock)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setupViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setBuryContentLockDialogListener(listener: BuryContentLockDialogListener) {
        this.mListener = listener
    }

    interface BuryContentLockDialogListener {
        fun closePop()
        fun showPop()
    }

}
