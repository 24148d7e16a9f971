/*
 * Pairs today's buyer show with a list, and either one may be null.
 */
package com.cylebex.enlighten.bean.earlycore

import com.cylebex.enlighten.bean.GuessYouLikeInfo

data class EarlyCoreBuyershow(
    var today: TodayBuyershow?,
    var all: GuessYouLikeInfo?
)
