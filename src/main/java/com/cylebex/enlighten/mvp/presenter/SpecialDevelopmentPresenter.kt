/*
 * Loads one lesson's categories and flattens them into a single mixed list: for each category, an
 * optional head-picture item followed by its cards that pass the contents check. While flattening,
 * it fills two maps that let the view translate between category index and list position in both
 * directions. Each card and content item is stamped with lesson id, age and card type; each
 * content item also gets its card and category ids and JSON strings of its card's audio and video
 * items. doGetSpecialList clears the maps and calls filterThemeBean once per category, in order,
 * because filterThemeBean reads positions from the list's current size.
 */
package com.cylebex.enlighten.mvp.presenter

import android.text.TextUtils
import android.util.ArrayMap
import com.google.gson.Gson
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.bean.SpecialDevelopmentCategoryBean
import com.cylebex.enlighten.bean.SpecialDevelopmentCategoryHeadPicBean
import com.cylebex.enlighten.bean.SpecialDevelopmentListBean
import com.cylebex.enlighten.bean.ThemeBean
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.SpecialDevelopmentContract
import com.cylebex.enlighten.mvp.model.SpecialDevelopmentModel
import com.cylebex.enlighten.util.isNotEmpty
import rx.Subscription

class SpecialDevelopmentPresenter : SpecialDevelopmentContract.Presenter {

    var mView: SpecialDevelopmentContract.View? = null

    private val specialDevelopmentModel = SpecialDevelopmentModel()
    /**
     * Category index -> flat-list position of its first item. An entry is written even when the
     * category adds nothing, so it then equals the next category's first position, or the list
     * size if it is last.
     */
    val categoryIndexMap = ArrayMap<Int, Int>()
    /**
     * Flat-list position -> category index. Only each category's first and last positions are
     * recorded. Both maps are cleared at the start of each successful load.
     */
    val listItemIndexMap = ArrayMap<Int, Int>()

    override fun doGetSpecialList(age: Int, id: String): Subscription {
        // age is not sent to the model; it is only stamped onto the cards and contents.
        return specialDevelopmentModel.doGetSpecialList(id)
                .subscribe(object : CommonObserver<BaseResponse<SpecialDevelopmentListBean>>() {
                    override fun onSuccess(response: BaseResponse<SpecialDevelopmentListBean>?) {
                        response?.data?.let {
                            val lessonId = it._id
                            val lessonName = it.name
                            //过滤对应的卡片
                            val filterList: ArrayList<Any> = ArrayList()
                            val category = it.category
                            // let is inline, so this return leaves onSuccess: the maps and the
                            // view keep the previous load's state.
                            if (category.isNullOrEmpty()) return
                            categoryIndexMap.clear()
                            listItemIndexMap.clear()
                            for ((index, value) in category.withIndex()) {
                                filterThemeBean(index, value, filterList, age, "pcCourse", lessonId)
                            }
                            // Receives the raw category list, including any null entries that
                            // filterThemeBean skips.
                            mView?.refreshTitle(it.category, lessonName)
                            mView?.getSpecialListSuccess(filterList, categoryIndexMap, listItemIndexMap)
                        }
                    }

                    // Failures are not reported to the view.
                    override fun onFail(errorMsg: ApiException?) {

                    }
                })
    }

    /**
     * @param tempList 最终展示的列表
     * @param cardBean 分类原数据
     */
    fun filterThemeBean(categoryIndex: Int, cardBean: SpecialDevelopmentCategoryBean?, tempList: MutableList<Any>, age: Int, cardType: String, lessonId: String) {
        cardBean?.let {
            // Example: with 5 items already in the list and a head picture plus 2 kept cards,
            // positions 5 to 7 are added; categoryIndexMap[c]=5, listItemIndexMap[5]=c and [7]=c,
            // and 6 has no entry.
            val startIndex = tempList.size
            categoryIndexMap[categoryIndex] = tempList.size  //对应一级目录--->二级目录index
            // If this category adds no items, the next category writes the same key and overwrites
            // this entry.
            listItemIndexMap[tempList.size] = categoryIndex  //对应二级目录--->一级目录index
            //加category
            if (!TextUtils.isEmpty(it.headPicture)) {
                val specialDevelopmentCategoryHeadPicBean = SpecialDevelopmentCategoryHeadPicBean(it._id, it.headPicture)
                tempList.add(specialDevelopmentCategoryHeadPicBean)
            }
            val themeBeans: List<ThemeBean> = it.cards
            val contentList = arrayListOf<ThemeBean>()
            themeBeans.forEach { themeBean ->
                if (themeBean.contents.isNotEmpty()) {//过滤内容不为空的卡片
                    contentList.add(themeBean)
                }
            }
            // Mutates the cards in place and returns the same instances, so the response objects
            // themselves carry the new fields.
            val result = contentList.map { themeBean ->  //对卡片进行数据处理
                themeBean.cardType = cardType
                themeBean.lessonId = lessonId
                themeBean.age = age
                //1.过滤当前当前卡片的contents
                val videos = arrayListOf<Content>()
                val audios = arrayListOf<Content>()
                val contentBeanList = themeBean.contents
                contentBeanList.map { item ->
                    item.age = age
                    item.lessonId = lessonId
                    item.themeId = themeBean._id
                    item.pcType = cardType
                    item.categoryId = it._id

                    // Only unlocked audio (isLock == 0) joins the playlist, while videos are
                    // collected whether locked or not. Example: unlocked audio A, locked audio B
                    // and video V give playList [A] and contentGroup [V].
                    if (0 == item.isLock && "audio" == item.type) {
                        audios.add(item)
                    }
                    if ("video" == item.type) {
                        videos.add(item)
                    }
                }

                // Serialized before the assignments below, so the strings reflect the items as
                // they were before contentGroup and playList are set on them.
                val playList = Gson().toJson(audios)//播放列表
                val videoList = Gson().toJson(videos)//视频列表
                //2.给每个Content添加contentGroup和playList
                contentBeanList.map { mItem ->
                    mItem.contentGroup = videoList
                    mItem.playList = playList
                }
                themeBean
            }
            tempList.addAll(result)
            // A category with no head picture and no kept cards records no last position.
            if (tempList.size > startIndex) listItemIndexMap[tempList.size - 1] = categoryIndex //对应二级目录--->一级目录index
        }
    }

    override fun attachView(view: SpecialDevelopmentContract.View?) {
        mView = view
    }

    override fun detachView() {
        mView = null
    }

}
