/*
 * Runs the check-in, leave/cancel and queue-cancel flows for one reserved course item on behalf of
 * a hosting fragment. Public entry points such as doSign, doLeaveCourse and doCancelQueue show
 * confirmation dialogs. Confirmed actions go to a lazily created CrmCoursePresenter, which reports
 * back through the CrmCourseContract.View callbacks implemented here. Check-in passes through
 * doSign, the confirm dialog, onSignClicked, fingerprint or password verification, signCourse, and
 * then signCourseSuccess or signCourseFailed. The leave flow is guarded by leaveInProgress, which
 * the dialog close handlers and the presenter result callbacks clear. All dialogs are built lazily
 * from the fragment, so the first use needs an attached fragment, and most steps log an analytics
 * event keyed by fragment.pageName.
 */
package com.cylebex.enlighten.util.schedule

import android.os.Bundle
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.cylebex.enlighten.activity.me.setting.security.SecuritySMSCodeActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.interfaces.OnEnablePwdTipDialogListener
import com.cylebex.enlighten.mvp.contract.CrmCourseContract
import com.cylebex.enlighten.mvp.contract.CrmCoursePresenter
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.getBabyAvatarWithBabyIdFromUser
import com.cylebex.enlighten.view.CouponDialog
import com.cylebex.enlighten.view.EnablePwdTipDialog
import com.cylebex.enlighten.view.PasswordInputDialog
import com.cylebex.enlighten.view.common.OnSignConfirmClickListener
import com.cylebex.enlighten.view.crm.CrmCertificateDialog
import com.cylebex.enlighten.view.crm.CrmHintDialog
import com.cylebex.enlighten.view.crm.CrmLeaveConfirmDialog
import com.cylebex.enlighten.view.crm.CrmLeaveDialogClickListener
import com.cylebex.enlighten.view.crm.CrmSignConfirmDialog
import com.cylebex.lib_biometric.helper.BiometricPromptManager
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/**
 * 功能：课程管理类
 */
class CrmCourseManager(private var fragment: BaseFragment, private var signListener: OnCrmCourseSignListener?) : CrmCourseContract.View, OnSignConfirmClickListener<CrmReserveListItemBean> {

    /**
     * Implemented by the host. In this class, queryPassInfo asks needShowEnablePwdDialogFirst
     * before the set-password guide may appear. signCourseFailed passes its fallback message to
     * onRequestError when the error code is 0.
     */
    interface OnCrmCourseSignListener {
        fun hideLoading()

        fun onRequestError(errorMsg: String)

        fun showLoading()

        /**
         * 在签到之前是否显示引导用户设置密码的弹窗
         */
        fun needShowEnablePwdDialogFirst(): Boolean

        /**
         * 是否显示场馆公告
         */
        fun showClubNoticeBanner(show: Boolean)
    }

    /**
     * Created on demand and shared by showEnablePwdTipDialog and refreshEnablePwdTipDialog.
     * Whichever runs first fixes the key_from argument (1 or 0). Later calls reuse the instance
     * and only replace its listener, until refreshEnablePwdTipDialog dismisses it and sets it back
     * to null.
     */
    private var enablePwdTipDialog: EnablePwdTipDialog? = null
    private var currentCourseItem: CrmReserveListItemBean? = null    // 课程信息
    /**
     * Blocks a second doLeaveCourse while a leave or cancel is being confirmed or awaiting the
     * presenter. It is set in doLeaveCourse and cleared on dialog close, on zero remaining leaves,
     * and in getLeaveRemainNumFailed, leaveFailed and leaveSuccess.
     */
    private var leaveInProgress = false

    /**
     * One hint dialog serves the queue-cancel results, the not-today notice, leave failures and
     * sign failures. Each use installs its own click or dismiss listener, so the most recent
     * caller's listener is the one that fires.
     */
    private val hintDialog: CrmHintDialog by lazy { CrmHintDialog(fragment.requireContext(), fragment.pageName) }

    /**
     * 签到确认窗体
     */
    private val signConfirmDialog by lazy {
        // Passing this manager as the listener routes the dialog's confirm button to
        // onSignClicked. requireContext throws if the fragment is detached when the dialog is
        // first touched.
        CrmSignConfirmDialog(fragment.requireContext(), this)
    }

    // 密码输入窗口
    private val passwordInputDialog by lazy { PasswordInputDialog(fragment.requireActivity()) }

    // 系统的指纹识别
    private val biometricPromptManager: BiometricPromptManager by lazy { BiometricPromptManager.from(fragment.requireActivity()) }

