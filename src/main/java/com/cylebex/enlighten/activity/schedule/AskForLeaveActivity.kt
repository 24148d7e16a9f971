/*
 * Lets a parent submit a leave request for a scheduled class. The caller passes the class and
 * child details as intent extras, the user picks sick or casual leave and types a reason, and the
 * injected presenter sends it all on. The presenter answers through the contract view methods.
 * These show or hide a dim loading dialog and toast errors. On success they log the leave type and
 * close the page; on refusal they show a leave dialog. Both a leave type and a reason must be set
 * before takeOff calls the presenter.
 */
package com.cylebex.enlighten.activity.schedule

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
import com.cylebex.enlighten.mvp.contract.AskForLeaveContract
import com.cylebex.enlighten.mvp.presenter.AskForLeavePresenter
import com.cylebex.enlighten.util.DialogHelper
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.view.LeaveDialog
import javax.inject.Inject

/**
 * 课表模块 => 请假
 */
class AskForLeaveActivity  : BaseKtActivity(), AskForLeaveContract.View {
    companion object {
        @JvmStatic
        fun start(context: Context, leaveTimes: Int, attendanceId: String?, babyId: String?, date: String?, endTime: String?
                  , accountId: String?, babyNickName: String?, babyRealName: String?, babyGender: String?
                  , startTime: String?, centerName: String?, courseCode: String?, courseTheme: String?, centerId: String?) {
            // Each key must match the one read in loadIntentExtras, since a mismatched key leaves
            // that field null.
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
            intent.putExtra("courseTheme", courseTheme)
            intent.putExtra("centerId", centerId)
            context.startActivity(intent)
        }
    }

    /**
     * These are the codes for the two leave types, and applyReason holds one of them once a radio
     * button is checked.
     */
    private val sickLeaveCode = "29001"
    private val casualLeaveCode = "29002"
    /**
     * This stays null until a radio button is checked, which takeOff treats as no leave type
     * chosen.
     */
    private var applyReason: String? = null
    private var reason: String? = null
    private var leaveTimes: Int = 0
    protected var mDialogHelper: DialogHelper? = DialogHelper.getInstance()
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
    private var courseTheme: String? = null
    private var centerId: String? = null

    override val layoutRes = R.layout.activity_ask_for_leave

    @BindView(R.id.radio_group)
    lateinit var radioGroup: RadioGroup

    @BindView(R.id.et_leave_reason)
    lateinit var etLeaveReason: EditText

    @BindView(R.id.tv_hint_leave)
    lateinit var tvHintLeave: TextView

    @Inject
    @JvmField
    var presenter: AskForLeavePresenter? = null

    override val pageName: String
        get() = "Leave"

    private var leaveDialog: LeaveDialog? = null

    override fun afterViewBind() {
        leaveDialog = LeaveDialog(this, pageName)
        // Injection must come before attachView, because until then presenter is null and the safe
        // call would skip attaching.
        MainApplication.getInstance().baseComponent.inject(this)
        presenter?.attachView(this)
        loadIntentExtras()
        // The extras are loaded first because the hint shows leaveTimes, for example 3 remaining
        // leaves, and that falls back to 0 when absent.
        tvHintLeave.text = String.format(getString(R.string.current_remaining_leave_times), leaveTimes)

        // Any checked id other than tv_type_ill is recorded as casual leave.
        radioGroup.setOnCheckedChangeListener { _, checkedId -> applyReason = if (checkedId == R.id.tv_type_ill) sickLeaveCode else casualLeaveCode }

        etLeaveReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // If 320 characters are pasted, only the first 300 are kept. setText fires this
                // watcher again, but the length is then 300, so it does not loop. The cursor is
                // moved to the end so typing continues after the kept text.
                if (etLeaveReason!!.length() > 300) {//注意这里的300为EditText的最大字符串长度
                    etLeaveReason!!.setText(etLeaveReason!!.text.subSequence(0, 300))
                    etLeaveReason!!.setSelection(etLeaveReason!!.length())
                }

            }
        })
    }

    private fun loadIntentExtras() {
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
        courseTheme = intent.getStringExtra("courseTheme")
        centerId = intent.getStringExtra("centerId")
    }

    @OnClick(R.id.btn_take_off)
    fun takeOff() {
        // The checks run in order, so a missing type is reported before a missing reason, and the
        // presenter is called only when both pass.
        if (TextUtils.isEmpty(applyReason)) {
            ToastUtils.showErrorShortMessage("请选择请假类型")
            return
        }
        reason = etLeaveReason.text.toString()
        // A reason made only of spaces is not empty, so it passes this check.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showErrorShortMessage("请输入请假事由")
            return
        }
        // Every extra is forwarded unchanged, so any null extras reach the presenter as null.
        presenter?.takeOff(applyReason, reason, attendanceId, babyId, date, endTime, accountId, babyNickName, babyRealName, babyGender, startTime, centerName, courseCode, courseTheme, centerId)
    }

    @OnClick(R.id.iv_back)
    fun close() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickReturn")
        finish()
    }

    /**
     * The error code is ignored, and only the message is toasted.
     */
    override fun showError(message: String?, code: Int) {
        ToastUtils.showShortMessage(message)
    }

    /**
     * Showing and dismissing go through the same helper instance, so each showLoading should be
     * matched by a hideLoading.
     */
    override fun showLoading() {
        mDialogHelper?.showDimDialog(this)
    }

    override fun hideLoading() {
        mDialogHelper?.dismissDialog()
    }


    override fun takeOffSuccess() {
        ToastUtils.showShortMessage("请假成功")
        val map: MutableMap<String, Any> = ArrayMap()
        // The event records SickLeave only when the submitted code equals the sick-leave code, and
        // CasualLeave for any other code.
        map.put("LeaveType", if(TextUtils.equals(applyReason,sickLeaveCode)) "SickLeave" else "CasualLeave")
        BuryDataManager.getInstance().eventUb(pageName, "LeaveSucceed",map)
        finish()
    }

    override fun takeOffError(errorMsg: String?) {
        // A refused request keeps the page open and shows the message in the leave dialog under
        // the popup name LeaveForbiddenPopup.
        leaveDialog?.show(errorMsg, "LeaveForbiddenPopup")
    }
}
