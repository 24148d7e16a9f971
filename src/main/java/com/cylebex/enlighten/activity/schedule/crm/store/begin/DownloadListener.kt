/*
 * One no-argument callback, downloadUpdated, that implementers override to react when notified.
 */
package com.cylebex.enlighten.activity.schedule.crm.store.begin

interface DownloadListener {

    fun downloadUpdated()
}
