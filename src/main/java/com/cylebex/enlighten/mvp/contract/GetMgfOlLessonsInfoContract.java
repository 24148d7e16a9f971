/*
 * Declares the contract for a course's MgfOl lesson list and its banner. Lessons go from the Model
 * as a BaseResponse-wrapped list to the View's success callback.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.MgfOlLessonsInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface GetMgfOlLessonsInfoContract {

    interface Presenter extends BasePresenter<View>{

        Subscription getMgfOlLessonsInfo(String courseId);

        /**
         * This contract's Model declares no banner request, so the banner list that reaches
         * getMgfOlLessonsBannerSuccess has to come from some source other than this Model.
         */
        Subscription getMgfOlLessonsBanner();
    }

    interface Model extends BaseModel{

        Observable<BaseResponse<List<MgfOlLessonsInfo>>> getMgfOlLessonsInfo(String courseId);

    }

    interface View extends BaseView{

        void getMgfOlLessonsInfoSuccess(List<MgfOlLessonsInfo> mgfOlLessonsInfoList);

        void getMgfOlLessonsBannerSuccess(List<CommonBannerInfo> commonBannerInfoList);

    }

}
