/*
 * Wraps a nullable list of player models in one immutable data value.
 */
package com.cylebex.enlighten.bean.paywall

import com.cylebex.videoplayer.MultiPlayerModel

data class CategoryHeaderBean(val category: List<MultiPlayerModel>?)
