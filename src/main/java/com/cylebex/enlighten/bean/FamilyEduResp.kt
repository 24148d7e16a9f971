/*
 * Groups many content sections into one response; every field may be null except messageCenterUrl.
 */
package com.cylebex.enlighten.bean

import com.cylebex.enlighten.bean.gallery.Small

/**
 * The vars story, cartoon, banners and topBackgroundPicUrl can be reassigned after construction;
 * banners maps each string key to a list.
 */
data class FamilyEduResp(val tio: PaywallEntryBean?, val pc: PcHomeEntryBean?,
                         val music: EarlyCylebexMusic?, var story: List<Small>?,
                         val radio: EarlyEduMusic?,
                         val game: ParentsGame?,
                         var cartoon: String?,
                         val newborn: NewBornHome?,
                         val parentsClassContents: List<ParentsClassItemBean>?,
                         val lives: List<LiveListBean>?,
                         val feedbackList: List<FeedbackItem>?,
                         var banners: Map<String, List<CommonBannerInfo>>?,
                         val messageCenterUrl: String,
                         var topBackgroundPicUrl: String?)
