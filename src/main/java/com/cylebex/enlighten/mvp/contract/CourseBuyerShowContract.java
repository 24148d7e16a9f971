package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * MVP contract for a paged course buyer show list. The presenter requests a given page, and the
 * view receives either the page data or a failure message, in addition to the shared BaseView
 * callbacks.
 */
public interface CourseBuyerShowContract {

    interface Presenter extends BasePresenter<CourseBuyerShowContract.View> {
        Subscription getCourseBuyerShowList(int page);
    }

    interface View extends BaseView {
        void getCourseBuyerShowListSuccess(GuessYouLikeInfo guessYouLikeInfo);
        void getCourseBuyerShowListFailed(String errorMsg);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<GuessYouLikeInfo>> getCourseBuyerShowList(int page);
    }
}
