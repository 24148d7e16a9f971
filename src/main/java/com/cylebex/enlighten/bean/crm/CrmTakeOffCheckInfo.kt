/*
 * Carries one remaining leave count, which defaults to zero.
 */
package com.cylebex.enlighten.bean.crm

data class CrmTakeOffCheckInfo(var remainingLeavetimes:Int = 0)
