package com.cylebex.enlighten.itemview.common

/**
 * Callbacks for reserved-lesson rows. shouldShowBtn defaults to true, so bottom buttons show
 * unless an implementer overrides it.
 */
interface OnReserveItemClickListener<T> {

    /**
     * 是否显示底部按钮
     *
     * @return true：显示 false：不显示
     */
    fun shouldShowBtn():Boolean = true

    /**
     * 请假
     *
     * @param item 区块信息
     */
    fun onLeaveClick(item: T)

    /**
     * 点击条目
     *
     * @param isHistory 是否为历史记录
     * @param item 区块信息
     */
    fun onRootItemClick(isHistory: Boolean,item: T)

    /**
     * 取消排队
     *
     * @param item 区块信息
     */
    fun onQueueCancelClick(item: T)

    /**
     * 签约
     *
     * @param item 区块信息
     */
    fun onSignClick(item: T)

    /**
     * 查看签约
     *
     * @param item 区块信息
     */
    fun onViewSignClick(item:T)

    /**
     * The empty default lets implementers skip exchange handling.
     */
    fun onExchangeItemClick(item: T){}
}
