/*
 * Bundles order and lesson data with a flag; nothing has a default, so every argument must be
 * passed, and all but the flag may be null.
 */
package com.cylebex.enlighten.bean.paywall

import com.cylebex.enlighten.bean.ReadingClubHomeBean

data class TioHome(
    var tioOrder: TioOrderInfo?,
    var mcLessons:List<AnimBigCoverBean>?,
    var tioLessons: TioLesson?,
    var mrcLessons: ReadingClubHomeBean?,
    var tioGiveExperience:Boolean
) {

}
