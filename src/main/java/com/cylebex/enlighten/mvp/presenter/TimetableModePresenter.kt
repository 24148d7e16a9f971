/*
 * Fetches a month-age timetable through the injected model and reshapes it into per-week lists of
 * cards for the attached view. The view must be attached with attachView for the result to be
 * delivered, and detachView clears it. On success, each week's reading, music, play and art themes
 * have their contents stamped with age, lesson id and card type. Each content is also given the
 * JSON of its theme's unlocked audio items as a playlist and of its video items as a guide. The
 * week-theme course is stored under key 5, and filterThemeBean holds the stamping shared by music,
 * art and, when mode is 4 or more, play.
 */
package com.cylebex.enlighten.mvp.presenter

import android.util.ArrayMap

import com.google.gson.Gson
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.bean.MonthAgeTimetableBean
import com.cylebex.enlighten.bean.SpecialDevelopmentBean
import com.cylebex.enlighten.bean.ThemeBean
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.TimetableModeContract
import com.cylebex.enlighten.mvp.model.TimetableModeModel

import javax.inject.Inject

import rx.Subscription

class TimetableModePresenter @Inject constructor() : TimetableModeContract.Presenter {

    @Inject
    lateinit var mModel: TimetableModeModel
    var mView: TimetableModeContract.View? = null
    /**
     * Keyed by week value. Each successful response starts from a new, empty map.
     */
    private var weekItems = ArrayMap<Int, List<Any>>()

    override fun attachView(view: TimetableModeContract.View?) {
        this.mView = view
    }

    override fun detachView() {
        this.mView = null
    }

