/*
 * Routes error reports to local dumps through ExceptionUtils, and also passes H5 load errors to
 * buryOnH5Error.
 */
package com.cylebex.enlighten.util

import android.content.Context

fun reportError(context: Context?, desc: String) {

}

fun reportError(context: Context?, throwable: Throwable) {
    ExceptionUtils.dumpExceptionToSDCard(throwable)
}

@Suppress("UNUSED_PARAMETER")
fun reportH5Error(context: Context?, eventName: String, loadUrl: String?, failingUrl: String?, errorCode: Int?, errorDesc: String?, errorMsg: String?) {
    buryOnH5Error(eventName, loadUrl, failingUrl, errorCode, errorDesc, errorMsg)
    // A null errorCode is dumped as -1000; context is not used, hence the suppression.
    ExceptionUtils.dumpExceptionToSDCard(errorCode ?: -1000, errorMsg)
}

fun exit() {
}

fun onReportSignIn() {

}

fun preInit(context: Context) {

}
/**
 * 初始化
 */
fun init(context: Context) {

}