    // 签到证明窗体
    private val certificateDialog: CrmCertificateDialog by lazy {
        // Shows the sign proof for a course; see showCertificateDialog.
        CrmCertificateDialog(fragment.requireContext())
    }

    // 休假确认对话框
    private val leaveConfirmDialog: CrmLeaveConfirmDialog by lazy {
        // Shared by the queue-cancel, active-course cancel and leave confirmations. Each flow adds
        // its listener just before show and removes it inside the handlers, so one flow's listener
        // does not answer another flow's dialog.
        CrmLeaveConfirmDialog(fragment.requireContext(), fragment.pageName)
    }

    // 签到预约成功提示窗口
    private val couponDialog: CouponDialog by lazy {
        // Shown only after a successful check-in, with the banner data held in
        // DataSingleton.signInBanner.
        CouponDialog(fragment.requireContext())
    }

    /**
     * attachView runs once, when the presenter is first used, so every presenter result is
     * delivered to the View callbacks of this manager.
     */
    private val presenter: CrmCoursePresenter by lazy {
        CrmCoursePresenter().apply {
            attachView(this@CrmCourseManager)
        }
    }

    /**
     * 先指纹识别，如果不支持再直接输入密码
     */
    private fun verifyByFingerprintOrPassword(item: CrmReserveListItemBean) {
        // The fingerprint prompt is used only when the device has an enrolled fingerprint and the
        // user has turned fingerprint check-in on in Preferences. Otherwise the password dialog
        // opens at once.
        if (biometricPromptManager.hasEnrolledFingerprint() && Preferences.getEnableFingerPrint()) {
            // Message "1" marks the prompt being shown. "2" marks a failed match and "3" the error
            // fallback, all logged through trackFingerprintPopup.
            trackFingerprintPopup("1", item.courseCode, item.courseName ?: "")
            biometricPromptManager.authenticate(object : BiometricPromptManager.OnBiometricIdentifyCallback {
                override fun onUsePassword() {
                    // BiometricPromptManager.OnBiometricIdentifyCallback
                    showPasswordInput(item)
                    // 埋点
                    BuryDataManager.getInstance().eventUb(fragment.pageName, "ClickFingerprintPopInputPassword",
                            ArrayMap<String, Any>().apply {
                                put("CourseCode", item.courseCode)
                                put("CourseName", item.courseName)
                            })
                }

                // A fingerprint match signs with key "token" and the stored fingerprint token
                // instead of a password. Because the key is not "passString", a failure here never
                // takes the wrong-password branch of signCourseFailed.
                override fun onSucceeded() {
                    // BiometricPromptManager.OnBiometricIdentifyCallback
                    signCourse("token", Preferences.getFingerPrintToken(), item)
                }

                override fun onFailed() {
                    // 埋点
                    trackFingerprintPopup("2", item.courseCode, item.courseName ?: "")
                }

                override fun onError(code: Int, reason: String) {
                    // Only error code 7 cancels the prompt and falls back to password input. Every
                    // other error code is ignored here.
                    if (7 == code) {
                        biometricPromptManager.cancel()
                        showPasswordInput(item)
                        // 埋点
                        BuryDataManager.getInstance().eventUb(fragment.pageName, "ClickFingerprintPopupInputPassword")
                        trackFingerprintPopup("3", item.courseCode, item.courseName ?: "")
                    }
                }

                // Cancelling only logs an event; no sign request is sent.
                override fun onCancel() {
                    BuryDataManager.getInstance().eventUb(fragment.pageName, "ClickCancelFingerprint",
                            ArrayMap<String, Any>().apply {
                                put("CourseCode", item.courseCode)
                                put("CourseName", item.courseName)
                            })
                }
            }, true)
        } else {
            // 如果设备不支持指纹识别，直接提示输入密码
            showPasswordInput(item)
        }
    }

    /**
     * 取消排队失败
     */
    override fun cancelQueueFailed(item: CrmReserveListItemBean, errorMsg: String) {
        // Presenter callback when a queue cancellation is rejected. The server's message is shown
        // as-is in the shared hint dialog.
        BuryDataManager.getInstance().eventUb(fragment.pageName, "ShowCancelQueueFailedPop",
                ArrayMap<String, Any>().apply {
                    put("CourseCode", item.courseCode)
                    put("CourseName", item.courseName)
                })

        hintDialog.show(errorMsg, "")
        // The dismiss listener is set after show and logs when the user closes the failure
        // message.
        hintDialog.setOnDismissListener {
            // 埋点
            BuryDataManager.getInstance().eventUb(fragment.pageName, "CloseCancelQueueFailedPop",
                    ArrayMap<String, Any>().apply {
                        put("CourseCode", item.courseCode)
                        put("CourseName", item.courseName)
                    })
        }
    }

