/*
 * A cancelable dialog that shows a VIP card's main title, title and deadline text taken from a
 * UserRightsInfo. The close icon and the confirm button both just dismiss it. Every way of closing
 * it, whether a button, the back key or a touch outside, runs the same dismiss listener, which
 * logs a close event and tells HomeDialogManager that this dialog type has finished.
 */
package com.cylebex.enlighten.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.UserRightsInfo
import com.cylebex.enlighten.databinding.DialogNewUserRightsBinding
import com.cylebex.enlighten.util.HomeDialogManager

class NewUserRightsDialog(context: Context) : Dialog(context, R.style.CustomDialogDim) {

    /**
     * 通过 viewbinding 引入布局文件
     */
    var binding: DialogNewUserRightsBinding = DialogNewUserRightsBinding.inflate(layoutInflater, null, false)
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // Because every close path ends in dismiss, the close event is logged even when the user
        // pressed the confirm button.
        setOnDismissListener { dialog: DialogInterface -> onDialogDismissed(dialog) }
        binding.closeImg.setOnClickListener { v: View -> onCloseClick(v) }
        binding.btnTxt.setOnClickListener { v: View -> onConfirmClick(v) }
    }

    private fun onDialogDismissed(dialog: DialogInterface?) {
        BuryDataManager.getInstance().eventUb("NewHome","ClickCloseNewPop")
        HomeDialogManager.getInstance().finish(HomeDialogManager.DialogType.DLG_NEW_RIGHTS)
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        dismiss()
    }

    /**
     * The texts are set before show(); if vipCard is null, all three texts are set to null, which
     * TextView displays as empty.
     */
    fun show(userRightsInfo: UserRightsInfo) {
        binding.titleTxt.text = userRightsInfo.vipCard?.mainTitle
        binding.descTxt.text = userRightsInfo.vipCard?.title
        binding.validTimeTxt.text = userRightsInfo.vipCard?.deadlineContent
        show()
    }
}
