/*
 * Screen for reserving, queueing for, or exchanging a companion course, chosen by the op extra
 * that one of the three companion starters puts in the intent. initData reads the extras, sets the
 * title and asks the presenter for lesson details. getMateCourseInfoSuccess fills the views and
 * stores the start time, lesson date and lesson id that the one-hour checks and the submissions
 * use later. The mutable op field is also a two-step confirmation state: exchange and queue switch
 * to op plus "_next" while the confirm dialog is open, the next onOpEnsure call submits, and
 * onOpCancel rolls the value back. Results arrive through onMateOpSuccess, which posts an EventBus
 * message and finishes once its dialog is dismissed, or through onMateOpError.
 */
package com.cylebex.enlighten.activity.schedule.mate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MateCourseInfo
import com.cylebex.enlighten.bean.MateCourseOpOkInfo
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.crm.getMateCourseCodeBackDrawable
import com.cylebex.enlighten.databinding.ActivityMateCourseOpBinding
import com.cylebex.enlighten.mvp.contract.MateCourseOpContract
import com.cylebex.enlighten.mvp.presenter.MateCourseOpPresenter
import com.cylebex.enlighten.util.isAfter
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.LeaveDialog
import com.cylebex.enlighten.view.mate.MateCourseConfirmDialog
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * 伴学课预约、排队、换课页面
 */
class MateCourseOPActivity : BaseActivity(), View.OnClickListener, MateCourseOpContract.View, MateCourseConfirmDialog.OnConfirmOpListener {


    /**
     * Holds OP_CHANGE, OP_QUEUE or OP_RESERVATION, or the change or queue value with "_next"
     * appended while a confirmation is pending; getOpLabel, and through it pageName, are derived
     * from it.
     */
    private var op: String? = null            // 预约、排队、换课
    private var classScheduleId: String? = null
    private var currentCenterId: String? = null    // 当前中心
    private var lessonDate: String? = null
    private var lessonId: String? = null
    private var babyId: String? = null
    private var startTime: String? = null
    /**
     * Filled from the server's lesson details, not from the lessonDate extra; it is joined with
     * startTime for the one-hour checks and sent in the success event.
     */
    private var currentLessonDate: String? = null
    private var attendanceId: String? = null
    /**
     * Snapshot of the op as launched, never touched by the "_next" switching, so bookCourse and
     * getBookCourseInfo can tell queueing from reserving.
     */
    private var initialOp: String? = null
    /**
     * Set in onResume and subtracted in onPause to get how long the screen was visible.
     */
    var pageStartTime: Long = 0
    /**
     * Created in onCreate before initData, which writes its pageName.
     */
    lateinit var dialog: MateCourseConfirmDialog
    lateinit var leaveDialog: LeaveDialog
    private lateinit var binding: ActivityMateCourseOpBinding

    @Inject
    lateinit var presenter: MateCourseOpPresenter

