/*
 * Drives the per-course actions of a class reservation list inside a fragment: sign-in, leave,
 * cancelling a queue place, exchanging a course, the sign certificate and the notice banner.
 * Sign-in runs doSign, the signInCheck request, then the confirm dialog; a zero commission passes
 * an optional fingerprint or six-digit password check into submitSignIn, while a positive
 * commission queries checkSignState and, when unpaid, hands a cashier URL to the listener. After
 * payment, startPolling polls the pay state each second, then signs in with the saved order id or
 * shows a payment-problem dialog. currentCourse, passInfo and subscription are shared by these
 * steps.
 */
package com.cylebex.enlighten.util.schedule

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cylebex.enlighten.activity.me.setting.security.SecuritySMSCodeActivity
import com.cylebex.enlighten.activity.schedule.mate.exchange.MateExchangeCourseListActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.CheckSignStateInfo
import com.cylebex.enlighten.bean.MateDataSingleton
import com.cylebex.enlighten.bean.MateExchangeCalendarBean
import com.cylebex.enlighten.bean.MateReserveListItemBean
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.OfflineCourseBanner
import com.cylebex.enlighten.bean.PassInfo
import com.cylebex.enlighten.bean.ReserveCourseInfo
import com.cylebex.enlighten.bean.SignPayStateInfo
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.model.TakeOffCheckInfo
import com.cylebex.enlighten.util.EncodingUtil
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.getBabyAvatarWithBabyIdFromUser
import com.cylebex.enlighten.util.isAfter
import com.cylebex.enlighten.util.toRequestBody
import com.cylebex.enlighten.util.transToReserveItem
import com.cylebex.enlighten.view.CouponDialog
import com.cylebex.enlighten.view.EnablePwdTipDialog
import com.cylebex.enlighten.view.LeaveDialog
import com.cylebex.enlighten.view.PasswordInputDialog
import com.cylebex.enlighten.view.common.OnSignConfirmClickListener
import com.cylebex.enlighten.view.mate.MateCertificateDialog
import com.cylebex.enlighten.view.mate.MateCourseConfirmDialog
import com.cylebex.enlighten.view.mate.MateSignConfirmDialog
import com.cylebex.lib_biometric.helper.BiometricPromptManager
import org.greenrobot.eventbus.EventBus
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Calendar

/**
 * Holds one course at a time in currentCourse; doSign and doLeaveCourse replace it, and every
 * later sign, payment and password step reads that field, so a tap on another item redirects any
 * flow still in progress. The fragment supplies the context for the dialogs and its
 * childFragmentManager for the password tip.
 */
class MateCourseManager(fragment: Fragment, pageName: String, listener: OnMateCourseSignListener?) {
    private var currentCourse: ReserveCourseInfo? = null
    private var babyAvatar: String? = null
    private var passInfo: PassInfo? = null
    private var enablePwdTipDialog: EnablePwdTipDialog? = null
    private var passwordInputDialog: PasswordInputDialog? = null
    private var signBanner: OfflineCourseBanner.Banner? = null
    /**
     * Holds only the latest request from submitSignIn, checkSignIn, querySignPayState or
     * queryCheckSignState. submitSignIn, querySignPayState and queryCheckSignState cancel it
     * before starting their own; checkSignIn simply overwrites it. Leave, queue, exchange, banner
     * and pass-info requests are not stored here and keep running.
     */
    private var subscription: Subscription? = null

    /**
     * Set by doSign before checkSignIn and cleared in either checkSignIn callback, so repeated
     * taps start at most one check at a time.
     */
    private var signInProgress: Boolean = false
    /**
     * Guards doLeaveCourse the same way; set when the takeOffCheck request is prepared and cleared
     * on its success or on a non-null failure.
     */
    private var leaveInProgress: Boolean = false

    /**
     * True only while the current submitSignIn call was made with the key orderId, so the success
     * toast and handleSignError can tell a paid sign-in from a plain one.
     */
    private var payBeforeSign: Boolean = false
    /**
     * Order id of a pending payment, loaded from Preferences by startPolling; while it is empty
     * pollRunnable does nothing.
     */
    private var signPayOrderId: String? = null
    /**
     * Number of pay-state queries sent in the current polling run; it climbs to at most 5 and is
     * reset to 0 when payment is seen or the timeout dialog is shown.
     */
    private var pollCount: Int = 0
    private var pollHandler: PollHandler? = null
    /**
     * Runs once per PollHandler tick. Trace: ticks one to five raise pollCount from 0 to 5 and
     * send a query each; when the fifth query answers unpaid, or on the sixth tick,
     * onPayPollTimeout finds 5 and ends polling, about four to five seconds after startPolling.
     */
    private val pollRunnable = Runnable {
        if (!TextUtils.isEmpty(signPayOrderId)) {
            if (pollCount >= 5) {
                onPayPollTimeout()
            } else {
                pollCount++
                querySignPayState()
            }
        }
    }

    private var fragment: Fragment = fragment
    private var pageName: String = pageName
    private var listener: OnMateCourseSignListener? = listener

    private var certificateDialog: MateCertificateDialog? = null
    private var leaveDialog: LeaveDialog? = null
    private var couponDialog: CouponDialog? = null
    private var signConfirmDialog: MateSignConfirmDialog? = null

    /**
     * Obtained once at construction from the fragment's activity; verifyFingerprintOrPassword uses
     * it only when a fingerprint is enrolled and enabled.
     */
    private var biometricManager: BiometricPromptManager? = BiometricPromptManager.from(fragment.activity)

