package com.cylebex.enlighten.itemview.common

/**
 * Click callbacks for lesson rows. The exchange callback has an empty default, so implementers may
 * leave it out.
 */
interface OnCenterLessonItemClickListener<T> {

    /**
     * 预约
     *
     * @param item 区块信息
     */
    fun onReserveItemClick(item: T)

    /**
     * 排队
     *
     * @param item 区块信息
     */
    fun onQueueItemClick(item: T)

    /**
     * 查看详情
     *
     * @param item 区块信息
     */
    fun onViewDetail(item: T)

    /**
     * 兑换
     *
     * @param item 区块信息
     */
    fun onItemCourseForExchangeClick(item: T) {}
}
