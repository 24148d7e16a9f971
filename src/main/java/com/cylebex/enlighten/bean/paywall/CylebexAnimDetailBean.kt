package com.cylebex.enlighten.bean.paywall

import com.cylebex.videoplayer.MultiPlayerModel

/**
 *  付费页 动画详情
 **/
data class CylebexAnimDetailBean(val priority: Int?, val is_deleted: Int?, val _id:String?, val name:String?, val type:String?,
                          val desc:String?, val bgPicture:String?, val category: List<MultiPlayerModel>?, var order: AnimOrderBean?)
