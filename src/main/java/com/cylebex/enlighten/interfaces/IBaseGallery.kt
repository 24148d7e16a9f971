/*
 * Callbacks with empty default bodies, so implementers override only the VIP lock or title
 * background hooks they need.
 */
package com.cylebex.enlighten.interfaces

import com.cylebex.enlighten.view.vip.VipLockDialog

/**
 * <pre>
 * desc:  处理操作回调
 * </pre>
 */
interface IBaseGallery {

    fun showVipLock(vipLevel: Int, l: VipLockDialog.VipLockListener) {}

    fun updateTitleBackground(hasBanner: Boolean) {}

}