    init {
        // The dialogs are created only when the fragment has a context at construction; otherwise
        // they stay null and every later call on them through ?. does nothing.
        fragment.context?.let { context ->
            certificateDialog = MateCertificateDialog(context)
            leaveDialog = LeaveDialog(context, pageName)
            couponDialog = CouponDialog(context)
            // Confirming in the sign dialog picks the route. Example: commission "15" goes to
            // queryCheckSignState and the payment path; commission "0" with usePassword goes to
            // the set-password tip when the centers use a pass but none is set, otherwise to
            // fingerprint or password; without usePassword it signs in with no credential.
            signConfirmDialog = MateSignConfirmDialog(context, object : OnSignConfirmClickListener<ReserveCourseInfo> {
                override fun onSignClicked(reserveCourseInfo: ReserveCourseInfo?) {
                    BuryDataManager.getInstance().eventUb(pageName, "ConfirmSignIn")
                    reserveCourseInfo?.let {
                        if (isCommissionPositive(it.commission)) {
                            queryCheckSignState()
                        } else {
                            if (it.usePassword) {
                                if (passInfo != null && passInfo?.centersUsePass!! && !passInfo?.hasPass!!) {
                                    showSetPasswordTip()
                                } else {
                                    verifyFingerprintOrPassword()
                                }
                            } else {
                                submitSignIn("", "")
                            }
                        }
                    }
                }
            })
        }
        // Handler() binds to the looper of the thread that constructs this manager, and every
        // polling tick runs there.
        pollHandler = PollHandler()
    }

    //开启支付密码提示
    fun checkEnablePwdTip() {
        // Shows the tip only when pass info has loaded and says contract is on, the centers use a
        // pass and no pass is set; if any of these fails, a tip still on screen is dismissed and
        // dropped.
        if (passInfo != null
                && passInfo?.contract!!
                && passInfo?.centersUsePass!!
                && !passInfo?.hasPass!!) {

            // The dialog instance is shared with showSetPasswordTip and built only once, so its
            // key_from argument is 0 or 1 depending on which method created it first.
            if (enablePwdTipDialog == null) {
                enablePwdTipDialog = EnablePwdTipDialog()
                val bundle = Bundle()
                bundle.putString("key_page_name", pageName)
                bundle.putInt("key_from", 0)
                enablePwdTipDialog?.arguments = bundle
            }

            if (enablePwdTipDialog != null && !enablePwdTipDialog?.isVisible!!) {
                BuryDataManager.getInstance().eventUb(pageName,
                        "DisplayScheduleSetPasswordPop")

                val currentMills = System.currentTimeMillis()
                val lastshow = Preferences.getLastAlertEnablePwdDlgTime()

                //判断间隔两天
                val show = Calendar.getInstance()
                show.timeInMillis = lastshow
                show.add(Calendar.DAY_OF_YEAR, 2)
                val current = Calendar.getInstance()
                current.timeInMillis = currentMills

                // Example: last shown at time T, so the boundary is T plus two days; at T+47h
                // nothing is shown, at T+49h the current time is saved and the tip appears.
                // Because after is strict, exactly T+48h is still too early.
                if (current.after(show)) {
                    Preferences.saveLastAlertEnablePwdDlgTime(currentMills)
                    enablePwdTipDialog?.show(fragment.childFragmentManager, "")
                }
            }
        } else if (enablePwdTipDialog != null && enablePwdTipDialog?.isVisible!!) {
            enablePwdTipDialog?.dismiss()
            enablePwdTipDialog = null
        }
    }

    /**
     * Creates the password dialog on first use and reuses it afterwards, so the watcher and
     * listeners are attached only once; nothing is shown while currentCourse is null.
     */
    fun showPasswordDialog() {
        currentCourse?.let { course ->
            if (passwordInputDialog == null) {
                fragment.context?.let {
                    passwordInputDialog = PasswordInputDialog(it)
                    with(passwordInputDialog) {
                        this?.setPasswordWatcher {
                            // Submission fires as soon as six characters are entered, sending them
                            // under the key passString; any other length hides the tips left by a
                            // previous failed attempt.
                            if (it.length == 6) {
                                submitSignIn("passString", it)
                            } else {
                                passwordInputDialog?.dismissTips()
                            }
                        }

                        this?.setOnDismissListener(DialogInterface.OnDismissListener {
                            BuryDataManager.getInstance().eventUb(pageName, "CloseVerifyPasswordPopup")
                        })

                        this?.setOnForgotPasswordListener {
                            BuryDataManager.getInstance().eventUb(pageName, "ClickForgetPassword")
                            // Reads currentCourse at click time rather than the course present
                            // when the dialog was built, so the SMS page gets whichever course is
                            // current now.
                            currentCourse?.let { latest ->
                                SecuritySMSCodeActivity.openSecuritySMSCodeActivity(fragment.context, 1, latest)
                            }
                        }
                    }
                }
            }

            BuryDataManager.getInstance().eventUb(pageName,
                    "DisplayVerifyPasswordPopup")
            passwordInputDialog?.show()
        }
    }

