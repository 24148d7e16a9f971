/*
 * Screen where the user either reserves a lesson or joins its waiting queue. The mode comes from
 * the "extra_intent_op" extra and is kept in op, which also drives the confirmation steps.
 * onCreate shows the matching layout and asks ReservePresenter for the lesson details, which come
 * back through getCourseInfoSuccess. A confirm click runs the time check, then reaches onOpEnsure,
 * which submits the request or asks again. The presenter's success or failure callbacks show
 * leaveDialog; on success, closing it posts an EventBus MessageEvent and finishes the activity.
 */
package com.cylebex.enlighten.activity.schedule.crm.reserve

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.crm.CrmCourseOpOkInfo
import com.cylebex.enlighten.bean.crm.CrmLessonListItemInnerBean
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.bean.crm.getCrmCourseCodeBackDrawable
import com.cylebex.enlighten.databinding.ActivityStoreCrmCourseReservationBinding
import com.cylebex.enlighten.mvp.contract.ReserveContract
import com.cylebex.enlighten.mvp.contract.ReservePresenter
import com.cylebex.enlighten.util.isAfter
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.crm.CourseConfirmDialog
import com.cylebex.enlighten.view.crm.CrmHintDialog
import com.cylebex.enlighten.view.crm.CrmLeaveDialogClickListener
import org.greenrobot.eventbus.EventBus

/**
 * Serves as the presenter's view and as the listener for CourseConfirmDialog, so both dialog
 * answers and network results come back into this class.
 */
class CrmCourseOpActivity : BaseActivity(), ReserveContract.View, CourseConfirmDialog.OnConfirmOpListener {
    companion object {
        const val OP_RESERVATION = "reservation"
        const val OP_QUEUE = "waiting"

        /**
         * The two launchers differ only in the op value they put in the intent; the lesson bean
         * goes in as a Parcelable extra.
         */
        @JvmStatic
        fun startQueue(context: Context, item: CrmLessonListItemInnerBean) {
            Intent(context, CrmCourseOpActivity::class.java).apply {
                putExtra("extra_intent_op", OP_QUEUE)
                putExtra("extra_item_lesson_list", item)
            }.startActivitySafely(context)
        }

        @JvmStatic
        fun startReserve(context: Context, item: CrmLessonListItemInnerBean) {
            Intent(context, CrmCourseOpActivity::class.java).apply {
                putExtra("extra_intent_op", OP_RESERVATION)
                putExtra("extra_item_lesson_list", item)
            }.startActivitySafely(context)
        }
    }

    /**
     * Built with this activity as its OnConfirmOpListener, so the answer to any confirm dialog
     * lands in onOpEnsure or onOpCancel.
     */
    private val confirmDialog: CourseConfirmDialog by lazy { CourseConfirmDialog(this, this) }
    /**
     * Lazy, so pageName is read once, when the first result dialog is built; op is "reservation"
     * or "waiting" at that point.
     */
    private val leaveDialog: CrmHintDialog by lazy { CrmHintDialog(this, pageName) }
    /**
     * attachView runs on first access, which is the getCourseInfo call in onCreate.
     */
    private val presenter by lazy { ReservePresenter().apply { attachView(this@CrmCourseOpActivity) } }

    private lateinit var binding: ActivityStoreCrmCourseReservationBinding
    /**
     * Moves between "reservation", "waiting" and "waiting_next"; "waiting_next" means the next
     * confirm sends the queue request.
     */
    private var op: String? = null
    /**
     * Used to build the confirm dialog tag, for example "QueueConfirm" or "ReserveConfirm".
     */
    private var pageMode: String? = null
    private var lessonItem: CrmLessonListItemInnerBean? = null

    /**
     * Anything other than "reservation", including "waiting_next", reports the queue page name.
     */
    override fun getPageName(): String {
        return when {
            TextUtils.equals(op, OP_RESERVATION) -> "MiniCourseReserve"
            else -> "MiniCourseQueue"
        }
    }

    /**
     * When the time check fails, it shows a dialog instead, and the reservation is sent only if
     * the user confirms there.
     */
    private fun onConfirmReserveClick(v: View) {
        bury("ClickConfirmReserve", null)
        if (isReserveTimeValid()) {
            onOpEnsure(false)
        }
    }

    /**
     * The time check may switch op to "waiting_next"; see isQueueTimeValid.
     */
    private fun onConfirmQueueClick(v: View) {
        bury("ClickConfirmQueue", null)
        if (isQueueTimeValid()) {
            onOpEnsure(false)
        }
    }

