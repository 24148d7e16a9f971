/*
 * Callback that shows the guide, either right away or once the schedule banner closes.
 */
package com.cylebex.enlighten.fragment.schedule

interface OnBannerDialogListener {

    /**
     * 显示引导
     */
    fun showGuide()
}
