/*
 * Declares the MVP contract for a parent-class detail page: the Model loads a
 * ParentClassDetailInfo by String id and sends a praise or a cancel-praise for the same id. The
 * Presenter mirrors these three calls as Subscriptions, and the View has one success callback for
 * each.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ParentClassDetailInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface ParentClassDetailContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<ParentClassDetailInfo>> doGetParentClassDetail(String id);

        /**
         * Praise and cancel-praise return a BaseResponse<String>, and their View callbacks take no
         * arguments.
         */
        Observable<BaseResponse<String>> doPraise(String id);

        Observable<BaseResponse<String>> doCancelPraise(String id);
    }

    interface View extends BaseView {

        void getParentClassDetailSuccess(ParentClassDetailInfo parentClassDetailInfo);

        void praiseSuccess();

        void cancelPraiseSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getParentClassDetail(String id);

        Subscription praise(String id);

        Subscription cancelPraise(String id);
    }
}
