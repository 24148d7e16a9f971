/*
 * Turns a FamilyEduResp into the ordered, mixed-type list of section items that the page renders.
 * Sections are appended in a fixed order: top banner, core course, tio course, first feedback, a
 * membership leads banner chosen by vipCardState, music, cartoon, story, game and parents class. A
 * local flag, needBackgroundTop, hands the top background picture to the first section able to
 * take it, and firstItem marks whichever item opens the list. Many sections are followed by a
 * FamilyEduBlankBean spacer. The function mutates objects inside the response, such as titles,
 * backTop and trimmed album lists, so a second call sees the changed data.
 */
@file:JvmName("FamilyEduContractKt")

package com.cylebex.enlighten.mvp.contract

import android.text.TextUtils
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.EarlyEduMusic
import com.cylebex.enlighten.bean.FamilyEduBanner
import com.cylebex.enlighten.bean.FamilyEduBlankBean
import com.cylebex.enlighten.bean.FamilyEduLeadsBanner
import com.cylebex.enlighten.bean.FamilyEduResp
import com.cylebex.enlighten.bean.FamilyEduStory
import com.cylebex.enlighten.bean.CylebexAnimation
import com.cylebex.enlighten.bean.ParentsClass
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.isNotEmpty
import com.cylebex.enlighten.util.needHidePaidView

/**
 * The result depends on MainApplication.personInfo and Preferences as well as on the response, so
 * the same response can give different lists for different users.
 */
