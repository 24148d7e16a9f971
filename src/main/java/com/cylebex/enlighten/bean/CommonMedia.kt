package com.cylebex.enlighten.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 点读机在线视频
@Parcelize
data class CommonMedia(var type: String?,//大事件类型
                       var _id: String?,
                       var namespace: String?,//资源类型
                       var videoType: String?,
                       var vodId: String?,
                       var md5: String?,
                       var cover: String?,//封面
                       var title: String? = null,//标题
                       var subtitle: String? = null,//副标题
                       var totalPraise:Long=0L,//点赞数量
                       var name: String?,//名字
                       var size: String?,//尺寸
                       var duration: String?,//时长（秒）
                       var aliasName: String? = null,//推荐语、推荐理由
                       var listName: String? = null,//节名
                       var isLock: Boolean=false,//是否锁定（本地判断）
                       var isShowTag: Boolean, //是否显示付费标签（本地判断）
                       var themeName: String? = null,//专题名字
                       var tioType: String? = null, //视频来源，用来判断视频来源 TIO:tio视频  VEDIOKIT:enlighten视频
                       var categoryId: String? = null,
                       var playInfo:List<PlayInfo> = mutableListOf(),
                       var isMultiBitrate:Boolean,
                       var readingGuidePicture:MutableList<String> = mutableListOf()
):Parcelable
