package com.cylebex.enlighten.bean.paywall

/**
 * 题目
 */
data class TitleBean(val title: String?, val desc: String?)
