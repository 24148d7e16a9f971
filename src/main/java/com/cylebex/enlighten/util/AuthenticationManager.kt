/*
 * Decides how a user must confirm an action of a given type and reports the outcome through
 * AuthenticateCallback as one of the RESULT_* codes. authenticate validates the type, then loads
 * password status and user config from the network once and caches it in scorePayInfo before
 * dispatching. The score-pay and cancellation paths skip verification when no password applies.
 * Otherwise they offer fingerprint if one is enrolled and enabled in Preferences, falling back to
 * a six-digit password dialog that the server verifies.
 */
package com.cylebex.enlighten.util

import android.app.Activity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cylebex.enlighten.activity.me.setting.security.SecuritySMSCodeActivity
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MarketInfo
import com.cylebex.enlighten.bean.PassInfo
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.view.PasswordInputDialog
import com.cylebex.lib_biometric.helper.BiometricPromptManager
import rx.Observable
import rx.Observer
import rx.functions.Func2
import rx.schedulers.Schedulers

/**
 * The activity is used to build the password dialog and the biometric manager, and to open the
 * SMS-code screen from the forgot-password link.
 */
class AuthenticationManager(val activity: Activity, val callback: AuthenticateCallback) {
    companion object {
        const val TYPE_SIGN_IN = 0
        const val TYPE_SCORE_PAY = 1
        const val TYPE_CANCELLATION = 2
        /**
         * checkType throws IllegalStateException for any type not in this list, so a new TYPE_
         * constant must also be added here.
         */
        val typePool = listOf(TYPE_SIGN_IN, TYPE_SCORE_PAY, TYPE_CANCELLATION)

        /**
         * 免密
         */
        const val RESULT_NO_PASSWORD = 0

        /**
         * 指纹或者密码验证成功
         */
        const val RESULT_SUCCESS_BY_FINGERPRINT = 1
        const val RESULT_SUCCESS_BY_PASSWORD = 2
        /**
         * Reported when the config request succeeds but lacks passInfo or userConfig; a request
         * that errors only shows a toast and reports nothing to the callback.
         */
        const val RESULT_REQUEST_ERROR = -1
    }

    private val passwordDialog = PasswordInputDialog(activity)
    private val biometricManager = BiometricPromptManager.from(activity)
    /**
     * Null until the first complete load; once set it is kept, so later authenticate calls reuse
     * it without refetching.
     */
    private var scorePayInfo: ScorePayInfo? = null

    /**
     * An unknown type throws before any network call is made.
     */
    fun authenticate(type: Int) {
        checkType(type)
        loadScorePayInfoAndAuthenticate(type)
    }

    private fun checkType(type: Int) {
        if (type !in typePool) {
            throw IllegalStateException("type not correct ...")
        }
    }

    private fun loadScorePayInfoAndAuthenticate(type: Int) {
        if (scorePayInfo == null) {
            getScoreConfigInfo()
                .subscribe(object : Observer<ScorePayInfo> {
                    override fun onNext(t: ScorePayInfo?) {
                        if (t?.passInfo == null || t.userConfig == null) {
                            callback.callback(RESULT_REQUEST_ERROR)
                        } else {
                            scorePayInfo = t
                            dispatchByType(type)
                        }
                    }

                    override fun onCompleted() {}

                    override fun onError(e: Throwable?) {
                        ToastUtils.showErrorShortMessage(e?.message)
                    }

                })
        } else {
            dispatchByType(type)
        }
    }

    private fun dispatchByType(type: Int) {
        when (type) {
            TYPE_SIGN_IN -> authenticateForSignIn()
            TYPE_SCORE_PAY -> authenticateForScorePay()
            TYPE_CANCELLATION -> authenticateForCancellation()
        }
    }

    private fun authenticateForSignIn() {

    }

