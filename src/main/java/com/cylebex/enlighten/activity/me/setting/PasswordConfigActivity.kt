/*
 * Shows the score-payment security password settings: a switch that turns the password for score
 * payment on or off, and a row that opens the SMS-code screen to reset the password. The switch
 * starts from the state returned by presenter.getConfigInfo, which arrives in
 * getConfigInfoSuccess. Each toggle sends a change through the presenter, and the presenter's
 * reply to updateScorePayStatus shows a toast. Views are bound with ButterKnife in onCreate and
 * unbound in onDestroy.
 */
package com.cylebex.enlighten.activity.me.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.github.iielse.switchbutton.SwitchView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.me.setting.security.SecuritySMSCodeActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MarketInfo
import com.cylebex.enlighten.mvp.contract.PasswordConfigContract
import com.cylebex.enlighten.mvp.presenter.PasswordConfigPresenter
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.ToastUtils

class PasswordConfigActivity : BaseActivity(), PasswordConfigContract.View {
    @BindView(R.id.scorePaySwitch)
    lateinit var scorePaySwitch: SwitchView

    @BindView(R.id.ll_reset_pass)
    lateinit var resetPassLl: LinearLayout

    lateinit var unbinder: Unbinder

    val presenter = PasswordConfigPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_config)
        // This must run before init, because init reads the lateinit views scorePaySwitch and
        // resetPassLl, and reading them before ButterKnife assigns them would throw.
        unbinder = ButterKnife.bind(this)

        init()
    }

    fun init() {
        presenter.attachView(this)
        addRequest(presenter.getConfigInfo())

        resetPassLl.setOnClickListener {
            BuryDataManager.getInstance().eventUb(pageName, "ClickResetCode")
            SecuritySMSCodeActivity.openSecuritySMSCodeActivity(this@PasswordConfigActivity, 1)
        }

        scorePaySwitch.setShadow(false)
        scorePaySwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView?) {
                BuryDataManager.getInstance().eventUb(pageName, "ClickScore", "Status", "On")
                // The flag sent is the opposite of the switch state, because it means "closed".
                // Turning the switch on sends false, which matches closeScorePay in
                // getConfigInfoSuccess.
                presenter.updateScorePayStatus(false)
                view?.setOpened(true)
            }

            override fun toggleToOff(view: SwitchView?) {
                BuryDataManager.getInstance().eventUb(pageName, "ClickScore", "Status", "Off")
                presenter.updateScorePayStatus(true)
                view?.setOpened(false)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder.unbind()
    }

    override fun getConfigInfoSuccess(userData: MarketInfo.UserData?) {
        // Null user data shows the switch as off. For example, closeScorePay = false gives true,
        // so the switch shows as on.
        scorePaySwitch.toggleSwitch(userData != null && !userData.closeScorePay)
    }

    override fun updateScorePayStatus(scorePayStatus: Boolean) {
        // A true flag means score-pay protection is now closed, so the first message is used.
        ToastUtils.showShortMessage(if (scorePayStatus) "已关闭积分支付用\n安全密码" else "已开启积分支付\n安全密码")
    }

    override fun getPageName() = "PasswordSetting"

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PasswordConfigActivity::class.java)
            intent.startActivitySafely(context)
        }
    }
}