    /**
     * 取消排队成功
     */
    override fun cancelQueueSuccess(item: CrmReserveListItemBean) {
        // Event 1803 is posted before the dialog appears, so subscribers are told even if the user
        // never closes the dialog.
        EventBus.getDefault().post(MessageEvent(1803))
        BuryDataManager.getInstance().eventUb(fragment.pageName, "ShowCancelQueueSuccessPop",
                ArrayMap<String, Any>().apply {
                    put("CourseCode", item.courseCode)
                    put("CourseName", item.courseName)
                })

        hintDialog.show("您已取消成功", "")
        hintDialog.setOnDismissListener {
            // 埋点
            BuryDataManager.getInstance().eventUb(fragment.pageName, "CloseCancelQueueSuccessPop",
                    ArrayMap<String, Any>().apply {
                        put("CourseCode", item.courseCode)
                        put("CourseName", item.courseName)
                    })
        }
    }

    /**
     * Clears the typed digits and closes the password dialog. signCourseSuccess calls it, and the
     * host may call it directly.
     */
    fun clearPasswordInputDialog() {
        passwordInputDialog.clearPassword(true)
        passwordInputDialog.dismiss()
    }

    /**
     * 取消等待排队
     */
    fun doCancelQueue(crmCourseItem: CrmReserveListItemBean) {
        // 埋点
        BuryDataManager.getInstance().eventUb(fragment.pageName, "ClickCancelQueue",
                ArrayMap<String, Any>().apply {
                    put("CourseCode", crmCourseItem.courseCode)
                    put("CourseName", crmCourseItem.courseName)
                    put("TabName", "MyReservation")
                })

        // onCloseEvent, not onYesEvent, sends the cancel request. onYesEvent only logs and
        // detaches the listener, which leaves the reservation in the queue. leaveInProgress is not
        // involved in this flow.
        leaveConfirmDialog.addLeaveDialogClickListener(object : CrmLeaveDialogClickListener {
            override fun onYesEvent() {
                // 埋点
                BuryDataManager.getInstance().eventUb(fragment.pageName, "ClickCancelQueuePopConfirm",
                        ArrayMap<String, Any>().apply {
                            put("CourseCode", crmCourseItem.courseCode)
                            put("CourseName", crmCourseItem.courseName)
                        })

                leaveConfirmDialog.removeLeaveDialogClickListener()
            }

            override fun onCloseEvent() {
                // 埋点
                BuryDataManager.getInstance().eventUb(fragment.pageName, "CloseCancelQueuePop",
                        ArrayMap<String, Any>().apply {
                            put("CourseCode", crmCourseItem.courseCode)
                            put("CourseName", crmCourseItem.courseName)
                            put("TabName", "MyReservation")
                        })

                leaveConfirmDialog.removeLeaveDialogClickListener()
                presenter.cancelQueue(crmCourseItem)
            }
        })
        // The listener is attached before show so it is in place for the first click. The last two
        // arguments are the two button labels.
        leaveConfirmDialog.show("您的预约正在排队等待中，\n确定要取消吗？", "", "继续排队", "取消排队")

        // 埋点
        BuryDataManager.getInstance().eventUb(fragment.pageName, "ShowCancelQueuePop",
                ArrayMap<String, Any>().apply {
                    put("CourseCode", crmCourseItem.courseCode)
                    put("CourseName", crmCourseItem.courseName)
                })
    }

