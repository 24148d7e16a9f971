/*
 * Contract for loading training-camp data. Unlike the other Model contracts, this Model does not
 * extend BaseModel.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.earlycore.TrainingCamp
import com.cylebex.enlighten.bean.earlycore.TrainingCampList
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface CoreTrainingContract {
    interface View : BaseView {
        /**
         * The argument is a single nullable TrainingCamp, while the Model yields a
         * TrainingCampList, so the Presenter implementation has to reduce the list to one camp or
         * null.
         */
        fun getTrainingCampsSuccess(trainingCamp: TrainingCamp?)
    }

    interface Model {
        fun doGetTrainingCampsInfo(): Observable<BaseResponse<TrainingCampList>>
    }

    interface Presenter : BasePresenter<View> {
        fun getTrainingCampsInfo(): Subscription
    }
}
