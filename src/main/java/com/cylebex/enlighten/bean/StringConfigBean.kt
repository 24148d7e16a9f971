/*
 * Holds string configuration: mall, cart and order links, subscription texts, live like settings,
 * a feedback flag and pay settings.
 */
package com.cylebex.enlighten.bean

/**
 * Five parameters have no defaults and must be given: tioInfo, the three URLs and liveLikeConfig,
 * which may be null.
 */
data class StringConfigBean(
  var mallTabIcon: MallTabIcon = MallTabIcon(),
  var subscribeMp: SubscribeMp = SubscribeMp(),
  var subscribeMpNotMember: SubscribeMpNotMember = SubscribeMpNotMember(),
  var tioInfo: TioInfo,
  var ecMallUrl: String,// 商城链接
  var ecMallCartUrl: String,// 商城购物车列表
  var liveLikeConfig: ArrayList<LiveLikeConfigItem>?,// 直播点赞配置
  var ecOrderListUrl: String,
  var isShowFeedback: Boolean? = false,
  var payConfig: PayConfig? = null
)
