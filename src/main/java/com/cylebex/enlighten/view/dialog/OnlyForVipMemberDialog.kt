/*
 * Shows a centred, cancelable prompt whose layout and wording depend on entryType: "mrc" and "pc"
 * get the member-only layout, and any other value gets the expired layout. onCreate inflates the
 * layout, looks up four views into lateinit fields, fills them in updateContent and then wires
 * clicks and dialog events in bindListeners. The optional listener gets tracking callbacks when
 * the dialog is shown, closed, cancelled or the consult button is tapped. The consult button also
 * dismisses the dialog and hands entryType to toContacting.
 */
package com.cylebex.enlighten.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.interfaces.OnUnlockCourseBuryListener
import com.cylebex.enlighten.util.needHidePaidView
import com.cylebex.enlighten.util.toContacting

class OnlyForVipMemberDialog(var entryType: String, var mContext: Context, var listener: OnUnlockCourseBuryListener? = null) : Dialog(mContext, R.style.CustomDialogDim) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both layouts must contain tv_hint, tv_ensure, ift_close and tv_hint_label, because the
        // lookups below run for whichever layout is chosen.
        val view = layoutInflater.inflate(if (entryType == "mrc" || entryType == "pc") R.layout.dialog_only_for_vip_member else R.layout.dialog_vip_expired_to_paid_area, null)
        setContentView(view)
        val windwow = window
        if (windwow != null) {
            val params = windwow.attributes
            params.gravity = Gravity.CENTER
            windwow.attributes = params
        }
        // The lateinit fields are assigned only here, so updateContent and bindListeners must stay
        // after these lookups or they throw UninitializedPropertyAccessException.
        tvHint = view.findViewById(R.id.tv_hint);
        tvEnsure = view.findViewById(R.id.tv_ensure);
        iftClose = view.findViewById(R.id.ift_close);
        tvHintLabel = view.findViewById(R.id.tv_hint_label);
        updateContent()
        bindListeners()
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
    private lateinit var tvHint:TextView;

    private lateinit var tvEnsure:TextView;

    private lateinit var iftClose:IconFontTextView

    private lateinit var tvHintLabel:TextView;

    private fun updateContent(){
       // "mrc" and "pc" set all three texts. "freeCourse" only changes the label and visibility,
       // and other values keep the layout's defaults.
       when(this.entryType){
           "mrc" -> {
             tvHint.text = "如您想解锁全部内容，可咨询\n附近中心的成长伙伴。"
             tvHintLabel.text = "该内容为会员专享"
              tvEnsure.text = "预约咨询"
           }
           "pc" -> {
               tvHint.text = "如您想购买正式课，可咨询\n附近中心的成长伙伴。"
               tvHintLabel.text = "该课程仅限会员购买"
               tvEnsure.text = "预约咨询"
           }
           "freeCourse" -> {
               val  personInfo = MainApplication.personInfo
               // A null personInfo fails this comparison and takes the expired branch.
               if (personInfo?.vipCardState == "haveVipCard") {
                   tvHintLabel.text = "内容即将过期"
                   // When needHidePaidView() is true, the hint and consult button are hidden,
                   // leaving only the label and close icon.
                   if (!needHidePaidView()) {
                       tvHint.visibility = View.VISIBLE
                       tvEnsure.visibility = View.VISIBLE
                   } else {
                       tvHint.visibility = View.GONE
                       tvEnsure.visibility = View.GONE
                   }
               } else {
                   tvHintLabel.text = "内容已到期"
                   if (!needHidePaidView()) {
                       tvHint.visibility = View.VISIBLE
                       tvEnsure.visibility = View.VISIBLE
                   } else {
                       tvHint.visibility = View.GONE
                       tvEnsure.visibility = View.GONE
                   }
               }
           }
       }
    }
    private fun bindListeners(){
        iftClose.setOnClickListener{ onCloseClick(it)};
        tvEnsure.setOnClickListener{ onConsultClick(it)};
        // Back press and outside touches both cancel the dialog and report a close here. The close
        // icon calls dismiss, which does not fire this cancel listener, so one close is not
        // reported twice.
        this.setOnCancelListener{onCancelDialog(it)}
        this.setOnShowListener{onShowDialog(it)}
    }

    private fun onCloseClick(view: View) {
        this?.listener?.buryOnCloseNonmemberPop();
        this.dismiss()
    }

    /**
     * The dialog is dismissed before the contacting flow starts, and entryType is passed on.
     */
    private fun onConsultClick(view:View) {
        this.dismiss()
        this?.listener?.buryOnClickNonmemberConsult();
        toContacting(mContext, entryType)
    }

    private fun onCancelDialog(di:DialogInterface) {
        this?.listener?.buryOnCloseNonmemberPop();
    }

    private fun onShowDialog(di:DialogInterface) {
        this?.listener?.buryOnShowNonmemberPop();
    }
}
