/*
 * Runs a dialog that removes a WeChat binding in three steps: a confirm screen, then an SMS code
 * screen with a 59-second resend countdown, then an unbind request carrying the typed code. Clicks
 * and network callbacks move the flow only through setState, which stores the State and lets
 * updateViews show the matching layout, title and countdown label. Entering SEND_CODE in
 * updateViews sends the SMS, which starts the shared countDownTimer; its ticks and finish feed
 * back into setState. onViewCreated binds the views and replays the stored state, and the unbind
 * result goes to an optional listener.
 */
package com.cylebex.enlighten.view.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.JsonObject
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.toRequestBody
import com.cylebex.enlighten.view.BaseDialogFragment

import java.util.Locale

/**
 * pageName is the page label passed to every BuryDataManager event this dialog logs.
 */
class UnbindWeChatDialog(private val pageName: String = "") : BaseDialogFragment(), View.OnClickListener {
    private lateinit var unbindLayout: ConstraintLayout
    private lateinit var sendCodeLayout: ConstraintLayout
    private lateinit var countDownTxt: TextView
    private lateinit var sendDescTxt: TextView
    private lateinit var titleTxt: TextView
    private lateinit var codeInput: EditText
    private lateinit var ackButton: TextView
    private lateinit var closeButton: IconFontTextView

    /**
     * Kept on the fragment instance, so onViewCreated reads it to choose which layout to show.
     */
    private var state = State.UNBIND_ACK
    private var listener: OnUnbindWechatListener? = null

    /**
     * Written by onTick and read only by the CODE_COUNTDOWN branch of updateViews.
     */
    private var secondsLeft = 0 //剩余秒数
    /**
     * Read once from MainApplication.personInfo when the dialog is built; null when personInfo is
     * null, and then passed on as is to both requests.
     */
    private val mobile = MainApplication.personInfo?.mobile
    private val tickIntervalMillis = 1000L
    private val totalMillis = 59 * tickIntervalMillis
    private val activeColor = Color.parseColor("#ff8700")
    private val disabledColor = Color.parseColor("#aaaaaa")

    override fun getLayoutId(): Int = R.layout.dialog_unbind_wechat

    override fun initView() {
    }

    override fun getDialogStyle(): Int = 0

    /**
     * A single timer instance: start() on a resend restarts it, and cancel() stops it after a
     * failed send or a successful unbind.
     */
    private val countDownTimer = object : CountDownTimer(totalMillis, tickIntervalMillis) {
        override fun onFinish() {
            setState(State.RE_SEND_CODE)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Rounds up so the label never shows 0, e.g. 58400 ms left gives 58 + 1 = 59 and 400
            // ms left gives 0 + 1 = 1; onFinish then switches to the resend label.
            secondsLeft = (millisUntilFinished / 1000).toInt() + 1
            setState(State.CODE_COUNTDOWN)
        }
    }

    /**
     * The request runs asynchronously, while the countdown below starts at once without waiting
     * for its result.
     */
    private fun sendPhoneCode() {
        RetrofitUtils.getDefaultApi()
                .getPhoneCode(mobile)
                .compose(RxUtils.io_main())
                .subscribe(object : CommonObserver<BaseResponse<String>>() {
                    override fun onSuccess(t: BaseResponse<String>) {
                        Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show()
                    }

                    override fun onFail(errorMsg: ApiException) {
                        ToastUtils.showErrorShortMessage(errorMsg.msg)
                        countDownTimer.cancel()
                        setState(State.RE_SEND_CODE)
                    }
                })
        // The countdown starts right away. A failed send shows a message and allows a resend.
        setState(State.CODE_COUNTDOWN)
        countDownTimer.start()
    }

    /**
     * Every state change goes through here so the views refresh; note that setting SEND_CODE also
     * sends an SMS through updateViews.
     */
    private fun setState(value: State) {
        state = value
        updateViews()
    }

    /**
     * Posts a JSON body with the fields mobile and smsCode.
     */
    private fun unbindWithCode(code: String) {
        val bodyJson = JsonObject()
        bodyJson.addProperty("mobile", mobile)
        bodyJson.addProperty("smsCode", code)
        val body = bodyJson.toString().toRequestBody()

        RetrofitUtils.getDefaultApi()
                .unbindWechat(body)
                .compose(RxUtils.io_main())
                .subscribe(object : CommonObserver<BaseResponse<String>>() {
                    override fun onSuccess(t: BaseResponse<String>?) {
                        countDownTimer.cancel()
                        setState(State.UNBIND_SUCCESS)
                        ToastUtils.showShortMessage("解绑成功")
                        listener?.unBind(true)
                    }

                    override fun onFail(errorMsg: ApiException) {
                        ToastUtils.showErrorShortMessage(errorMsg.msg)
                        // If the countdown had already ended, RE_SEND_CODE is kept so the resend
                        // label stays active; otherwise UNBIND_FAIL, which changes no view, and a
                        // running timer's next tick sets CODE_COUNTDOWN again.
                        setState(if (state == State.RE_SEND_CODE) State.RE_SEND_CODE else State.UNBIND_FAIL)
                        listener?.unBind(false)
                    }

                })
    }

