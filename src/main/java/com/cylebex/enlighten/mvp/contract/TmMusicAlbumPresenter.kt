/*
 * Drives the music album screen by subscribing to TmMusicAlbumModel and sending each outcome to an
 * attached view. attachView sets the view and detachView clears it. Every callback reaches the
 * view through a safe call, so results that arrive after detach are dropped. Each method returns
 * its Subscription so the caller can unsubscribe. A favorite change also updates
 * TioFavoriteDataManager and shows a toast, while the two loaders only pass data or errors on to
 * the view.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.paywall.TioAlbumItem
import com.cylebex.enlighten.bean.paywall.TioMusicAlbumHome
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.util.TioFavoriteDataManager
import com.cylebex.enlighten.util.ToastUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class TmMusicAlbumPresenter : TmMusicAlbumContract.Presenter {
    var view: TmMusicAlbumContract.View? = null
    /**
     * The model is created on first use, so a presenter that never makes a call never builds one.
     */
    private val model by lazy { TmMusicAlbumModel() }

    override fun addFavorite(
        type: String,
        nameSpace: String,
        commonMediaId: String
    ): Subscription {
        return model.addFavorite(type, nameSpace, commonMediaId)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CommonObserver<BaseResponse<String>>() {
                override fun onFail(errorMsg: ApiException?) {
                    // A null exception is still reported, as an empty message with code 0, and
                    // then the view is told that the favorite operation failed.
                    view?.showError(errorMsg?.msg ?: "", errorMsg?.code ?: 0)
                    view?.operateFavoriteFail()
                }

                override fun onSuccess(t: BaseResponse<String>?) {
                    ToastUtils.showShortMessage("收藏成功")
                    // The local record is updated under the fixed key MUSIC before the view learns
                    // which id was added.
                    TioFavoriteDataManager.addFavoriteSuccess("MUSIC", commonMediaId)
                    view?.addFavoriteSuccess(commonMediaId)
                }
            })
    }

    override fun delFavorite(type: String, commonMediaId: String): Subscription {
        return model.delFavorite(type, commonMediaId).subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CommonObserver<BaseResponse<String>>() {
                override fun onFail(errorMsg: ApiException?) {
                    view?.showError(errorMsg?.msg ?: "", errorMsg?.code ?: 0)
                    view?.operateFavoriteFail()
                }

                override fun onSuccess(t: BaseResponse<String>?) {
                    // Unlike addFavorite, the local record is cleared before the toast, and then
                    // the view gets the removed id.
                    TioFavoriteDataManager.delFavoriteSuccess("MUSIC", commonMediaId)
                    ToastUtils.showCustomShortMessage("取消收藏")
                    view?.delFavoriteSuccess(commonMediaId)
                }
            })
    }

    override fun getTioAlbumMusicHome(): Subscription {
        return model.getTioAlbumMusicHome()
            .subscribe(object : CommonObserver<BaseResponse<TioMusicAlbumHome>>() {
                override fun onFail(errorMsg: ApiException?) {
                    view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
                }

                override fun onSuccess(t: BaseResponse<TioMusicAlbumHome>?) {
                    // A response with null data reaches neither a success callback nor an error
                    // callback.
                    t?.data?.let { view?.getAlbumHomeMusicSuccess(it) }
                }
            })
    }

    override fun getTioAlbumMusicList(refresh: Boolean, albumId: String, type: String): Subscription {
        return model.getTioAlbumMusicList(albumId, type)
            .subscribe(object : CommonObserver<BaseResponse<TioAlbumItem>>() {
                override fun onSuccess(t: BaseResponse<TioAlbumItem>?) {
                    // Writes the requested type onto the returned item, so the view receives it
                    // together with the list. The refresh flag is passed through unchanged.
                    t?.data?.type = type
                    t?.data?.let {
                        view?.getAlbumListSuccess(refresh, it)
                    }
                }

                override fun onFail(errorMsg: ApiException?) {
                    view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
                }
            })
    }

    override fun attachView(view: TmMusicAlbumContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }
}
