/*
 * Bury hooks for unlock-course popups; only the member show and close hooks are abstract, and the
 * rest default to no-ops.
 */
package com.cylebex.enlighten.interfaces

interface OnUnlockCourseBuryListener {

    fun buryOnShowNonmemberPop() {}

    fun buryOnShowMemberPop()

    fun buryOnCloseNonmemberPop() {}

    fun buryOnCloseMemberPop()

    fun buryOnClickNonmemberConsult() {}

    fun buryOnClickToExchange() {}
}
