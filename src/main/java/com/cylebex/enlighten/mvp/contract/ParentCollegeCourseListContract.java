/*
 * Declares the MVP contract for one course's listing: the Presenter takes a String id and returns
 * a Subscription, the Model loads a ParentCollegeCourseListInfo for that id as an Observable of
 * BaseResponse, and the View receives it in one success callback.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ParentCollegeCourseListInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface ParentCollegeCourseListContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<ParentCollegeCourseListInfo>> doGetParentCollegeCourseList(String id);
    }

    interface View extends BaseView {

        void getParentCollegeCourseListSuccess(ParentCollegeCourseListInfo parentCollegeCourseListInfo);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getParentCollegeCourseList(String id);
    }
}
