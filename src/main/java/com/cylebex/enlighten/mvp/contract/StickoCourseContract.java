/*
 * Declares three course requests: a detail fetched by a String course id, a list that takes no
 * arguments, and a show fetched by an int id whose payload is GuessYouLikeInfo. Each presenter
 * call returns a Subscription and mirrors one model Observable.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.StickoCourseDetailInfo;
import com.cylebex.enlighten.bean.StickoCourseListInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface StickoCourseContract {
    interface View extends BaseView {
        void getStickoCourseDetailSuccess(StickoCourseDetailInfo info);

        void getStickoCourseListSuccess(StickoCourseListInfo info);

        void getStickoCourseShowSuccess(GuessYouLikeInfo info);

        /**
         * The show request is the only one here with a failure callback, and that callback carries
         * a message; detail and list declare success only.
         */
        void getStickoCourseShowFailed(String msg);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<StickoCourseDetailInfo>> doGetStickoCourseDetail(String courseId);

        Observable<BaseResponse<StickoCourseListInfo>> doGetStickoCourseList();

        Observable<BaseResponse<GuessYouLikeInfo>> doGetStickoShow(int showId);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getStickoCourseDetail(String courseId);

        Subscription getStickoCourseList();

        Subscription getStickoShow(int showId);

    }
}
