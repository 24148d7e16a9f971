/*
 * Fetches lesson info and a banner list for a GetMgfOlLessonsInfoContract.View. Both request
 * methods subscribe to a model observable and return the Subscription, and results reach the view
 * only while it is attached between attachView and detachView. The lesson request shows a loading
 * indicator on subscribe, hides it in onFinish and reports failures through showError with the
 * exception's message and code. The constructor does not call the application component, so both
 * models come only from field injection.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.MgfOlLessonsInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.GetMgfOlLessonsInfoContract;
import com.cylebex.enlighten.mvp.model.CommonBannerModel;
import com.cylebex.enlighten.mvp.model.GetMgfOlLessonsInfoModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetMgfOlLessonsInfoPresenter implements GetMgfOlLessonsInfoContract.Presenter {

    @Inject
    public GetMgfOlLessonsInfoModel model;
    @Inject
    public CommonBannerModel commonBannerModel;
    public GetMgfOlLessonsInfoContract.View view;

    @Inject
    public GetMgfOlLessonsInfoPresenter() {
    }

    @Override
    public void attachView(GetMgfOlLessonsInfoContract.View view) {
        this.view = view;
    }

    @Override
    public Subscription getMgfOlLessonsBanner() {
        // The same key string is used for the request and to pick the list out of the returned
        // map, so the two must change together; a map without that key yields null for the view.
        return commonBannerModel.getBanner("mrc.offline.list.v4.1").subscribe(new CommonObserver<BaseResponse<Map<String, List<CommonBannerInfo>>>>() {
            @Override
            public void onFail(ApiException e) {
                if (view != null) {
                    // Failure passes null to the success callback, the same value a missing key
                    // produces.
                    view.getMgfOlLessonsBannerSuccess(null);
                }
            }

            @Override
            public void onSuccess(BaseResponse<Map<String, List<CommonBannerInfo>>> mapBaseResponse) {
                if (view != null) {
                    view.getMgfOlLessonsBannerSuccess(mapBaseResponse.data.get("mrc.offline.list.v4.1"));
                }
            }
        });
    }

    @Override
    public Subscription getMgfOlLessonsInfo(String lessonId) {
        // doOnSubscribe sits above subscribeOn, so showLoadingView runs on the Android main thread
        // when the subscription starts.
        return model.getMgfOlLessonsInfo(lessonId).doOnSubscribe(() -> showLoadingView()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new CommonObserver<BaseResponse<List<MgfOlLessonsInfo>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MgfOlLessonsInfo>> listBaseResponse) {
                if (view != null) {
                    view.getMgfOlLessonsInfoSuccess(listBaseResponse.data);
                }
            }

            @Override
            public void onFail(ApiException e) {
                if (view != null) {
                    view.showError(e.msg, e.code);
                }

            }

            @Override
            public void onFinish() {
                // Keeps CommonObserver's own finish handling before hiding the loading indicator.
                super.onFinish();
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Calls the view without a null check, so a view must be attached before getMgfOlLessonsInfo
     * is subscribed.
     */
    private void showLoadingView() {
        view.showLoading();
    }

    @Override
    public void detachView() {
        view = null;
    }
}
