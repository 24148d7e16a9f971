package com.cylebex.enlighten.mvp.contract

import android.text.TextUtils
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.paywall.TioCategory
import com.cylebex.enlighten.bean.paywall.TioDetailInfo
import com.cylebex.enlighten.bean.paywall.TioFavoriteItem
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.util.TioFavoriteDataManager
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.toPlayerModel
import com.cylebex.videoplayer.PlayerModel
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * Every view call goes through view?., so a response that arrives after detachView is dropped for
 * the view. Cache updates and toasts still run.
 */
class CommonVideoPresenter : CommonVideoContract.Presenter {
    var view: CommonVideoContract.View? = null

    /**
     * The model is created only on the first getModel() call.
     */
    private val model = lazy { CommonVideoModel() }

    override fun addFavorite(type: String, nameSpace: String, commonMediaId: String): Subscription {
        return getModel().addFavorite(type, nameSpace, commonMediaId)
                .subscribe(object : CommonObserver<BaseResponse<String>>() {
                    override fun onSuccess(t: BaseResponse<String>?) {
                        // The shared favorite cache is updated before the view is told, so it
                        // stays correct even if the view is already detached.
                        TioFavoriteDataManager.addFavoriteSuccess(type, commonMediaId)
                        ToastUtils.showShortMessage("收藏成功")
                        view?.addFavoriteSuccess(commonMediaId)
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        // A null ApiException becomes an empty message with code 0.
                        view?.showError(errorMsg?.msg ?: "", errorMsg?.code ?: 0)
                        // Passes back the id that failed so the view can undo its optimistic
                        // favorite state for that item.
                        view?.operateFavoriteFail(commonMediaId)
                    }
                })
    }


    override fun delFavorite(type: String, commonMediaId: String): Subscription {
        return getModel().delFavorite(type, commonMediaId)
                .subscribe(object : CommonObserver<BaseResponse<String>>() {
                    override fun onSuccess(t: BaseResponse<String>?) {
                        TioFavoriteDataManager.delFavoriteSuccess(type, commonMediaId)
                        ToastUtils.showCustomShortMessage("取消收藏")
                        view?.delFavoriteSuccess(commonMediaId)
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        view?.showError(errorMsg?.msg ?: "", errorMsg?.code ?: 0)
                        view?.operateFavoriteFail(commonMediaId)
                    }
                })
    }


    override fun getCommonMedia(ids: String): Subscription {
        // subscribeOn(mainThread) placed after doOnSubscribe makes the showLoading call run on the
        // main thread.
        return getModel().getCommonMedia(ids).doOnSubscribe { showLoadingOnCommonMedia() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonObserver<BaseResponse<List<PlayerModel>>>() {
                    override fun onSuccess(t: BaseResponse<List<PlayerModel>>?) {
                        // A null response or null data leaves the view untouched.
                        t?.data?.let {
                            view?.getContentsSuccess(it)
                        }
                    }

                    // Failures show no error message here.
                    override fun onFail(errorMsg: ApiException?) {
                    }

                    override fun onFinish() {
                        super.onFinish()
                        view?.hideLoading()
                    }
                })
    }


    override fun getFavoriteList(type: String, playId: String): Subscription {
        return getModel().getFavoriteList(type)
                .subscribe(object : CommonObserver<BaseResponse<List<TioFavoriteItem>>>() {
                    override fun onSuccess(t: BaseResponse<List<TioFavoriteItem>>?) {
                        val temp = ArrayList<PlayerModel>()
                        //过滤有效的list
                        t?.data?.forEach {
                            // Entries with null or empty playInfo are left out, so all positions
                            // refer to the filtered list.
                            if (!it.playInfo.isNullOrEmpty()) {
                                temp.add(it.toPlayerModel())
                            }
                        }
                        var mPosition = 0
                        //从播放列表中获取本次播放id的position
                        mPosition = temp.indexOfFirst {
                            it._id == playId
                        }

                        // Favorites have no lesson, so lessonId is null.
                        view?.getContentsSuccess(temp, mPosition, null)

                    }

                    override fun onFail(errorMsg: ApiException?) {
                        view?.showError(errorMsg?.msg ?: "", errorMsg?.code ?: 0)
                    }
                })
    }


    override fun getTioDetail(type: String, playId: String, categoryId: String): Subscription {
        return getModel().getTioDetail(type)
                .doOnSubscribe { showLoadingOnTioDetail() }
                .subscribe(object : CommonObserver<BaseResponse<TioDetailInfo>>() {
                    override fun onSuccess(t: BaseResponse<TioDetailInfo>?) {
                        val temp = ArrayList<PlayerModel>()
                        var tioInfo: TioDetailInfo?
                        var lessonId = ""
                        var categoryList: TioCategory
                        t?.data?.apply {
                            // If data is null, lessonId stays "" and temp stays empty.
                            lessonId = _id
                            tioInfo = this
                            // The category path is taken only when categories exist and categoryId
                            // is non-empty. Otherwise the flat videos list is used.
                            if (category.isNotEmpty() && !TextUtils.isEmpty(categoryId)) {
                                categoryList = category.firstOrNull {
                                    TextUtils.equals(it._id, categoryId)
                                } ?: return@apply
                                // Themes take precedence. A category's direct contents are used
                                // only when it has no themes.
                                if (categoryList.theme.isNotEmpty()) {
                                    categoryList.theme.forEach {
                                        it.contents.forEach {
                                            // Locked items and items with empty playInfo are
                                            // skipped. Each kept item is tagged "VIDEO" with the
                                            // detail's namespace.
                                            if (!it.isLock && it.playInfo.isNotEmpty()) {
                                                temp.add(it.toPlayerModel("VIDEO", tioInfo?.namespace))
                                            }
                                        }
                                    }
                                } else if (categoryList.contents.isNotEmpty()) {
                                    categoryList.contents.forEach {
                                        if (!it.isLock && it.playInfo.isNotEmpty()) {
                                            temp.add(it.toPlayerModel("VIDEO", tioInfo?.namespace))
                                        }
                                    }
                                }
                            } else {
                                videos.forEach {
                                    if (!it.isLock && it.playInfo.isNotEmpty()) {
                                        temp.add(it.toPlayerModel("VIDEO", tioInfo?.namespace))
                                    }
                                }
                            }

                        }
                        var mPosition = 0
                        //从播放列表中获取本次播放id的position
                        mPosition = temp.indexOfFirst {
                            it._id == playId
                        }
                        view?.getContentsSuccess(temp, mPosition, lessonId)
                    }

                    override fun onFail(errorMsg: ApiException?) {
                    }

                    override fun onFinish() {
                        super.onFinish()
                        view?.hideLoading()
                    }

                })
    }

    override fun reportPlayHistory(lessonId: String, resourceId: String): Subscription {
        // The report is fire-and-forget; both success and failure are ignored.
        return getModel().reportPlayHistory(lessonId, resourceId).subscribe(object : CommonObserver<BaseResponse<String>>() {
            override fun onSuccess(t: BaseResponse<String>?) {

            }

            override fun onFail(errorMsg: ApiException?) {
            }

        })
    }


    override fun attachView(view: CommonVideoContract.View?) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }


    /**
     * Gives access to the lazily created model; later calls return the same instance.
     */
    fun getModel(): CommonVideoModel = model.value

    private fun showLoadingOnCommonMedia() {
        view?.showLoading()
    }

    private fun showLoadingOnTioDetail() {
        view?.showLoading()
    }
}
