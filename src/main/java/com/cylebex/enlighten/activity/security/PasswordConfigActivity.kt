/*
 * Lets the user reset the security password and turn the score-payment password on or off.
 * initViews attaches this view to the presenter, queues the config request, and wires up the reset
 * row and the switch. The presenter answers through getConfigInfoSuccess, which sets the switch,
 * and through updateScorePayStatus, which shows a toast.
 */
package com.cylebex.enlighten.activity.security

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import ch.ielse.view.SwitchView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.model.MarketInfo
import com.cylebex.enlighten.mvp.contract.PasswordConfigContract
import com.cylebex.enlighten.mvp.presenter.PasswordConfigPresenter
import com.cylebex.enlighten.util.ToastUtils

/**
 * 密码设置
 */
class PasswordConfigActivity : BaseActivity(), PasswordConfigContract.View {

    val presenter = PasswordConfigPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_config)
        initViews()
    }

    private fun initViews() {
        // The view is attached before the request is made so the presenter has a view to answer
        // to.
        presenter.attachView(this)
        addRequest(presenter.getConfigInfo())
        findViewById<LinearLayout>(R.id.ll_reset_pass).setOnClickListener {
            BuryDataManager.getInstance().eventUb(pageName, "ClickResetCode")
            SecuritySMSCodeActivity.openSecuritySMSCodeActivity(this, 1)
        }
        (findViewById<SwitchView>(R.id.scorePaySwitch)).setShadow(false)
        (findViewById<SwitchView>(R.id.scorePaySwitch)).setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView?) {
                BuryDataManager.getInstance().eventUb(pageName, "ClickScore", "Status", "On")
                // The presenter's flag means closed, so turning the switch on passes false. The
                // switch is set at once, before any reply arrives.
                presenter.updateScorePayStatus(false)
                view?.isOpened = true
            }

            override fun toggleToOff(view: SwitchView?) {
                BuryDataManager.getInstance().eventUb(pageName, "ClickScore", "Status", "Off")
                presenter.updateScorePayStatus(true)
                view?.isOpened = false
            }

        })
    }

    /**
     * A null userData or a null closeScorePay compares unequal to false, so the switch is set off;
     * only an explicit false turns it on.
     */
    override fun getConfigInfoSuccess(userData: MarketInfo.UserData?) {
        (findViewById<SwitchView>(R.id.scorePaySwitch)).toggleSwitch((userData?.closeScorePay) == false)
    }

    override fun updateScorePayStatus(scorePayStatus: Boolean) {
        // true means score payment was closed, matching the inverted flag sent from the switch.
        ToastUtils.showShortMessage(if (scorePayStatus) "已关闭积分支付用\n安全密码" else "已开启积分支付\n安全密码")
    }

    override fun getPageName() = "PasswordSetting"

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PasswordConfigActivity::class.java))
        }
    }

}
