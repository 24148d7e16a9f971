/*
 * Holds nullable picture, video and jump-address fields, all defaulting to null, so any subset can
 * be filled.
 */
package com.cylebex.enlighten.bean.earlycore

import com.cylebex.enlighten.bean.CommonMedia

/**
 * pagePicture and rightsPicture each have a matching Url field for their jump target.
 */
data class Understanding(
        var longEntryPicture: String? = null,
        var shortEntryPicture: String? = null,
        var video: CommonMedia? = null,
        var pagePicture: String? = null,
        var pagePictureUrl: String? = null,//地址指向

        var rightsPicture: String? = null, // 首次开通配图
        var rightsPictureUrl: String? = null,//首次开通跳转界面地址 的地址指向

        var pagePictureNew: String? = null
)