    /**
     * 尝试请假
     */
    fun doLeaveCourse(crmCourseItem: CrmReserveListItemBean) {
        // A repeated tap during an open leave flow returns silently and logs nothing.
        if (leaveInProgress) {
            return
        }

        leaveInProgress = true

        // A courseType of "active" is cancelled after one confirmation with no quota check. Every
        // other type first asks the presenter how many leaves remain, and the reply arrives in
        // getLeaveRemainNumSuccess or getLeaveRemainNumFailed. Both paths end in
        // presenter.takeOff.
        if (TextUtils.equals(crmCourseItem.courseType, "active")) {
            BuryDataManager.getInstance().eventUb(fragment.pageName, "ClickCancel")

            leaveConfirmDialog.addLeaveDialogClickListener(object : CrmLeaveDialogClickListener {
                override fun onYesEvent() {
                    leaveConfirmDialog.removeLeaveDialogClickListener()

                    // 埋点
                    BuryDataManager.getInstance().eventUb(fragment.pageName, "ClickConfirmCancel",
                            ArrayMap<String, Any>().apply {
                                put("CourseCode", crmCourseItem.courseCode)
                                put("CourseName", crmCourseItem.courseName)
                            })

                    // leaveInProgress stays true until leaveSuccess or leaveFailed reports the
                    // outcome.
                    presenter.takeOff(crmCourseItem)
                }

                override fun onCloseEvent() {
                    leaveConfirmDialog.removeLeaveDialogClickListener()

                    // 埋点
                    BuryDataManager.getInstance().eventUb(fragment.pageName, "CloseConfirmCancelPopup",
                            ArrayMap<String, Any>().apply {
                                put("CourseCode", crmCourseItem.courseCode)
                                put("CourseName", crmCourseItem.courseName)
                            })

                    // Closing without confirming ends the flow, so the next tap can start it
                    // again.
                    leaveInProgress = false
                }
            })

            // 埋点
            BuryDataManager.getInstance().eventUb(fragment.pageName, "DisplayConfirmCancelPopup",
                    ArrayMap<String, Any>().apply {
                        put("CourseCode", crmCourseItem.courseCode)
                        put("CourseName", crmCourseItem.courseName)
                    })
            leaveConfirmDialog.show("取消后将不可参与该课程，确认取消吗？", "确认取消", "继续取消", "暂不取消")
        } else {
            // 请假
            BuryDataManager.getInstance().eventUb(fragment.pageName, "ClickLeave")

            // 获取请假剩余次数
            presenter.takeOffCheck(DataSingleton.currentCenterId, crmCourseItem)
        }
    }

    /**
     * 签到
     */
    fun doSign(item: CrmReserveListItemBean) {
        // 埋点
        BuryDataManager.getInstance().eventUb(fragment.pageName, "ClickSign",
                ArrayMap<String, Any>().apply {
                    put("CourseCode", item.courseCode)
                    put("CourseName", item.courseName)
                })

        // The checks run in order. First, the center must have sign-in enabled (ableSign 1). Next,
        // the course must be today. Then, if a password is required (ablePassword 1) but none is
        // set, the set-password guide appears. Only after all three does the confirm dialog show.
        // For example, ableSign 1, a course today, ablePassword 1 and hasPass true lead to the
        // confirm dialog and then to fingerprint or password in onSignClicked.
        if (DataSingleton.centerConfig.reservation.ableSign != 1) {
            // 当前中心未开放签到
            hintDialog.show("当前中心暂未开放签到功能，敬请期待~", "SignUnopenPopup")
        } else if (!item.isCurrentDay) {
            // 埋点
            BuryDataManager.getInstance().eventUb(fragment.pageName, "DisplayNotTodayPopup",
                    ArrayMap<String, Any>().apply {
                        put("CourseCode", item.courseCode)
                        put("CourseName", item.courseName)
                    })

            // The not-today notice only logs its close; it sends no request.
            hintDialog.addLeaveDialogClickListener(object : CrmLeaveDialogClickListener {
                override fun onYesEvent() {
                    // 埋点
                    BuryDataManager.getInstance().eventUb(fragment.pageName, "CloseNotTodayPopup",
                            ArrayMap<String, Any>().apply {
                                put("CourseCode", item.courseCode)
                                put("CourseName", item.courseName)
                            })
                }
            })
            hintDialog.show("请在课程当天签到。", "")
        } else if (DataSingleton.centerConfig.reservation.ablePassword == 1
                && !DataSingleton.centerConfig.reservation.hasPass) {
            // 需要密码但尚未设置，引导设置密码
            BuryDataManager.getInstance().eventUb(fragment.pageName, "DisplayReservationSetPasswordPop")
            // The reservation variant of the guide (key_from 1). Unlike refreshEnablePwdTipDialog,
            // it has no two-day limit and shows on every qualifying tap.
            showEnablePwdTipDialog()
        } else {
            // The avatar lookup runs only when the item has a babyId. Otherwise null is
            // passed.
            signConfirmDialog.show(item,
                    item.babyId?.let { it.getBabyAvatarWithBabyIdFromUser() },
                    fragment.pageName)
        }
    }

    /**
     * Logs DisplayFingerprintPopup with a fixed situation "1" and the caller's message code. The
     * map allows null values, so a missing course code is still logged.
     */
    private fun trackFingerprintPopup(message: String, courseCode: String?, courseName: String) {
        val params: MutableMap<String, Any?> = ArrayMap<String, Any?>().apply {
            put("situation", "1")
            put("Message", message)
            put("CourseCode", courseCode)
            put("CourseName", courseName)
        }
        // 埋点
        BuryDataManager.getInstance().eventUb(fragment.pageName, "DisplayFingerprintPopup", params)
    }