    private fun authenticateForScorePay() {
        // 未设置密码或已关闭积分支付时免密
        val noPwd = scorePayInfo?.passInfo?.hasPass == false
        // Likewise, only an explicit true counts as closed; null means score pay is open.
        val scorePayClosed = scorePayInfo?.userConfig?.closeScorePay == true
        if (!noPwd && !scorePayClosed) {
            // Listeners are bound before either branch, so the dialog verifies input whether it is
            // shown directly or as the fingerprint fallback.
            bindPasswordListeners()
            // Fingerprint is offered only when the device has one enrolled and the user enabled it
            // in Preferences; otherwise the password dialog opens straight away.
            if (biometricManager.hasEnrolledFingerprint() && Preferences.getEnableFingerPrint()) {
                biometricManager.authenticate(object : BiometricPromptManager.OnBiometricIdentifyCallback {
                    override fun onUsePassword() {
                        passwordDialog.show()
                    }

                    override fun onSucceeded() {
                        callback.callback(RESULT_SUCCESS_BY_FINGERPRINT)
                    }

                    override fun onFailed() {
                    }

                    override fun onError(code: Int, reason: String?) {
                        // Only error code 7 cancels the prompt and opens the password dialog;
                        // other errors, onFailed and onCancel send no result to the callback.
                        if (code == 7) {
                            biometricManager.cancel()
                            passwordDialog.show()
                        }
                    }

                    override fun onCancel() {
                    }

                }, true)
            } else {
                passwordDialog.show()
            }
        } else {
            callback.callback(RESULT_NO_PASSWORD)
        }
    }

    private fun authenticateForCancellation() {
        // Unlike score pay, listeners are bound even when no password is set, and closeScorePay is
        // not consulted.
        bindPasswordListeners()
        val hasPwd = scorePayInfo?.passInfo?.hasPass ?: false
        if (hasPwd) {
            if (biometricManager.hasEnrolledFingerprint() && Preferences.getEnableFingerPrint()) {
                biometricManager.authenticate(
                    object : BiometricPromptManager.OnBiometricIdentifyCallback {
                        override fun onUsePassword() {
                            passwordDialog.show()
                        }

                        override fun onSucceeded() {
                            callback.callback(RESULT_SUCCESS_BY_FINGERPRINT)
                        }

                        override fun onFailed() {

                        }

                        override fun onError(code: Int, reason: String?) {
                            if (code == 7) {
                                biometricManager.cancel()
                                passwordDialog.show()
                            }
                        }

                        override fun onCancel() {

                        }

                    },
                    true
                )
            } else {
                passwordDialog.show()
            }
        } else {
            callback.callback(RESULT_NO_PASSWORD)
        }
    }

    /**
     * Fetches the center list and puts each entry's value into a centerIds array, which is sent
     * empty when the list data is null. It then zips the pass-info and market-info responses into
     * one ScorePayInfo built from the pass data and the market user data.
     */
    private fun getScoreConfigInfo(): Observable<ScorePayInfo> = RetrofitUtils.getDefaultApi().centerList
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .flatMap { response ->
            val ids = JsonObject().apply {
                add("centerIds", JsonArray().apply {
                    response?.data?.forEach {
                        add(it.value)
                    }
                })
            }
            Observable.zip(RetrofitUtils.getDefaultApi()
                .queryPassInfo(ids.toString().toRequestBody()),
                RetrofitUtils.getDefaultApi()
                .marketInfo,
                Func2<BaseResponse<PassInfo>, BaseResponse<MarketInfo>, ScorePayInfo> { payInfo, marketInfo ->
                    ScorePayInfo(payInfo.data, marketInfo.data?.userData)
                }).compose(RxUtils.io_main())
        }

    /**
     * On success the tip and dialog are dismissed and RESULT_SUCCESS_BY_PASSWORD is reported. On
     * failure the input is cleared and an error tip is shown, leaving the dialog open for another
     * try.
     */
    private fun verifyPassword(password: String) {
        val params = JsonObject().apply {
            addProperty("passString", password)
        }
        RetrofitUtils.getDefaultApi().verifyPinCode(params.toString().toRequestBody())
            .compose(RxUtils.io_main())
            .subscribe(object : CommonObserver<BaseResponse<String>>() {
                override fun onSuccess(t: BaseResponse<String>?) {
                    passwordDialog.dismissTips()
                    passwordDialog.dismiss()
                    callback.callback(RESULT_SUCCESS_BY_PASSWORD)
                }

                override fun onFail(errorMsg: ApiException?) {
                    passwordDialog.clearPassword(false)
                    passwordDialog.showTips("密码错误，请重新输入！")
                }
            })
    }

    private fun bindPasswordListeners() {
        // Runs on each input change. Reaching six characters submits the password; any other
        // length hides a previous tip, so deleting one digit after a wrong entry clears the error
        // message.
        passwordDialog.setPasswordWatcher { s ->
            if (s.length == 6) {
                verifyPassword(s)
            } else {
                passwordDialog.dismissTips()
            }
        }
        passwordDialog.setOnForgotPasswordListener {
            SecuritySMSCodeActivity.openSecuritySMSCodeActivity(activity, 1, null)
        }
    }

    interface AuthenticateCallback {
        /**
         * 回调验证结果，取值见 RESULT_*
         */
        fun callback(result: Int)
    }
}
