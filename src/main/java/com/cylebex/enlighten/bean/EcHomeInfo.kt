package com.cylebex.enlighten.bean

/**
 * 数据源
 */
data class EcHomeInfo (
        var ecHomeBean: EcHomeBean? = null,
        var banner: List<CommonBannerInfo>? = null
)
