/*
 * Loads the music themes for a type, then prepares each theme's contents for playback before
 * giving the data to the view. Every content item is tagged with its theme id, has lessonId
 * cleared and gets pcType "cartoonMusic". The unlocked items of a theme are then serialized with
 * Gson into one JSON playlist, and that playlist is stored on every item of the theme, including
 * locked ones. Errors go to showError, and loading is hidden in onFinish.
 */
package com.cylebex.enlighten.mvp.presenter

import com.google.gson.Gson
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.bean.MusicListResp
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.MusicHomeContract
import com.cylebex.enlighten.mvp.model.CoreMusicModel
import rx.Subscription

class MusicHomePresenter : MusicHomeContract.Presenter {
    private var view: MusicHomeContract.View? = null
    /**
     * Built directly rather than injected, so each presenter has its own model.
     */
    private val musicModel: CoreMusicModel = CoreMusicModel()

    override fun attachView(view: MusicHomeContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun getMusicList(type: String): Subscription {
        return musicModel.doGetMusicList(type)
                .subscribe(object : CommonObserver<BaseResponse<MusicListResp>>() {
                    override fun onSuccess(t: BaseResponse<MusicListResp>) {
                        t.data?.theme?.let {
                            it.map { themeMusic ->
                                val playList = mutableListOf<Content>()
                                // The first pass sets the tags before an item is added to the
                                // playlist, so the serialized JSON already carries themeId and
                                // pcType.
                                themeMusic.contents?.forEach {
                                    it.themeId = themeMusic._id
                                    it.lessonId = null
                                    it.pcType = "cartoonMusic"
                                    // Only items with isLock == 0 enter the playlist. Example: for
                                    // contents A(isLock 0), B(isLock 1), C(isLock 0), the JSON
                                    // holds A and C, yet all three items get it.
                                    if (it.isLock == 0) {
                                        playList.add(it)
                                    }
                                }
                                val playListJson = Gson().toJson(playList)
                                // The second pass runs only after the JSON is built, so no item's
                                // own playList is serialized into the playlist.
                                themeMusic.contents?.forEach { content ->
                                    content.playList = playListJson
                                }
                            }
                        }
                        // The view is called whenever data is non-null, even when theme is null
                        // and nothing above ran.
                        t.data?.let {
                            view?.onMusicList(it)
                        }
                    }

                    override fun onFail(errorMsg: ApiException) {
                        view?.showError(errorMsg.msg, errorMsg.code)
                    }

                    override fun onFinish() {
                        super.onFinish()

                        view?.hideLoading()
                    }
                })
    }
}
