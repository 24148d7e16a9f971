/*
 * Combines a nullable banner list with one non-null list item bean.
 */
package com.cylebex.enlighten.bean.paywall

import com.cylebex.enlighten.bean.CommonBannerInfo

data class CylebexRhymeResp(val bannerList: List<CommonBannerInfo>?, val animListItem: AnimListBean)
