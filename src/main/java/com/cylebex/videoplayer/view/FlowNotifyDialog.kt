/*
 * Asks whether to continue playing over mobile data, showing the size on the Yes button, and
 * offers a checkbox to skip the prompt for a week. Yes and No both dismiss the dialog and then
 * call the Listener, so onClose fires through the dismiss listener as well. isMobileFlowTip
 * decides whether to prompt from a stored opt-out timestamp.
 */
package com.cylebex.videoplayer.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.util.getMobileFlowNotTipInWeek
import com.cylebex.videoplayer.util.setMobileFLowNotTipInWeek

import java.util.Locale

class FlowNotifyDialog(context: Context) : Dialog(context, R.style.CustomDialogDim) {
    companion object {
        /**
         * Returns true when no timestamp is stored (0) or it is older than 604,800,000 ms. For
         * example, one 8 days old is reset to 0 and returns true, while one 2 days old returns
         * false.
         */
        fun isMobileFlowTip(): Boolean {
            val notTipTime = getMobileFlowNotTipInWeek()
            if (notTipTime == 0L) {
                return true
            }
            val now = System.currentTimeMillis()
            val diff = now - getMobileFlowNotTipInWeek()
            return if (diff > 7L * 24 * 60 * 60 * 1000) {
                setMobileFLowNotTipInWeek(0)
                true
            } else {
                false
            }
        }
    }

    private val root: View = LayoutInflater.from(context).inflate(R.layout.dialog_flow_notify, null)
    private val tvYes = root.findViewById<TextView>(R.id.tv_yes)
    private val ckEnable = root.findViewById<CheckBox>(R.id.ck_enable)
    private val tvNo = root.findViewById<TextView>(R.id.tv_no)

    private var listener: Listener? = null

    /**
     * Mirrors the checkbox and is passed to onYes. It is not saved here, so storing the opt-out is
     * left to the listener.
     */
    var ifAutoPlayOneWeek = false

    init {
        setContentView(root)
        ckEnable.isChecked = false
        ckEnable.setOnCheckedChangeListener { _, isChecked ->
            ifAutoPlayOneWeek = isChecked
        }
        tvYes.setOnClickListener {
            dismiss()
            listener?.onYes(ifAutoPlayOneWeek)
        }
        tvNo.setOnClickListener {
            dismiss()
            listener?.onNo()
        }

        setOnDismissListener {
            listener?.onClose()
        }
    }
    fun show(byteL: Long, listener: Listener?) {
        this.listener = listener
        // Unchecking fires the change listener if the box was checked, so ifAutoPlayOneWeek is
        // also back to false for each showing.
        ckEnable.isChecked=false
        // Bytes become megabytes to two decimals, so 5,242,880 gives " 5.00M " between the label
        // words. A value of 0 inserts an empty string through %s instead.
        tvYes.text = String.format(Locale.getDefault(), "继续" + (if (byteL != 0L) " %.2fM " else "%s") + "播放", if (byteL == 0L) "" else byteL / 1024.0 / 1024.0)
        show()
    }
    fun show(byteL: String?, listener: Listener?) {
        this.listener = listener
        ckEnable.isChecked=false
        // A null or empty string gives the plain label, and any other text is inserted as given.
        tvYes.text = if (byteL.isNullOrEmpty()) "继续播放" else String.format(Locale.getDefault(), "继续 %s 播放", byteL)
        show()
    }

    interface Listener {
        fun onYes(autoPlayOneWeek: Boolean)
        fun onNo()
        fun onClose()
    }
}
