/*
 * Presents the reading club home screen by fetching the user's state and the home feed through the
 * injected model and handing the results to the attached view. doGetStateInfo reuses the state
 * bean held by DurationReporter when the last request was under 3 seconds ago, and otherwise
 * requests it and passes it to the reporter first. Both paths compare the returned userType with
 * currentState and reload the home list when it changes. doGetHomeList flattens the response
 * sections into one mixed list of section items, dividers and titles, and doGetMayLikeList pages
 * further recommendations.
 */
package com.cylebex.enlighten.mvp.presenter

import com.google.gson.Gson
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.AuthorWrapBean
import com.cylebex.enlighten.bean.MayLikeBean
import com.cylebex.enlighten.bean.NearUploadWrapBean
import com.cylebex.enlighten.bean.ReadingClubHomeBean
import com.cylebex.enlighten.bean.ReadingClubHomeStateBean
import com.cylebex.enlighten.bean.ReadingDividerBean
import com.cylebex.enlighten.bean.ReadingTitleBean
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.ReadingClubHomeContract
import com.cylebex.enlighten.mvp.model.ReadingClubHomeModel
import com.cylebex.enlighten.util.DurationReporter
import com.cylebex.enlighten.util.Preferences

import javax.inject.Inject

import rx.Subscription

class ReadingClubHomePresenter @Inject
constructor() : ReadingClubHomeContract.Presenter {

    @Inject
    lateinit var mModel: ReadingClubHomeModel

    // Null before attachView and after detachView, so results that arrive once the view is gone
    // are dropped by the safe calls.
    var mView: ReadingClubHomeContract.View? = null

    override fun attachView(view: ReadingClubHomeContract.View) {
        this.mView = view
    }

    override fun detachView() {
        this.mView = null
    }

    // Returns null when the cached bean is used, because no request is started and there is
    // nothing to unsubscribe.
    override fun doGetStateInfo(): Subscription? {
        val mReporter = DurationReporter.getInstance()
        val homeBean = mReporter.lastReadingClubHomeStateBean
        // Reuse the cached state if it was requested less than 3 seconds ago
        if (System.currentTimeMillis() - mReporter.lastRequestStateInfoMillis < 3000 && homeBean != null) {
            mView?.run {
                setBuryData(homeBean)
                initStateBar(homeBean)
                showGuide()
                val state = homeBean.userType
                dealUserType(homeBean)
                if (mReporter.todaysPunchState) {
                    shouldPopPunchPoster()
                }
                if (mReporter.needShowNotActivePop) {
                    val punchImg = homeBean.homeInfo?.punchImg ?: ""
                    shouldShowNotActivePoster(punchImg)
                }
                // An empty currentState means no state has been seen yet, so only a later change
                // reloads the list. For example, "a" followed by "b" reloads and stores "b". A
                // null userType is stored as an empty string, which makes the next comparison
                // count as a first load.
                if (currentState.isNotEmpty() && currentState != state) {
                    doGetHomeList(false)
                }
                currentState = state ?: ""
            }
            return null
        }
        return mModel.getStateInfo().subscribe(object : CommonObserver<BaseResponse<ReadingClubHomeStateBean>>() {
            override fun onSuccess(response: BaseResponse<ReadingClubHomeStateBean>?) {
                // A response without data ends quietly, with no view update and no error shown.
                val readingClubHomeStateBean = response?.data ?: return
                val reporter = DurationReporter.getInstance()
                // The reporter gets the new bean before the punch and inactive flags are read
                // below.
                reporter.dealReadingState(readingClubHomeStateBean)
                mView?.run {
                    setBuryData(readingClubHomeStateBean)
                    initStateBar(readingClubHomeStateBean)
                    showGuide()
                    val state = readingClubHomeStateBean.userType
                    dealUserType(readingClubHomeStateBean)
                    if (reporter.todaysPunchState) {
                        shouldPopPunchPoster()
                    }
                    if (reporter.needShowNotActivePop) {
                        val punchImg = readingClubHomeStateBean.homeInfo?.punchImg ?: ""
                        shouldShowNotActivePoster(punchImg)
                    }
                    if (currentState.isNotEmpty() && currentState != state) {
                        doGetHomeList(false)
                    }
                    currentState = state ?: ""
                }
            }

            override fun onFail(e: ApiException) {
                mView?.showError(e.msg, e.code)
            }
        })
    }

    override fun doGetHomeList(isPull: Boolean): Subscription {
        return mModel.homeList.subscribe(object : CommonObserver<BaseResponse<ReadingClubHomeBean>>() {
            override fun onSuccess(response: BaseResponse<ReadingClubHomeBean>?) {
                // Refreshing stops before the data check, so the indicator also ends on an empty
                // response.
                mView?.finishRefresh()
                val bean = response?.data ?: return
                if (isPull) {
                    // Only a pull-to-refresh records the refresh time, not the reload triggered by
                    // a state change.
                    Preferences.SaveRefreshAudioTime()
                }
                // The order of the blocks below is the display order: brand stories, this week's
                // uploads, near uploads, editor picks, topic lists, hot list, authors and
                // recommendations.
                val list = mutableListOf<Any>()

                val bannerBeans = bean.brandStories
                if (!bannerBeans.isNullOrEmpty()) {
                    list.addAll(bannerBeans)
                }


                val uploadNew = bean.uploadNew
                if (uploadNew != null) {
                    val uploadNewListItems = uploadNew.lessons
                    if (!uploadNewListItems.isNullOrEmpty()) {
                        list.add(ReadingDividerBean())
                        list.add(ReadingTitleBean("本周上新", false, 2, uploadNew.uploadDate))

                        val size = uploadNewListItems.size
                        // Each item gets flag 2 and the section's background colour, and the final
                        // item is marked as last.
                        uploadNewListItems.forEachIndexed { index, reading ->
                            if (index == size - 1) {
                                reading.isLast = true
                            }
                            reading.flag = 2
                            reading.bkColor = uploadNew.bkColor
                        }
                        list.addAll(uploadNewListItems)
                    }
                }

                val nearUpload = bean.nearUpload
                if (!nearUpload.isNullOrEmpty()) {
                    val lastReadingItems = uploadNew?.lessons


                    // Drops near-upload items whose _id also appears in this week's lessons. When
                    // uploadNew is null the lookup is null, so every item is kept.
                    val itemList = nearUpload.filter { nearItem ->
                        lastReadingItems?.firstOrNull { lastItem ->
                            lastItem._id == nearItem._id
                        } == null
                    }

                    if (itemList.isNotEmpty()) {
                        // The wrapper holds both the full list and the filtered copy, and it is
                        // added only when at least one item is left after filtering.
                        val nearWrapBean = NearUploadWrapBean(nearUpload, ArrayList(itemList))
                        list.add(nearWrapBean)
                    }
                }


                val editorRecommend = bean.recommend
                if (!editorRecommend.isNullOrEmpty()) {
                    list.add(ReadingDividerBean())
                    list.add(ReadingTitleBean("主编推荐", false, 0))

                    val size = editorRecommend.size
                    editorRecommend.forEachIndexed { index, reading ->
                        if (index == size - 1) {
                            reading.isLast = true
                        }
                        reading.flag = 1
                    }
                    list.addAll(editorRecommend)
                }

                val mTopicOrders = bean.bookList
                if (!mTopicOrders.isNullOrEmpty()) {
                    list.add(ReadingDividerBean())
                    list.add(ReadingTitleBean("主题书单", true, 4))

                    // With a single topic, the same item is marked as both first and last.
                    val mLast = mTopicOrders.last()
                    mLast.isLast = true

                    val first = mTopicOrders.first()
                    first.isFirst = true

                    // Each lesson's playList holds the JSON of its own topic's lessons, so
                    // playback stays within that topic.
                    mTopicOrders.forEach { topic ->
                        val topicList = Gson().toJson(topic.lessons)
                        val lessons = topic.lessons
                        lessons.forEach {
                            it.playList = topicList
                        }

                    }

                    list.addAll(mTopicOrders)
                }


                val mHotList = bean.hotList
                if (!mHotList.isNullOrEmpty()) {
                    list.add(ReadingDividerBean())
                    list.add(ReadingTitleBean("热门榜单", true, 5))

                    // Shows at most three entries. With 5 entries, size becomes 3, the items are
                    // tagged "Top 1" to "Top 3", index 2 is marked last, and every playList holds
                    // the JSON of all 5.
                    var size = mHotList.size
                    if (size > 3) {
                        size = 3
                    }
                    // Serialized before the tags and flags below are set, so the JSON carries the
                    // unmodified items.
                    val jsonList = Gson().toJson(mHotList)

                    // subList is a view, so the edits below change the items in mHotList itself.
                    val copyHotList = mHotList.subList(0, size)

                    copyHotList.forEachIndexed { index, reading ->
                        if (index == size - 1) {
                            reading.isLast = true
                        }
                        reading.topTagText = "Top " + (index + 1)
                        reading.flag = 5
                        reading.playList = jsonList
                    }


                    list.addAll(copyHotList)
                }

                val author = bean.author
                if (!author.isNullOrEmpty()) {
                    list.add(ReadingDividerBean())
                    list.add(ReadingTitleBean("作者光临", true, 3))

                    // All authors go into a single row, not one row per author.
                    val authorWrapBean = AuthorWrapBean(author)

                    list.add(authorWrapBean)
                }

                val mayLike = bean.mayLike
                if (mayLike != null) {
                    val mayLikes = mayLike.list
                    if (!mayLikes.isNullOrEmpty()) {
                        list.add(ReadingDividerBean())
                        list.add(ReadingTitleBean("为你推荐", false, 0))

                        mayLikes.forEach {
                            it.flag = 6
                        }

                        list.addAll(mayLikes)
                    }
                }
                mView?.refreshHomeListData(list)
                // The banner is updated after the list, with whatever bean.banner holds, including
                // null.
                mView?.updateBanner(bean.banner)
            }

            override fun onFail(e: ApiException) {
                mView?.finishRefresh()
                mView?.showError(e.msg, e.code)
            }
        })
    }

    // Pages are passed to the view as they come. Unlike the initial recommendation section, no
    // flag is set on these items.
    override fun doGetMayLikeList(current: Int, pageSize: Int): Subscription {
        return mModel.getMayLikeList(current, pageSize).subscribe(object : CommonObserver<BaseResponse<MayLikeBean>>() {
            override fun onSuccess(response: BaseResponse<MayLikeBean>?) {
                val bean = response?.data ?: return
                mView?.loadMoreHomeListDataSuccess(bean.list)
            }

            // The error is shown first, then the view is told that loading more failed.
            override fun onFail(e: ApiException) {
                mView?.showError(e.msg, e.code)
                mView?.loadMoreHomeListDataFail()
            }
        })
    }

    // Holds the last userType seen. It starts empty so that the first state result never triggers
    // a reload.
    var currentState = ""
}
