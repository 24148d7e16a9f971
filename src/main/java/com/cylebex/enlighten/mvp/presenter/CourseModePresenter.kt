/*
 * Turns one month-age lesson response into a flat, ordered list for a course screen: a header item
 * for each section followed by that section's themes, in the order reading, music, play, art and
 * course. While it builds the list, it records each section's header position in typeIndexMap and
 * tags both the header and the last item of the section in indexTypeMap. It then passes the list
 * and both maps to the attached view. Each content item is stamped with its age, lesson, theme and
 * section type, and carries its group's unlocked audio and its videos as JSON. filterThemeBean is
 * the shared builder for music, play and art and writes into the same maps, so it relies on them
 * having been cleared first.
 */
package com.cylebex.enlighten.mvp.presenter

import android.util.ArrayMap
import com.google.gson.Gson
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.ArtLockBean
import com.cylebex.enlighten.bean.CardBean
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.bean.MonthAgeCategoryBean
import com.cylebex.enlighten.bean.MonthAgeListBean
import com.cylebex.enlighten.bean.SpecialDevelopmentBean
import com.cylebex.enlighten.bean.ThemeBean
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.CourseModeContract
import com.cylebex.enlighten.mvp.model.CourseModeModel
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.isNotEmpty
import javax.inject.Inject
import rx.Subscription

class CourseModePresenter @Inject constructor() : CourseModeContract.Presenter {

    var mView: CourseModeContract.View? = null

    /**
     * Section type to the index of its header. Entries are cleared on each response, so a type
     * that disappears in a later response has no index.
     */
    var typeIndexMap: ArrayMap<String, Int> = ArrayMap()

    /**
     * Maps a position to a section type and holds both the header position and the last position
     * of each section; with reading at 0 and two themes after it, positions 0 and 2 both map to
     * reading.
     */
    val indexTypeMap: ArrayMap<Int, String> = ArrayMap()

    @Inject
    lateinit var mModel: CourseModeModel

    /**
     * courseCount only matters for paid users: below 4, the art section is left out.
     */
    override fun doGetMonthAgeCourseList(monthAge: Int,courseCount:Int): Subscription = mModel.doGetMonthAgeList(monthAge).subscribe(object :
            CommonObserver<BaseResponse<MonthAgeListBean>>() {
        override fun onSuccess(t: BaseResponse<MonthAgeListBean>?) {
            // A null response or null data returns before the maps are cleared, so the previous
            // indexes stay in place.
            val bean = t?.data ?: return
            typeIndexMap.clear()
            indexTypeMap.clear()
            val lessonId  = bean.lessonId
            val listData = mutableListOf<Any>()
            val readingBean = bean.reading
            if (readingBean != null) {
                // The header position is read before the header is added, so it equals the
                // header's own index.
                typeIndexMap["reading"] = listData.size
                indexTypeMap[listData.size] = "reading"
                val category = MonthAgeCategoryBean("reading", readingBean.introduction.isNotEmpty(), monthAge)
                listData.add(category)
                // Themes without contents are dropped; each kept theme is added as one item after
                // its contents are updated in place.
                readingBean.theme.filter { !it.contents.isNullOrEmpty() }.forEach {
                    it.contents.map { readingContent ->
                        val playList = mutableListOf<Content>()
                        val videoList = mutableListOf<Content>()
                        readingContent.pictureBooksContents.onEach {
                            it.age = monthAge
                            it.lessonId = lessonId
                            it.themeId = readingContent.pictureBooksId
                            it.pcType = "reading"
                            // Only unlocked audio (isLock 0) goes into the play list, while videos
                            // are collected whatever their lock state.
                            if (it.isLock == 0 && it.type == "audio") {//引导语
                                playList.add(it)
                            }
                            if (it.type == "video") {//课程视频
                                videoList.add(it)
                            }
                        }
                        // Serialized before playList and contentGroup are assigned below, so the
                        // JSON holds the items as they were before those two fields change.
                        val json = Gson().toJson(playList)
                        val json2 = Gson().toJson(videoList)
                        // Every item in the group, whatever its type, gets the same two JSON
                        // strings.
                        readingContent.pictureBooksContents.map {
                            it.contentGroup = json2
                            it.playList = json
                        }
                        readingContent
                    }
                    listData.add(it)
                }
                // Tags the last item of the section; when no theme is kept, this writes the same
                // value again at the header's position.
                indexTypeMap[listData.size - 1] = "reading"
            }
            val musicBean = bean.music
            filterThemeBean(1, musicBean, listData, monthAge, "music",lessonId)
            val playBean = bean.play
            filterThemeBean(2, playBean, listData, monthAge, "play",lessonId)
            // Art: paid with fewer than 4 courses adds nothing; experienceCard under 17 months
            // adds a header with the introduction flag false plus a locked item built from
            // artIntroduce; any other case, including paid with 4 or more courses, builds art like
            // music and play.
            val pcOnlineType = Preferences.getPcOnlineType()
            if (pcOnlineType == "paid" && courseCount < 4) {
                // paid users with fewer than 4 courses get no art section
            } else if(pcOnlineType == "experienceCard"){
                if (monthAge< 17){
                    val category = MonthAgeCategoryBean("art", false, monthAge)
                    listData.add(category)
                    listData.add(ArtLockBean(bean.artIntroduce))
                }else{
                    val artBean = bean.art
                    filterThemeBean(3, artBean, listData, monthAge, "art",lessonId)
                }
            } else {
                val artBean = bean.art
                filterThemeBean(3, artBean, listData, monthAge, "art", lessonId)
            }
            // The course section is a single item, so its header index and its last index are the
            // same position.
            if (bean.course.isNullOrEmpty().not()) {
                typeIndexMap["pcCourse"] = listData.size
                indexTypeMap[listData.size] = "pcCourse"
                listData.add(SpecialDevelopmentBean().apply { course = bean.course })
                indexTypeMap[listData.size - 1] = "pcCourse"
            }
            // Passes the same map instances the presenter keeps, which are cleared on the next
            // successful response.
            mView?.getMonthAgeListSuccess(listData,typeIndexMap,indexTypeMap)
        }

        // A failed request leaves the maps as they were and tells the view nothing.
        override fun onFail(e: ApiException?) {

        }

    })

