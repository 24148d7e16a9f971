package com.cylebex.enlighten.bean

/**
 * 绘本的分隔符
 */
class ReadingDividerBean
