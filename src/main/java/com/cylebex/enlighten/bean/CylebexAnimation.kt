package com.cylebex.enlighten.bean

/**
 * Describe: 卡通形象
 */
data class CylebexAnimation(val cartoonImg: String)
