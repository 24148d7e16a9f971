/*
 * Pairs a date string with the title of a deduction.
 */
package com.cylebex.enlighten.bean.crm

data class DeductBean(var date:String, var deductTitle:String)
