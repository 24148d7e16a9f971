package com.cylebex.enlighten.bean

/**
 *@描述：添加右上角
 */
data class HeaderRightInfo(var color: String?,var text: String?,var fontSize: Int?)
