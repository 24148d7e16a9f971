/*
 * Push-notification popup activity that only prints the opened notice's title, content and extras
 * to standard output.
 */
package com.cylebex.enlighten.activity

import com.alibaba.sdk.android.push.AndroidPopupActivity

class PopupPushActivity : AndroidPopupActivity() {

    val TAG: String = "PopupPushActivity";

    override fun onSysNoticeOpened(title: String?, content: String?, extMap: Map<String, String>?) {
        println(TAG + "OnMiPushSysNoticeOpened, title: " + title.toString() + ", content: " + content
                + ", extMap: " + extMap.toString())
    }
}
