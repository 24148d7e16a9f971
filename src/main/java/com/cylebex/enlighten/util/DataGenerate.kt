/*
 * Seeds share texts into Preferences by building a fixed list of ShareTextInfo entries, then using
 * each entry's target to pick the pair of setters that receives its main and sub titles; generate
 * only forwards here.
 */
package com.cylebex.enlighten.util

import com.cylebex.enlighten.bean.ShareTextInfo

fun generateShareTexts() {
    // Titles containing {0} or {1} are saved with those placeholders intact, since nothing here
    // formats them.
    val list = arrayListOf<ShareTextInfo>().apply {
        add(ShareTextInfo("inviteFriend", "好友优惠价：189元购买原价699的英文儿歌启蒙课程", "金宝贝英文儿歌启蒙课", "kocOasP9K8uBGsf_Qqp8L"))
        add(ShareTextInfo("babyDiary", "看看{0}在金宝贝早教的快乐成长", "记录宝宝的点滴成长", "69P7LvF1EdY~pN~wfgXv2"))
        add(ShareTextInfo("classShare", "这是我和宝宝在{0}学习的{1}英文儿歌", "", "uCpwX4wMAHtdGC6QWc4r3"))
    }
    list.forEach {
        // Targets match by exact string, and because the when has no else branch, an entry whose
        // target has no branch is not saved.
        when (it.target) {
            "inviteFriend" -> {
                Preferences.saveInviteFriendMain(it.mainTitle)
                Preferences.saveInviteFriendSub(it.subTitle)
            }
            "babyDiary" -> {
                Preferences.saveBabyDiaryMain(it.mainTitle)
                Preferences.saveBabyDiarySub(it.subTitle)
            }
            "classPunch" -> {
                Preferences.saveClassPunchMain(it.mainTitle)
                Preferences.saveClassPunchSub(it.subTitle)
            }
            "classShare" -> {
                Preferences.saveClassShareMain(it.mainTitle)
                Preferences.saveClassShareSub(it.subTitle)
            }
            "cylebexGame" -> {
                Preferences.saveCylebexGameMain(it.mainTitle)
                Preferences.saveCylebexGameSub(it.subTitle)
            }
            "friendHelp" -> {
                Preferences.saveFriendHelpMain(it.mainTitle)
                Preferences.saveFriendHelpSub(it.subTitle)
            }
            "parentsAnswer" -> {
                Preferences.saveParentAnswerMain(it.mainTitle)
                Preferences.saveParentAnswerSub(it.subTitle)
            }
        }
    }
}

// 生成分享语
fun generate() {
    // Each call repeats the whole save pass over the same entries.
    generateShareTexts()
}
