/*
 * Shows a leave-request form for one scheduled class and hands the request to the presenter. The
 * companion start packs the class and child details into intent extras, and afterViewBind reads
 * them back. afterViewBind also wires the leave-type radio group and the 300-character reason
 * limit. takeOff checks the chosen type and the reason text before calling the presenter, which
 * answers through takeOffSuccess, takeOffError, showLoading and hideLoading. On success an
 * EventBus message is posted and the screen closes, and each user step records a tracking event
 * under the page name "CourseLeave".
 */
package com.cylebex.enlighten.activity.schedule.mate

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseKtActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.mvp.contract.AskForLeaveContract
import com.cylebex.enlighten.mvp.presenter.AskForLeavePresenter
import com.cylebex.enlighten.util.DialogHelper
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.view.LeaveDialog

import javax.inject.Inject

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

/**
 * Description: 请假界面
 */
class AskForLeaveActivity : BaseKtActivity(), AskForLeaveContract.View {

    /**
     * Filled by the inject call in afterViewBind; until then it is null and every safe call on it
     * does nothing.
     */
    @Inject
    @JvmField
    var presenter: AskForLeavePresenter? = null

    @BindView(R.id.radio_group)
    lateinit var radioGroup: RadioGroup

    @BindView(R.id.tv_hint_leave)
    lateinit var tvHintLeave: TextView

    /*编辑框*/
    @BindView(R.id.et_leave_reason)
    lateinit var etLeaveReason: EditText

    /**
     * Sent to the presenter as leaveTypeCode; the tracking events compare against sickLeaveType to
     * label the leave "SickLeave" or "CasualLeave".
     */
    private val sickLeaveType = "29001"
    private val casualLeaveType = "29002"

    /**
     * Stays null until a radio button is checked, which is how takeOff tells that no type was
     * chosen.
     */
    private var leaveTypeCode: String? = null //请假类型
    private var leaveReason: String? = null //请假原因
    /**
     * Read only for the remaining-count hint; defaults to 0 when the extra is missing.
     */
    private var leaveTimes: Int = 0
    private var attendanceId: String? = null
    private var babyId: String? = null
    private var date: String? = null
    private var endTime: String? = null
    private var accountId: String? = null
    private var babyNickName: String? = null
    private var babyRealName: String? = null
    private var babyGender: String? = null
    private var startTime: String? = null
    private var centerName: String? = null
    private var courseCode: String? = null
    private var centerId: String? = null

    private var leaveDialog: LeaveDialog? = null


    /**
     * Shared helper instance that shows and dismisses the screen-blocking loading dialog.
     */
    var mDialogHelper: DialogHelper? = DialogHelper.getInstance()

