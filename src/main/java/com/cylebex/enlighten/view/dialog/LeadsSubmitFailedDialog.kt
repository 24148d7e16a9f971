/*
 * Shows a fixed-size, centred notice dialog that the user can only close. onCreate inflates the
 * layout, sizes the window to 275 x 284 dp, looks up the views and gives the confirm text and the
 * close icon the same dismissing click handler.
 */
package com.cylebex.enlighten.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R

class LeadsSubmitFailedDialog (var mContext: Context):Dialog(mContext, R.style.CustomDialogDim){


    private lateinit var tvAgeHint: TextView
    private lateinit var tvEnsure: TextView
    private lateinit var iftClose: IconFontTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = layoutInflater.inflate(R.layout.dialog_leads_submit_failed,null)
        setContentView(contentView)
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            lp.width = ScreenUtils.dp2px(275f)
            lp.height = ScreenUtils.dp2px(284f)
            window.attributes = lp
        }
        tvAgeHint = contentView.findViewById(R.id.tv_age_hint)
        tvEnsure = contentView.findViewById(R.id.tv_ensure)
        iftClose = contentView.findViewById(R.id.ift_close)
        bindClickListeners()
        // Outside taps and back press also close it, with no extra handling needed.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun bindClickListeners(){
        // Both views share one handler, so adding a view to this list gives it the same close
        // behaviour.
        val list = arrayListOf(tvEnsure, iftClose)
        list.forEach { it.setOnClickListener { v->onCloseClicked(v) } }
    }

}
