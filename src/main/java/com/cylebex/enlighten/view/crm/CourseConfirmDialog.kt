/*
 * Shows a modal two-button confirmation and reports the choice to an OnConfirmOpListener,
 * optionally logging display, close and confirm events through BuryDataManager. The binding is
 * inflated at construction, so show can fill in the texts before onCreate runs. onCreate then
 * attaches the binding and wires both buttons to onClick. pageName and popupType persist between
 * calls, so the short show overload reuses whatever values were stored before.
 */
package com.cylebex.enlighten.view.crm

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.databinding.DialogMateCourseConfirmBinding

class CourseConfirmDialog(context: Context, private val onConfirmOpListener: OnConfirmOpListener) : Dialog(context, R.style.CustomDialogDim), View.OnClickListener {
    private val binding = DialogMateCourseConfirmBinding.inflate(layoutInflater)
    var pageName: String? = null
    /**
     * Set only by the five-argument show and used to build event names.
     */
    private var popupType: String? = null

    private fun getActionViews() = arrayListOf(binding.tvCancelWords, binding.tvEnsureWords)


    private fun bindClickListeners() {
        getActionViews().forEach {
            it.setOnClickListener(this)
        }
    }

    /**
     * Both branches dismiss before notifying the listener. Since onCreate turns off back-press and
     * outside-touch cancelling, these two buttons are the dialog's own way to close.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.tvCancelWords -> {
                dismiss()
                if (!TextUtils.isEmpty(pageName)) {
                    BuryDataManager.getInstance().eventUb(pageName, "Close${popupType}Popup")
                }
                onConfirmOpListener.onOpCancel()
            }
            binding.tvEnsureWords -> {
                dismiss()
                if (!TextUtils.isEmpty(pageName) && popupType != null) {
                    // Every "Confirm" in the type is removed before "Confirm" is appended, e.g.
                    // type CourseConfirm gives ClickCourseConfirm and type Renew gives
                    // ClickRenewConfirm.
                    BuryDataManager.getInstance().eventUb(pageName, "Click" + (if (popupType!!.contains("Confirm")) popupType!!.replace("Confirm", "") else popupType) + "Confirm")
                }
                onConfirmOpListener.onOpEnsure(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        bindClickListeners()
    }

    /**
     * Leaves popupType and pageName as they were, so button events log under the values last
     * stored.
     */
    fun show(hintWords: String, cancelWords: String, ensureWords: String) {
        binding.tvHintWords.text = hintWords
        binding.tvCancelWords.text = cancelWords
        binding.tvEnsureWords.text = ensureWords
        show()
    }

    fun show(hintWords: String, cancelWords: String, ensureWords: String, type: String, pageName: String) {
        popupType = type
        binding.tvHintWords.text = hintWords
        binding.tvCancelWords.text = cancelWords
        binding.tvEnsureWords.text = ensureWords
        this.pageName = pageName
        // The display event is logged before the dialog is shown, and only when pageName is
        // non-empty.
        if (!TextUtils.isEmpty(pageName)) {
            BuryDataManager.getInstance().eventUb(pageName, "Display${type}Popup")
        }
        show()
    }

    interface OnConfirmOpListener {
        fun onOpEnsure(fromUser: Boolean)
        fun onOpCancel()
    }
}
