/*
 * Loads one album's music detail and the detail-page banners through the injected model, and
 * reports them to an attached view. getAlbumList shows a loading state when subscribed, passes the
 * data or the API error, and hides the loading state in onFinish. getVipMusicDetailBanner never
 * reports an error; a failure reaches the view as a null banner list. attachView and detachView
 * set and clear the view that the callbacks check.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.bean.VipMusicDetailInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.VipMusicDetailContract;
import com.cylebex.enlighten.mvp.model.VipMusicDetailModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class VipMusicDetailPresenter implements VipMusicDetailContract.Presenter{

    @Inject
    VipMusicDetailModel model;
    VipMusicDetailContract.View view;

    @Inject
    public VipMusicDetailPresenter(){
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(VipMusicDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription getAlbumList(String albumId) {
        // The subscribeOn below sits after doOnSubscribe, so the showLoading action runs on the
        // Android main thread. The returned Subscription is the caller's to unsubscribe.
        return model.doGetAlbumList(albumId)
                .doOnSubscribe(() -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<VipMusicDetailInfo>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        if(view!=null) view.showError(e.msg, e.code);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<VipMusicDetailInfo> response) {
                        if(view!=null) view.getAlbumListSuccess(response.data);
                    }

                    @Override
                    protected void onFinish() {
                        // hideLoading pairs with the showLoading issued in doOnSubscribe.
                        super.onFinish();
                        if(view!=null) view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription getVipMusicDetailBanner() {
        return model.doGetVipMusicDetailBanner()
                .subscribe(new CommonObserver<BaseResponse<List<HomeVipGalleryBannerInfo>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        // A failure is reported through the success callback with null instead of
                        // through showError.
                        if(view!=null) view.getVipMusicDetailBannerSuccess(null);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<HomeVipGalleryBannerInfo>> response) {
                        if(view!=null) view.getVipMusicDetailBannerSuccess(response.data);
                    }
                });
    }
}
