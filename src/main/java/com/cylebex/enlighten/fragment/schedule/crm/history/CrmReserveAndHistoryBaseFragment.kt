/*
 * Serves as the shared base for CRM reservation and history course lists. Item actions (leave,
 * cancel queue, sign, view certificate) go to a lazily created CrmCourseManager. Item taps are
 * logged as analytics events and then open the item's detail URL. changeCenter stores the center
 * and baby ids before asking the subclass to reload. EventBus registration spans onViewCreated to
 * onDestroyView, so reload events reach the fragment only while its view exists, and only a
 * visible fragment acts on them.
 */
package com.cylebex.enlighten.fragment.schedule.crm.history

import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.common.OnReserveItemClickListener
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.schedule.CrmCourseManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * CRM 预约/历史排课页 Fragment
 */
abstract class CrmReserveAndHistoryBaseFragment : BaseFragment(), CrmCourseManager.OnCrmCourseSignListener,
    OnReserveItemClickListener<CrmReserveListItemBean> {

    /**
     * Written together with babyId by changeCenter just before doChangeCenterOrRefresh runs, so
     * the subclass reload reads the new pair.
     */
    var currentCenterId = ""

    var babyId = ""

    /**
     * CRM 预约操作管理
     */
    val crmCourseManager by lazy { CrmCourseManager(this, this) }

    override fun needShowEnablePwdDialogFirst(): Boolean = false

    override fun showClubNoticeBanner(show: Boolean) {

    }

    override fun onRequestError(errorMsg: String) {

    }

    /**
     * Subclass reload hook, called from changeCenter and from the MessageEvent types handled in
     * onMessageEvent.
     */
    abstract fun doChangeCenterOrRefresh()

    /**
     * 切换场馆
     */
    fun changeCenter(currentCenterId: String, babyId: String) {
        // Both ids are assigned before the reload call; reversing the order would make the
        // subclass load with the previous center or baby.
        this.currentCenterId = currentCenterId
        this.babyId = babyId
        doChangeCenterOrRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so each recreated view registers again
        // without a duplicate subscription.
        EventBus.getDefault().unregister(this)
    }

    override fun onExchangeItemClick(item: CrmReserveListItemBean) {
        super.onExchangeItemClick(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {

        // A hidden fragment skips the reload here and keeps its old data until a later event or
        // changeCenter.
        if (isVisible.not()) return

        when (event.type) {
            35 -> {
                doChangeCenterOrRefresh()
                // For this event type the password input dialog is also cleared, after the reload
                // has been started.
                crmCourseManager.clearPasswordInputDialog()
            }
            250, 1801, 1802, 1803 -> {
                doChangeCenterOrRefresh()
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Pass info is queried again on every resume, not only on first display.
        crmCourseManager.queryPassInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)
    }

    override fun onLeaveClick(item: CrmReserveListItemBean) {
        crmCourseManager.doLeaveCourse(item)
    }

    override fun onQueueCancelClick(item: CrmReserveListItemBean) {
        crmCourseManager.doCancelQueue(item)
    }

    /**
     * 课程条目的点击埋点
     *
     * @param isHistory true表示历史排课
     */
    override fun onRootItemClick(isHistory: Boolean, item: CrmReserveListItemBean) {
        // The event name depends on isHistory, and the parameters carry course code, name and a
        // numeric status from statusToCode.
        BuryDataManager.getInstance().eventUb(getPageName(), if (isHistory) {
            "ClickHistoryCourse"
        } else {
            "ClickReservationCourse"
        }, ArrayMap<String, Any?>().apply {
            put("CourseCode", item.courseCode)
            put("CourseName", item.courseName)
            put("Status", statusToCode(item.lessonStatus))
        })
        // The detail URL is opened only after the analytics event has been sent.
        SchemeJumpUtil.dealSchemeJump(context, item.detailURL)
    }

    override fun onSignClick(item: CrmReserveListItemBean) {
        crmCourseManager.doSign(item)
    }

    override fun onViewSignClick(item: CrmReserveListItemBean) {
        crmCourseManager.showCertificateDialog(item)
    }

    /**
     * Maps a lesson status string to an analytics number, for example "leave" gives 2; any string
     * not listed gives 5.
     */
    private fun statusToCode(lessonStatus: String): Int {
        return when (lessonStatus) {
            "book" -> {
                1
            }
            "leave" -> {
                2
            }
            "absenteeism" -> {
                3
            }
            "signIn" -> {
                4
            }
            else -> {
                5
            }
        }
    }
}
