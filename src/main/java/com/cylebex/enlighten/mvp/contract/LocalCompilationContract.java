/*
 * Declares the local compilation contract. It fetches a TimeStampInfo from the Model and passes a
 * single begin time to the View.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.TimeStampInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * 本地辑拼视频生成
 */
public interface LocalCompilationContract {

    interface Presenter extends BasePresenter<LocalCompilationContract.View> {

        Subscription getTimeStampCartoon();

    }

    interface Model extends BaseModel {

        Observable<BaseResponse<TimeStampInfo>> doGetTimeStampCartoon();

    }


    interface View extends BaseView {

        /**
         * The Model returns a TimeStampInfo while the View takes a long, so the presenter reduces
         * the response to that one value.
         */
        void getTimeStampCartoonSuccess(long beginTime);
    }
}
