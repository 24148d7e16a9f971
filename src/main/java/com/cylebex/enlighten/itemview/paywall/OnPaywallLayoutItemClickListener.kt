package com.cylebex.enlighten.itemview.paywall

import com.cylebex.enlighten.bean.CommonMedia
import com.cylebex.enlighten.bean.paywall.AnimBigCoverBean

/**
 * Describe 封装了各种列数据 item 的响应事件
 */
interface OnPaywallLayoutItemClickListener {

    // 点击推荐歌单
    fun onClickCommonMedia(commonMedia: CommonMedia)

    // 默认的返回按钮
    fun onClickPostpone()

    // 查看更多练琴时间
    fun onViewMoreTmMusic(type: String, isAll: Boolean)

    // 入场动画完结
    fun onEnterAnim(pos: Int, animInfo: AnimBigCoverBean)

    // 推荐阅读书籍列表
    fun onRcBooksView(flag: Int)

    // 查看阅读书籍列表
    fun onViewAllRcBooks()
}
