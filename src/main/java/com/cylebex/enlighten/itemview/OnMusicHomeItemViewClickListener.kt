package com.cylebex.enlighten.itemview

/**
 * Home-screen click callbacks. Both hello-home methods have empty default bodies, so implementers
 * may skip them.
 */
interface OnMusicHomeItemViewClickListener {

    fun onClickChildrenHome()

    fun onClickHelloHomeDetail(id: String){}

    fun onClickHelloHomePlay(id: String){}

    fun onClickCenterHome()

    fun onClickNoisyHome(id: String)
}
