package com.cylebex.enlighten.bean

/**
 *  拉取红点队列请求的状态
 */
enum class MateRedDotRequestStatus{
    /**
     * A new MateRedDotBean starts at INITIAL. startRequest assigns LOADING whatever the prior
     * state.
     */
    INITIAL,      //初始
    QUEUE,        //排队
    LOADING,      //加载中
    LOADED        //已加载
}
