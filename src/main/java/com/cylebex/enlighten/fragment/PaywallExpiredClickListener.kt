/*
 * Answers the expired-paywall dialog for FamilyEduFragment: every callback records an event
 * through bury, unlock also follows the tio url of the response given at construction, and showing
 * the dialog clears the fragment's showPaywallExpired flag.
 */
package com.cylebex.enlighten.fragment

import com.cylebex.enlighten.bean.FamilyEduResp
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.view.paywall.OnPaywallExpiredDialogClickListener

class PaywallExpiredClickListener(private val fragment: FamilyEduFragment, private val resp: FamilyEduResp) : OnPaywallExpiredDialogClickListener {
    override fun onClickUnlock() {
        fragment.bury("ClickPaidOverduePop", null)
        // requireActivity throws if the fragment is detached, and a null tio passes a null url on.
        SchemeJumpUtil.dealSchemeJump(fragment.requireActivity(), resp.tio?.url)
    }

    override fun onShowPop() {
        fragment.showPaywallExpired = false
        fragment.bury("ShowPaidOverduePop", null)
    }

    override fun onClosePop() {
        fragment.bury("ClosePaidOverduePop", null)
    }
}