    /**
     * Acts only once pollCount has reached 5, so handlePayState can call it after every non-paid
     * answer and earlier answers are ignored. It then stops the polling loop, shows the
     * payment-problem dialog and clears the order id in memory and in Preferences.
     */
    fun onPayPollTimeout() {
        if (pollCount >= 5) {
            listener?.hideLoading()
            pollHandler?.removeCallbacks(pollRunnable)
            pollHandler?.removeCallbacksAndMessages(null)

            if (leaveDialog != null) {
                BuryDataManager.getInstance().eventUb(pageName, "DisplayPayProblemPop")

                // On this dialog the confirm button only logs an event and closing does nothing
                // extra.
                leaveDialog?.enableBottomCloseIcon(false)
                leaveDialog?.addLeaveDialogClickListener(object : LeaveDialog.LeaveDialogClickListener {
                    override fun onYesEvent() {
                        BuryDataManager.getInstance().eventUb(pageName, "ClickPayProblemPopButton")
                    }

                    override fun onCloseEvent() {

                    }
                })
                leaveDialog?.show("支付遇到问题！", "PayProblemPop")
            }

            // Clearing both copies means a later startPolling reads an empty id and does not
            // resume this order.
            signPayOrderId = ""
            Preferences.saveSignPayOrderId("")
            pollCount = 0
        }
    }

    /**
     * signBanner comes from the last getClubNotice result and may be null; submitSignIn shows this
     * dialog after each success callback.
     */
    fun showCouponDialog() {
        couponDialog?.show(signBanner, fragment.activity, pageName)
        BuryDataManager.getInstance().eventUb(pageName,
                "DisplaySignResourcePopup")
    }