fun FamilyEduResp.toFamilyEduItems(): ArrayList<Any> {
    val allItems = arrayListOf<Any>()
    // Only the first section that shows up receives the top background picture
    var needBackgroundTop = !TextUtils.isEmpty(this.topBackgroundPicUrl)

    // Only the "home.top.banner.v6.14" key is read from the banners. When that list is non-empty,
    // the banner carries the top picture itself and clears the flag.
    this.banners?.takeIf { it.isNotEmpty() }?.let { it["home.top.banner.v6.14"] }?.takeIf { it.isNotEmpty() }?.let {
        allItems.add(FamilyEduBanner(it, topBackgroundPicUrl))
        needBackgroundTop = false
    }
    // The core course is added whenever pc is non-null, with no emptiness check, and it is marked
    // first only if no banner came before it.
    this.pc?.also {
        it.title = "核心课"
        if (needBackgroundTop) {
            it.backTop = topBackgroundPicUrl!!
            needBackgroundTop = false
        }
        it.firstItem = allItems.isEmpty()
        allItems.add(it)
    }

    (
        this.tio?.also {
            // When needHidePaidView() is true, tio is shown only for the "paid" or
            // "experienceCard" online types. When it is false, tio is always shown. In the
            // remaining case only the title is set and the item is left out of the list.
            if (needHidePaidView() && (TextUtils.equals("paid", Preferences.getTioOnlineType()) || TextUtils.equals("experienceCard", Preferences.getTioOnlineType()))) {
                    it.title = "育儿好课"
                    if (needBackgroundTop) {
                        it.backTop = topBackgroundPicUrl!!
                        needBackgroundTop = false
                    }
                    it.firstItem = allItems.isEmpty()
                    allItems.add(it)
                    allItems.add(FamilyEduBlankBean())
                } else if (!needHidePaidView()) {
                    it.title = "育儿好课"
                    if (needBackgroundTop) {
                        it.backTop = topBackgroundPicUrl!!
                        needBackgroundTop = false
                    }
                    it.firstItem = allItems.isEmpty()
                    allItems.add(it)
                    allItems.add(FamilyEduBlankBean())
                } else {
                    it.title = "育儿好课"
                }
        }
        )

    // Only the first feedback entry is shown, and it carries the section title for the whole
    // feedback block.
    this.feedbackList?.takeIf { it.isNotEmpty() }?.let {
        val feedbackItem = it[0]
        feedbackItem.sectionTitle = "门店随堂反馈"
        if (needBackgroundTop) {
            feedbackItem.backTop = topBackgroundPicUrl!!
            needBackgroundTop = false
        }
        feedbackItem.firstItem = allItems.isEmpty()
        allItems.add(feedbackItem)
        allItems.add(FamilyEduBlankBean())
    }
    // This local copy shadows the property and is non-null only if no earlier section took the
    // picture. The !! relies on the flag starting true only when the URL is non-empty. The leads
    // banner therefore gets the picture only when it is the topmost section.
    val topBackgroundPicUrl = if (needBackgroundTop) {
        this.topBackgroundPicUrl!!
    } else {
        null
    }
    // Captured before the leads banner is added, so the banner is marked first only when it opens
    // the list.
    val shouldHideLine = allItems.isEmpty()
    val vipCardState = MainApplication.personInfo?.vipCardState
    // A null or unlisted vipCardState adds no leads banner.
    when (vipCardState) {
        "vipCardForeverNotActivate" -> {
            allItems.add(
                FamilyEduLeadsBanner(
                    "金宝贝早教 App 权益体验已过期",
                    "部分内容需激活权益使用",
                    "立即激活",
                    backTop = topBackgroundPicUrl,
                    firstItem = shouldHideLine
                )
            )
        }
        "haveVipCard" -> {
            // If subscribeTask is true and the online type is "unpaid", a banner is added unless
            // paid views are hidden. If subscribeTask is false, a banner with different button
            // text is added. If subscribeTask is null, nothing is added.
            if (MainApplication.personInfo?.vipCard?.subscribeTask == true && TextUtils.equals(MainApplication.personInfo?.tioOnLineType, "unpaid")) {
                val deadline = MainApplication.personInfo?.vipCard?.deadline
                val title = "体验有效期至$deadline"
                if (!needHidePaidView()) {
                    allItems.add(
                        FamilyEduLeadsBanner(
                            "金宝贝早教 App 权益",
                            title,
                            "立即延期",
                            backTop = topBackgroundPicUrl,
                            firstItem = shouldHideLine
                        )
                    )
                }
            } else if (MainApplication.personInfo?.vipCard?.subscribeTask == false) {
                val deadline = MainApplication.personInfo?.vipCard?.deadline
                val title = "体验有效期至$deadline"
                allItems.add(
                    FamilyEduLeadsBanner(
                        "金宝贝早教 App 权益",
                        title,
                        "免费续期",
                        backTop = topBackgroundPicUrl,
                        firstItem = shouldHideLine
                    )
                )
            }
        }
        "haveVipCardAndForeverNotActivate" -> {
            val deadline = MainApplication.personInfo?.vipCard?.deadline
            val title = "体验有效期至$deadline"
            allItems.add(
                FamilyEduLeadsBanner(
                    "金宝贝早教 App 权益",
                    title,
                    "激活永久权益",
                    backTop = topBackgroundPicUrl,
                    firstItem = shouldHideLine
                )
            )
        }
        "notHaveVipCard" -> {
            // The branches follow the "haveVipCard" rules, but use a fixed expired subtitle in
            // place of the deadline.
            if (MainApplication.personInfo?.vipCard?.subscribeTask == true && TextUtils.equals(MainApplication.personInfo?.tioOnLineType, "unpaid")) {
                if (!needHidePaidView()) {
                    allItems.add(
                        FamilyEduLeadsBanner(
                            "金宝贝早教 App 权益",
                            "已过期",
                            "立即延期",
                            backTop = topBackgroundPicUrl,
                            firstItem = shouldHideLine
                        )
                    )
                }
            } else if (MainApplication.personInfo?.vipCard?.subscribeTask == false) {
                allItems.add(
                    FamilyEduLeadsBanner(
                        "金宝贝早教 App 权益",
                        "已过期",
                        "免费续期",
                        backTop = topBackgroundPicUrl,
                        firstItem = shouldHideLine
                    )
                )
            }
        }
    }
    // A leads banner at the end has already received any remaining picture through the local copy,
    // so music must not take it as well.
    if (allItems.lastOrNull() is FamilyEduLeadsBanner) {
        needBackgroundTop = false
    }
    // Wraps the response's music object in an EarlyEduMusic. Every album entry is styled for
    // display and the first one is flagged isFirst.
    this.music?.also { cylebexMusic ->
        val music = EarlyEduMusic()

        music._musicType = "music"
        music._items = ArrayList()

        cylebexMusic.album.album?.also {
            it.firstOrNull()?.also {
                it.isFirst = true
            }
            it.forEach {
                it.albumId = cylebexMusic.album._id
                val musicType = PlayTypeEnum.MUSIC_INFO
                it._music_type = musicType.name
                it.albumId = cylebexMusic.album._id
                it._music_type = musicType.name
                it.textSize = 16f
                it.textColor = R.color.dark
                it.iconPlayDrawable = R.drawable.icon_player_orange
                it.iconPlayerSize = ScreenUtils.dp2px(32f)
                it.topPadding = ScreenUtils.dp2px(24f)
                it.coverSize = ScreenUtils.dp2px(56f)
                it.cornerRadius = -1f
                it.showType = cylebexMusic.showType
            }
        }
        // Trimming happens after styling, so every entry is styled but only the first three stay.
        // The response's own album list is replaced.
        cylebexMusic.album.album = cylebexMusic.album.album?.take(3)

        music._items.add(cylebexMusic)
        // Music reads the property rather than the local copy, and it is the last section to check
        // the flag.
        if (needBackgroundTop) {
            music.backTop = this.topBackgroundPicUrl!!
        }

        music.firstItem = allItems.isEmpty()
        allItems.add(music)
        allItems.add(FamilyEduBlankBean())
    }

    // Cartoon and story never receive backTop or firstItem, even when they open the list.
    cartoon?.also {
        allItems.add(CylebexAnimation(it))
        allItems.add(FamilyEduBlankBean())
    }
    story?.also { stories ->
        allItems.add(FamilyEduStory(stories).apply {
            // Every story gets the story play type, but only the first six are styled and exposed
            // as albums, for example six of ten.
            stories.forEach {
                it._music_type = PlayTypeEnum.STORY_MUSIC_INFO.name
            }
            stories.take(6).forEach {
                it.textSize = 16f
                it.textColor = R.color.dark
            }
            this.albums = stories.take(6)
        })
        allItems.add(FamilyEduBlankBean())
    }

    // Builds a "game" EarlyEduMusic from isVip and empty defaults, then fills _items with up to
    // three album entries.
    this.game?.also {
        allItems.add(
            EarlyEduMusic(
                "game", "", "", "", "", "", "", null, 0,
                it.isVip, 0, "", 0, "", ArrayList()
            ).apply {
                it.album?.also {
                    val first = it.firstOrNull()
                    if (first != null) {
                        first.isFirst = true
                        // Only the first album entry gets the response's newborn data. Every
                        // newborn content item is stamped with the newborn id, or with an empty
                        // string when the id is missing.
                        val newborn = this@toFamilyEduItems.newborn
                        val id = newborn?._id ?: ""
                        newborn?.contents?.forEach { n ->
                            n.lessonId = id
                        }
                        first.newborn = newborn
                    }
                }
                it.album?.take(3)?.forEach {
                    _items.add(it)
                }
            }
        )
        allItems.add(FamilyEduBlankBean())
    }
    // The parents class is added when either lives or parentsClassContents is non-empty, and radio
    // is passed along without any check.
    if (this.lives?.isNotEmpty() == true || this.parentsClassContents?.isNotEmpty() == true) {
        allItems.add(ParentsClass(this.lives, this.parentsClassContents, this.radio))
        allItems.add(FamilyEduBlankBean())
    }

    return allItems
}
