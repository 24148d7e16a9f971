/*
 * Presents the VIP story detail screen through VipStoryDetailModel. It loads the story album list
 * or the favourite list, adds or removes favourites, reports play records and fetches the bottom
 * banner. Both list loads show the loading indicator when subscribed and hide it in onFinish. Both
 * also report through the same getStoryAlbumListSuccess and getStoryAlbumListFailed callbacks, so
 * the view cannot tell which list arrived. Result callbacks check the view stored by attachView,
 * but the loading helpers do not, so a view must be attached before either list load starts.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.VipStoryDetailInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.VipStoryDetailContract;
import com.cylebex.enlighten.mvp.model.VipStoryDetailModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class VipStoryDetailPresenter implements VipStoryDetailContract.Presenter {

    @Inject
    public VipStoryDetailModel mModel;
    public VipStoryDetailContract.View view;

    @Inject
    public VipStoryDetailPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(VipStoryDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription getStoryAlbumList(String albumHubType) {
        // doOnSubscribe sits above subscribeOn, so showStoryLoading runs on the thread subscribeOn
        // picks, the Android main thread, at the moment the request is subscribed.
        return mModel.doGetStoryAlbumList(albumHubType)
                .doOnSubscribe(this::showStoryLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<VipStoryDetailInfo>>() {
                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            // Passes the whole ApiException to the view instead of its message and
                            // code.
                            view.getStoryAlbumListFailed(e);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<VipStoryDetailInfo> data) {
                        if (view != null) {
                            view.getStoryAlbumListSuccess(data.data);
                        }
                    }

                    // Does not call super.onFinish(), so only the view's hideLoading runs here.
                    @Override
                    public void onFinish() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    public Subscription uploadPlayRecord(String albumId, String reasonId) {
        // The outcome is ignored. Both callbacks are empty, so a failed upload is never reported.
        return mModel.doUploadPlayRecord(albumId, reasonId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onFail(ApiException e) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                    }
                });
    }

    @Override
    public Subscription getFavoriteList() {
        // Follows the same flow as getStoryAlbumList, with showFavoriteLoading as the subscribe
        // hook. The favourite list arrives through the story-list callbacks.
        return mModel.doGetFavoriteList()
                .doOnSubscribe(this::showFavoriteLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<VipStoryDetailInfo>>() {
                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.getStoryAlbumListFailed(e);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<VipStoryDetailInfo> data) {
                        if (view != null) {
                            view.getStoryAlbumListSuccess(data.data);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    public Subscription addToFavorite(String albumId) {
        return mModel.addToFavorite(albumId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse>() {
                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (view != null) {
                            view.addToFavoriteSuccess();
                        }
                    }
                });
    }

    @Override
    public Subscription cancalFavorite(String albumId) {
        // Mirrors addToFavorite. On success the view's cancalFavorite is called with no arguments.
        return mModel.cancalFavorite(albumId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse>() {
                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (view != null) {
                            view.cancalFavorite();
                        }
                    }
                });
    }

    @Override
    public Subscription getVipStoryBanner() {
        // The same key is sent to the model and used to pick the list out of the returned map, so
        // both must stay in step. A map without that key yields null.
        return mModel.doGetVipStoryBanner("storyHubListBottomBanner")
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<Map<String, List<CommonBannerInfo>>>>() {
                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            // A failure is reported as a success call with null, so the view must
                            // treat null as no banner.
                            view.getVipStoryBannerSuccess(null);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, List<CommonBannerInfo>>> data) {
                        if (view != null) {
                            view.getVipStoryBannerSuccess(data.data.get("storyHubListBottomBanner"));
                        }
                    }
                });
    }

    /**
     * Dereferences view without a null check, so it throws NullPointerException if no view is
     * attached when the favourite load is subscribed.
     */
    private void showFavoriteLoading() {
        view.showLoading();
    }

    /**
     * Has the same precondition as showFavoriteLoading: a view must be attached before
     * getStoryAlbumList subscribes.
     */
    private void showStoryLoading() {
        view.showLoading();
    }
}
