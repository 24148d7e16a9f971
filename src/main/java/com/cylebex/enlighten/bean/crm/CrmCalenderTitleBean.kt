/*
 * Value holder pairing a type code with a year and month.
 */
package com.cylebex.enlighten.bean.crm

data class CrmCalenderTitleBean(var type: Int, var year: Int, var month: Int)
