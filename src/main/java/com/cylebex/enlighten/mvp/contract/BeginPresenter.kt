/*
 * Presenter for BeginContract. The view is attached and detached by hand, and all view calls use
 * ?., so results that arrive after detachView are dropped. Each request shows loading when it is
 * subscribed and saves successful data to Preferences. On failure it falls back to the saved data,
 * and it hides loading on completion. Unsubscribing is left to the caller that holds the returned
 * Subscription.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.store.Album
import com.cylebex.enlighten.bean.store.MusicInfo
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.util.Preferences

import java.util.ArrayList

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class BeginPresenter: BeginContract.Presenter {
    override fun getMusicAlbumList(): Subscription {
        // subscribeOn(mainThread) after doOnSubscribe makes the showLoading action run on the main
        // thread.
        return  model.getMusicAlbumList()
                .doOnSubscribe { showMusicAlbumListLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonObserver<BaseResponse<ArrayList<MusicInfo>>>() {
                    override fun onCompleted() {
                        super.onCompleted()
                        view?.hideLoading()
                    }

                    override fun onFail(error: ApiException?) {
                        view?.showError(error?.msg,error?.code?:0)
                        // fall back to the cached album list
                        notifyAlbumList(Preferences.getStoreAlbumList())
                        // In RxJava, onCompleted does not follow an error, so calling it here
                        // makes hideLoading run on the failure path too.
                        this.onCompleted()
                    }

                    override fun onSuccess(order: BaseResponse<ArrayList<MusicInfo>>?) {
                        // Only non-null data is saved, so an empty response keeps the earlier
                        // cache, but the view is still notified with null.
                        order?.data?.let { Preferences.saveStoreAlbumList(it) }
                        notifyAlbumList(order?.data)

                    }
                    private fun notifyAlbumList(data: java.util.ArrayList<MusicInfo>?) {
                        // The view gets the list through this method on both the success path and
                        // the cached-fallback path; on failure it receives showError first.
                        view?.getAlbumListSuccess(data)
                    }
                })
    }

    override fun getMusicListByThemeId(shouldPlay: Boolean, id: String): Subscription {
        return model.getMusicListByThemeId(id)
                .doOnSubscribe { showMusicListLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonObserver<BaseResponse<Album>>() {
                    override fun onCompleted() {
                        super.onCompleted()
                        view?.hideLoading()
                    }

                    override fun onFail(error: ApiException?) {
                        // use the cached album if there is one, otherwise report the error
                        Preferences.getStoreAlbumByCourseThemeId(id)?.run {
                            view?.getAlbumSuccess(shouldPlay, this)
                        } ?: kotlin.run {
                            view?.showError(error?.msg,error?.code?:0)
                        }
                        this.onCompleted()
                    }

                    override fun onSuccess(order: BaseResponse<Album>?) {
                        order?.data?.let { Preferences.saveStoreAlbum(it) }
                        view?.getAlbumSuccess(shouldPlay, order?.data)
                    }
                })
    }

    private fun showMusicAlbumListLoading() {
        view?.showLoading()
    }

    /**
     * The model is created on the first request.
     */
    private val model by lazy {
        BeginModel()
    }

    var view: BeginContract.View? = null
    private fun showMusicListLoading() {
        view?.showLoading()
    }


    override fun attachView(view: BeginContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }


}
