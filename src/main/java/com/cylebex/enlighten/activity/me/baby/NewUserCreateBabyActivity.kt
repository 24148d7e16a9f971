/*
 * Collects a new user's baby gender and name and asks the presenter to create the baby record,
 * using the birthday and expecting flag passed in through start. Gender taps go through
 * selectGender, which outlines the chosen option, clears the previous one and moves focus to the
 * name field. The enter and skip buttons both call createBaby, skip with an empty name and gender.
 * The submitting and created flags keep repeat taps from sending a second create. The presenter
 * answers through createSuccess or createFailed, then getPersonInfoSuccess, after which a type-8
 * MessageEvent is posted, the home screen opens and this screen finishes.
 */
package com.cylebex.enlighten.activity.me.baby

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.HomeActivityNew
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.databinding.ActivityAddBabyInfoNewBinding
import com.cylebex.enlighten.mvp.contract.AddBabyInfoNewContract
import com.cylebex.enlighten.mvp.presenter.AddBabyInfoNewPresenter
import com.cylebex.enlighten.util.getStringExtra
import com.cylebex.enlighten.util.startActivitySafely
import org.greenrobot.eventbus.EventBus

class NewUserCreateBabyActivity : BaseActivity(), View.OnClickListener, AddBabyInfoNewContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context, birthday: String, willBorn: Boolean) {
            // These extra keys must match the ones read back in onCreate.
            val intent = Intent(context, NewUserCreateBabyActivity::class.java).apply {
                putExtra("key_birthday", birthday)
                putExtra("key_will_born", willBorn)
            }
            startActivitySafely(intent, context)
        }
    }

    private val binding by lazy { ActivityAddBabyInfoNewBinding.inflate(layoutInflater) }
    /**
     * Created and attached to this view on first use, which is the first tap that calls the
     * presenter.
     */
    private val presenter by lazy { AddBabyInfoNewPresenter().apply { attachView(this@NewUserCreateBabyActivity) } }

    private var birthday = ""
    private var willBorn = false
    /**
     * -1 means no gender picked yet, which enter turns into an empty gender string.
     */
    private var genderIndex = -1
    private var submitting = false
    private var created = false
    private val accentColor = Color.rgb(255, 135, 0)

    override fun getPageName(): String = "SingInAddBaby"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without extras the birthday stays empty and the mode is not expecting.
        birthday = intent.getStringExtra("key_birthday", "")
        willBorn = intent.getBooleanExtra("key_will_born", false)
        initView()
    }

    private fun initView() {
        // Gender options and action buttons
        binding.maleCl.setOnClickListener(this)
        binding.femaleCl.setOnClickListener(this)
        binding.unknownCl.setOnClickListener(this)
        binding.enterButton.setOnClickListener(this)
        binding.skipBtn.setOnClickListener(this)
    }

    private fun selectGender(index: Int) {
        // Each known index outlines its option and yields the label for the tracking event, for
        // example 1 gives "Female"; any other index only yields "Unknown".
        val genderStr = when (index) {
            0 -> { showSelected(binding.maleCl, binding.maleCheck); "Male" }
            1 -> { showSelected(binding.femaleCl, binding.femaleCheck); "Female" }
            2 -> { showSelected(binding.unknownCl, binding.unknownCheck); "Unknown" }
            else -> "Unknown"
        }
        BuryDataManager.getInstance().eventUb(pageName, "ChooseGender", "Gender", genderStr)
        // On the first pick genderIndex is -1, which matches no branch in deselectGender, so
        // nothing is cleared; re-tapping the current option keeps it outlined.
        if (genderIndex != index) deselectGender(genderIndex)
        genderIndex = index

        // Auto-show keyboard
        binding.nameInput.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.nameInput, 0)
    }

    private fun showSelected(cl: View, check: ImageView) {
        val drawable = cl.background
        // Mutating first gives this view its own drawable state, so changing the stroke does not
        // restyle other views that share the same background resource.
        drawable.mutate()
        if (drawable is GradientDrawable) {
            // A 2px orange border marks the selected option.
            drawable.setStroke(2, accentColor)
        }
        cl.background = drawable
        check.setImageResource(R.drawable.icon_sex_checked)
    }

    private fun deselectGender(index: Int) {
        when (index) {
            0 -> showUnselected(binding.maleCl, binding.maleCheck)
            1 -> showUnselected(binding.femaleCl, binding.femaleCheck)
            2 -> showUnselected(binding.unknownCl, binding.unknownCheck)
        }
    }

    private fun showUnselected(cl: View, check: ImageView) {
        val drawable = cl.background
        drawable.mutate()
        if (drawable is GradientDrawable) {
            // A zero-width stroke removes the border while keeping the same drawable.
            drawable.setStroke(0, accentColor)
        }
        cl.background = drawable
        check.setImageResource(R.drawable.icon_sex_unchecked)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.maleCl -> selectGender(0)
            R.id.femaleCl -> selectGender(1)
            R.id.unknownCl -> selectGender(2)
            R.id.enterButton -> {
                val name = binding.nameInput.text?.toString() ?: ""
                // Maps the picked index to the code sent to the server: 0 to "M", 1 to "F", 2 to
                // "N", and none to "".
                val gender = when (genderIndex) {
                    0 -> "M"; 1 -> "F"; 2 -> "N"; else -> ""
                }
                // While a create request is in flight, a repeat tap only re-shows the loading
                // state and sends nothing. The flag is cleared again only by createFailed. Once the
                // baby exists, a tap only asks for the person info again.
                if (created) { presenter.autoShowPcTab(); return }
                if (submitting) { hideLoading(); showLoading(); return }
                // The expecting flag is sent as 1 for expecting and 0 for already born.
                presenter.createBaby(name, gender, birthday, if (willBorn) 1 else 0)
                BuryDataManager.getInstance().eventUb(pageName, "ClickFinish", mapOf(
                    Pair("GenderStatus", if (gender.isEmpty()) "Skip" else "Choose"),
                    Pair("NameStatus", if (name.isEmpty()) "NotFilled" else "Filled")
                ))
                submitting = true
            }
            R.id.skipBtn -> {
                if (created) { presenter.autoShowPcTab(); return }
                if (submitting) { hideLoading(); showLoading(); return }
                // Skip sends the same request as enter with no name and no gender chosen, and is
                // guarded by the same two flags.
                presenter.createBaby("", "", birthday, if (willBorn) 1 else 0)
                submitting = true
                BuryDataManager.getInstance().eventUb(pageName, "ClickSkip")
            }
        }
    }

    override fun createSuccess() {
        // The record now exists, so a repeat tap cannot create another.
        created = true
        presenter.autoShowPcTab()
    }

    override fun createFailed() {
        // Clearing the flag lets the next enter or skip tap send a fresh create request.
        submitting = false
    }

    override fun getPersonInfoSuccess() {
        navigateHome()
    }

    private fun navigateHome() {
        // Type 8 is the event SelectBabyBirthdayActivity listens for to finish itself, so the
        // birthday screen also closes.
        EventBus.getDefault().post(MessageEvent(8))
        HomeActivityNew.start(this, true)
        finish()
    }
}
