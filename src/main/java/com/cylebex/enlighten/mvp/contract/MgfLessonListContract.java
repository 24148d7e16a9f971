/*
 * Declares the MVP contract for one lesson's detail: the Presenter's call takes a String id and
 * returns a Subscription, the Model loads an MgfClassDetailInfo for that id as an Observable of
 * BaseResponse, and the View receives it on success.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.MgfClassDetailInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface MgfLessonListContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<MgfClassDetailInfo>> doGetLessonDetail(String id);
    }

    interface View extends BaseView {

        void getLessonDetailSuccess(MgfClassDetailInfo classDetailInfo);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getLessonDetail(String id);
    }

}
