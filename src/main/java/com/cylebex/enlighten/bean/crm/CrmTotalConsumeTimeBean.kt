/*
 * Carries one floating-point total consume amount, zero by default.
 */
package com.cylebex.enlighten.bean.crm

data class CrmTotalConsumeTimeBean(var num: Float = 0f)
