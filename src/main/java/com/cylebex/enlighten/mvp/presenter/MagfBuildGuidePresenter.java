/*
 * Loads a guide list and a class detail through MagfBuildGuideModel and passes the results to the
 * attached view. Each request reports failure through its own success callback with null, so the
 * view has to handle a null argument. Each callback first checks that a view is still attached,
 * then hides loading before delivering the result.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.MagfBuildingGuideInfo;
import com.cylebex.enlighten.bean.MgfClassDetailInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.MagfBuildGuideContract;
import com.cylebex.enlighten.mvp.model.MagfBuildGuideModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MagfBuildGuidePresenter implements MagfBuildGuideContract.Presenter {

    @Inject public MagfBuildGuideModel mModel;
    /**
     * Null before attachView and after detachView; while it is null the callbacks do nothing, so a
     * response that arrives after detach is dropped.
     */
    public MagfBuildGuideContract.View view;

    @Inject
    public MagfBuildGuidePresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getMagfBuildGuideList() {
        return mModel.doGetMagfBuildGuideList().subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<List<MagfBuildingGuideInfo>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MagfBuildingGuideInfo>> response) {
                        if (view != null) {
                            view.hideLoading();
                            // response.data is passed on unchecked and may itself be null.
                            view.getMagfBuildGuideSuccess(response.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.hideLoading();
                            // Failure is reported by calling the same success method with null.
                            view.getMagfBuildGuideSuccess(null);
                        }
                    }
                });
    }

    @Override
    public Subscription getMgfClassDetailInfo(String collectId) {
        return mModel.doGetMgfClassDetailInfo(collectId).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<MgfClassDetailInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<MgfClassDetailInfo> response) {
                        if (view != null) {
                            view.hideLoading();
                            // As with the list, the payload goes to the view unchecked.
                            view.getMgfClassDetailSuccess(response.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.hideLoading();
                            // Failure again calls the success method, here with a null detail.
                            view.getMgfClassDetailSuccess(null);
                        }
                    }
                });
    }

    @Override
    public void attachView(MagfBuildGuideContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
