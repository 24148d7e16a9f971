/*
 * Declares the MVP contract for loading one MgfCourseInfo: the Presenter's call takes no arguments
 * and returns a Subscription, the Model yields the info inside an Observable of BaseResponse, and
 * the View receives it in a single success callback.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.MgfCourseInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface MagformerContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<MgfCourseInfo>> doGetMgfCourseInfo();
    }

    interface View extends BaseView {

        void getMgfCourseInfoSuccess(MgfCourseInfo mgfCourseInfo);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getMgfCourseInfo();
    }
}
