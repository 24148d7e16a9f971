/*
 * Progress states for a CrmRedDotBean request, starting at INITIAL.
 */
package com.cylebex.enlighten.bean.crm

enum class CrmRedDotRequestStatus {
    INITIAL, QUEUE, LOADING, LOADED
}