    /**
     * Injects the presenter at construction, so it is ready before onCreate calls attachView.
     */
    init {
        MainApplication.getInstance().baseComponent.inject(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMateCourseOpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // clickableViews builds a new list from binding on every read, so this loop must come
        // after inflation.
        for (view in clickableViews) {
            view.setOnClickListener(this)
        }

        // Must come before initData, which sets dialog.pageName.
        dialog = MateCourseConfirmDialog(this, this)
        // Attached before initData because initData sends the first presenter request.
        presenter.attachView(this)
        initData()
    }

    fun initData() {
        op = intent.getStringExtra(MateCourseOPActivity.EXTRA_INTENT_OP)
        classScheduleId = intent.getStringExtra(MateCourseOPActivity.EXTRA_INTENT_CLASS_SCHEDULED_ID)
        currentCenterId = intent.getStringExtra(MateCourseOPActivity.EXTRA_INTENT_CURRENT_CENTER_ID)
        lessonDate = intent.getStringExtra(MateCourseOPActivity.EXTRA_INTENT_LESSON_DATE)
        lessonId = intent.getStringExtra(MateCourseOPActivity.EXTRA_INTENT_LESSON_ID)
        babyId = intent.getStringExtra(MateCourseOPActivity.EXTRA_INTENT_BABY_ID)
        attendanceId = intent.getStringExtra(MateCourseOPActivity.EXTRA_INTENT_ATTENDENCE_ID)
        initialOp = op

        // pageName depends on op through getOpLabel, so it is read only after op is set; op
        // "waiting" gives "CourseQueue".
        dialog.pageName = pageName
        leaveDialog = LeaveDialog(this, pageName)

        // Exchange loads its details with the original attendanceId. Queue and the fallback branch
        // make the same getBookCourseInfo call and differ only in the title. Any other op,
        // including null, gets the reservation title.
        when {
            op == MateCourseOPActivity.OP_CHANGE -> {
                //更换课程
                binding.tvTitle.text = "课程更换"
                //请求更换课程页面信息
                presenter.getExchangeCourseInfo(babyId
                        ?: "", currentCenterId ?: "", classScheduleId ?: "", lessonDate
                        ?: "", lessonId ?: "", attendanceId ?: "")
            }
            TextUtils.equals(MateCourseOPActivity.OP_QUEUE, op) -> {
                //排队
                binding.tvTitle.text = "课程排队"
                //请求预约课程页面信息
                presenter.getBookCourseInfo(babyId
                        ?: "", currentCenterId ?: "", lessonId ?: "", classScheduleId
                        ?: "", lessonDate ?: "", initialOp ?: "")

            }
            else -> {
                //预约
                binding.tvTitle.text = "课程预约"
                //请求预约课程页面信息
                presenter.getBookCourseInfo(babyId
                        ?: "", currentCenterId ?: "", lessonId ?: "", classScheduleId
                        ?: "", lessonDate ?: "", initialOp ?: "")
            }
        }
    }


    /**
     * 获取需要点击的View
     */
    private val clickableViews: MutableList<View>
        get() = mutableListOf(binding.iftBack, binding.tvEnsureChangeCourse, binding.tvEnsureQueueCourse, binding.tvQueueViewOtherCourse)


    /**
     * Every click logs a tracking event first. A confirm button calls onOpEnsure(false) only when
     * its one-hour check passes. Otherwise the check has already opened the confirm dialog.
     */
    override fun onClick(v: View?) {
        if (v === binding.iftBack) {
            //返回
            BuryDataManager.getInstance().eventUb(pageName, "ClickReturn")
            finish()
        } else if (v === binding.tvEnsureChangeCourse) {
            //确认预约或者更换
            BuryDataManager.getInstance().eventUb(pageName, "ClickConfirm" + getOpLabel())
            // This button serves both exchange and reservation; queueing has its own button inside
            // groupQueueCourse.
            if (op == MateCourseOPActivity.OP_CHANGE) {
                //确认更换
                if (checkExchangeTime()) {
                    // With op OP_CHANGE, this first opens the exchange warning dialog rather than
                    // submitting.
                    onOpEnsure(false)
                }
            } else {
                //确认预约
                if (checkReserveTime()) {
                    // A plain reservation submits right away, with no second step.
                    onOpEnsure(false)
                }
            }
        } else if (v === binding.tvEnsureQueueCourse) {
            //确认排队
            BuryDataManager.getInstance().eventUb(pageName, "ClickConfirm" + getOpLabel())
            if (checkQueueTime()) {
                // With op OP_QUEUE, this opens the queue confirmation dialog; submission waits for
                // its confirm.
                onOpEnsure(false)
            }
        } else if (v === binding.tvQueueViewOtherCourse) {
            BuryDataManager.getInstance().eventUb(pageName, "ClickLookOthers")
            finishPage()
        }
    }

    /**
     * On null info the fields keep their old values, but the button groups below are still
     * switched by op.
     */
    override fun getMateCourseInfoSuccess(mateCourseInfo: MateCourseInfo?) {
        if (mateCourseInfo != null) {
            binding.tvChangeHint.text = "空余 " + mateCourseInfo.remainingNum + " 位，无需等待"
            binding.tvCourseCode.text = mateCourseInfo.courseCode.toString()
            binding.tvCourseCode.background = mateCourseInfo.courseTypeCode.getMateCourseCodeBackDrawable()
            binding.tvDate.text = mateCourseInfo.lessonDate.toString()
            binding.tvTime.text = mateCourseInfo.startTime + "-" + mateCourseInfo.endTime
            binding.tvBaby.text = mateCourseInfo.babyName.toString()
            binding.tvCenter.text = mateCourseInfo.centerName.toString()
            binding.tvClassroom.text = mateCourseInfo.classRoom.toString()

            // Shows "primary,assistant" when an assistant exists, e.g. "A,B"; otherwise only the
            // primary instructor.
            binding.tvTeacher.text = when {
                mateCourseInfo.assistantIns.isNullOrEmpty() -> mateCourseInfo.primaryIns.toString()
                else -> "${mateCourseInfo.primaryIns},${mateCourseInfo.assistantIns}"
            }

            // Newlines become spaces so the theme stays on one line; when the theme is null or
            // empty, the theme group is hidden below.
            binding.tvTheme.text = mateCourseInfo.courseTheme?.replace("\n", " ").toString()

            if (TextUtils.isEmpty(mateCourseInfo.courseName)) {
                binding.tvCourseName.visibility = View.GONE
            } else {
                binding.tvCourseName.text = mateCourseInfo.courseName
                binding.tvCourseName.visibility = View.VISIBLE
            }

            binding.groupTheme.visibility = when {
                mateCourseInfo.courseTheme.isNullOrEmpty() -> View.GONE
                else -> View.VISIBLE
            }
            // These values feed the one-hour checks and the submissions; lessonId is overwritten
            // with the server's value.
            startTime = mateCourseInfo.startTime
            currentLessonDate = mateCourseInfo.lessonDate
            lessonId = mateCourseInfo.lessonId
        }

        // Queue gets its own button group; exchange and reservation share groupChangeClass and
        // differ only in the button text.
        when (op) {
            MateCourseOPActivity.OP_QUEUE -> {
                binding.groupQueueCourse.visibility = View.VISIBLE
                binding.groupChangeClass.visibility = View.GONE
            }
            MateCourseOPActivity.OP_CHANGE -> {
                binding.tvEnsureChangeCourse.text = "确认更换"
                binding.groupQueueCourse.visibility = View.GONE
                binding.groupChangeClass.visibility = View.VISIBLE
            }
            else -> {
                binding.tvEnsureChangeCourse.text = "确认预约"
                binding.groupQueueCourse.visibility = View.GONE
                binding.groupChangeClass.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The dialog can't be cancelled, so only its yes or close action leaves the screen. Both
     * remove the listener, post MessageEvent 1300 carrying the message, lesson date and op, then
     * finish.
     */
    override fun onMateOpSuccess(message: String?) {
        leaveDialog.setCancelable(false)
        leaveDialog.setCanceledOnTouchOutside(false)
        leaveDialog.addLeaveDialogClickListener(object : LeaveDialog.LeaveDialogClickListener {
            override fun onYesEvent() {
                leaveDialog.removeLeaveDialogClickListener()
                EventBus.getDefault().post(MessageEvent(1300, MateCourseOpOkInfo(message, currentLessonDate, op)))
                finish()
            }

            override fun onCloseEvent() {
                leaveDialog.removeLeaveDialogClickListener()
                EventBus.getDefault().post(MessageEvent(1300, MateCourseOpOkInfo(message, currentLessonDate, op)))
                finish()
            }
        })
        // Only the three plain op values show a dialog; by now onOpEnsure has already reset any
        // "_next" value before submitting.
        when (op) {
            MateCourseOPActivity.OP_QUEUE -> //排队
                leaveDialog.show("你已加入课程排队。\n排队约课成功后，将通过 App 消息中心通知你。", "JoinQueuePopup")
            MateCourseOPActivity.OP_CHANGE -> //换课
                leaveDialog.show("你已成功更换课程，请按时去早教中心上课哦。", "ExchangeSucceedPopup")
            MateCourseOPActivity.OP_RESERVATION -> //预约
                leaveDialog.show("你已成功预约课程，请按时去早教中心上课哦。", "RerserveSucceedPopup")
        }
    }

    /**
     * "Queue" is renamed so the tags read e.g. "JoinQueueFailedPopup", "ExchangeFailedPopup" or
     * "ReserveFailedPopup"; no dialog is shown once the activity is finishing.
     */
    override fun onMateOpError(errorMsg: String?) {
        var label = getOpLabel()
        if (TextUtils.equals(label, "Queue")) {
            label = "JoinQueue"
        }
        if (!isFinishing) {
            leaveDialog.show(errorMsg, label + "FailedPopup")
        }
    }

    /**
     * Cancelling the confirm dialog restores the plain op, so the next tap starts over at the
     * first step. A reservation never gets "_next", so it needs no rollback.
     */
    override fun onOpCancel() {
        if (op == MateCourseOPActivity.OP_CHANGE + "_next") {
            op = MateCourseOPActivity.OP_CHANGE
        } else if (op == MateCourseOPActivity.OP_QUEUE + "_next") {
            op = MateCourseOPActivity.OP_QUEUE
        }
    }

    /**
     * Walk-through for queueing: op "waiting" becomes "waiting_next" and the dialog opens; a
     * second call resets it to "waiting" and calls submitQueue.
     */
    override fun onOpEnsure(fromUser: Boolean) {
        // With no op there is nothing to confirm or submit.
        if (op == null) return
        when (op) {
            MateCourseOPActivity.OP_CHANGE//确认提交更换
            -> {
                // Warns that exchanging gives up the original seat and can't be undone or
                // repeated.
                op = MateCourseOPActivity.OP_CHANGE + "_next"
                dialog.show("更换课程将失去原课程课位，更换后不可取消，也不可再次更换，是否确认？", "取消", "确认", getOpLabel() + "Confirm")
            }
            // op is reset before submitting so that the success and error callbacks see the plain
            // value.
            MateCourseOPActivity.OP_CHANGE + "_next" -> {
                op = MateCourseOPActivity.OP_CHANGE
                submitExchange()
            }
            MateCourseOPActivity.OP_QUEUE//确认提交排队
            -> {
                op = MateCourseOPActivity.OP_QUEUE + "_next"
                dialog.show("该课程需要排队等待，确认排队吗？", "取消", "确认", getOpLabel() + "Confirm")
            }
            MateCourseOPActivity.OP_QUEUE + "_next" -> {
                op = MateCourseOPActivity.OP_QUEUE
                submitQueue()
            }
            MateCourseOPActivity.OP_RESERVATION -> submitBooking()//确认预约
        }
    }

    /**
     * Plain and "_next" values map to the same label, so tracking names stay the same throughout
     * the confirmation.
     */
    private fun getOpLabel(): String? {
        return when (op) {
            MateCourseOPActivity.OP_CHANGE + "_next", MateCourseOPActivity.OP_CHANGE -> "Exchange"
            MateCourseOPActivity.OP_QUEUE + "_next", MateCourseOPActivity.OP_QUEUE -> "Queue"
            MateCourseOPActivity.OP_RESERVATION -> "Reserve"
            else -> null
        }
    }

    /**
     * 提交排队
     */
    private fun submitQueue() {
        // Same call as submitBooking; queueing and reserving are told apart only by initialOp.
        presenter.bookCourse(babyId ?: "", currentCenterId ?: "", lessonId ?: "", initialOp
                ?: "")
    }

    /**
     * 提交换课
     */
    private fun submitExchange() {
        // Sends the original lesson's attendanceId so the server knows which seat is being given
        // up.
        presenter.exchangeCourse(babyId ?: "", currentCenterId ?: "", lessonId ?: "", attendanceId
                ?: "")
    }

    /**
     * 提交预约
     */
    private fun submitBooking() {
        presenter.bookCourse(babyId ?: "", currentCenterId ?: "", lessonId ?: "", initialOp
                ?: "")
    }

    /**
     * 排队 时间是否满足1小时，如果时间少于1小时显示对应的提示
     */
    private fun checkQueueTime(): Boolean {
        // Joins the lesson date and start time; per its doc, true means at least an hour remains.
        // Otherwise op jumps to "_next", so confirming the short-notice dialog submits directly
        // and skips the usual queue confirmation.
        return if ((currentLessonDate + " " + startTime).isAfter(1)) {
            true
        } else {
            op = MateCourseOPActivity.OP_QUEUE + "_next"
            dialog.show("距离上课时间不足 1 小时，确认排队吗？", "取消", "确认", "1Hour")
            false
        }
    }

    /**
     * 预约 时间是否满足1小时，如果时间少于1小时显示对应的提示
     */
    private fun checkReserveTime(): Boolean {
        // op stays OP_RESERVATION here, so confirming the dialog calls onOpEnsure, which submits
        // the booking at once.
        return if ((currentLessonDate + " " + startTime).isAfter(1)) {
            true
        } else {
            dialog.show("距离上课时间不足 1 小时，确认预约吗？", "取消", "确认", "1Hour")
            false
        }
    }

    /**
     * 换课 时间是否满足1小时，如果时间少于1小时显示对应的提示
     */
    private fun checkExchangeTime(): Boolean {
        // Same pattern as the queue check: "_next" is set first, so the short-notice confirmation
        // alone leads to submitExchange.
        return if ((currentLessonDate + " " + startTime).isAfter(1)) {
            true
        } else {
            op = MateCourseOPActivity.OP_CHANGE + "_next"
            dialog.show("距离上课时间不足 1 小时，确认换课吗？", "取消", "确认", "1Hour")
            false
        }
    }

    /**
     * Reports the visible duration measured from the time stored in onResume.
     */
    override fun onPause() {
        super.onPause()
        BuryDataManager.getInstance().screenUb(System.currentTimeMillis() - pageStartTime, pageName)
    }

    /**
     * Restarts the visible-time clock each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        BuryDataManager.getInstance().screenUb(pageName)
        pageStartTime = System.currentTimeMillis()
    }

    /**
     * For example "CourseExchange", "CourseQueue" or "CourseReserve", depending on the current op.
     */
    override fun getPageName(): String {
        return "Course" + getOpLabel()
    }

    /**
     * 关闭页面
     */
    private fun finishPage() {
        finish()
    }

    /**
     * These plain values travel in the intent extra and are compared throughout; the "_next" forms
     * exist only inside this activity.
     */
    companion object {
        const val OP_CHANGE = "op_change"
        const val OP_QUEUE = "waiting"

        const val OP_RESERVATION = "reservation"

        private const val EXTRA_INTENT_OP = "extra_intent_op"
        private const val EXTRA_INTENT_CLASS_SCHEDULED_ID = "extra_intent_class_scheduled_id"
        private const val EXTRA_INTENT_CURRENT_CENTER_ID = "extra_intent_current_center_id"
        private const val EXTRA_INTENT_LESSON_DATE = "extra_intent_lesson_date"
        private const val EXTRA_INTENT_LESSON_ID = "extra_intent_lesson_id"
        private const val EXTRA_INTENT_BABY_ID = "extra_intent_baby_id"
        private const val EXTRA_INTENT_ATTENDENCE_ID = "extra_intent_attendence_id"

        /**
         * 课程更换页面
         * @param originAttendenceId 更换前原课程课次Id
         */
        @JvmStatic
        fun startForChange(context: Context, targetClassScheduleId: String?, currentCenterId: String?, targetLessonDate: String?, targetLessonId: String?, babyId: String?, originAttendenceId: String?) {
            // Only the change starter passes an attendance id; the queue and reservation starters
            // leave it unset, so attendanceId stays null for them.
            val intent = Intent(context, MateCourseOPActivity::class.java)
            intent.putExtra(EXTRA_INTENT_OP, OP_CHANGE)
            intent.putExtra(EXTRA_INTENT_CLASS_SCHEDULED_ID, targetClassScheduleId)
            intent.putExtra(EXTRA_INTENT_CURRENT_CENTER_ID, currentCenterId)
            intent.putExtra(EXTRA_INTENT_LESSON_DATE, targetLessonDate)
            intent.putExtra(EXTRA_INTENT_LESSON_ID, targetLessonId)
            intent.putExtra(EXTRA_INTENT_BABY_ID, babyId)
            intent.putExtra(EXTRA_INTENT_ATTENDENCE_ID, originAttendenceId)
            startActivitySafely(intent, context)
        }

        /**
         * 课程排队页面
         */
        @JvmStatic
        fun startForQueue(context: Context, classScheduleId: String?, currentCenterId: String?, lessonDate: String?, lessonId: String?, babyId: String?) {
            // The op extra "waiting" makes initData pick the queue title and showing the queue
            // button group.
            val intent = Intent(context, MateCourseOPActivity::class.java)
            intent.putExtra(EXTRA_INTENT_OP, OP_QUEUE)
            intent.putExtra(EXTRA_INTENT_CLASS_SCHEDULED_ID, classScheduleId)
            intent.putExtra(EXTRA_INTENT_CURRENT_CENTER_ID, currentCenterId)
            intent.putExtra(EXTRA_INTENT_LESSON_DATE, lessonDate)
            intent.putExtra(EXTRA_INTENT_LESSON_ID, lessonId)
            intent.putExtra(EXTRA_INTENT_BABY_ID, babyId)
            startActivitySafely(intent, context)
        }

        /**
         * 课程预约页面
         */
        @JvmStatic
        fun startForReservation(context: Context, classScheduleId: String?, currentCenterId: String?, lessonDate: String?, lessonId: String?, babyId: String?) {
            // OP_RESERVATION falls into initData's fallback branch and shows the reservation
            // title.
            val intent = Intent(context, MateCourseOPActivity::class.java)
            intent.putExtra(EXTRA_INTENT_OP, OP_RESERVATION)
            intent.putExtra(EXTRA_INTENT_CLASS_SCHEDULED_ID, classScheduleId)
            intent.putExtra(EXTRA_INTENT_CURRENT_CENTER_ID, currentCenterId)
            intent.putExtra(EXTRA_INTENT_LESSON_DATE, lessonDate)
            intent.putExtra(EXTRA_INTENT_LESSON_ID, lessonId)
            intent.putExtra(EXTRA_INTENT_BABY_ID, babyId)
            startActivitySafely(intent, context)
        }
    }
}
