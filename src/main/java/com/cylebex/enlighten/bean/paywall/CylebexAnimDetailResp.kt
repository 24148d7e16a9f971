/*
 * Pairs a non-null banner with a nullable detail bean in one value.
 */
package com.cylebex.enlighten.bean.paywall

import com.cylebex.enlighten.bean.FamilyEduBanner

data class CylebexAnimDetailResp(val banner: FamilyEduBanner, val animDetail: CylebexAnimDetailBean?)
