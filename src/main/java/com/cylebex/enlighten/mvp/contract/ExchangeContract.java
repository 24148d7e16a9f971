/*
 * Declares the redemption-code contract. It first queries a code to see what it yields and then
 * redeems it with an optional sync lesson face id. Each step has its own success and failure
 * callback on the View.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ExchangeGoodsInfo;
import com.cylebex.enlighten.bean.ExchangeResultInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * 兑换码兑换契约类
 */
public interface ExchangeContract {

    interface Presenter extends BasePresenter<View> {
        Subscription queryExchangeCode(String code);
        Subscription exchangeCode(String code, String syncLessonFaceId);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<ExchangeGoodsInfo>> doQueryExchangeCode(String code);
        Observable<BaseResponse<ExchangeResultInfo>> doExchangeCode(String code, String syncLessonFaceId);
    }

    interface View extends BaseView {
        /**
         * Success callbacks receive the whole BaseResponse rather than just its payload, and
         * failures arrive as an ApiException. The View can read response fields beyond the data
         * and handle each step's errors separately.
         */
        void onQueryExchangeSuccess(BaseResponse<ExchangeGoodsInfo> exchangeGoodsInfo);
        void onQueryExchangeFailed(ApiException e);
        void onExchangeSuccess(BaseResponse<ExchangeResultInfo> exchangeResultInfo);
        void onExchangeFailed(ApiException e);
    }
}
