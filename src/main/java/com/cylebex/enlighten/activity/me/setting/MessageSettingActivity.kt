/*
 * Shows the message-notification settings screen, with the system notification permission state
 * and three class-notice switches for class tip, before class and class feedback. Each resume
 * reads membership types from the application's person info and the system permission, restyles
 * the screen and attaches gesture detectors to the switches. It then either loads the config
 * through the presenter or, for CRM-only members, hides the switch group and pushes all three as
 * on. A tap never flips a switch itself: the requested state goes through
 * applyNotificationSwitches to the presenter, and the switches are redrawn in
 * notificationConfigUpdateSuccess.
 */
package com.cylebex.enlighten.activity.me.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat

import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.NotificationConfig
import com.cylebex.enlighten.databinding.ActivityMessageSettingBinding
import com.cylebex.enlighten.mvp.contract.MessageSettingContract
import com.cylebex.enlighten.mvp.presenter.MessageSettingPresenter
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.CommonAlertDialog

/**
 * 消息设置页面
 */
class MessageSettingActivity : BaseActivity(), View.OnClickListener,
    MessageSettingContract.View {

    companion object {
        /**
         * Launch helper that builds an explicit intent for this screen from any Context.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MessageSettingActivity::class.java)
            intent.startActivitySafely(context)
        }
    }

    override fun getPageName() = "MessageSetting"

    private lateinit var binding: ActivityMessageSettingBinding

    /**
     * These three flags stay false until the first onResume fills them in, and every resume
     * refreshes them.
     */
    private var notificationEnabled = false
    private var isStoreMember = false
    private var isCrmMember = false

    /**
     * Built on first use and then reused. The listener can refer to permissionDlg because its
     * callbacks run only after this initializer has returned. Left dismisses the dialog; right
     * opens the system notification settings.
     */
    private val permissionDlg: CommonAlertDialog by lazy {
        val dialog = CommonAlertDialog.show("请先开启系统消息通知权限，才能接收到消息通知。", "取消", "去开启")
        dialog.setOnClickListener(object : CommonAlertDialog.onClickListener {
            override fun onLeft() {
                permissionDlg.dismissAllowingStateLoss()
            }

            override fun onRight() {
                openNotificationSettings()
            }
        })
        dialog
    }

    /**
     * Builds a new array on every read, so it must only be read after onCreate has assigned
     * binding.
     */
    private val clickViews: Array<View>
        get() {
            return arrayOf(binding.systemMsgCl)
        }

    private fun initView() {
        this.clickViews.forEach { it.setOnClickListener(this) }
    }

    // 课程通知开关的点击处理
    private val classTipGd by lazy {
        // On a confirmed single tap, this asks for the inverted class-tip value and keeps the
        // other two switches as they are shown. The tracked State is read from the switch right
        // after the request, so it shows what is displayed at that moment.
        GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                applyNotificationSwitches(!binding.classTipSv.isOpened, binding.classFeedbackSv.isOpened, binding.beforeClassSv.isOpened)
                buildTrackingMap().apply {
                    this["State"] = if (binding.classTipSv.isOpened) "On" else "Off"
                    BuryDataManager.getInstance().eventUb(pageName, "ClickCenterCourseStateSwitch", this)
                }
                // Returning true consumes the tap.
                return true
            }
        })
    }

    private val beforeClassGd by lazy {
        // Same as the class-tip handler, but it inverts only the before-class switch.
        GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                applyNotificationSwitches(binding.classTipSv.isOpened, binding.classFeedbackSv.isOpened, !binding.beforeClassSv.isOpened)
                buildTrackingMap().apply {
                    this["State"] = if (binding.beforeClassSv.isOpened) "On" else "Off"
                    BuryDataManager.getInstance().eventUb(pageName, "ClickCenterBeforeClassNoticeSwitch", this)
                }
                return true
            }
        })
    }

    private val classFeedbackGd by lazy {
        // Same pattern again, inverting only the class-feedback switch.
        GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                applyNotificationSwitches(binding.classTipSv.isOpened, !binding.classFeedbackSv.isOpened, binding.beforeClassSv.isOpened)
                buildTrackingMap().apply {
                    this["State"] = if (binding.classFeedbackSv.isOpened) "On" else "Off"
                    BuryDataManager.getInstance().eventUb(pageName, "ClickCenterCourseFeedbackSwitch", this)
                }
                return true
            }
        })
    }

    /**
     * Created on first use, which is in onResume, and attached to this activity as its view.
     */
    private val presenter by lazy {
        MessageSettingPresenter().apply {
            attachView(this@MessageSettingActivity)
        }
    }

    /**
     * A config value of 1 turns a switch on and any other value turns it off. For example,
     * offline=1 and offlineNotify=0 give class tip on and before class off. Users who are not
     * store members always see all three switches off, whatever the config holds.
     */
    override fun notificationConfigUpdateSuccess(config: NotificationConfig) {
        if (isStoreMember) {
            binding.beforeClassSv.isOpened = config.offlineNotify == 1
            binding.classTipSv.isOpened = config.offline == 1
            binding.classFeedbackSv.isOpened = config.offlineFeedback == 1
        } else {
            binding.beforeClassSv.isOpened = false
            binding.classTipSv.isOpened = false
            binding.classFeedbackSv.isOpened = false
        }
    }

    /**
     * systemMsgCl is the only view registered through clickViews, so this branch handles every
     * click.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.systemMsgCl -> {
                buildTrackingMap().apply {
                    this["State"] = if (notificationEnabled) "On" else "Off"
                    BuryDataManager.getInstance().eventUb(pageName, "ClickSystemNoticeBar", this)
                }
                openNotificationSettings()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before initView, because clickViews reads it.
        binding = ActivityMessageSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onResume() {
        super.onResume()
        val personInfo = MainApplication.personInfo
        val offLineType = personInfo?.offLineType.orEmpty()
        val offCRMType = personInfo?.offCRMType.orEmpty()
        // Only "paid" and "dated" count as membership. A null personInfo gives empty strings, so
        // both flags become false.
        isStoreMember = offLineType == "paid" || offLineType == "dated"
        isCrmMember = offCRMType == "paid" || offCRMType == "dated"

        notificationEnabled =
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding.notificationStatusTxt.text = if (notificationEnabled) "已开启" else "去开启"
        binding.notificationStatusTxt.setTextColor(if (notificationEnabled) Color.rgb(
            163,
            163,
            163
        ) else Color.rgb(255, 143, 28))
        binding.systemDescTxt.text =
            if (notificationEnabled) "当前为开启状态，可以接收消息通知" else "当前为关闭状态，建议开启以接收消息通知"
        // The group is dimmed to 0.6 unless the permission is on and the user is a store member.
        // The dimming is only visual; taps still reach applyNotificationSwitches, which makes the
        // decision.
        val group1Alpha=if(notificationEnabled && isStoreMember ) 1.0f else 0.6f
        binding.classFeedbackSv.alpha =group1Alpha
        binding.classTipSv.alpha = group1Alpha
        binding.beforeClassSv.alpha=group1Alpha
        // The listener always returns true, so the switch's own touch handling never runs and it
        // cannot toggle itself. Each resume replaces the listener set by the previous one.
        binding.classTipSv.setOnTouchListener { _: View?, event: MotionEvent ->
            this.classTipGd.onTouchEvent(event)
            true
        }
        binding.classFeedbackSv.setOnTouchListener { _: View?, event: MotionEvent ->
            this.classFeedbackGd.onTouchEvent(event)
            true
        }
        binding.beforeClassSv.setOnTouchListener { _: View?, event: MotionEvent ->
            this.beforeClassGd.onTouchEvent(event)
            true
        }

        // Example: offLineType "" and offCRMType "paid" make a CRM-only member, so the group is
        // hidden and all three notices are pushed as on.
        if(!isStoreMember && isCrmMember) {
            //隐藏分组1
            binding.groupClassNotify.visibility=View.GONE
            presenter.updateNotificationConfig(true,true,true)
        }else{
            binding.groupClassNotify.visibility=View.VISIBLE
            presenter.getNotificationConfig()
        }
    }

    override fun pageViewDataBury() {
        super.pageViewDataBury()
        // The page-view event carries the four current switch states.
        BuryDataManager.getInstance().screenUb(pageName, buildTrackingMap())
    }

    private fun applyNotificationSwitches(classTipOpened: Boolean, classFeedbackOpened: Boolean, beforeClassOpened: Boolean) {
        // Membership is checked before the permission. A user who is not a store member gets the
        // toast even when notifications are off.
        if (isStoreMember) {
            if (notificationEnabled) {
                presenter.updateNotificationConfig(classTipOpened, classFeedbackOpened, beforeClassOpened)
            } else {
                permissionDlg.show(this.supportFragmentManager, "")
            }
        } else {
            Toast.makeText(this, "门店会员用户可设置哦", Toast.LENGTH_SHORT).show()
        }
    }

    // 打开通知设置页面
    private fun openNotificationSettings() {

        // API 26 and above open this app's notification settings through the package extra. Older
        // versions fall back to the app details screen, reached through a package URI.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", packageName, null)
            }
        }
        // If the settings screen cannot be started, the user is told to enable notifications
        // manually.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "请到设置中打开通知", Toast.LENGTH_SHORT).show()
        }
    }

    private fun buildTrackingMap(): HashMap<String, Any> {
        // A fresh map is built on each call with these four keys. Callers add "State" before
        // sending it.
        return HashMap<String, Any>().apply {
            this["SystemNoticeSwitch"] = if (notificationEnabled) "On" else "Off"
            this["CenterBeforeClassNoticeSwitch"] = if (binding.beforeClassSv.isOpened) "On" else "Off"
            this["CenterCourseStateSwitch"] = if (binding.classTipSv.isOpened) "On" else "Off"
            this["CenterCourseFeedbackSwitch"] = if (binding.classFeedbackSv.isOpened) "On" else "Off"
        }
    }
}
