/*
 * Declares the music gallery's model, presenter and view roles. The model gives one combined page
 * object, and the presenter subscribes to it. Every view method has an empty default body, so a
 * screen implements only the callbacks it uses.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.bean.MusicInfo
import com.cylebex.enlighten.bean.gallery.MusicGalleryPageInfo
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo
import com.cylebex.enlighten.model.VipMusicCategoryInfo
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface VipMusicContract {
    interface Model : BaseModel {
        fun doGetPageData(): Observable<MusicGalleryPageInfo>
    }

    interface Presenter : BasePresenter<View> {
        fun getPageData(): Subscription
    }

    interface View : BaseView {
        /**
         * Receives the built rows along with the page object they were built from.
         */
        fun refreshPage(items: List<Any>, pageInfo: MusicGalleryPageInfo) {}

        /** The older gallery presenter (mvp/presenter/VipMusicPresenter) hands its rows alone. */
        fun refreshPage(items: MutableList<Any>) {}

        /** The older music hall's callbacks (activity/vip/VipMusicGalleryActivity); the newer page needn't take them. */
        fun getVipMusicBannerSuccess(list: MutableList<HomeVipGalleryBannerInfo>) {}

        /**
         * The category info may be null and is passed on as it is.
         */
        fun getMusicAlbumListSuccess(vipMusicCategory: VipMusicCategoryInfo?) {}

        fun getFavoriteMusicSuccess(musicInfos: MutableList<MusicInfo>) {}
    }
}
