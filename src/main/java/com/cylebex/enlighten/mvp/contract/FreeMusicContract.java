/*
 * Ties the free-music screen together: the presenter's getFreeMusic uses the model's
 * doGetFreeMusic, and a successful result reaches the view as a FreeMusicInfo.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.FreeMusicInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface FreeMusicContract{
    interface View extends BaseView {
        void getFreeMusicSuccess(FreeMusicInfo freeMusicInfo);
    }

    interface Model extends BaseModel {
        /**
         * Emits one BaseResponse that wraps the FreeMusicInfo payload.
         */
        Observable<BaseResponse<FreeMusicInfo>> doGetFreeMusic();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Returns the RxJava Subscription, so the caller can unsubscribe if the view goes away.
         */
        Subscription getFreeMusic();
    }
}
