/*
 * Groups two required greeting entries, one under morning and one under night.
 */
package com.cylebex.enlighten.bean.vip

import com.cylebex.enlighten.bean.gallery.HelloInfo

data class HelloBean(
        val morning: HelloInfo,
        val night: HelloInfo
)
