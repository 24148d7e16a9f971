package com.cylebex.enlighten.bean.earlycore

import com.cylebex.enlighten.bean.CommonBannerInfo

import java.util.ArrayList

/**
 * @desc 核心能力跑马灯bean
 */
data class CoreLooperTextInfos(
        var commonBannerInfo: ArrayList<CommonBannerInfo>?
)