    private fun updateViews() {
        // Timer ticks and network callbacks can arrive after the dialog is dismissed; this skips
        // touching views then.
        if (isAdded.not()) {
            return
        }
        when (state) {
            State.UNBIND_ACK -> {
                unbindLayout.visibility = View.VISIBLE
                sendCodeLayout.visibility = View.GONE
                closeButton.visibility = View.GONE
                titleTxt.text = "解除微信绑定"
            }
            State.SEND_CODE -> {
                titleTxt.text = "请输入手机验证码"
                unbindLayout.visibility = View.GONE
                sendCodeLayout.visibility = View.VISIBLE
                closeButton.visibility = View.VISIBLE
                BuryDataManager.getInstance().eventUb(pageName, "ShowUnboundPhonePop")
                // Each entry into SEND_CODE sends a new code, including the replay from
                // onViewCreated when the view is rebuilt in this state.
                sendPhoneCode()
            }
            State.CODE_COUNTDOWN -> {
                countDownTxt.setTextColor(disabledColor)
                countDownTxt.text = String.format(Locale.getDefault(), "%d秒后可重新发送", secondsLeft)
            }
            State.RE_SEND_CODE -> {
                countDownTxt.text = "重新发送验证码"
                countDownTxt.setTextColor(activeColor)
            }
            State.UNBIND_SUCCESS -> {
                // Only a successful unbind closes the dialog from here; UNBIND_FAIL falls to the
                // empty branch and leaves the screen as it is.
                this.dismissAllowingStateLoss()
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancelButton -> {
                BuryDataManager.getInstance().eventUb(pageName, "ClickUnboundCancel")
                this.dismissAllowingStateLoss()
            }
            R.id.closeBtn -> {
                this.dismissAllowingStateLoss()
            }
            R.id.unbindButton -> {
                setState(State.SEND_CODE)
                BuryDataManager.getInstance().eventUb(pageName, "ClickUnboundConfirm")
            }
            R.id.ackButton -> {
                BuryDataManager.getInstance().eventUb(pageName, "ClickUnboundPhonePopOK")
                // Inputs shorter than 4 characters are ignored, though the click event is still
                // logged; longer inputs are sent even though the watcher dims the button for any
                // length other than 4.
                if (codeInput.length() < 4) {
                    return
                }
                unbindWithCode(codeInput.text.toString())
            }
            R.id.countDownTxt -> {
                // The label is clickable throughout, but a resend happens only after the countdown
                // ends or a send fails.
                if (state == State.RE_SEND_CODE) {
                    sendPhoneCode()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears any earlier code each time the dialog becomes visible again.
        codeInput.setText("")
        BuryDataManager.getInstance().eventUb(pageName, "ShowUnboundPop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbindLayout = view.findViewById(R.id.unbindCl)
        sendCodeLayout = view.findViewById(R.id.sendCodeCl)
        countDownTxt = view.findViewById(R.id.countDownTxt)
        view.findViewById<View>(R.id.unbindButton).setOnClickListener(this)
        titleTxt = view.findViewById(R.id.titleTxt)
        ackButton = view.findViewById(R.id.ackButton)
        ackButton.setOnClickListener(this)
        closeButton = view.findViewById(R.id.closeBtn)
        closeButton.setOnClickListener(this)
        view.findViewById<View>(R.id.cancelButton).setOnClickListener(this)
        countDownTxt.setOnClickListener(this)
        sendDescTxt = view.findViewById(R.id.sendDescTxt)
        // Only the last four digits are shown, e.g. an 11-digit number shows its final 4; numbers
        // of 4 digits or fewer get the generic text.
        if (!mobile.isNullOrEmpty() && mobile.length > 4) {
            val lastNumbers = mobile.substring(mobile.length - 4)
            sendDescTxt.text = "已发送短信验证码到尾号${lastNumbers}的手机上"
        } else {
            sendDescTxt.text = "已发送短信验证码"
        }
        codeInput = view.findViewById(R.id.codeInput)
        codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Full opacity only at exactly 4 characters.
                ackButton.alpha = if (s != null && s.length == 4) {
                    1.0f
                } else {
                    0.5f
                }
            }
        })

        // Set here because updateViews changes the layouts only for UNBIND_ACK and SEND_CODE, so a
        // rebuilt view in CODE_COUNTDOWN or RE_SEND_CODE would otherwise lack them.
        if (state == State.UNBIND_ACK) {
            unbindLayout.visibility = View.VISIBLE
            sendCodeLayout.visibility = View.GONE
            closeButton.visibility = View.GONE
        } else {
            unbindLayout.visibility = View.GONE
            sendCodeLayout.visibility = View.VISIBLE
            closeButton.visibility = View.VISIBLE
        }
        val cur = state
        // A finished attempt, whether success or failure, restarts the flow from the confirm
        // screen when the view is recreated.
        state = when(cur) {
            State.UNBIND_FAIL,
            State.UNBIND_SUCCESS -> {
                //set cur state to unbind_ack
                State.UNBIND_ACK
            }
            else -> {
                cur
            }
        }

        // Replays the state so the title and countdown label match it; in SEND_CODE this also
        // sends a new SMS.
        setState(state)
    }

    /**
     * UNBIND_ACK is the confirm screen, SEND_CODE requests a code, CODE_COUNTDOWN and RE_SEND_CODE
     * drive the countdown label, and the last two record the unbind result.
     */
    enum class State {
        UNBIND_ACK,
        SEND_CODE,
        CODE_COUNTDOWN,
        RE_SEND_CODE,
        UNBIND_SUCCESS,
        UNBIND_FAIL
    }

    /**
     * Optional; with no listener the result is only shown as a toast.
     */
    fun setOnUnbindWechatListener(listener: OnUnbindWechatListener) {
        this.listener = listener
    }

    interface OnUnbindWechatListener {
        /**
         * Called with true after a successful unbind and false after each failed one.
         */
        fun unBind(result: Boolean)
    }
}
