/*
 * Gathers the sections of the early-core home data; every property has a default, so it can be
 * built with no arguments, and any section left unset stays null.
 */
package com.cylebex.enlighten.bean.earlycore

data class EarlyCoreHomeBean(
    var courseType: String = "",
    var deadline: String = "",
    var copywriting: Copywriting? = null,
    var courseIntroduce: ArrayList<CourseIntroduce>? = null,
    var ageDetailedList: List<AgeDetailed>? = null,
    var order: Order? = null,
    var level: List<LevelUnActiveItem>? = null,
    var bannerInfo: BannerInfo? = null,
    var trainingCamp: TrainingCamp? = null,
    var understanding: Understanding? = null,
    var leadsBannerInfo: LeadsBannerInfo? = null
)