    /**
     * Clears the leave guard so the user can try again, and shows the presenter's message as an
     * error toast.
     */
    override fun getLeaveRemainNumFailed(msg: String?) {
        leaveInProgress = false
        ToastUtils.showErrorShortMessage(msg)
    }

    override fun getLeaveRemainNumSuccess(remainNum: Int, item: CrmReserveListItemBean) {
        // A quota of zero or less ends the flow with a toast and no dialog. For example, remainNum
        // 0 clears leaveInProgress and returns; remainNum 3 opens the confirmation stating 3
        // remaining.
        if (remainNum <= 0) {
            ToastUtils.showErrorShortMessage("剩余请假次数已用完")
            leaveInProgress = false
            return
        }

        leaveConfirmDialog.addLeaveDialogClickListener(object : CrmLeaveDialogClickListener {
            override fun onYesEvent() {
                leaveConfirmDialog.removeLeaveDialogClickListener()
                // 埋点
                BuryDataManager.getInstance().eventUb(fragment.pageName, "ClickConfirmLeave",
                        ArrayMap<String, Any>().apply {
                            put("CourseCode", item.courseCode)
                            put("CourseName", item.courseName)
                        })

                // leaveInProgress stays set here and is cleared by leaveSuccess or leaveFailed.
                presenter.takeOff(item)
            }

            override fun onCloseEvent() {
                leaveConfirmDialog.removeLeaveDialogClickListener()

                // 埋点
                BuryDataManager.getInstance().eventUb(fragment.pageName, "CloseConfirmLeavePopup",
                        ArrayMap<String, Any>().apply {
                            put("CourseCode", item.courseCode)
                            put("CourseName", item.courseName)
                        })

                leaveInProgress = false
            }
        })

        // The remaining count comes from the server. The cost shown is the constant 1 written into
        // the template.
        leaveConfirmDialog.show("当前剩余请假次数为 $remainNum 次，本次请假会消耗${1}次，确认请假吗？",
                "确认请假", "确认", "取消")

        // 埋点
        BuryDataManager.getInstance().eventUb(fragment.pageName, "DisplayConfirmLeavePopup",
                ArrayMap<String, Any>().apply {
                    put("CourseCode", item.courseCode)
                    put("CourseName", item.courseName)
                })
    }

    /**
     * The guard is cleared before the dialog appears, so the user can retry while the failure
     * message is still open. Event names switch on courseType, "active" meaning cancellation and
     * any other type meaning leave.
     */
    override fun leaveFailed(item: CrmReserveListItemBean, errorMessage: String?) {
        leaveInProgress = false

        // 埋点
        BuryDataManager.getInstance().eventUb(fragment.pageName, if (TextUtils.equals(item.courseType, "active"))
            "DisplayCancelFailedPopup" else "DisplayLeaveFailedPopup",
                ArrayMap<String, Any>().apply {
                    put("CourseCode", item.courseCode)
                    put("CourseName", item.courseName)
                    put("ErrorMessage", errorMessage)
                })

        // The listener removes itself on confirm so it does not fire for a later use of the shared
        // hint dialog.
        hintDialog.addLeaveDialogClickListener(object : CrmLeaveDialogClickListener {
            override fun onYesEvent() {
                // 埋点
                BuryDataManager.getInstance().eventUb(fragment.pageName, if (TextUtils.equals(item.courseType, "active"))
                    "CloseCancelFailedPopup" else "CloseLeaveFailedPopup",
                        ArrayMap<String, Any>().apply {
                            put("CourseCode", item.courseCode)
                            put("CourseName", item.courseName)
                            put("ErrorMessage", errorMessage)
                        })

                hintDialog.removeLeaveDialogClickListener()
            }

            override fun onCloseEvent() {}
        })
        // Shows the presenter's error message unchanged.
        hintDialog.show(errorMessage, "")
    }

    override fun leaveSuccess(item: CrmReserveListItemBean) {
        leaveInProgress = false

        // The toast text follows the same "active" test used to choose between cancel and leave in
        // doLeaveCourse.
        if (TextUtils.equals(item.courseType, "active")) {
            ToastUtils.showShortMessage("取消成功")
        } else {
            ToastUtils.showShortMessage("请假成功")
        }

        // 埋点
        BuryDataManager.getInstance().eventUb(fragment.pageName, if (TextUtils.equals(item.courseType, "active"))
            "CancelSucceed" else "LeaveSucceed",
                ArrayMap<String, Any>().apply {
                    put("CourseCode", item.courseCode)
                    put("CourseName", item.courseName)
                })

        // Event 1801 is posted after the toast and the log for both cancellations and leaves.
        EventBus.getDefault().post(MessageEvent(1801))
    }

