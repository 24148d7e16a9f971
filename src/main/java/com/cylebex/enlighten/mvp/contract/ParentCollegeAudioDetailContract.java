/*
 * Declares the MVP contract for an audio detail page: the Model loads a
 * ParentCollegeAudioDetailInfo by String id and uploads a praise or its cancellation for that id,
 * each as an Observable of BaseResponse. The Presenter mirrors the three calls as Subscriptions.
 * The View gets one success callback per call, and only the detail callback carries data.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ParentCollegeAudioDetailInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface ParentCollegeAudioDetailContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<ParentCollegeAudioDetailInfo>> doGetParentCollegeMusicDetail(String id);

        Observable<BaseResponse<String>> doUploadParentCollegeAudioPraise(String id);

        Observable<BaseResponse<String>> doUploadParentCollegeAudioCancelPraise(String id);
    }

    interface View extends BaseView {
        void getParentCollegeAudioDetailSuccess(ParentCollegeAudioDetailInfo audioDetailInfo);

        void uploadParentCollegeAudioPraiseSuccess();

        void uploadParentCollegeAudioCancelPraiseSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        Subscription getParentCollegeAudioDetail(String id);

        Subscription uploadParentCollegeAudioPraise(String id);

        Subscription uploadParentCollegeAudioCancelPraise(String id);
    }
}