    override fun afterViewBind() {

        this.leaveDialog = LeaveDialog(this, getPageName())

        MainApplication.getInstance().getBaseComponent().inject(this)
        presenter?.attachView(this)
        // Must run before the hint is formatted, since the hint reads leaveTimes.
        loadIntentExtras()

        // leaveTimes fills the placeholder in the string resource, so an extra of 3 shows that
        // text with 3 in it.
        val remainingLeaveTime = String.format(getString(R.string.current_remaining_leave_times), leaveTimes)
        tvHintLeave.text = remainingLeaveTime


        radioGroup.setOnCheckedChangeListener { _, i -> onLeaveTypeChecked(i) } //监听请假类型选择

        etLeaveReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {


            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Replacing the text fires afterTextChanged again, but the length is then exactly
                // 300, so it does not loop. A 350-character paste keeps characters 0 to 299 and
                // puts the cursor at the end.
                if (etLeaveReason.length() > 300) { //超过300字就截断为300字
                    etLeaveReason.setText(etLeaveReason.text.subSequence(0, 300))
                    etLeaveReason.setSelection(etLeaveReason!!.length())
                }
            }
        })
    }

    private fun onLeaveTypeChecked(checkedId: Int) {
        // Any id other than tv_type_ill counts as casual leave, including -1 if the group is
        // cleared.
        leaveTypeCode = if (checkedId == R.id.tv_type_ill) {
            sickLeaveType
        } else {
            casualLeaveType
        }
    }

    @OnClick(R.id.iv_close)
    fun close() {
        // Records the return tap before the screen closes.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickReturn")
        finish()
    }

    private fun loadIntentExtras() {
        // Keys must match those written in start; absent string extras become null and are passed
        // to the presenter as they are.
        leaveTimes = intent.getIntExtra("leaveTimes", 0)
        attendanceId = intent.getStringExtra("attendanceId")
        babyId = intent.getStringExtra("babyId")
        date = intent.getStringExtra("date")
        endTime = intent.getStringExtra("endTime")
        accountId = intent.getStringExtra("accountId")
        babyNickName = intent.getStringExtra("babyNickName")
        babyRealName = intent.getStringExtra("babyRealName")
        babyGender = intent.getStringExtra("babyGender")
        startTime = intent.getStringExtra("startTime")
        centerName = intent.getStringExtra("centerName")
        courseCode = intent.getStringExtra("courseCode")

        centerId = intent.getStringExtra("centerId")
    }

    override fun hideLoading() {
        this.mDialogHelper?.dismissDialog()
    }

    override fun showLoading() {
        this.mDialogHelper?.showDimDialogBlockScreen(this)
    }


    @OnClick(R.id.tv_leave_confirm)
    fun takeOff() {
        // The type is checked before the reason, so one tap shows at most one error toast. A
        // reason made only of spaces is not empty and passes.
        if (TextUtils.isEmpty(leaveTypeCode)) {
            ToastUtils.showErrorShortMessage("请选择请假类型")
            return
        }
        leaveReason = etLeaveReason.text.toString()
        if (TextUtils.isEmpty(leaveReason)) {
            ToastUtils.showErrorShortMessage("请输入请假事由")
            return
        }
        //CourseLeave页 ClickConfirmLeave 事件带属性LeaveType
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickConfirmLeave", "LeaveType"
                , if (leaveTypeCode == this.sickLeaveType) "SickLeave" else "CasualLeave")
        // Arguments are positional, so their order has to match the presenter's takeOff
        // parameters.
        this.presenter?.takeOff(leaveTypeCode, leaveReason, attendanceId, babyId, date, endTime, accountId, babyNickName, babyRealName, babyGender, startTime, centerName, courseCode, centerId)

    }

    override fun takeOffError(errorMsg: ApiException?) {
        // errorMsg may be null; the ErrorCode attribute then becomes the text "null".
        this.leaveDialog?.show(errorMsg?.msg, "LeaveForbiddenPopup")
        BuryDataManager.getInstance().eventUb(getPageName(), "DisplayLeaveForbiddenPopup", "ErrorCode", errorMsg?.code.toString())
    }

    override fun takeOffSuccess() {
        ToastUtils.showShortMessage("请假成功")
        val map = ArrayMap<String, Any>()
        map["LeaveType"] = if (TextUtils.equals(leaveTypeCode, sickLeaveType)) "SickLeave" else "CasualLeave"
        BuryDataManager.getInstance().eventUb(getPageName(), "LeaveSucceed", map)

        // Screens listening on the default bus are told about the new leave before this one
        // finishes.
        EventBus.getDefault().post(MessageEvent(1300))
        finish()
    }


    override fun getLayoutRes() = R.layout.activity_ask_for_leave


    override fun getPageName() = "CourseLeave"

    /**
     * Shows the message only; the code is not used.
     */
    override fun showError(msg: String?, code: Int) {
        ToastUtils.showShortMessage(msg)
    }

    companion object {

        /**
         * Every extra put here is read back by loadIntentExtras under the same key, so a key
         * changed in one place must change in both.
         */
        @JvmStatic
        fun start(context: Context, leaveTimes: Int, attendanceId: String?, babyId: String?, date: String?, endTime: String?, accountId: String?, babyNickName: String?, babyRealName: String?, babyGender: String?, startTime: String?, centerName: String?, courseCode: String?, centerId: String?) {

            val intent = Intent(context, AskForLeaveActivity::class.java)
            intent.putExtra("leaveTimes", leaveTimes)
            intent.putExtra("attendanceId", attendanceId)
            intent.putExtra("babyId", babyId)
            intent.putExtra("date", date)
            intent.putExtra("endTime", endTime)
            intent.putExtra("accountId", accountId)
            intent.putExtra("babyNickName", babyNickName)
            intent.putExtra("babyRealName", babyRealName)
            intent.putExtra("babyGender", babyGender)
            intent.putExtra("startTime", startTime)
            intent.putExtra("centerName", centerName)
            intent.putExtra("courseCode", courseCode)
            intent.putExtra("centerId", centerId)
            intent.startActivitySafely(context)
        }
    }


}
