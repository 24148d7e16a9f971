package com.cylebex.enlighten.adapter

/**
 * Banner 埋点回调监听器
 */
interface OnBannerBuryListener<T> {
    /**
     * 当Banner处于可见的状态时，进行曝光埋点
     */
    fun onBannerLayoutVisible() {

    }

    /**
     * 当Banner处于不可见的状态时，重置为未曝光状态
     */
    fun onBannerLayoutGone() {

    }

    /**
     * 当Banner中的数据源被更新时，进行曝光埋点
     * @param urls Banner中新的数据源
     */
    fun buryOnDisplay(urls: MutableList<String>?) {

    }

    /**
     * 当Banner中的数据源中某个对象被选中时，进行埋点
     * @param url Banner中某个对象的图片地址
     * @param pos Banner中某个对象的索引
     */
    fun buryOnSelected(url: String?, pos: Int) {

    }

    /**
     * 当Banner中的数据源中某个对象被点击时，进行埋点
     * @param model Banner绑定的数据模型
     * @param pos   Banner中某个对象的索引
     */
    fun buryOnClick(model: T?, pos: Int) {

    }

    /**
     * 当Banner中的数据源中某个对象被点击时，进行埋点
     * @param model       Banner绑定的数据模型
     */
    fun buryOnClick(model: T?) {
    }
}
