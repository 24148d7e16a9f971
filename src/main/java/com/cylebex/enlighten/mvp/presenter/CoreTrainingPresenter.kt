/*
 * Fetches the training camp through CoreTrainingModel and, before passing it to the view, gives
 * each content item its course type, unlock flag, 1-based position, playList and unlock date. The
 * view is set by attachView and cleared by detachView, after which the safe calls drop any
 * results.
 */
package com.cylebex.enlighten.mvp.presenter

import com.google.gson.Gson
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.earlycore.TrainingCampList
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.CoreTrainingContract
import com.cylebex.enlighten.mvp.model.CoreTrainingModel
import rx.Subscription
import javax.inject.Inject

class CoreTrainingPresenter @Inject constructor() : CoreTrainingContract.Presenter {

    private val model = CoreTrainingModel()
    var view: CoreTrainingContract.View? = null


    override fun getTrainingCampsInfo(): Subscription {
        return model.doGetTrainingCampsInfo()
                .doOnSubscribe {}
                .subscribe(object : CommonObserver<BaseResponse<TrainingCampList>>() {
                    // A null exception yields a null message and code 0.
                    override fun onFail(errorMsg: ApiException?) {
                        view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
                    }

                    override fun onSuccess(data: BaseResponse<TrainingCampList>?) {
                        val trainingCamp = data?.data?.trainingCamp
                        trainingCamp?.apply {
                            this.courseType = data?.data?.courseType
                        }
                        val unlockDates = trainingCamp?.unlockDates
                        val unlockDayNum = trainingCamp?.unlockDayNum ?: 0
                        val contents = trainingCamp?.contents
                        val unLockItemsSize = contents?.size ?: 0
                        // Only the first unlockDayNum items are unlocked. With 10 contents and
                        // unlockDayNum 3, that is items 0–2. With 0 the list is empty; with a
                        // value over 10 the list is all 10 items.
                        val unLockItems = if (unLockItemsSize >= unlockDayNum) trainingCamp?.contents?.subList(0, unlockDayNum) else trainingCamp?.contents
                        if (!contents.isNullOrEmpty()) {
                            contents?.forEachIndexed { index, it ->
                                it.courseType = data?.data?.courseType
                                // When unlockDayNum is 0 no item is unlocked and playList holds
                                // no items.
                                it.isUnlock = index < unlockDayNum
                                // Every item gets the same JSON array of the unlocked items, so
                                // with unlockDayNum 3 each item, locked or not, carries items 0–2.
                                it.playList = Gson().toJson(unLockItems)
                                it.index = index + 1
                                // isLast marks only the final item of the whole list, because
                                // unLockItemsSize is the full contents size.
                                it.isLast = index == unLockItemsSize - 1
                                // Dates are matched by position. Items past the end of unlockDates
                                // keep their existing unlockDate and isShowTime. A null dateTime
                                // leaves unlockDate unchanged, but isShowTime is still copied.
                                if (unlockDates != null && unlockDates.isNotEmpty() && index < unlockDates.size) {
                                    unlockDates[index].dateTime?.let { date -> it.unlockDate = date }
                                    it.isShowTime = unlockDates[index].isShowTime
                                }
                            }
                            // showIndex is 1-based, so 2 selects contents[1], while 0 or a missing
                            // value leaves currentTrainingCamp as it was.
                            val showIndex = trainingCamp?.showIndex ?: 0
                            if (showIndex > 0) trainingCamp?.currentTrainingCamp = trainingCamp?.contents?.get(showIndex - 1)
                        }
                        // This is reached even when the camp is null or has no contents, so the
                        // view receives both cases.
                        view?.getTrainingCampsSuccess(trainingCamp)
                    }
                })
    }

    override fun attachView(view: CoreTrainingContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }


}