    override fun doGetTimetableList(age: Int, mode: Int): Subscription {
        return mModel.doGetTimetableList(age).subscribe(object : CommonObserver<BaseResponse<MonthAgeTimetableBean>>() {

            override fun onSuccess(response: BaseResponse<MonthAgeTimetableBean>?) {

                // A null response or null data ends the callback without touching weekItems or the
                // view.
                val timetableBean = response?.data ?: return
                // The map is replaced before filling so that weeks from an earlier request do not
                // linger in the map the view receives.
                weekItems = ArrayMap()
                val lessonId = timetableBean.lessonId
                val weekList = timetableBean.weeks
                // Weeks that share the same value overwrite each other in the map, so the last one
                // wins.
                weekList?.forEachIndexed { _, weekListBean ->
                    val tempList = mutableListOf<Any>()
                    /**
                     *  阅读类ThemeBean
                     */
                    weekListBean.reading?.forEach { themeBean ->
                        val videoGuideList: MutableList<Content> = mutableListOf()
                        val audioList: MutableList<Content> = mutableListOf()
                        val contentList = themeBean.pictureBooksContents
                        // Reading contents take the theme's pictureBooksId as their theme id,
                        // while filterThemeBean uses _id. The reading theme itself gets no
                        // cardType, lessonId or age.
                        contentList.forEachIndexed { _, itemContent ->
                            itemContent.setAge(age)
                            itemContent.setLessonId(lessonId)
                            itemContent.setThemeId(themeBean.pictureBooksId)
                            itemContent.setPcType("reading")

                            // 如果不是锁的音频，就加入播放列表
                            if (itemContent.getIsLock() == 0) {
                                if (itemContent.getType() == "audio") {
                                    audioList.add(itemContent)
                                }
                            }

                            // 如果是视频，就作为导读
                            if (itemContent.getType() == "video") {
                                videoGuideList.add(itemContent)
                            }
                        }

                        // Every content in the theme gets the same two strings. For example, a
                        // theme with one unlocked audio, one locked audio and one video gives each
                        // of its three items a playlist of one audio and a guide of one video.
                        val stringPlay = Gson().toJson(audioList)
                        val stringGuide = Gson().toJson(videoGuideList)
                        contentList.forEachIndexed { _, item ->
                            item.setContentGroup(stringGuide)
                            item.setPlayList(stringPlay)
                        }
                        tempList.add(themeBean)
                    }

                    /**
                     *  音乐类ThemeBean
                     */
                    weekListBean.music?.forEachIndexed { _, themeBean ->
                        filterThemeBean(themeBean, tempList, age, "music", lessonId)
                    }

                    // From mode 4 up, play is copied into a new ThemeBean so that it goes through
                    // filterThemeBean and gets a card type, theme id and playlist. Below 4, the
                    // original play object is added with only a guide set on its contents.
                    if (mode >= 4) {
                        weekListBean.play?.let {
                            val themeBean = ThemeBean()
                            // Null contents become an empty list, because filterThemeBean iterates
                            // contents without a null check.
                            themeBean.contents = it.contents ?: mutableListOf()
                            themeBean.headPicture = it.headPicture
                            themeBean.mainTitle = it.mainTitle
                            themeBean.subtitle = it.subtitle
                            filterThemeBean(themeBean, tempList, age, "play", lessonId)
                        }
                    } else {
                        weekListBean.play?.let {
                            val videoGuideList: MutableList<Content> = mutableListOf()
                            it.contents?.forEachIndexed { _, itemContent ->
                                itemContent.setAge(age)
                                itemContent.setLessonId(lessonId)
                                itemContent.setPcType("play")

                                // 如果是视频，就作为导读
                                if (itemContent.getType() == "video") {
                                    videoGuideList.add(itemContent)
                                }
                            }
                            val stringGuide = Gson().toJson(videoGuideList)
                            it.contents?.forEachIndexed { _, item ->
                                item.setContentGroup(stringGuide)
                            }
                            tempList.add(it)
                        }
                    }

                    /**
                     * 艺术Art类ThemeBean
                     */
                    weekListBean.art?.forEachIndexed { _, themeBean ->
                        filterThemeBean(themeBean, tempList, age, "art", lessonId)
                    }
                    // Within each week's list the order is reading, music, play, art.
                    weekItems[weekListBean.value] = tempList
                }

                // 装配本周主题活动
                if (timetableBean.course.isNotEmpty()) {
                    val tempList = mutableListOf<Any>()
                    val themeCourseBean = SpecialDevelopmentBean()
                    themeCourseBean.course = timetableBean.course
                    themeCourseBean.cardType = "week"
                    tempList.add(themeCourseBean)
                    weekItems[5] = tempList
                }
                mView?.getTimetableListSuccess(weekItems)
            }

            // Failures leave weekItems as it was and never call the view.
            override fun onFail(errorMsg: ApiException?) {
            }
        })
    }

    /**
     * Stamps the theme and each of its contents with card type, lesson id and age, using the
     * theme's _id as theme id. It then gives every content the JSON of the unlocked audio items as
     * a playlist and of the video items as a guide, and appends the theme to tempList.
     */
    fun filterThemeBean(themeBean: ThemeBean, tempList: MutableList<Any>, age: Int, cardType: String, lessonId: String) {
        themeBean.cardType = cardType
        themeBean.lessonId = lessonId
        themeBean.age = age
        val videoGuideList: MutableList<Content> = mutableListOf()
        val audioList: MutableList<Content> = mutableListOf()
        themeBean.contents.forEachIndexed { _, itemContent ->
            itemContent.setAge(age)
            itemContent.setLessonId(lessonId)
            itemContent.setThemeId(themeBean._id)
            itemContent.setPcType(cardType)

            // 如果不是锁的音频，就加入播放列表
            if (itemContent.getIsLock() == 0) {
                if (itemContent.getType() == "audio") {
                    audioList.add(itemContent)
                }
            }

            // 如果是视频，就作为导读
            if (itemContent.getType() == "video") {
                videoGuideList.add(itemContent)
            }
        }

        // Serializing only after the loop means every content, first or last, shares the complete
        // lists.
        val stringPlay = Gson().toJson(audioList)
        val stringGuide = Gson().toJson(videoGuideList)
        themeBean.contents.forEachIndexed { _, item ->
            item.setContentGroup(stringGuide)
            item.setPlayList(stringPlay)
        }
        tempList.add(themeBean)
    }
}