    /**
     * 检查是否要提示用户去设置密码
     */
    fun queryPassInfo() {
        // The guide is considered only when the host explicitly returns true; a null listener or
        // false skips it.
        if (signListener?.needShowEnablePwdDialogFirst() == true) {
            refreshEnablePwdTipDialog()
        }
    }

    /**
     * 显示去设置密码的引导
     */
    private fun showEnablePwdTipDialog() {
        // Built once, with key_from 1 marking the reservation entry point. If
        // refreshEnablePwdTipDialog created it first, it is reused with key_from 0.
        if (enablePwdTipDialog == null) {
            enablePwdTipDialog = EnablePwdTipDialog()
            val bundle = Bundle()
            bundle.putString("key_page_name", fragment.pageName)
            bundle.putInt("key_from", 1)
            enablePwdTipDialog?.arguments = bundle
        }
        // The listener is replaced on each call so that the reservation event names are logged.
        enablePwdTipDialog?.setOnEnablePwdTipDialogListener(object : OnEnablePwdTipDialogListener {
            override fun onDismiss() {
                BuryDataManager.getInstance().eventUb(fragment.pageName, "CloseReservationSetPasswordPop")
            }

            override fun onShow() {
                BuryDataManager.getInstance().eventUb(fragment.pageName, "DisplayReservationSetPasswordPop")
            }

            override fun onClickSetBtn() {
                BuryDataManager.getInstance().eventUb(fragment.pageName, "ClickReservationSetButton")
            }
        })

        // Showing only when not already visible stops a repeated tap from adding the same fragment
        // dialog twice.
        if (enablePwdTipDialog?.isVisible == false) {
            enablePwdTipDialog?.show(fragment.childFragmentManager, "enablePwdTipDialog")
        }
    }

    /**
     * 显示签到证明窗口
     */
    fun showCertificateDialog(crmCourseItem: CrmReserveListItemBean) {
        // The child's avatar is looked up from the item's babyId and passed to the dialog with the
        // course.
        BuryDataManager.getInstance().eventUb(fragment.pageName, "ClickSignProof")
        certificateDialog.show(crmCourseItem, crmCourseItem.babyId.getBabyAvatarWithBabyIdFromUser())
        // The dismiss listener is set after show and logs the close together with the course.
        certificateDialog.setOnDismissListener {
            // 埋点
            BuryDataManager.getInstance().eventUb(fragment.pageName, "CloseSignProofPopup",
                    ArrayMap<String, Any>().apply {
                        put("CourseCode", crmCourseItem.courseCode)
                        put("CourseName", crmCourseItem.courseName)
                    })
        }

        // 埋点
        BuryDataManager.getInstance().eventUb(fragment.pageName, "DisplaySignProofPopup",
                ArrayMap<String, Any>().apply {
                    put("CourseCode", crmCourseItem.courseCode)
                    put("CourseName", crmCourseItem.courseName)
                })
    }

