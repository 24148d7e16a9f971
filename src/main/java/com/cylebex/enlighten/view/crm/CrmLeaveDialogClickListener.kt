/*
 * Callback for CRM dialog buttons; overriding onCloseEvent is optional.
 */
package com.cylebex.enlighten.view.crm

interface CrmLeaveDialogClickListener {

    fun onCloseEvent(){}

    fun onYesEvent()
}
