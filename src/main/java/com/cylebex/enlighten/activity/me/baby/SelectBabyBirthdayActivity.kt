/*
 * Lets a new user pick a baby's birth date, or the due date when willBorn is set, on a wheel
 * picker shown inside the page, starting from the birthday saved in Preferences. Each scroll
 * stores the date in selectedDate through onDateChanged, and confirm formats that date and opens
 * NewUserCreateBabyActivity with it. The activity registers with EventBus and finishes when the
 * type-8 MessageEvent arrives, which the next screen posts before going home.
 */
package com.cylebex.enlighten.activity.me.baby

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.databinding.ActivityBabyBirthdaySelectBinding
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.startActivitySafely
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SelectBabyBirthdayActivity : BaseActivity(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun start(context: Context, willBorn: Boolean) {
            val intent = Intent(context, SelectBabyBirthdayActivity::class.java).apply {
                putExtra("key_will_born", willBorn)
            }
            startActivitySafely(intent, context)
        }

        /**
         * The picker's select callback does nothing; the date comes only from scroll changes.
         */
        fun onTimeSelected(date: Date, v: View) {}
        /**
         * Lives in the companion, so it takes the activity explicitly; being in the same class, it
         * can still set the private selectedDate.
         */
        fun onDateChanged(activity: SelectBabyBirthdayActivity, date: Date) {
            activity.selectedDate = date
            BuryDataManager.getInstance().eventUb(activity.pageName, "ScrollDate")
        }
    }

    private val binding by lazy { ActivityBabyBirthdaySelectBinding.inflate(layoutInflater) }

    private var willBorn = false
    /**
     * Stays at the current time if the saved birthday cannot be parsed.
     */
    private var selectedDate = Date()
    private var savedBirthday = ""

    override fun getPageName(): String = "SignInAddBirthday"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        willBorn = intent.getBooleanExtra("key_will_born", false)
        savedBirthday = Preferences.getLeadsBabyBirthday()

        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // An empty or malformed saved value makes parse throw, which is caught so the picker
            // opens on today.
            selectedDate = sdf.parse(savedBirthday)!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initView()
        EventBus.getDefault().register(this)
    }

    private fun initView() {
        binding.labelTxt.text = if (willBorn) "宝宝预产期" else "宝宝出生日期"

        // Built inside datePickerFl rather than as a dialog; expecting limits the range to today
        // onwards, born limits it to today and earlier, and the other bound is left open.
        val pvTime: TimePickerView = TimePickerBuilder(this) { date, v -> onTimeSelected(date, v) }
            .setDecorView(binding.datePickerFl)
            .isDialog(false)
            .setTimeSelectChangeListener { date -> onDateChanged(this, date) }
            .isCyclic(false)
            .setOutSideCancelable(false)
            .setItemVisibleCount(5)
            .setRangDate(
                if (willBorn) Calendar.getInstance() else null,
                if (!willBorn) Calendar.getInstance() else null
            )
            .setTitleBgColor(Color.WHITE)
            .build()

        val calendar = Calendar.getInstance()
        calendar.time = selectedDate
        pvTime.setDate(calendar)
        pvTime.setKeyBackCancelable(false)
        // The picker's own top bar is hidden, so ackButton is the only way to confirm.
        pvTime.findViewById(R.id.rv_topbar).visibility = View.GONE
        pvTime.show(false)

        binding.ackButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ackButton) {
            val cal = Calendar.getInstance()
            cal.time = selectedDate
            // Calendar months count from zero, hence the +1; parts are not zero-padded, so 5 March
            // 2021 becomes "2021-3-5".
            val birthday = "${cal[Calendar.YEAR]}-${cal[Calendar.MONTH] + 1}-${cal[Calendar.DAY_OF_MONTH]}"
            NewUserCreateBabyActivity.start(this, birthday, willBorn)
            BuryDataManager.getInstance().eventUb(pageName, "ClickConfirm")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Type 8 is posted after the baby is created, just before the home screen opens.
        if (event.type == 8) {
            finish()
        }
    }

    override fun pageViewDataBury() {
        super.pageViewDataBury()
        // Records the page view with Pregnant or Born according to the mode.
        BuryDataManager.getInstance().screenUb(pageName, "Status", if (willBorn) "Pregnant" else "Born")
    }
}
