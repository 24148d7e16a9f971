/*
 * Holds one training camp's data as a mutable data class, with nested lists of UnlockDateItem and
 * ContentTrainingCamp entries.
 */
package com.cylebex.enlighten.bean.earlycore

/**
 * Only currentTrainingCamp lacks a default, so every constructor call must pass it; endDate is
 * nullable but starts at 0.
 */
data class TrainingCamp(var entryPicture: String? = null,
                        var mainTitle: String? = null,
                        var subtitle: String? = null,
                        var unlockTime: Int? = null,
                        var isShow: Boolean? = null,
                        var topPicture: String? = null,
                        var unlockDayNum: Int = 0,
                        var unlockDates: MutableList<UnlockDateItem>? = null,
                        var endDate: Long? = 0,
                        var contents: MutableList<ContentTrainingCamp>? = null,
                        var courseType: String? = null,
                        var clientType: String? = null,
                        var currentTrainingCamp: ContentTrainingCamp?,
                        var showIndex: Int = 1
)
