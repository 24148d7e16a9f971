/*
 * Loads score-banner, order-count and VIP-description data from ScoreBannerModel and forwards the
 * results to the attached view. Each method subscribes with a CommonObserver and returns the
 * Subscription. Success callbacks first check that a view is still attached, so results that
 * arrive after detachView are dropped. Failures are handled per method: banner and VIP errors are
 * ignored, while order-count errors show a toast.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.MarketInfo;
import com.cylebex.enlighten.bean.ec.EcOrderCountAccountInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.ScoreBannerContract;
import com.cylebex.enlighten.mvp.model.ScoreBannerModel;
import com.cylebex.enlighten.util.ToastUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ScoreBannerPresenter implements ScoreBannerContract.Presenter {
    /**
     * Null before attachView and after detachView; every success callback tests it before use.
     */
    public ScoreBannerContract.View mView;

    @Override
    public void attachView(ScoreBannerContract.View view) {
        mView = view;
    }

    @Inject
    public ScoreBannerPresenter() {
        MainApplication.getInstance()
                .getBaseComponent()
                .inject(this);
    }

    @Inject
    public ScoreBannerModel model;

    @Override
    public Subscription getScoreBannerList() {
        // The same key is the request argument and the lookup key in the returned map, so both
        // must change together. subscribeOn places the subscription on the Android main thread.
        return model.getScoreBannerList("boxBanner.account.scoreBanner")
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<Map<String, List<CommonBannerInfo>>>>() {
                    // Errors are swallowed and the view gets no callback.
                    @Override
                    public void onFail(ApiException e) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, List<CommonBannerInfo>>> baseResponse) {
                        if (mView != null) {
                            // When the key is absent, the map returns null and null is passed on.
                            // A null data field is passed on as null in the same way.
                            mView.getScoreBannerListSuccess(baseResponse.data == null ? null
                                    : baseResponse.data.get("boxBanner.account.scoreBanner"));
                        }
                    }
                });
    }

    @Override
    public Subscription getEcOrderCountAccountInfo() {
        return model.getEcOrderCountAccountInfo()
                .subscribe(new CommonObserver<BaseResponse<EcOrderCountAccountInfo>>() {

                    @Override
                    public void onSuccess(BaseResponse<EcOrderCountAccountInfo> baseResponse) {
                        if (mView != null) {
                            mView.getEcOrderCountAccountInfoSuccess(baseResponse.data);
                        }
                    }

                    // Unlike the other two requests, a failure here shows the server message as a
                    // short toast and does not notify the view.
                    @Override
                    public void onFail(ApiException e) {
                        ToastUtils.showErrorShortMessage(e.msg);
                    }
                });
    }

    @Override
    public Subscription getVipDescription() {
        return model.getVipDescription()
                .subscribe(new CommonObserver<BaseResponse<MarketInfo>>() {
                    @Override
                    public void onFail(ApiException e) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<MarketInfo> baseResponse) {
                        // A null response or null data skips the callback entirely, so the view
                        // only ever receives a non-null MarketInfo.
                        if (mView != null && baseResponse != null && baseResponse.data != null) {
                            mView.getVipDescriptionSuccess(baseResponse.data);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
