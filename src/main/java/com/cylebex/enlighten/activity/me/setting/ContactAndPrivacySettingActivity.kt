/*
 * Shows one settings screen whose only switch mirrors the PersonSpecialRecommend preference.
 * onCreate loads the stored value into the switch, and each toggle updates the switch and then
 * saves the new value.
 */
package com.cylebex.enlighten.activity.me.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.databinding.ActivityContactAndPrivacyBinding
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.SwitchView

/**
 * 账号和隐私设置
 */
class ContactAndPrivacySettingActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ContactAndPrivacySettingActivity::class.java)
            intent.startActivitySafely(context)
        }
    }

    lateinit var binding: ActivityContactAndPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before any use below; reading it
        // earlier would throw.
        binding = ActivityContactAndPrivacyBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // Restores the saved value so the switch opens in the stored state.
        binding.svSwitch.isOpened = Preferences.getPersonSpecialRecommend()
        binding.svSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                // The listener sets the switch state itself through toggleSwitch, then persists
                // the same value, keeping the view and Preferences in step.
                view.toggleSwitch(true)
                Preferences.savePersonSpecialRecommend(true)
            }

            override fun toggleToOff(view: SwitchView) {
                view.toggleSwitch(false)
                Preferences.savePersonSpecialRecommend(false)
            }
        })

        binding.layoutTitle.tvTitle.text = "账号和隐私设置"
        // The title bar's back arrow closes this screen.
        binding.layoutTitle.ivBack.setOnClickListener { view -> onBackClicked(view) }
    }

    override fun getPageName(): String {
        return "ContactAndPrivacySetting"
    }

    private fun onBackClicked(view: View) {
        finish()
    }

}
