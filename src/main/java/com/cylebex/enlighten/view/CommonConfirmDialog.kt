/*
 * Shows a confirm dialog that cannot be cancelled, with hint, cancel and ensure texts, and reports
 * each button press to the caller's OnConfirmOpListener. When pageName is set, it also logs
 * display, close and confirm events through BuryDataManager. Both show overloads force onCreate
 * via create() so the binding exists, fill in the texts, then display the dialog. The
 * four-argument overload also records popupType, which onClick later uses to build event names.
 * Set pageName before calling show, or the display event is skipped.
 */
package com.cylebex.enlighten.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.databinding.DialogMateCourseConfirmBinding

class CommonConfirmDialog(context: Context,
                           private val listener: OnConfirmOpListener) : Dialog(context, R.style
        .CustomDialogDim),
        View.OnClickListener {

    private lateinit var binding: DialogMateCourseConfirmBinding
    private var popupType: String? = null
    var pageName: String? = null

    interface OnConfirmOpListener {
        fun onOpEnsure(fromUser: Boolean)
        fun onOpCancel()
    }

    /**
     * Built fresh on every access, so it is only valid after onCreate has assigned binding.
     */
    private val buttons: ArrayList<TextView>
        get() = ArrayList<TextView>().apply {
            add(binding.tvCancelWords)
            add(binding.tvEnsureWords)
        }

    private fun bindClickListeners() {
        for (button: TextView in buttons) button.setOnClickListener(this)
    }

    /**
     * Both branches dismiss first and then notify the listener. Back presses and outside taps are
     * disabled in onCreate, so these two buttons are the only exits the dialog offers itself.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.tvCancelWords -> {
                this.dismiss()
                if (!TextUtils.isEmpty(pageName)) {
                    BuryDataManager.getInstance().eventUb(pageName, "Close$popupType" + "Popup")
                }
                listener.onOpCancel()
            }
            binding.tvEnsureWords -> {
                this.dismiss()
                if (!TextUtils.isEmpty(pageName) && popupType != null) {
                    var type: String = popupType!!

                    // Strips "Confirm" so the word is not doubled: popupType "ExitConfirm" logs
                    // "ClickExitConfirm" rather than "ClickExitConfirmConfirm".
                    if (popupType!!.contains("Confirm")) {
                        type = popupType!!.replace("Confirm", "")
                    }

                    BuryDataManager.getInstance().eventUb(pageName, "Click" + type + "Confirm")
                }
                listener.onOpEnsure(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMateCourseConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        bindClickListeners()
    }

    /**
     * binding is assigned in onCreate, so create() runs it before the texts are set.
     */
    fun show(hintWords: String, cancelWords: String, ensureWords: String) {
        create()
        binding.tvHintWords.text = hintWords
        binding.tvCancelWords.text = cancelWords
        binding.tvEnsureWords.text = ensureWords
        this.show()
    }

    fun show(hintWords: String, cancelWords: String, ensureWords: String, type: String) {
        this.popupType = type
        create()
        binding.tvHintWords.text = hintWords
        binding.tvCancelWords.text = cancelWords
        binding.tvEnsureWords.text = ensureWords
        if (!TextUtils.isEmpty(pageName)) {
            BuryDataManager.getInstance().eventUb(pageName, "Display$type" + "Popup")
        }
        this.show()
    }
}
