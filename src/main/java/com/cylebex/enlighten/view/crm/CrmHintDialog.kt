/*
 * Shows a single-button notice dialog that neither the back key nor an outside touch can close, so
 * the user must tap the yes button. init sizes the window to the screen width minus 30dp and
 * centres it. show stores and displays the content. Tapping yes dismisses the dialog and then
 * notifies any CrmLeaveDialogClickListener registered through addLeaveDialogClickListener.
 */
package com.cylebex.enlighten.view.crm

import android.app.Dialog
import android.content.Context
import android.view.Gravity

import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.databinding.DialogCrmHintBinding

/**
 * CRM 提示dialog
 */
class CrmHintDialog(context: Context, val pageName: String) : Dialog(
    context, R.style.CustomDialogDim
) {
    private var leaveDialogClickListener: CrmLeaveDialogClickListener? = null
    private val binding = DialogCrmHintBinding.inflate(layoutInflater)
    private var type: String? = null
    private var content: String? = null

    init {
        setContentView(binding.root)
        val window = window
        val layoutParams = window?.attributes
        if (layoutParams != null) {
            // Leaves 30dp of total side margin; e.g. a 1080px-wide screen at density 3 gives 1080
            // - 90 = 990px.
            layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30f)
            layoutParams.gravity = Gravity.CENTER
        }
        window?.setAttributes(layoutParams)

        // Dismiss runs first, so the listener is called after the dialog is already closing.
        binding.tvYes.setOnClickListener {
            dismiss()
            leaveDialogClickListener?.onYesEvent()
        }
        // Both flags are cleared, so the yes button is the only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun show(content: String?, type: String?) {
        this.type = type
        this.content = content
        binding.tvContent.text = content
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