    /**
     * @param cardBean：入参
     * @param tempList： 需要填充的列表
     * @param age： 哪个月龄
     * @param cardType： 哪个分类
     */
    fun filterThemeBean(categoryIndex: Int, cardBean: CardBean?, tempList: MutableList<Any>, age: Int, cardType: String,lessonId:String) {
        if (cardBean != null) {
            typeIndexMap[cardType] = tempList.size
            indexTypeMap[tempList.size] = cardType
            val category = MonthAgeCategoryBean(cardType, cardBean.introduction.isNotEmpty(), age)
            tempList.add(category)

            // A theme is kept if it has contents itself or at least one child with contents.
            val newIt : List<ThemeBean> = cardBean.theme.filter { bean ->
                bean.contents.isNotEmpty() || bean.children?.filter { it.contents.isNotEmpty() }.isNotEmpty()
            }

            newIt.map { bean ->
                bean.cardType = cardType
                bean.lessonId = lessonId
                bean.age = age
                // Themes without children are handled like reading groups; with children, each
                // child's contents form their own group with their own play and video JSON, but
                // all of them take the parent theme's _id as themeId.
                if (bean.children.isNullOrEmpty()){
                    val playList = mutableListOf<Content>()
                    val videoList = mutableListOf<Content>()
                    bean.contents.onEach {
                        it.age = age
                        it.lessonId = lessonId
                        it.themeId = bean._id
                        it.pcType = cardType
                        if (it.isLock == 0 && it.type == "audio") {//引导语
                            playList.add(it)
                        }
                        if (it.type == "video") {//课程视频
                            videoList.add(it)
                        }
                    }
                    val json = Gson().toJson(playList)
                    val json2 = Gson().toJson(videoList)
                    bean.contents.map {
                        it.contentGroup = json2
                        it.playList = json
                    }
                }else{
                    bean.children.forEachIndexed { index, childrenBean ->
                        val playList = mutableListOf<Content>()
                        val videoList = mutableListOf<Content>()
                        if (childrenBean.contents.isNotEmpty()){
                            // The first content of each non-empty child carries the child's title;
                            // children with no contents are skipped.
                            childrenBean.contents[0].childrenTitle = childrenBean.title
                            childrenBean.contents.onEach {
                                it.age = age
                                it.lessonId = lessonId
                                it.themeId = bean._id
                                it.pcType = cardType
                                if (it.isLock == 0 && it.type == "audio") {//引导语
                                    playList.add(it)
                                }
                                if (it.type == "video") {//课程视频
                                    videoList.add(it)
                                }
                            }
                            val json = Gson().toJson(playList)
                            val json2 = Gson().toJson(videoList)
                            childrenBean.contents.map {
                                it.contentGroup = json2
                                it.playList = json
                            } }
                    }
                }
                bean
            }.let {
                // All kept themes are added as single items, with their children inside them, and
                // then the last position is tagged; for example, a header at 3 followed by two
                // themes tags position 5.
                tempList.addAll(it)
                indexTypeMap[tempList.size - 1] = cardType
            }
        }
    }

    override fun attachView(view: CourseModeContract.View?) {
        mView = view
    }

    override fun detachView() {
        mView = null
    }

}
