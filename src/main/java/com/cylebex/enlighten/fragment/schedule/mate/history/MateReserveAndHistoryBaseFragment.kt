/*
 * Base fragment for the mate reservation and history lists. It turns list item clicks into calls
 * on a MateCourseManager and reloads data through the subclass's doChangeCenterOrRefresh.
 * onViewCreated registers with EventBus and builds the manager, and onDestroyView clears the
 * manager and unregisters, so bus events reach the fragment only between those two calls. Bus
 * events can reload the list, close the host activity or start order polling. changeCenter stores
 * new ids before reloading. The manager calls back through the listener overrides to open H5
 * signing or the leave page.
 */
package com.cylebex.enlighten.fragment.schedule.mate.history

import android.os.Bundle
import android.util.ArrayMap
import android.view.View

import com.cylebex.enlighten.activity.schedule.mate.AskForLeaveActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MateReserveListItemBean
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.ReserveCourseInfo
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.common.OnReserveItemClickListener
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.schedule.MateCourseManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mate预约列表和历史列表基类Fragment
 */
abstract class MateReserveAndHistoryBaseFragment : BaseFragment(), OnReserveItemClickListener<MateReserveListItemBean>, MateCourseManager.OnMateCourseSignListener {

    /**
     * Created in onViewCreated and null before that, so every use goes through ?. and does nothing
     * until then.
     */
    var mateCourseManager: MateCourseManager? = null
    /**
     * babyId and currentCenterId stay empty strings until changeCenter first sets them.
     */
    var babyId: String = ""
    var currentCenterId: String = ""

    /**
     * 重新请求数据
     */
    abstract fun doChangeCenterOrRefresh()

    override fun onRequestError(errorMsg: String) {
    }

    override fun needShowEnablePwdDialogFirst(): Boolean {
        return false
    }

    override fun showClubNoticeBanner(show: Boolean) {
    }

    /**
     * 切换宝贝校区之后请求数据
     */
    fun changeCenter(currentCenterId: String, babyId: String) {
        // Both ids are stored before doChangeCenterOrRefresh runs, so the reload sees the new baby
        // and center.
        this.currentCenterId = currentCenterId
        this.babyId = babyId
        doChangeCenterOrRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The manager is cleared but not set to null, so calls after this still reach the same
        // instance.
        mateCourseManager?.onDestroyClear()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread and ignores events while the fragment is not visible. Type 1300
     * finishes the activity when currenOp is "op_change" and reloads otherwise. Type 35 reloads
     * and clears the password dialog, type 250 only reloads, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (isVisible) {
            when (event.type) {
                1300 -> {
                    val bean = event.mateCourseOpOkInfo
                    // With the literal on the left, a null bean or currenOp compares false and
                    // falls through to a reload.
                    if ("op_change" == bean?.currenOp) {
                        activity?.finish()
                    } else {
                        doChangeCenterOrRefresh()
                    }
                }
                35 -> {
                    doChangeCenterOrRefresh()
                    mateCourseManager?.clearPasswordInputDialog()
                }
                250 -> doChangeCenterOrRefresh()
            }
        }
    }

    /**
     * No thread mode is given, so this uses EventBus's default POSTING mode on the poster's
     * thread. Unlike onMessageEvent, it has no visibility check, and both subscribers receive
     * every MessageEvent.
     */
    @Subscribe
    fun onOrderPollingMessageEvent(event: MessageEvent) {
        if (event.type == 34) {
            mateCourseManager?.startPolling()
        }
    }

    override fun onPause() {
        super.onPause()
        mateCourseManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Pass info is queried again on every resume, not only on the first one.
        mateCourseManager?.queryPassInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // The fragment is passed both as host and as the sign listener, so the manager's callbacks
        // land in the overrides below.
        mateCourseManager = MateCourseManager(this, pageName, this)
    }

    override fun signWithH5(payUrl: String) {
        activity?.let {
            SchemeJumpUtil.dealSchemeJump(it, payUrl)
        }
    }

    override fun toLeaveEditPage(remainTimes: Int, reserveCourseInfo: ReserveCourseInfo) {
        activity?.let {
            AskForLeaveActivity.start(it, remainTimes, reserveCourseInfo.attendanceId, reserveCourseInfo.babyId, reserveCourseInfo.date, reserveCourseInfo.endTime, Preferences.getCustomerId(),
                    reserveCourseInfo.babyNickName, reserveCourseInfo.babyRealName, reserveCourseInfo.babyGender, reserveCourseInfo.startTime,
                    reserveCourseInfo.centerName, reserveCourseInfo.courseCode, reserveCourseInfo.centerId)
        }
    }

    override fun shouldShowBtn(): Boolean {
        // Uses the default body from OnReserveItemClickListener, named explicitly through the
        // qualified super.
        return super<OnReserveItemClickListener>.shouldShowBtn()
    }

    override fun onExchangeItemClick(item: MateReserveListItemBean) {
        mateCourseManager?.toExchangeCourse(item)
    }

    override fun onSignClick(item: MateReserveListItemBean) {
        mateCourseManager?.doSign(item)
    }

    override fun onViewSignClick(item: MateReserveListItemBean) {
        mateCourseManager?.showCertificateDialog(item)
    }

    override fun onLeaveClick(item: MateReserveListItemBean) {
        mateCourseManager?.doLeaveCourse(item)
    }

    override fun onQueueCancelClick(item: MateReserveListItemBean) {
        mateCourseManager?.toCancelWaiting(item)
    }

    override fun onRootItemClick(isHistory: Boolean, item: MateReserveListItemBean) {
        SchemeJumpUtil.dealSchemeJump(context, item.detailURL)
        // Maps lessonStatus codes to 1–8 for logging. For example, "1504003" gives 3, and a null
        // or unknown code gives 0.
        val status = when (item.lessonStatus) {
            "1504001" -> 1
            "1504002" -> 2
            "1504003" -> 3
            "1504004" -> 4
            "1504005" -> 5
            "1504006" -> 6
            "1504007" -> 7
            "1504008" -> 8
            else -> 0
        }
        // History items log ClickHistoryCourse; every other item logs
        // ClickReservationCourse.
        val location = if (isHistory) "ClickHistoryCourse" else "ClickReservationCourse"
        // Logs under pageName with the chosen location and the mapped Status.
        BuryDataManager.getInstance().eventUb(pageName, location,
                ArrayMap<String, Any>().apply { put("Status", status) }
        )
    }
}
