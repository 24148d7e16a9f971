/*
 * Empty class with no state; instances compare by identity, not value.
 */
package com.cylebex.enlighten.bean.crm

class CrmCalenderEmptyBean
