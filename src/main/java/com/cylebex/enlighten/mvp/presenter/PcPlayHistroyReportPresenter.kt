/*
 * Fetches the music list that belongs to a content item, copies that item's context fields onto
 * every returned entry, and hands the whole list to the application-wide store held by
 * MainApplication. The "pcCourse" type picks a lesson-based model query and any other type picks
 * an age-based one. Both success paths do the same thing: they stamp each entry, build one JSON
 * playlist from the unlocked entries, and then attach that playlist to every entry. Play-history
 * reporting is a separate fire-and-forget call. Both methods return the Subscription so the caller
 * can unsubscribe.
 */
package com.cylebex.enlighten.mvp.presenter

import com.google.gson.Gson
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.mvp.base.BaseView
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.PcPlayHistoryReportContract
import com.cylebex.enlighten.mvp.model.PcPlayHistoryReportModel
import javax.inject.Inject
import rx.Subscription

/**
 * The constructor is injected, but the model is filled in afterwards by field injection. Calling
 * either method before injection completes throws, because the model is a lateinit property.
 */
class PcPlayHistroyReportPresenter @Inject constructor() : PcPlayHistoryReportContract.Presenter {
    private var view: BaseView? = null

    @Inject
    lateinit var model: PcPlayHistoryReportModel

    override fun getPcMusicList(contentMusic: Content): Subscription {
        // The course branch queries by lesson, category and theme. The other branch queries by
        // pcType, age and theme.
        val localSub = if ("pcCourse" == contentMusic.pcType) {
            model.getPcCourseMusicList(contentMusic.lessonId, contentMusic.categoryId, contentMusic.themeId)
                    .subscribe(object : CommonObserver<BaseResponse<List<Content>>>() {
                        override fun onSuccess(data: BaseResponse<List<Content>>) {
                            val list = arrayListOf<Content>()
                            // Every entry is stamped with the parent's context, but only entries
                            // whose isLock is 0 go into the playlist. If data is null, both loops
                            // are skipped.
                            data.data?.forEach { musicInfoBean ->
                                musicInfoBean.age = contentMusic.age
                                musicInfoBean.lessonId = contentMusic.lessonId
                                musicInfoBean.themeId = contentMusic.themeId
                                musicInfoBean.pcType = contentMusic.pcType
                                musicInfoBean.categoryId = contentMusic.categoryId
                                if (musicInfoBean.isLock == 0) {
                                    list.add(musicInfoBean)
                                }
                            }
                            // The playlist is serialized once, after filtering has finished, so
                            // every entry carries identical text. For example, with 5 entries of
                            // which 2 are locked, the playlist holds 3 entries but all 5 get it.
                            val playlistTxt = Gson().toJson(list)
                            data.data?.forEach { musicInfoBean ->
                                musicInfoBean.playList = playlistTxt
                            }
                            // The full list is stored, locked entries included. Only the playlist
                            // text excludes them.
                            MainApplication.getInstance().updateContentMusicList(data.data)
                        }

                        // Failures are ignored, so nothing is stored or shown.
                        override fun onFail(errorMsg: ApiException) {

                        }
                    })
        } else {
            // Unlike the course branch, this branch does not copy categoryId onto the entries.
            model.getPcMusicList(contentMusic.pcType, contentMusic.age, contentMusic.themeId)
                    .subscribe(object : CommonObserver<BaseResponse<List<Content>>>() {
                        override fun onSuccess(data: BaseResponse<List<Content>>) {
                            val list = arrayListOf<Content>()
                            data.data?.forEach { musicInfoBean ->
                                musicInfoBean.age = contentMusic.age
                                musicInfoBean.lessonId = contentMusic.lessonId
                                musicInfoBean.themeId = contentMusic.themeId
                                musicInfoBean.pcType = contentMusic.pcType
                                if (musicInfoBean.isLock == 0) {
                                    list.add(musicInfoBean)
                                }
                            }
                            val playlistTxt = Gson().toJson(list)
                            data.data?.forEach { musicInfoBean ->
                                musicInfoBean.playList = playlistTxt
                            }
                            MainApplication.getInstance().updateContentMusicList(data.data)
                        }

                        override fun onFail(errorMsg: ApiException) {

                        }
                    })
        }
        return localSub
    }

    /**
     * lessonId may be null. The server response and any failure are both discarded.
     */
    override fun reportPlayHistory(type: String, lessonId: String?, resourceId: String): Subscription {
        val localSub = model.reportPlayHistory(type, lessonId, resourceId)
                .subscribe(object : CommonObserver<BaseResponse<String>>() {
                    override fun onFail(errorMsg: ApiException) {

                    }

                    override fun onSuccess(t: BaseResponse<String>?) {

                    }
                })


        return localSub
    }


    override fun attachView(view: BaseView?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }
}
