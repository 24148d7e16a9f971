/*
 * Declares the MVP contract for the course list: the Presenter's no-argument call returns a
 * Subscription, the Model yields a list of ParentCollegeCourseInfo in an Observable of
 * BaseResponse, and the View receives that list in one success callback.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ParentCollegeCourseInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface ParentCollegeContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<List<ParentCollegeCourseInfo>>> doGetParentCollegeCourse();
    }

    interface View extends BaseView {

        void getParentCollegeCourseSuccess(List<ParentCollegeCourseInfo> parentCollegeCourseInfoList);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getParentCollegeCourse();
    }
}
