/*
 * Carries user, task, card, button, reading and renewal values in one mutable data class with no
 * logic of its own.
 */
package com.cylebex.enlighten.bean

/**
 * Seven properties have no default, so every constructor call must pass homeInfo, buttonInfo,
 * indexButtonInfo, needTime, mrcExperienceInfo, mrcReadingData and mrcRenewUrl, even if only as
 * null; generated equals, hashCode and copy cover every property.
 */
data class ReadingClubHomeStateBean(

		var activateTime: Long = 0,
		var avatar: String = "",
		var cardCount: Int = 0,
		var deadline: Long = 0,
		var exchanged: Boolean = false,
		var nickName: String = "",
		var startTask: Boolean = false,
		var canJoinTask: Boolean = false,
		var totalCount: Int = 0,
		var userType: String? = "",
		var experienceDay: Int = 0,
		var homeInfo: HomeInfo?,
		var buttonInfo: ButtonInfo?,
		var indexButtonInfo: ButtonInfo?,
		var needTime: Long,
		var canInvite: Boolean = false,
		var renewUrl: String = "",
		var enterPage: Boolean = false,

		/**
		 * 我的阅读会员体验信息
		 */
		var mrcExperienceInfo: MrcExperienceInfo?,


		/**
		 *  我的阅读数据
		 */
		var mrcReadingData: ReadingTimeData?,

		/**
		 *  正式会员续费链接
		 */
		var mrcRenewUrl: String?,

		/**
		 * 新版续费金额
		 */
		var renewAmount: Long? = null
)
