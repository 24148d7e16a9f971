/*
 * Serves the toy gallery screen with three requests: details, buyer shows by tag and page, and
 * banners. Each request subscribes through the private Observer. Observer sends failures to
 * showError and passes non-null data to the matching success method on the view. The view is set
 * by attachView and cleared by detachView, and any answer that arrives while it is null is
 * dropped.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.ToyGalleryContract;
import com.cylebex.enlighten.mvp.model.ToyGalleryModel;
import com.cylebex.enlighten.view.ToyGalleryResp;

import java.util.List;

import rx.Subscription;

/**
 * Toy gallery presenter (written from its caller, activity/vip/ToyGalleryActivity): each call
 * hands the model's answer to the view, or its error to showError.
 */
public class ToyGalleryPresenter implements ToyGalleryContract.Presenter {
    private ToyGalleryContract.View view;
    /**
     * The model is built here directly and is not injected.
     */
    private ToyGalleryContract.Model model = new ToyGalleryModel();

    @Override
    public Subscription getToyGalleryDetail() {
        // The caller gets the Subscription and can unsubscribe on teardown.
        return model.doGetToyGalleryDetail().subscribe(new Observer<ToyGalleryResp>() {
            @Override
            void deliver(ToyGalleryResp data) {
                view.getToyGallerySuccess(data);
            }
        });
    }

    @Override
    public Subscription getToyBuyershow(String tag, int page) {
        // tag and page go straight to the model; this class does not check or track them.
        return model.doGetToyBuyershow(tag, page).subscribe(new Observer<ToyGalleryResp.Buyershow>() {
            @Override
            void deliver(ToyGalleryResp.Buyershow data) {
                view.getToyBuyershowSuccess(data);
            }
        });
    }

    @Override
    public Subscription getBanner() {
        return model.doGetBanner().subscribe(new Observer<List<HomeVipGalleryBannerInfo>>() {
            @Override
            void deliver(List<HomeVipGalleryBannerInfo> data) {
                view.getBannerSuccess(data);
            }
        });
    }

    @Override
    public void attachView(ToyGalleryContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /** Drops an answer that comes after detachView or carries no data. */
    private abstract class Observer<T> extends CommonObserver<BaseResponse<T>> {
        /**
         * This is called only from onSuccess, after the view and the data have both been checked,
         * so overrides can use both without null checks.
         */
        abstract void deliver(T data);

        @Override
        protected void onFail(ApiException e) {
            // Errors are shown only while a view is attached.
            if (view != null) view.showError(e.msg, e.code);
        }

        @Override
        protected void onSuccess(BaseResponse<T> response) {
            // A null response or null data is dropped without telling the view, so the screen
            // keeps its previous state.
            if (view != null && response != null && response.data != null) deliver(response.data);
        }
    }
}
