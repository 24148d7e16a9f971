/*
 * Starts activities from an Intent restricted to this app's package; any exception thrown by the
 * start call is caught and ignored.
 */
@file:JvmName("IntentExtensionKt")

package com.cylebex.enlighten.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

fun Intent?.canResolveIntent(context: Context): Boolean {
    // Null gives false; otherwise true only if at least one activity matches with
    // MATCH_DEFAULT_ONLY.
    return this != null && context.packageManager.queryIntentActivities(this,
            PackageManager.MATCH_DEFAULT_ONLY).size > 0
}

fun Intent?.startActivityForResultSafely(context: Activity, requestCode: Int) {
    // Setting the package first means only this app's own activities count when resolving.
    this?.setPackage(context.packageName)
    if (this.canResolveIntent(context)) {
        try {
            // Keeps the caller's flags.
            context.startActivityForResult(this, requestCode)
        } catch (e: Exception) {
        }
    } else {
        try {
            context.startActivityForResult(this, requestCode)
        } catch (e: Exception) {
        }
    }
}

fun Intent?.startActivitySafely(context: Context) {
    this?.setPackage(context.packageName)
    if (this.canResolveIntent(context)) {
        try {
            // Assignment replaces any flags the caller set; NEW_TASK lets a non-Activity context
            // start an activity.
            this?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(this)
        } catch (e: Exception) {
        }
    } else {
        try {
            context.startActivity(this)
        } catch (e: Exception) {
        }
    }
}

/**
 * Call form taking the intent as an argument; the JVM name keeps it apart from the extension.
 */
@JvmName("startActivitySafelyWith")
fun startActivitySafely(intent: Intent?, context: Context) {
    intent.startActivitySafely(context)
}
