/*
 * Shows a dialog that reports why binding a WeChat account failed, with the numeric code mapped to
 * user-facing text by ErrorCode. Callers pass the message through updateErrorInfo before the view
 * exists, because onViewCreated copies the stored message into the description view. Tapping the
 * acknowledge button logs a click event under the page name and dismisses the dialog.
 */
package com.cylebex.enlighten.view.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.view.BaseDialogFragment

class BindWechatErrorDialog : BaseDialogFragment(), View.OnClickListener {

    enum class ErrorCode constructor(private val code: Int) {
        ERROR_DEFAULT(0),
        AUTH_FAIL(10003),
        DUPLICATE_BIND(20019),
        NEED_MERGE(20021),
        INFORMATION_CONFLICT(20023);

        companion object {
            @JvmStatic
            fun valueOf(code: Int): ErrorCode {
                return when (code) {
                    10003 -> AUTH_FAIL
                    20019 -> DUPLICATE_BIND
                    20021 -> NEED_MERGE
                    20023 -> INFORMATION_CONFLICT
                    else -> ERROR_DEFAULT
                }
            }
        }

        /**
         * The when covers every constant with no else, so a new constant fails to compile until it
         * gets its own message here.
         */
        override fun toString(): String {
            return when (this) {
                AUTH_FAIL -> "微信授权验证失败，请重试"
                DUPLICATE_BIND -> "该微信号已关联过其他手机号"
                NEED_MERGE -> "你的微信号和关联手机号,需要合并,请确认!"
                INFORMATION_CONFLICT -> "课程信息冲突，不能合并，详情请咨询公众号「示例学堂」"
                ERROR_DEFAULT -> "微信绑定出现未知错误"
            }
        }
    }

    private var errorCode = ErrorCode.ERROR_DEFAULT
    /**
     * Stays empty unless updateErrorInfo is called, and is read only once, in onViewCreated.
     */
    private var errorMessage = ""
    private lateinit var errorDescTxt: TextView
    private lateinit var ackBtn: TextView

    override fun getLayoutId(): Int {
        return R.layout.dialog_bind_wechat_error
    }

    override fun initView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorDescTxt = view.findViewById(R.id.errorDescTxt)
        // The text is copied only here, so a later updateErrorInfo call does not change what is
        // shown.
        errorDescTxt.text = errorMessage
        ackBtn = view.findViewById(R.id.ackButton)
        ackBtn.setOnClickListener(this)
    }


    public override fun getDialogStyle(): Int {
        return 0
    }

    fun setErrorCode(errorCode: ErrorCode) {
        this.errorCode = errorCode
    }

    fun updateErrorInfo(msg: String) {
        errorMessage = msg
    }

    /**
     * Sent as the page label of the click event, and stays empty if setPageName is never called.
     */
    private var pageName = ""

    fun setPageName(pageName: String) {
        this.pageName = pageName
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ackButton -> {
                BuryDataManager.getInstance()
                        .eventUb(pageName, "ClickBindingFailedOK")
                // Dismissing with state loss allowed keeps the tap from throwing if the host has
                // already saved its state.
                dismissAllowingStateLoss()
            }
        }
    }
}
