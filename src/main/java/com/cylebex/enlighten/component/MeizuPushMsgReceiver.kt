/*
 * Receives status callbacks from the Meizu push SDK by extending its MzPushMessageReceiver base
 * class, covering registration, unregistration, tag and alias subscription, and the push switch;
 * every override has an empty body, so each status object is received and dropped.
 */
package com.cylebex.enlighten.component

import android.content.Context
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus

class MeizuPushMsgReceiver : MzPushMessageReceiver() {

    override fun onRegisterStatus(context: Context, registerStatus: RegisterStatus) {

    }

    override fun onUnRegisterStatus(context: Context, unRegisterStatus: UnRegisterStatus) {

    }

    override fun onSubTagsStatus(context: Context, subTagsStatus: SubTagsStatus) {

    }

    override fun onSubAliasStatus(context: Context, subAliasStatus: SubAliasStatus) {

    }

    override fun onPushStatus(context: Context, pushSwitchStatus: PushSwitchStatus) {

    }
}
