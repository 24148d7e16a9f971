/*
 * Declares the story gallery's model, presenter and view roles, with the same
 * model-to-presenter-to-view flow as the music contract.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.bean.vip.StoryGalleryPageInfo
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo
import com.cylebex.enlighten.model.VipStoryCategoryInfo
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface VipStoryContract {
    interface Model : BaseModel {
        fun doGetPageData(): Observable<StoryGalleryPageInfo>
    }

    interface Presenter : BasePresenter<View> {
        fun getPageData(): Subscription
    }

    interface View : BaseView {
        /**
         * Unlike the music view, this method has no default body. Every story view must implement
         * it, while the other callbacks default to doing nothing.
         */
        fun refreshPage(items: List<Any>, storyGalleryInfo: StoryGalleryPageInfo)

        /** The older gallery presenter (mvp/presenter/VipStoryPresenter) hands its rows alone. */
        fun refreshPage(items: MutableList<Any>) {}

        /** The older story hall's callbacks (activity/vip/VipStoryGalleryActivity); the newer page needn't take them. */
        fun getVipStoryBannerSuccess(vipGalleryBannerInfoList: MutableList<HomeVipGalleryBannerInfo>) {}

        /**
         * The category info may be null and is handed over as it is.
         */
        fun getStoryAlbumListSuccess(vipStoryCategoryInfo: VipStoryCategoryInfo?) {}
    }
}