    /**
     * key selects the credential: empty for none, passString for the typed password, token for the
     * fingerprint token, orderId after a completed payment. Any pending request is cancelled first
     * so only this sign-in reports back.
     */
    fun submitSignIn(key: String, value: String) {
        if (currentCourse != null) {
            listener?.showLoading()
            cancelPendingRequest()
            val parameterObject = JsonObject().apply {
                // With an empty key no credential property is added, which is how a sign-in
                // without a password is sent.
                if (!TextUtils.isEmpty(key)){
                    addProperty(key, value)
                }
                addProperty("babyId", currentCourse?.babyId)
                addProperty("attendanceId", currentCourse?.attendanceId)
                // endTime is sent as the lesson date and end time joined by one space, while
                // startTime is sent on its own.
                val endTime = currentCourse?.date + " " + currentCourse?.endTime
                addProperty("endTime", endTime)
                addProperty("babyNickName", currentCourse?.babyNickName)
                addProperty("babyRealName", currentCourse?.babyRealName)
                addProperty("startTime", currentCourse?.startTime)
                addProperty("centerName", currentCourse?.centerName)
                addProperty("courseCode", currentCourse?.courseCode)
                addProperty("centerId", currentCourse?.centerId)
                addProperty("babyGender", currentCourse?.babyGender)
            }

            val content = parameterObject.toString()
            val body = content.toRequestBody()

            // Must be set before the response arrives, since both the success toast and
            // handleSignError read it.
            payBeforeSign = TextUtils.equals(key, "orderId")

            subscription = RetrofitUtils.getDefaultApi().courseSignInNew(body)
                    .compose(RxUtils.io_main())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CommonObserver<BaseResponse<String>>() {
                        override fun onSuccess(t: BaseResponse<String>?) {
                            t?.run {
                                // Only code 0 counts as signed in: it logs, toasts (a different
                                // text after payment) and posts MessageEvent(1300). Whatever the
                                // code, the password dialog is then cleared and closed and the
                                // coupon dialog shown.
                                if (code == 0) {
                                    BuryDataManager.getInstance().eventUb(pageName,
                                            "SignInSucceedNew")
                                    if (payBeforeSign) {
                                        ToastUtils.showShortMessage("您已完成支付\n和签到")
                                    } else {
                                        ToastUtils.showShortMessage("签到成功")
                                    }
                                    BuryDataManager.getInstance().eventUb(pageName, "SignSucceed")
                                    //发送签到成功事件
                                    EventBus.getDefault().post(MessageEvent(1300))
                                }
                            }
                            passwordInputDialog?.run {
                                clearPassword(true)
                                dismiss()
                            }
                            showCouponDialog()
                        }

                        // A failure with a message shows it in leaveDialog; handleSignError then
                        // adds code-specific toasts and puts the message into the password dialog.
                        override fun onFail(errorMsg: ApiException?) {
                            errorMsg?.run {
                                msg?.run {
                                    leaveDialog?.show(this, "SignForbiddenPopup")
                                    BuryDataManager.getInstance().eventUb(pageName, "SignFailed", "Reason", "1")
                                }
                            }
                            handleSignError(errorMsg)
                        }

                        // Hides the loading indicator shown at the top of the method, after either
                        // outcome.
                        override fun onFinish() {
                            listener?.hideLoading()
                        }
                    })
        }
    }

    /**
     * Asks the server whether the current course may be signed; any success opens the confirm
     * dialog, a failure shows the server message, and both clear signInProgress so the sign button
     * works again.
     */
    fun checkSignIn() {
        if (currentCourse != null) {
            val parameterObject = JsonObject().apply {
                addProperty("attendanceId", currentCourse?.attendanceId)
                addProperty("babyId", currentCourse?.babyId)
                addProperty("lessonDate", currentCourse?.date)
                addProperty("endTime", currentCourse?.endTime)
            }

            val content = parameterObject.toString()
            val body = content.toRequestBody()

            subscription = RetrofitUtils.getDefaultApi().signInCheck(body)
                    .compose(RxUtils.io_main())
                    .doOnSubscribe { listener?.showLoading() }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CommonObserver<BaseResponse<*>>() {
                        override fun onSuccess(t: BaseResponse<*>?) {

                            listener?.hideLoading()
                            signInProgress = false
                            showSignConfirmDialog()
                        }

                        override fun onFail(errorMsg: ApiException?) {
                            listener?.hideLoading()
                            signInProgress = false
                            errorMsg?.run {
                                msg?.run {
                                    leaveDialog?.show(this, "SignForbiddenPopup")
                                }
                            }
                        }
                    })
        }
    }

    /**
     * Fingerprint is offered only when one is enrolled and the fingerprint setting in Preferences
     * is on; otherwise the password dialog is shown directly.
     */
    fun verifyFingerprintOrPassword() {
        if (biometricManager?.hasEnrolledFingerprint() == true && Preferences.getEnableFingerPrint()) {

            // trackFingerprintPopup tags its event with message 1 when the prompt opens, 2 on a
            // failed match and 3 when error code 7 switches to the password.
            trackFingerprintPopup("1")

            biometricManager?.authenticate(object : BiometricPromptManager.OnBiometricIdentifyCallback {
                override fun onFailed() {
                    //短暂错误
                    trackFingerprintPopup("2")
                }

                // A match signs in with the stored fingerprint token under the key token instead
                // of a typed password.
                override fun onSucceeded() {
                    //指纹验证成功后不用输入支付密码，传token签到
                    submitSignIn("token", Preferences.getFingerPrintToken())
                }

                override fun onError(code: Int, reason: String) {
                    // Only error code 7 cancels the prompt and falls back to the password dialog;
                    // other codes are not handled here.
                    if (7 == code) {
                        biometricManager?.cancel()
                        //用户使用密码
                        showPasswordDialog()
                        BuryDataManager.getInstance().eventUb(pageName, "ClickFingerprintPopupInputPassword")
                        trackFingerprintPopup("3")
                    }
                }

                override fun onUsePassword() {
                    showPasswordDialog()
                    BuryDataManager.getInstance().eventUb(pageName, "ClickFingerprintPopInputPassword")
                }

                override fun onCancel() {
                    BuryDataManager.getInstance().eventUb(pageName,
                            "ClickCancelFingerprint")
                }

            }, true)
        } else {
            showPasswordDialog()
        }
    }

    /**
     * Builds the cashier page URL for the current course and passes it to the host through
     * signWithH5; the base comes from the api.base.url system property with a fallback default.
     * Nothing happens while currentCourse is null.
     */
    fun openCashierH5() {
        currentCourse?.run {
            // The string starts with "&" because it is appended to a URL that already has query
            // parameters. The result looks like
            // "&commission=10&centerId=…&attendanceId=…&courseCode=…&babyGender=…". centerId,
            // attendanceId and courseCode are URI-encoded; commission and babyGender are appended
            // as they are.
            val param = StringBuilder().apply {
                append("&")
                append("commission=")
                append(commission)
                append("&")

                append("centerId=")
                append(EncodingUtil.encodeURIComponent(centerId))
                append("&")

                append("attendanceId=")
                append(EncodingUtil.encodeURIComponent(attendanceId))
                append("&")

                append("courseCode=")
                append(EncodingUtil.encodeURIComponent(courseCode))
                append("&")

                append("babyGender=")
                append(babyGender)
            }.toString()

            listener?.signWithH5(System.getProperty("api.base.url", "https://app.example/") + "static/spa-pages/#/checkout-counter?hideTitle=true&type=cashVirtualFee" + param)
        }
    }

    /**
     * Unsubscribes only a request that is still running; a finished or absent subscription is left
     * as it is.
     */
    fun cancelPendingRequest() {
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription?.unsubscribe()
        }
    }

    /**
     * Clears the typed digits and closes the password dialog; does nothing when the dialog was
     * never created.
     */
    fun clearPasswordInputDialog() {
        passwordInputDialog?.clearPassword(true)
        passwordInputDialog?.dismiss()
    }

    /**
     * Leave is allowed only for items where neither serialLesson nor sgmLesson equals 1; others
     * get a fixed refusal dialog. A takeOffCheck request with the attendance and center ids
     * decides the rest: success hands remainingLeaveTimes and the course to toLeaveEditPage,
     * failure shows the server message in a new dialog and logs its error code.
     */
    fun doLeaveCourse(mateCourseItem: MateReserveListItemBean) {
        // Drops repeated taps while a leave check is running.
        if (leaveInProgress) return

        BuryDataManager.getInstance().eventUb(pageName, "ClickLeave")

        if (mateCourseItem.serialLesson != 1 && mateCourseItem.sgmLesson != 1) {
            // Replaces the shared currentCourse, so a sign flow started for another item now works
            // on this one.
            currentCourse = mateCourseItem.transToReserveItem()
            babyAvatar = mateCourseItem.babyId.getBabyAvatarWithBabyIdFromUser()

            currentCourse?.let { course ->
                leaveInProgress = true

                val actParameters = JsonObject()
                actParameters.addProperty("attendanceId",
                        course.attendanceId)
                actParameters.addProperty("centerId", course.centerId)

                val content = actParameters.toString()
                val body = content.toRequestBody()

                // This request is not stored in subscription, so onPause and cancelPendingRequest
                // leave it running.
                RetrofitUtils.getDefaultApi().takeOffCheck(body)
                        .compose(RxUtils.io_main())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { listener?.showLoading() }
                        .subscribe(object : CommonObserver<BaseResponse<TakeOffCheckInfo>>() {
                            override fun onSuccess(t: BaseResponse<TakeOffCheckInfo>?) {
                                leaveInProgress = false
                                t?.run {
                                    data?.run {
                                        listener?.toLeaveEditPage(remainingLeaveTimes, course)
                                    }
                                }
                            }

                            override fun onFail(errorMsg: ApiException?) {
                                if (errorMsg != null) {
                                    leaveInProgress = false
                                    fragment.context?.run {
                                        // A fresh LeaveDialog is built here, so its dismiss
                                        // listener does not touch the shared leaveDialog.
                                        val errorDialog = LeaveDialog(this, pageName)
                                        errorDialog.show(errorMsg.msg, "LeaveForbiddenPopup")
                                        errorDialog.setOnDismissListener {
                                            val map = ArrayMap<String, Any>()
                                            map["ErrorCode"] = errorMsg.code
                                            BuryDataManager.getInstance().eventUb(pageName, "CloseLeaveForbiddenPopup", map)
                                        }

                                        val map = ArrayMap<String, Any>()
                                        map["ErrorCode"] = errorMsg.code
                                        BuryDataManager.getInstance().eventUb(pageName, "DisplayLeaveForbiddenPopup", map)
                                    }
                                }
                            }

                            override fun onFinish() {
                                super.onFinish()
                                listener?.hideLoading()
                            }
                        })
            }
        } else {
            leaveDialog?.show("该课程暂未开放请假功能，如有疑问请联系中心。",
                    "LeaveForbiddenPopup")
        }
    }

    /**
     * Sign-in needs canSignin and a lesson on the current day; otherwise a fixed dialog explains
     * why. currentCourse and babyAvatar are replaced before these checks, so even a refused tap
     * changes them.
     */
    fun doSign(mateCourseItem: MateReserveListItemBean) {
        BuryDataManager.getInstance().eventUb(pageName, "ClickSign")

        currentCourse = mateCourseItem.transToReserveItem()
        babyAvatar = mateCourseItem.babyId.getBabyAvatarWithBabyIdFromUser()

        if (mateCourseItem.canSignin) {
            if (mateCourseItem.isCurrentDay()) {
                // signInProgress stays true until checkSignIn reports back, so further taps are
                // ignored meanwhile.
                if (!signInProgress) {
                    //签到
                    BuryDataManager.getInstance().eventUb(pageName, "ClickSignIn")
                    signInProgress = true
                    checkSignIn()
                }
            } else {
                leaveDialog?.show("请在课程当天签到。", "NotTodayPopup")
            }
        } else {
            leaveDialog?.show("当前中心暂未开放签到功能，敬请期待~",
                    "SignUnopenPopup")
        }
    }

    /**
     * Loads the notice banners: topBanner goes into MateDataSingleton only with a non-empty
     * imgUrl, and signBanner is kept for showCouponDialog. Null data clears both; a failure
     * changes nothing.
     */
    fun getClubNotice() {
        RetrofitUtils.getDefaultApi().clubNotice
                .compose(RxUtils.io_main())
                .subscribeOn(Schedulers.io())
                .subscribe(object : CommonObserver<BaseResponse<OfflineCourseBanner?>>() {
                    override fun onSuccess(t: BaseResponse<OfflineCourseBanner?>?) {
                        val data = t?.data
                        if (data == null) {
                            signBanner = null
                            MateDataSingleton.topBanner = null
                            return
                        }

                        if (data.topBanner?.imgUrl?.isNotEmpty() == true) {
                            MateDataSingleton.topBanner = data.topBanner
                        } else {
                            MateDataSingleton.topBanner = null
                        }

                        signBanner = data.signBanner
                        // The elvis branch covers a null topBanner, so showClubNoticeBanner(false)
                        // is reported for a missing banner as well as for one without an image.
                        data.topBanner?.run {
                            if (TextUtils.isEmpty(imgUrl)) {
                                listener?.showClubNoticeBanner(false)
                            } else {
                                BuryDataManager.getInstance().eventUb(pageName,
                                        "ShowBanner", "Url", url)
                                listener?.showClubNoticeBanner(true)
                            }
                        } ?: listener?.showClubNoticeBanner(false)
                    }

                    override fun onFail(errorMsg: ApiException?) {
                    }
                })
    }

    /**
     * situation is always 1 here; msg tells which point of the fingerprint prompt is logged.
     */
    private fun trackFingerprintPopup(msg: String) {
        val trackMap = ArrayMap<String, Any>()
        trackMap["situation"] = "1"
        trackMap["message"] = msg

        BuryDataManager.getInstance().eventUb(pageName,
                "DisplayFingerprintPopup", trackMap)
    }

    /**
     * Sends one pay-state query for signPayOrderId, replacing any earlier request; success and
     * failure both go to handlePayState, a failure as null, so an error counts like an unpaid
     * answer.
     */
    fun querySignPayState() {
        cancelPendingRequest()
        subscription = RetrofitUtils.getDefaultApi().checkSignPayState("sf", signPayOrderId)
                .compose(RxUtils.io_main())
                .subscribe(object : CommonObserver<BaseResponse<SignPayStateInfo>>() {
                    override fun onSuccess(t: BaseResponse<SignPayStateInfo>?) {
                        handlePayState(t?.data)
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        handlePayState(null)
                    }
                })
    }
    /**
     * Stops polling for good: queued ticks are removed and the handler is dropped, so later
     * pollHandler calls do nothing, and the saved order id is cleared. The request in subscription
     * is not cancelled here.
     */
    fun onDestroyClear() {
        pollHandler?.removeCallbacksAndMessages(null)
        pollHandler = null

        Preferences.saveSignPayOrderId("")
    }
    /**
     * Asks the server for the combined pay and sign state of the current course, sending date and
     * endTime joined by a space. A successful answer goes to handleCheckSignState; a failure with
     * a message shows it, then handleSignError runs.
     */
    fun queryCheckSignState() {
        currentCourse?.run {
            cancelPendingRequest()
            subscription = RetrofitUtils.getDefaultApi().checkSignState(attendanceId, babyId,
                    babyNickName, babyRealName, centerId, centerName, courseCode, "$date $endTime",
                    startTime, babyGender)
                    .compose(RxUtils.io_main())
                    .doOnSubscribe { listener?.showLoading() }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CommonObserver<BaseResponse<CheckSignStateInfo>>() {
                        override fun onSuccess(t: BaseResponse<CheckSignStateInfo>?) {
                            listener?.hideLoading()
                            handleCheckSignState(t?.data)
                        }

                        override fun onFail(errorMsg: ApiException?) {
                            if (errorMsg != null) {
                                errorMsg?.run {
                                    msg?.run {
                                        listener?.hideLoading()
                                        leaveDialog?.show(this, "SignForbiddenPopup")
                                    }
                                }

                                handleSignError(errorMsg)
                            }
                        }
                    })
        }
    }

    /**
     * Chains two requests: the center list is fetched, each center's value is gathered into a
     * centerIds array, and that array forms the body of queryPassInfo. The result replaces
     * passInfo, which the set-password checks in checkEnablePwdTip, the sign dialog and
     * showSignConfirmDialog read; until it loads, those checks skip the tip.
     */
    fun queryPassInfo() {
        val call = RetrofitUtils.getDefaultApi().centerList.observeOn(Schedulers.io())
        call.flatMap { response ->
            val centerIds = JsonArray()
            for (centerBean in response.data) {
                centerIds.add(centerBean.value)
            }

            val passInfoParam = JsonObject().apply {
                add("centerIds", centerIds)
            }
            val content = passInfoParam.toString()
            val body = content.toRequestBody()
            RetrofitUtils.getDefaultApi().queryPassInfo(body)
        }.compose(RxUtils.io_main()).subscribeOn(Schedulers.io())
                .subscribe(object : CommonObserver<BaseResponse<PassInfo>>() {
                    override fun onSuccess(t: BaseResponse<PassInfo>?) {
                        passInfo = t?.data

                        // The host decides whether the enable-password tip appears right after the
                        // pass info arrives; with no listener it does not.
                        val needShowFirst = listener?.needShowEnablePwdDialogFirst() ?: false
                        if (needShowFirst) {
                            checkEnablePwdTip()
                        }
                    }

                    override fun onFail(errorMsg: ApiException?) {}
                })
    }

    /**
     * Paid and signed counts as success, with the same toast and MessageEvent(1300) as
     * submitSignIn; paid but unsigned toasts errorMsg; unpaid opens the cashier page. Any other
     * state, or null info, does nothing.
     */
    private fun handleCheckSignState(checkSignStateInfo: CheckSignStateInfo?) {
        checkSignStateInfo?.run {
            when (pay?.state) {
                "paid" -> {
                    sign?.run {
                        when (state) {
                            "signed" -> {
                                BuryDataManager.getInstance().eventUb(pageName,
                                        "SignInSucceedNew")
                                ToastUtils.showShortMessage("签到成功")

                                //发送签到成功事件
                                EventBus.getDefault().post(MessageEvent(1300))
                            }
                            "unsigned" -> {
                                ToastUtils.showErrorShortMessage(errorMsg)
                            }
                        }
                    }
                }
                "unpaid" -> {
                    openCashierH5()
                }
            }
        }
    }

    /**
     * Maps failure codes to toasts: 102, 103 and 104 have fixed texts, and other codes toast the
     * server message only for a paid sign-in. Every non-zero code is logged and shown in the
     * password dialog, with code 3 replaced by a fixed wrong-password text; code 0 instead reaches
     * the host through onRequestError with the fallback reason.
     */
    private fun handleSignError(exception: ApiException?) {
        exception?.let {

            val reason: String

            when (it.code) {
                102 -> {
                    reason = "服务器开小差了~"
                    ToastUtils.showErrorShortMessage(reason)
                }

                103 -> {
                    reason = "网络不好，请联网后重试哦~"
                    ToastUtils.showErrorShortMessage("网络错误")
                }

                104 -> {
                    reason = "app开小差了~"
                    ToastUtils.showErrorShortMessage(reason)
                }

                else -> {
                    reason = "加载失败，点击重试~"
                    if (payBeforeSign) {
                        ToastUtils.showErrorShortMessage("签到失败，" + it.msg)
                    }
                }
            }

            if (it.code != 0) {
                BuryDataManager.getInstance().eventUb(pageName, "SignFailedNew", "reason", it.code.toString())

                var error = if (it.code != 3) it.msg else "密码错误，请重新输入！"
                passwordInputDialog?.showTips(error)
                passwordInputDialog?.clearPassword(false)
            } else {
                listener?.onRequestError(reason)
            }
        }
    }

    /**
     * Each call replaces the dismiss listener, so one close event is logged per dismissal.
     */
    fun showCertificateDialog(mateCourseItem: MateReserveListItemBean) {
        BuryDataManager.getInstance().eventUb(pageName, "ClickSignProof")

        certificateDialog?.show(mateCourseItem, mateCourseItem.babyId.getBabyAvatarWithBabyIdFromUser())
        certificateDialog?.setOnDismissListener(DialogInterface.OnDismissListener {
            BuryDataManager.getInstance().eventUb(pageName, "CloseSignProofPopup")
        })
        BuryDataManager.getInstance().eventUb(pageName, "DisplaySignProofPopup")
    }

    /**
     * Reads the order id saved in Preferences rather than the field; an empty id leaves everything
     * untouched. Queued ticks are removed first so two loops never run together, then message 1
     * starts the one-second loop.
     */
    fun startPolling() {
        signPayOrderId = Preferences.getSignPayOrderId()
        if (!TextUtils.isEmpty(signPayOrderId)) {
            pollHandler?.removeCallbacks(pollRunnable)
            pollHandler?.removeCallbacksAndMessages(null)

            listener?.showLoading()

            pollHandler?.sendEmptyMessage(1)
        }
    }

    /**
     * Shows the set-password tip instead of the confirm dialog only for a password course with a
     * non-positive commission whose centers use a pass but have none set; a positive commission
     * always reaches the dialog, since onSignClicked routes that case to payment.
     */
    fun showSignConfirmDialog() {
        currentCourse?.let {
            if (it.usePassword && !isCommissionPositive(it.commission)) {
                if (passInfo != null && passInfo?.centersUsePass!! && !passInfo?.hasPass!!) {
                    showSetPasswordTip()
                    return
                }
            }

            signConfirmDialog?.show(it, babyAvatar, pageName)
        }
    }

    /**
     * Queue cancellation follows the same serialLesson and sgmLesson rule as leave. After
     * confirmation it calls cancelWaiting with the current baby and center ids from
     * MateDataSingleton and the item's attendenceId; on success either button of the result dialog
     * posts MessageEvent(1300).
     */
    fun toCancelWaiting(item: MateReserveListItemBean) {
        BuryDataManager.getInstance().eventUb(pageName, "ClickCancel")

        if (item.serialLesson != 1 && item.sgmLesson != 1) {
            fragment.context?.run {
                val dialog = MateCourseConfirmDialog(this, object : MateCourseConfirmDialog.OnConfirmOpListener {
                    override fun onOpEnsure(chooseCheckBox: Boolean) {
                        val call = RetrofitUtils.getDefaultApi().cancelWaiting(MateDataSingleton.currentBabyId,
                                MateDataSingleton.currentCenterId, item.attendenceId)
                        call.compose(RxUtils.io_main())
                                .doOnSubscribe { listener?.showLoading() }
                                .subscribe(object : CommonObserver<BaseResponse<Any>>() {
                                    override fun onSuccess(t: BaseResponse<Any>?) {
                                        fragment.context?.run {
                                            val dialog = LeaveDialog(this, "")
                                            dialog.addLeaveDialogClickListener(object : LeaveDialog.LeaveDialogClickListener {
                                                override fun onCloseEvent() {
                                                    EventBus.getDefault().post(MessageEvent(1300))
                                                    BuryDataManager.getInstance().eventUb(pageName, "CloseConfirmCancelPopup")
                                                }

                                                override fun onYesEvent() {
                                                    EventBus.getDefault().post(MessageEvent(1300))
                                                    BuryDataManager.getInstance().eventUb(pageName, "ClickConfirmCancel")
                                                }
                                            })
                                            dialog.setOnDismissListener {
                                                BuryDataManager.getInstance().eventUb(pageName,
                                                        "CloseCancelSucceedPopup")
                                            }
                                            dialog.show("你已成功取消课程排队。", "CancelConfirmPopup")
                                            BuryDataManager.getInstance().eventUb(pageName,
                                                    "DisplayCancelSucceedPopup")
                                        }
                                    }

                                    override fun onFail(errorMsg: ApiException?) {
                                        fragment.context?.run {
                                            listener?.hideLoading()
                                            val dialog = LeaveDialog(this, pageName)
                                            dialog.setOnDismissListener {
                                                val map = ArrayMap<String, Any?>()
                                                map["ErrorCode"] = errorMsg?.code

                                                BuryDataManager.getInstance().eventUb(pageName, "CloseCancelFailedPopup", map)
                                            }

                                            dialog.show(errorMsg?.msg, "")
                                            BuryDataManager.getInstance().eventUb(pageName,
                                                    "DisplayCancelFailedPopup")
                                        }
                                    }

                                    override fun onFinish() {
                                        super.onFinish()
                                        listener?.hideLoading()
                                    }
                                })

                        // Logged as soon as the request is started, before any result.
                        BuryDataManager.getInstance().eventUb(pageName, "ClickConfirmCancel")
                    }

                    override fun onOpCancel() {}
                })
                dialog.setOnDismissListener { dialog ->
                    BuryDataManager.getInstance().eventUb(pageName, "CloseConfirmCancelPopup")
                }

                dialog.show("你正在排队预约该课程，\n确认取消吗？", "暂不取消", "确认取消")
                BuryDataManager.getInstance().eventUb(pageName,
                        "DisplayCancelConfirmPopup")
            }
        } else {
            fragment.context?.run {
                val dialog = LeaveDialog(this, pageName)
                dialog.show("该课程暂未开放取消功能，如有疑问请联系中心。",
                        "UnopenPopup")
            }
        }
    }

    /**
     * Exchange needs the same lesson flags and a true result from isAfter(24) on the lesson date
     * and start time joined by a space. The server list then decides: noAvailableCourse shows a
     * refusal, otherwise the list is stored in MateDataSingleton and the exchange page is opened
     * for this item.
     */
    fun toExchangeCourse(item: MateReserveListItemBean) {
        BuryDataManager.getInstance().eventUb(pageName, "ClickExchange")
        if (item.serialLesson != 1 && item.sgmLesson != 1) {
            if ((item.lessonDate + " " + item.startTime).isAfter(24)) {
                RetrofitUtils.getDefaultApi()
                        .getMateFindAttendanceExchangeNumList(item.babyId, item.centerId, item.attendenceId)
                        .compose(RxUtils.io_main())
                        .doOnSubscribe { listener?.showLoading() }
                        .doOnCompleted { listener?.hideLoading() }
                        .subscribe(object : CommonObserver<BaseResponse<MateExchangeCalendarBean>>() {
                            override fun onSuccess(t: BaseResponse<MateExchangeCalendarBean>?) {
                                t?.let {
                                    // A null data field ends the handler with no dialog and no
                                    // navigation.
                                    val data = it.data ?: return
                                    if(data.noAvailableCourse){
                                        fragment.context?.run {
                                            val dialog = LeaveDialog(this, "")
                                            dialog.show("暂无可更换的课程，请稍后再试。",
                                                    "NoExchangeUnopenPopup")
                                        }
                                    }else{
                                        MateDataSingleton.initExchangeCalendarData(data.list)
                                        fragment.context?.run {
                                            MateExchangeCourseListActivity.startActivity(this, item.centerName, item.centerId, item.babyId, item.lessonDate, item.attendenceId)
                                        }
                                    }
                                }
                            }

                            override fun onFail(errorMsg: ApiException?) {
                                listener?.hideLoading()
                                ToastUtils.showErrorShortMessage(errorMsg?.msg)
                            }
                        })
            } else {
                fragment.context?.run {
                    val dialog = LeaveDialog(this, "")
                    dialog.show("距离上课时间不足 24 小时，无法换课。",
                            "24HoursPopup")
                }
            }
        } else {
            fragment.context?.run {
                val dialog = LeaveDialog(this, "")
                dialog.show("该课程暂未开放换课功能，如有疑问请联系中心。",
                        "ExchangeUnopenPopup")
            }
        }
    }

    /**
     * Message 1 posts pollRunnable and re-sends itself one second later, so the loop keeps ticking
     * until removeCallbacksAndMessages(null) clears the queue in startPolling, onPayPollTimeout,
     * handlePayState or onDestroyClear.
     */
    private inner class PollHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == 1) {
                pollHandler?.post(pollRunnable)

                pollHandler?.sendEmptyMessageDelayed(1, 1000)
            }
        }
    }

    /**
     * A paid state stops the loop and signs in under the key orderId; any other state, or null,
     * defers to onPayPollTimeout, which acts only after five queries.
     */
    private fun handlePayState(signPayStateInfo: SignPayStateInfo?) {
        signPayStateInfo?.let {
            if (it.isPayState()) {
                pollHandler?.removeCallbacks(pollRunnable)
                pollHandler?.removeCallbacksAndMessages(null)

                // The order id is read from Preferences before the next lines clear it; swapping
                // these steps would sign in with an empty id.
                submitSignIn("orderId", Preferences.getSignPayOrderId())
                signPayOrderId = ""
                Preferences.saveSignPayOrderId("")
                pollCount = 0
                return
            }
        }

        onPayPollTimeout()
    }

    /**
     * Parses commission as a float; unparsable text counts as not positive. Example: "12.5" gives
     * true, "0" or "-1" false, "" or "abc" throws, is printed and gives false.
     */
    private fun isCommissionPositive(commission: String): Boolean {
        try {
            if (commission.toFloat() > 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Shares the enablePwdTipDialog instance with checkEnablePwdTip but skips the two-day
     * interval, so the tip appears on every blocked sign attempt while it is not already visible.
     */
    private fun showSetPasswordTip() {
        if (enablePwdTipDialog == null) {
            enablePwdTipDialog = EnablePwdTipDialog()
            val bundle = Bundle()
            bundle.putString("key_page_name", pageName)
            bundle.putInt("key_from", 1)
            enablePwdTipDialog?.arguments = bundle
        }

        if (enablePwdTipDialog != null && !enablePwdTipDialog?.isVisible!!) {
            // The logged event name depends on whether pageName is NewSchedule.
            val keyEvent = if ("NewSchedule" == pageName) "DisplayMyReservationSetPasswordPop" else "DisplaySetPasswordPop"
            BuryDataManager.getInstance().eventUb(pageName, keyEvent)

            enablePwdTipDialog?.show(fragment.childFragmentManager, "enablePwdTipDialog")
        }
    }

    /**
     * Cancels only the request in subscription; polling ticks keep running until handlePayState,
     * onPayPollTimeout or onDestroyClear stop them.
     */
    fun onPause() {
        cancelPendingRequest()
    }

    companion object

    /**
     * Callbacks the host implements: showLoading and hideLoading bracket requests, signWithH5
     * receives the cashier URL, and toLeaveEditPage receives the remaining leave count with the
     * course.
     */
    interface OnMateCourseSignListener {
        fun hideLoading()

        fun showLoading()

        fun signWithH5(payUrl: String)

        fun toLeaveEditPage(remainTimes: Int, reserveCourseInfo: ReserveCourseInfo)

        fun onRequestError(errorMsg: String)

        fun showClubNoticeBanner(show: Boolean)

        /**
         * Checked after pass info loads to decide whether checkEnablePwdTip runs at once.
         */
        fun needShowEnablePwdDialogFirst(): Boolean
    }
}
