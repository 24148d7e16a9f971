/*
 * Presents the VIP parenting home page. getVipParentingBanner and getParentingAlbumList forward
 * model results to the attached view through CommonObserver. getPageData uses a plain rx Observer
 * so it can handle token errors itself. Its response is flattened by buildItemList into one mixed
 * list, which the view refreshes along with the VIP flag and preview link. The view field set by
 * attachView and cleared by detachView is the only state the callbacks share.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.bean.VipParentCategoryInfo;
import com.cylebex.enlighten.bean.gallery.ParentingGalleryResp;
import com.cylebex.enlighten.bean.vip.HeaderBean;
import com.cylebex.enlighten.mvp.contract.VipParentingContract;
import com.cylebex.enlighten.mvp.model.VipParentingModel;
import com.cylebex.enlighten.util.KtxKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class VipParentingPresenter implements VipParentingContract.Presenter {

    @Inject
    public VipParentingModel mModel;
    public VipParentingContract.View view;

    @Inject
    public VipParentingPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getVipParentingBanner() {
        // Failures go to showError with the ApiException's message and code. No loading state is
        // touched by this request.
        return mModel.getVipParentingBanner().subscribe(new CommonObserver<BaseResponse<List<HomeVipGalleryBannerInfo>>>() {
            @Override
            protected void onFail(ApiException e) {
                if (view != null) view.showError(e.msg, e.code);
            }

            @Override
            protected void onSuccess(BaseResponse<List<HomeVipGalleryBannerInfo>> response) {
                if (view != null) view.getVipParentingBannerSuccess(response.data);
            }
        });
    }

    @Override
    public Subscription getParentingAlbumList() {
        return mModel.getParentingAlbumList().subscribe(new CommonObserver<BaseResponse<VipParentCategoryInfo>>() {
            @Override
            protected void onFail(ApiException e) {
                if (view != null) view.showError(e.msg, e.code);
            }

            @Override
            protected void onSuccess(BaseResponse<VipParentCategoryInfo> response) {
                // A response whose data is null is dropped without telling the view.
                if (view != null && response.data != null) view.getParentingAlbumListSuccess(response.data);
            }
        });
    }

    @Override
    public void attachView(VipParentingContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription getPageData() {
        // Subscribes with a raw Observer instead of CommonObserver, so onError receives whatever
        // the model's chain emits and sorts it itself.
        return mModel.doGePageData().subscribe(new Observer<ParentingGalleryResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any Throwable other than an ApiException, such as a network failure, is shown
                // with its message and code -1.
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    int errorCode = exception.code;
                    switch (errorCode) {
                        // Codes 401 and 402 are handed to KtxKt.onNetTokenExpire and are not shown
                        // on the view.
                        case 401:
                        case 402:
                            KtxKt.onNetTokenExpire();
                            break;
                        default:
                            if (view != null) view.showError(exception.msg, errorCode);
                            break;
                    }
                } else if (view != null) {
                    // A null message becomes an empty string, so showError never receives null
                    // from this branch.
                    view.showError(e.getMessage() == null ? "" : e.getMessage(), -1);
                }
            }

            @Override
            public void onNext(ParentingGalleryResp data) {
                if (data == null) {
                    return;
                }
                // Both the response and its parenting info must be present. Otherwise nothing is
                // refreshed and the view keeps its current content.
                if (data.getParentingInfo() != null && view != null) {
                    view.refreshPage(buildItemList(data), data.getParentingInfo().isVip(), data.getParentingInfo().getPreLink());
                }
            }
        });
    }

    /**
     * Builds the list in a fixed order: one HeaderBean, then the video sections, then the detail
     * entries. For example, 2 video sections and 3 detail entries give 1 + 2 + 3 = 6 items. With
     * null parenting info the list holds only the header. Each of the other two groups is added
     * only when KtxKt.isNotEmpty accepts its list.
     */
    public final List<Object> buildItemList(ParentingGalleryResp data) {
        List<Object> itemList = new ArrayList<>();
        itemList.add(new HeaderBean(data.getBannerInfos()));
        if (data.getParentingInfo() != null) {
            if (KtxKt.isNotEmpty(data.getParentingInfo().getVideoDetail())) {
                // Tag every video item with the id of the album it belongs to
                for (VipParentCategoryInfo.Video videoInfo : data.getParentingInfo().getVideoDetail()) {
                    if (videoInfo.items != null) {
                        for (VipParentCategoryInfo.VideoItem videoItem : videoInfo.items) {
                            // Writes the section's _id into each item in place, which changes the
                            // response objects themselves.
                            videoItem.albumId = videoInfo._id;
                        }
                    }
                }
                itemList.addAll(data.getParentingInfo().getVideoDetail());
            }
            if (KtxKt.isNotEmpty(data.getParentingInfo().getDetail())) {
                itemList.addAll(data.getParentingInfo().getDetail());
            }
        }
        return itemList;
    }
}
