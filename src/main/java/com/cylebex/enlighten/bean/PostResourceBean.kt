package com.cylebex.enlighten.bean

/**
 * Description: 帖子资源文件
 */
data class PostResourceBean(
    // 文件封面链接
    var cover: String? = "",
    // 文件时长
    var duration: String? = "",
    // 文件MD5
    var md5: String? = "",
    // 图片高度
    var picHeight: Int = 0,
    // 图片宽度
    var picWidth: Int = 0,
    // 文件大小
    var size: String? = "",
    // 类型
    var type: String = "",
    // 文件链接
    var url: String? = ""
)
