package com.cylebex.enlighten.bean.earlycore

import com.cylebex.enlighten.bean.CommunityQrcodeInfo

/**
 * @描述 核心能力项顶部detailItem描述
 */

data class CoreTopDataBean(
        var courseType: String?,//课程类型
        var communityQrcodeInfo: CommunityQrcodeInfo?,
        var copywriting: Copywriting?
)
