/*
 * Shows a two-button confirm dialog whose title, message and button labels are all supplied on
 * each call to show. init sizes the window to the screen width minus 30dp, centres it, and blocks
 * cancelling by outside touch. The back key can still cancel, because setCancelable is left at its
 * default. The ensure button dismisses and then calls onYesEvent, while the cancel button calls
 * onCloseEvent and then dismisses. The listener receives these events until
 * removeLeaveDialogClickListener clears it.
 */
package com.cylebex.enlighten.view.crm

import android.app.Dialog
import android.content.Context
import android.view.Gravity

import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.databinding.DialogCrmLeaveConfirmBinding

/**
 * CRM 提示dialog
 */
class CrmLeaveConfirmDialog(context: Context, val pageName: String) : Dialog(
    context, R.style.CustomDialogDim
) {
    private var leaveDialogClickListener: CrmLeaveDialogClickListener? = null
    private val binding = DialogCrmLeaveConfirmBinding.inflate(layoutInflater)
    private var type: String? = null
    private var content: String? = null

    init {
        setContentView(binding.root)
        val window = window
        val layoutParams = window?.attributes
        if (layoutParams != null) {
            layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30f)
            layoutParams.gravity = Gravity.CENTER
        }
        window?.setAttributes(layoutParams)

        binding.tvEnsure.setOnClickListener {
            dismiss()
            leaveDialogClickListener?.onYesEvent()
        }
        // This notifies before dismissing, the reverse of the ensure button's order. A back-key
        // cancel reaches neither listener method.
        binding.tvCancel.setOnClickListener {
            leaveDialogClickListener?.onCloseEvent()
            dismiss()
        }
        setCanceledOnTouchOutside(false)
    }

    fun show(content: String, title:String, ensureWords:String, cancelWords:String) {
        this.type = type
        this.content = content
        binding.tvHint.text = content
        binding.tvTitle.text = title
        binding.tvEnsure.text = ensureWords
        binding.tvCancel.text = cancelWords
        super.show()
    }

    fun addLeaveDialogClickListener(leaveDialogClickListener: CrmLeaveDialogClickListener?) {
        this.leaveDialogClickListener = leaveDialogClickListener
    }

    fun removeLeaveDialogClickListener() {
        if (null != leaveDialogClickListener) {
            leaveDialogClickListener = null
        }
    }

}
