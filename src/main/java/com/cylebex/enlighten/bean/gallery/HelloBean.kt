package com.cylebex.enlighten.bean.gallery

/**
 * 描述: 早晚安实体类
 */
data class HelloBean(val morning:HelloInfo,val night:HelloInfo)
