/*
 * Shows a full-screen dimmed dialog that asks the user to invite friends to extend validity by
 * taskInviteDays days. It offers close, leave and invite buttons. Leave and invite first call the
 * optional listener, then dismiss. Analytics events go through BuryDataManager on show, on an
 * invite click and on every dismiss, and all of them share buryParamsMap, which callers fill with
 * addBuryParams.
 */
package com.cylebex.enlighten.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager

class VipTaskBackDialog(val mContext: Context, val mPageName: String, private val taskInviteDays: Int, val mListener: VipTaskBackListener?) : Dialog(mContext, R.style.CustomDialogDim) {

    /**
     * The map is read each time an event is sent, so params added after show() still reach later
     * click and close events.
     */
    var buryParamsMap: ArrayMap<String, Any> = ArrayMap()

    lateinit var itvClose : IconFontTextView
    lateinit var tvLeave: TextView
    lateinit var tvToInvite: TextView

    lateinit var tvContent: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.dialog_vip_task_back, null)
        setContentView(view)

        val windowV: Window? = window
        if (windowV != null) {
            val layoutParams = windowV.attributes
            layoutParams.gravity = Gravity.CENTER
            // The window is sized to the whole screen rather than wrapping the inflated layout.
            layoutParams.width = ScreenUtils.getScreenWidth()//宽
            layoutParams.height = ScreenUtils.getScreenHeight() //高
            windowV.attributes = layoutParams
        }

        // The lateinit views are assigned here, so bindListeners must run after these lines or it
        // throws UninitializedPropertyAccessException.
        itvClose = view.findViewById(R.id.iv_close) as IconFontTextView
        tvLeave = view.findViewById(R.id.tv_leave) as TextView
        tvToInvite = view.findViewById(R.id.tv_to_invite) as TextView
        tvContent = view.findViewById(R.id.tv_content) as TextView

        tvContent.text = "邀请好友注册 App，即可延长 $taskInviteDays 天有效期"


        bindListeners()

        // Taps outside do not close the dialog, but the back key still can, and that also sends
        // CloseKeepPop through the dismiss listener.
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()

        //埋点
        BuryDataManager.getInstance().eventUb(mPageName, "ShowKeepPop", buryParamsMap)
    }

    private fun bindListeners() {
        itvClose.setOnClickListener { dismiss() }

        // dismiss() fires the dismiss listener, so one invite click sends ClickKeepInvite followed
        // by CloseKeepPop.
        tvToInvite.setOnClickListener {
            mListener?.toInvite()

            //埋点
            BuryDataManager.getInstance().eventUb(mPageName, "ClickKeepInvite", buryParamsMap)

            dismiss()
        }

        // Leave has no event of its own; only CloseKeepPop from the dismiss is sent.
        tvLeave.setOnClickListener {
            mListener?.toLeave()
            dismiss()
        }

        setOnDismissListener {
            //埋点
            BuryDataManager.getInstance().eventUb(mPageName, "CloseKeepPop", buryParamsMap)
        }
    }

    /**
     * putAll overwrites keys that already exist, and returning this allows chaining, as in
     * VipTaskBackDialog(...).addBuryParams(m).show().
     */
    fun addBuryParams(buryParamsMap: ArrayMap<String, Any>): VipTaskBackDialog {
        this.buryParamsMap.putAll(buryParamsMap)

        return this
    }

    interface VipTaskBackListener {
        fun toInvite()

        fun toLeave()
    }
}