    private fun onLookOthersClick(v: View) {
        bury("ClickLookOthers", null)
        finish()
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun getCourseInfoSuccess(crmLessonInfo: CrmLessonListItemInnerBean) {
        // Replaces the bean from the intent, so later submits and result events use the server
        // copy.
        lessonItem = crmLessonInfo
        binding.tvCourseCode.text = crmLessonInfo.courseCode
        binding.tvCourseCode.background = getCrmCourseCodeBackDrawable(crmLessonInfo.courseCode)
        binding.tvCourseName.text = crmLessonInfo.courseName
        binding.tvTheme.text = crmLessonInfo.courseTheme?.replace("\n", " ")
        binding.tvDate.text = crmLessonInfo.lessonDate
        binding.tvTime.text = "${crmLessonInfo.startTime}-${crmLessonInfo.endTime}"
        binding.tvBaby.text = crmLessonInfo.babyName
        binding.tvCenter.text = crmLessonInfo.centerName
        binding.tvClassroom.text = crmLessonInfo.classRoom
        // For example, "A" and "B" give "A,B", and an empty assistant gives just "A".
        binding.tvTeacher.text = "${crmLessonInfo.primaryIns}${if (!TextUtils.isEmpty(crmLessonInfo.assistantIns)) "," + crmLessonInfo.assistantIns else ""}"
        // The teacher row is hidden only when both names are empty.
        binding.groupTeacher.visibility =
                if (TextUtils.isEmpty(crmLessonInfo.primaryIns) && TextUtils.isEmpty(crmLessonInfo.assistantIns)) View.GONE else View.VISIBLE
        binding.groupClassroom.visibility = if (!TextUtils.isEmpty(crmLessonInfo.classRoom)) View.VISIBLE else View.GONE
    }

    fun isReserveTimeValid(): Boolean {
        // Builds a "date time" string from the lesson and shows a dialog warning of less than one
        // hour when isAfter(1) returns false.
        if (!"${lessonItem?.lessonDate} ${lessonItem?.startTime}".isAfter(1)) {
            confirmDialog.show("距离上课时间不足 1 小时，确认预约吗？", "取消", "确认", "1Hour", pageName)
            return false
        }
        return true
    }

    fun isQueueTimeValid(): Boolean {
        if (!"${lessonItem?.lessonDate} ${lessonItem?.startTime}".isAfter(1)) {
            // Set before the dialog so that confirming goes straight to the "waiting_next" branch
            // and submits; the one-hour prompt stands in for the second queue confirmation.
            op = "waiting_next"
            confirmDialog.show("距离上课时间不足 1 小时，确认排队吗？", "取消", "确认", "1Hour", pageName)
            return false
        }
        return true
    }

    fun submitReserve() {
        val babyId = DataSingleton.currentBabyId
        val centerId = DataSingleton.currentCenterId
        // A missing lesson sends an empty id rather than skipping the request.
        val lessonId = lessonItem?.lessonId ?: ""
        presenter.reserveCourse(babyId, centerId, lessonId)
    }

    fun submitQueue() {
        val babyId = DataSingleton.currentBabyId
        val centerId = DataSingleton.currentCenterId
        val lessonId = lessonItem?.lessonId ?: ""
        presenter.queueCourse(babyId, centerId, lessonId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStoreCrmCourseReservationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        op = intent.getStringExtra("extra_intent_op")
        // May be null if the extra is absent; every later read goes through safe calls.
        lessonItem = intent.getParcelableExtra("extra_item_lesson_list")

        loadPageParam("CourseCode", lessonItem?.courseCode ?: "")
        loadPageParam("CourseName", lessonItem?.courseName ?: "")

        SystemUtils.initSystemBar(binding.layoutTitle.root)
        SystemUtils.setStatusBarFullTransparent(this, true)
        SystemUtils.StatusBarLightMode(this)

        // Only an explicit "waiting" gives the queue layout; any other value, or none, falls
        // through to the reserve layout.
        if (TextUtils.equals(OP_QUEUE, op)) {
            binding.layoutTitle.tvTitle.text = "课程排队"

            binding.clQueue.visibility = View.VISIBLE
            binding.clReserve.visibility = View.GONE

            pageMode = "Queue"
        } else {
            binding.layoutTitle.tvTitle.text = "课程预约"

            binding.clQueue.visibility = View.GONE
            binding.clReserve.visibility = View.VISIBLE

            pageMode = "Reserve"
        }

        binding.ensureReserve.setOnClickListener { onConfirmReserveClick(it) }
        binding.tvEnsureQueueCourse.setOnClickListener { onConfirmQueueClick(it) }
        binding.tvQueueViewOtherCourse.setOnClickListener { onLookOthersClick(it) }

        val babyId = DataSingleton.currentBabyId
        val centerId = DataSingleton.currentCenterId
        val lessonId = lessonItem?.lessonId ?: ""
        // ableAge defaults to false when the bean is missing.
        presenter.getCourseInfo(babyId, centerId, lessonId, lessonItem?.ableAge ?: false)

    }

    /**
     * Cancelling turns a pending "waiting_next" back into "waiting", so the next queue click
     * asks for confirmation again.
     */
    override fun onOpCancel() {
        if (TextUtils.equals(op, "waiting_next")) {
            op = OP_QUEUE
        }
    }

    override fun onOpEnsure(fromUser: Boolean) {
        // Queue flow: the first confirm in "waiting" only opens a second dialog, and the confirm
        // in "waiting_next" sends the request. Reserve sends on the first confirm.
        when (op) {
            OP_RESERVATION -> submitReserve()
            OP_QUEUE -> {
                // Queueing needs a second confirmation before the request is sent
                op = "waiting_next"
                confirmDialog.show("该课程需要排队等待，确认排队吗？", "取消排队", "确认排队", "${pageMode}Confirm", pageName)
            }
            "waiting_next" -> {
                // Reset before submitting, so the success event carries "waiting" and a retry
                // starts the two-step confirmation again.
                op = OP_QUEUE
                submitQueue()
            }
        }
    }

    override fun onPageBackBury() {
        bury("ClickReturn", null)
    }

    override fun queueCourseFailed(msg: String) {
        // Both buttons only unregister the listener and log, so the page stays open for another
        // try.
        leaveDialog.addLeaveDialogClickListener(object : CrmLeaveDialogClickListener {
            override fun onCloseEvent() {
                leaveDialog.removeLeaveDialogClickListener()
                bury("CloseJoinQueueFailedPop", "ErrorMessage", msg)
            }

            override fun onYesEvent() {
                leaveDialog.removeLeaveDialogClickListener()
                bury("CloseJoinQueueFailedPop", "ErrorMessage", msg)
            }
        })
        leaveDialog.show(msg, "JoinQueueFailed")

        bury("DisplayJoinQueueFailedPop", "", "")
    }

    override fun queueCourseSuccess() {
        // The same listener is registered in each result callback and removed on either button, so
        // one dialog never holds a stale handler.
        leaveDialog.addLeaveDialogClickListener(object : CrmLeaveDialogClickListener {
            override fun onCloseEvent() {
                bury("CloseJoinQueuePopup","","")
                leaveDialog.removeLeaveDialogClickListener()
                // Posts code 1800 with no attendance id and the current op, then closes the page.
                EventBus.getDefault().post(MessageEvent(1800,
                        CrmCourseOpOkInfo(null, lessonItem?.lessonDate, op)))
                finish()
            }

            override fun onYesEvent() {
                leaveDialog.removeLeaveDialogClickListener()
                EventBus.getDefault().post(MessageEvent(1800,
                        CrmCourseOpOkInfo(null, lessonItem?.lessonDate, op)))
                bury("CloseJoinQueuePopup","","")
                finish()
            }
        })
        leaveDialog.show("您已加入课程排队，排队成功时会给您发送消息通知哦。", "ReserveSucceedPopup")
        bury("DisplayJoinQueuePop", null)
    }

    /**
     * On failure the dialog just closes; the user stays on the page.
     */
    override fun reserveCourseFailed(msg: String) {
        bury("DisplayRerserveFailedPopup","ErrorMessage",msg)
        leaveDialog.addLeaveDialogClickListener(object : CrmLeaveDialogClickListener {
            override fun onCloseEvent() {
                leaveDialog.removeLeaveDialogClickListener()
                bury("CloseRerserveFailedPopup","ErrorMessage",msg)
            }

            override fun onYesEvent() {
                leaveDialog.removeLeaveDialogClickListener()
                bury("CloseRerserveFailedPopup","ErrorMessage",msg)
            }
        })
        leaveDialog.show(msg, "ReserveSucceedPopup")
    }

    override fun reserveCourseSuccess(crmCourseOpOkInfo : CrmCourseOpOkInfo) {
        bury("DisplayRerserveSucceedPopup","","")
        leaveDialog.addLeaveDialogClickListener(object : CrmLeaveDialogClickListener {
            override fun onCloseEvent() {
                bury("CloseRerserveSucceedPopup","","")
                leaveDialog.removeLeaveDialogClickListener()
                // Unlike the queue path, carries the attendanceId returned by the reserve request
                // and no op.
                EventBus.getDefault().post(MessageEvent(1800,
                        CrmCourseOpOkInfo(crmCourseOpOkInfo.attendanceId,lessonItem?.lessonDate)))
                finish()
            }

            override fun onYesEvent() {
                leaveDialog.removeLeaveDialogClickListener()
                EventBus.getDefault().post(MessageEvent(1800,
                        CrmCourseOpOkInfo(crmCourseOpOkInfo.attendanceId,lessonItem?.lessonDate)))
                bury("CloseRerserveSucceedPopup","","")
                finish()
            }
        })
        leaveDialog.show("你已成功预约课程，请按时去早教中心上课哦。", "ReserveSucceedPopup")
    }
}
