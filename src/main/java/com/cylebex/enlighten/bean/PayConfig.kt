package com.cylebex.enlighten.bean

/**
 *@description: 支付配置类
 */
data class PayConfig(
        var needGotoMiniExpress: Boolean = false,
        var needShowChuanglan: Boolean = false,
        var needShowWechatLogin: Boolean = false
)