    /**
     * 签到失败
     */
    override fun signCourseFailed(item: CrmReserveListItemBean, passKey: String?, passValue: String?, exception: ApiException?) {
        // A missing exception ends the handler with no UI change, so an open password dialog stays
        // as it is.
        if (exception == null) return

        val errMsg: String
        // Codes 102, 103 and 104 show a toast immediately. errMsg reaches the host only in the
        // final branch below, which runs when the code is 0; errMsg then holds the else-branch
        // text.
        when (exception.code) {
            102 -> {
                errMsg = "服务器开小差了~"
                ToastUtils.showErrorShortMessage(errMsg)
            }
            // 网络连接出错
            103 -> {
                ToastUtils.showErrorShortMessage("网络错误")
                errMsg = "网络不好，请联网后重试哦~"
            }
            104 -> {
                errMsg = "app开小差了~"
                ToastUtils.showErrorShortMessage(errMsg)
            }

            else -> {
                errMsg = "加载失败，点击重试~"
            }
        }

        // A code 1 on a password attempt counts as a wrong password. The dialog stays open, shows
        // the server's message as a tip and is cleared for another six digits. A code 1 on a
        // fingerprint "token" attempt falls through to the next branch.
        if (exception.code == 1 && passKey == "passString") {
            // 密码框输错
            // 埋点
            BuryDataManager.getInstance().eventUb(fragment.pageName, "PasswordWrong",
                    ArrayMap<String, Any>().apply {
                        put("CourseCode", item.courseCode)
                        put("CourseName", item.courseName)
                        put("ErrorMessage", exception.msg)
                    })

            passwordInputDialog.showTips(exception.msg)
            passwordInputDialog.clearPassword(false)
        } else if (exception.code != 0) {
            // Any other non-zero failure closes the password dialog before the failure message
            // appears.
            if (passwordInputDialog.isShowing) {
                passwordInputDialog.clearPassword(false)
                passwordInputDialog.dismiss()
            }
            // On a password attempt that failed with a code other than 1, the password is logged
            // as correct.
            if (passKey == "passString") {
                // 埋点
                BuryDataManager.getInstance().eventUb(fragment.pageName, "PasswordRight",
                        ArrayMap<String, Any>().apply {
                            put("CourseCode", item.courseCode)
                            put("CourseName", item.courseName)
                        })
            }

            // The listener removes itself after logging the close, so later users of hintDialog do
            // not inherit it.
            hintDialog.addLeaveDialogClickListener(object : CrmLeaveDialogClickListener {
                override fun onYesEvent() {
                    // 埋点
                    BuryDataManager.getInstance().eventUb(fragment.pageName, "CloseSignFailedPopup",
                            ArrayMap<String, Any>().apply {
                                put("CourseCode", item.courseCode)
                                put("CourseName", item.courseName)
                                put("ErrorMessage", exception.msg)
                            })

                    hintDialog.removeLeaveDialogClickListener()
                }

                override fun onCloseEvent() {}
            })

            // 埋点
            BuryDataManager.getInstance().eventUb(fragment.pageName, "DisplaySignFailedPopup",
                    ArrayMap<String, Any>().apply {
                        put("CourseCode", item.courseCode)
                        put("CourseName", item.courseName)
                        put("ErrorMessage", exception.msg)
                    })

            hintDialog.show(exception.msg, "")
        } else {
            // Reached only for code 0; the host decides how to show errMsg.
            signListener?.onRequestError(errMsg)
        }
    }

    /**
     * 签到成功
     */
    override fun signCourseSuccess(item: CrmReserveListItemBean, passKey: String?, passValue: String?) {
        // The order is toast, logs, event 1802, closing the password dialog, then the coupon
        // popup. So the popup never sits on top of an open password dialog.
        ToastUtils.showShortMessage("签到成功")
        if (passKey == "passString") {
            // 埋点
            BuryDataManager.getInstance().eventUb(fragment.pageName, "PasswordRight",
                    ArrayMap<String, Any>().apply {
                        put("CourseCode", item.courseCode)
                        put("CourseName", item.courseName)
                    })
        }

        // 埋点
        BuryDataManager.getInstance().eventUb(fragment.pageName, "SignSucceed",
                ArrayMap<String, Any>().apply {
                    put("CourseCode", item.courseCode)
                    put("CourseName", item.courseName)
                })

        EventBus.getDefault().post(MessageEvent(1802))
        clearPasswordInputDialog()
        showSignResourcePopup()
    }

    /**
     * The schedule-page variant of the guide (key_from 0). It appears only while a password is
     * required and unset, and at most once every two days.
     */
    private fun refreshEnablePwdTipDialog() {
        val ablePass = DataSingleton.centerConfig.reservation.ablePassword
        if (ablePass == 1 && !DataSingleton.centerConfig.reservation.hasPass) {
            if (enablePwdTipDialog == null) {
                enablePwdTipDialog = EnablePwdTipDialog()
                val bundle = Bundle()
                bundle.putString("key_page_name", fragment.pageName)
                bundle.putInt("key_from", 0)
                enablePwdTipDialog?.arguments = bundle
            }
            enablePwdTipDialog?.setOnEnablePwdTipDialogListener(object : OnEnablePwdTipDialogListener {
                override fun onDismiss() {
                    BuryDataManager.getInstance().eventUb(fragment.pageName, "CloseScheduleSetPasswordPop")
                }

                override fun onShow() {
                    BuryDataManager.getInstance().eventUb(fragment.pageName, "DisplayScheduleSetPasswordPop")
                }

                override fun onClickSetBtn() {
                    BuryDataManager.getInstance().eventUb(fragment.pageName, "ClickScheduleSetButton")
                }
            })

            if (enablePwdTipDialog?.isVisible == false) {
                // The saved time plus two days is compared with now. For example, a last alert on
                // day 10 at 12:00 allows the next one only after day 12 at 12:00. Calendar.add
                // carries over into the year, so late-December times work too.
                val lastAlertTime = Preferences.getLastAlertEnablePwdDlgTime()
                val lastAlertTimeCalendar = Calendar.getInstance()
                lastAlertTimeCalendar.timeInMillis = lastAlertTime
                lastAlertTimeCalendar.add(Calendar.DAY_OF_YEAR, 2)
                val timeNow = System.currentTimeMillis()
                val nowCalendar = Calendar.getInstance()
                nowCalendar.timeInMillis = timeNow
                if (nowCalendar.after(lastAlertTimeCalendar)) {
                    // 每两天最多弹出一次窗口
                    Preferences.saveLastAlertEnablePwdDlgTime(timeNow)
                    enablePwdTipDialog?.show(fragment.childFragmentManager, "")
                }
            }
        } else {
            // Once a password is no longer needed or has been set, a visible guide is closed and
            // dropped. The next creation then builds fresh arguments.
            if (enablePwdTipDialog?.isVisible == true) {
                enablePwdTipDialog?.dismiss()
                enablePwdTipDialog = null
            }
        }
    }

