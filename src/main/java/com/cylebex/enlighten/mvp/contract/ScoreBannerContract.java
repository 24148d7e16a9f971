/*
 * Declares the MVP contract for a panel of banners, an order-count summary and a VIP description:
 * the Model returns each as an Observable of BaseResponse, the Presenter's three no-argument calls
 * return Subscriptions, and the View has one success callback per call.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.MarketInfo;
import com.cylebex.enlighten.bean.ec.EcOrderCountAccountInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

public interface ScoreBannerContract {

    interface Model extends BaseModel {

        /**
         * Returns banners grouped in a map keyed by String, whereas View.getScoreBannerListSuccess
         * takes a single list and Presenter.getScoreBannerList passes no targetName.
         */
        Observable<BaseResponse<Map<String, List<CommonBannerInfo>>>> getScoreBannerList(String targetName);

        Observable<BaseResponse<EcOrderCountAccountInfo>> getEcOrderCountAccountInfo();

        Observable<BaseResponse<MarketInfo>> getVipDescription();
    }

    interface View extends BaseView {

        void getScoreBannerListSuccess(List<CommonBannerInfo> commonBannerInfoList);

        void getEcOrderCountAccountInfoSuccess(EcOrderCountAccountInfo ecOrderCountAccountInfo);

        void getVipDescriptionSuccess(MarketInfo marketInfo);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getScoreBannerList();

        Subscription getEcOrderCountAccountInfo();

        Subscription getVipDescription();
    }
}
