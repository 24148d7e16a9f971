/*
 * A modal two-button confirm dialog that reports the user's choice to OnConfirmOpListener. When
 * pageName is set, it also logs display, close and confirm events through BuryDataManager. Callers
 * set pageName, then call one of the show overloads; only the four-argument overload stores the
 * popup type used in event names. Both buttons dismiss the dialog first, then log, then notify the
 * listener.
 */
package com.cylebex.enlighten.view.mate

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.databinding.DialogMateCourseConfirmBinding

class MateCourseConfirmDialog(context: Context,private val listener: OnConfirmOpListener): Dialog(context, R.style.CustomDialogDim), View.OnClickListener {

    private val binding = DialogMateCourseConfirmBinding.inflate(layoutInflater)
    var pageName: String? =null
    /**
     * Only the four-argument show sets this; after the three-argument show it stays null, and no
     * confirm event is logged.
     */
    private var popupType: String? = null

    private fun collectClickableViews() = arrayListOf<TextView>(binding.tvCancelWords,binding.tvEnsureWords)

    private fun bindClickListeners() {
        collectClickableViews().forEach {
            it.setOnClickListener(this)
        }
    }

    /**
     * Cancel logs "Close<type>Popup" and calls onOpCancel. Ensure logs a confirm event and calls
     * onOpEnsure(true). Clicks on any other view do nothing.
     */
    override fun onClick(v: View?) {
        if (v == binding.tvCancelWords) {
            dismiss()
            if (!TextUtils.isEmpty(pageName)) {
                BuryDataManager.getInstance().eventUb(pageName, "Close${popupType}Popup")
            }
            listener.onOpCancel()
        } else if(v == binding.tvEnsureWords) {
            dismiss()
            if (!TextUtils.isEmpty(pageName)) {
                popupType?.let {
                    // Removes "Confirm" from the type so the word is not doubled: type
                    // "CourseConfirm" logs "ClickCourseConfirm", not "ClickCourseConfirmConfirm".
                    // replace removes every occurrence, not just the last.
                    if (it.contains("Confirm")) {
                        BuryDataManager.getInstance().eventUb(pageName, "Click${it.replace("Confirm", "")}Confirm")
                    } else {
                        BuryDataManager.getInstance().eventUb(pageName, "Click${it}Confirm")
                    }
                }
            }
            listener.onOpEnsure(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back presses and outside taps cannot close the dialog, so the user closes it through one
        // of the two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        bindClickListeners()
    }

    fun show(hintWords: String, cancelWords: String, ensureWords: String) {
        binding.tvHintWords.setText(hintWords)
        binding.tvCancelWords.setText(cancelWords)
        binding.tvEnsureWords.setText(ensureWords)
        show()
    }

    fun show(hintWords: String, cancelWords: String, ensureWords: String,type: String) {
        this.popupType = type
        binding.tvHintWords.setText(hintWords)
        binding.tvCancelWords.setText(cancelWords)
        binding.tvEnsureWords.setText(ensureWords)
        // Logs "Display<type>Popup" before showing, and only when pageName is non-empty.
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