    /**
     * 显示签到密码输入窗口
     *
     * @param reserveCourseInfo 预约课程信息
     */
    private fun showPasswordInput(reserveCourseInfo: CrmReserveListItemBean) {
        // Runs on every change to the input. Six characters send the sign request with key
        // "passString". Any shorter length hides the tip, so typing after a wrong password clears
        // the old error.
        passwordInputDialog.setPasswordWatcher { pwd ->
            if (pwd.length == 6) {
                signCourse("passString", pwd, reserveCourseInfo)
            } else {
                passwordInputDialog.dismissTips()
            }
        }

        // 关闭密码框如何做
        passwordInputDialog.setOnDismissListener {
            // 埋点
            BuryDataManager.getInstance().eventUb(fragment.pageName, "CloseVerifyPasswordPopup",
                    ArrayMap<String, Any>().apply {
                        put("CourseCode", reserveCourseInfo.courseCode)
                        put("CourseName", reserveCourseInfo.courseName)
                    })
        }

        // 忘记密码点击
        passwordInputDialog.setOnForgotPasswordListener {
            // 埋点
            BuryDataManager.getInstance().eventUb(fragment.pageName, "ClickForgetPassword",
                    ArrayMap<String, Any>().apply {
                        put("CourseCode", reserveCourseInfo.courseCode)
                        put("CourseName", reserveCourseInfo.courseName)
                    })
            // Forgetting the password opens the SMS code screen, passing 1 and the course item.
            SecuritySMSCodeActivity.openCrmSecuritySMSCodeActivity(fragment.context,
                    1, reserveCourseInfo)
        }

        // 埋点
        BuryDataManager.getInstance().eventUb(fragment.pageName, "DisplayVerifyPasswordPopup",
                ArrayMap<String, Any>().apply {
                    put("CourseCode", reserveCourseInfo.courseCode)
                    put("CourseName", reserveCourseInfo.courseName)
                })

        // All three listeners are reset before show so they refer to this item and not to one from
        // an earlier call.
        passwordInputDialog.show()
    }

    /**
     * 签到成功弹出签到预约资源窗口
     */
    private fun showSignResourcePopup() {
        // Uses the hosting activity and the banner data from DataSingleton.
        couponDialog.show(DataSingleton.signInBanner, fragment.activity, fragment.pageName)
        // 埋点
        BuryDataManager.getInstance().eventUb(fragment.pageName, "DisplaySignResourcePopup")
    }

    /**
     * 签到确定按钮点击
     */
    override fun onSignClicked(reserveCourseInfo: CrmReserveListItemBean?) {
        // With ablePassword 1, check-in needs fingerprint or password verification. Otherwise it
        // signs directly with a null key and value. A null item does nothing in either case.
        if (DataSingleton.centerConfig.reservation.ablePassword == 1) {
            // 需要密码预约
            if (reserveCourseInfo != null) {
                verifyByFingerprintOrPassword(reserveCourseInfo)
            }
        } else if (reserveCourseInfo != null) {
            signCourse(null, null, reserveCourseInfo)
        }
    }

    /**
     * The loading and error callbacks go to the fragment, not to signListener.
     */
    override fun hideLoading() {
        fragment.hideLoading()
    }

    override fun showError(msg: String?, code: Int) {
        fragment.showError(msg, code)
    }

    override fun showLoading() {
        fragment.showLoading()
    }

    /**
     * 签到请求
     */
    fun signCourse(paramKey: String?, paramValue: String?, reserveCourseInfo: CrmReserveListItemBean) {
        // The only path to presenter.sign. The key is "passString" for a password, "token" for a
        // fingerprint or null when no password is needed. The same key and value come back in
        // signCourseSuccess and signCourseFailed, which use them to choose what to log and show.
        presenter.sign(reserveCourseInfo, paramKey, paramValue)
    }
}
