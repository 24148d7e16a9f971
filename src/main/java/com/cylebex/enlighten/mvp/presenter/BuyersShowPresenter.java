/*
 * Loads a buyer's-show item's detail, loads share invitation data, and casts or withdraws a vote,
 * each by subscribing to an observable from the model and passing the result to the attached view.
 * The view is set by attachView and cleared by detachView. A view must be attached before the
 * detail, vote or delete-vote requests complete, because their success callbacks call it directly.
 * Each method returns its Subscription so the caller can unsubscribe when the screen goes away.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.BuyershowInfo;
import com.cylebex.enlighten.bean.ShareInvitationInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.BuyersShowContract;
import com.cylebex.enlighten.mvp.model.BuyersShowModel;

import rx.Subscription;

public class BuyersShowPresenter implements BuyersShowContract.Presenter {

    /**
     * Null until attachView runs and again after detachView.
     */
    public BuyersShowContract.View view;
    /**
     * Created in the constructor and never replaced, so every request goes through the same model
     * instance.
     */
    public BuyersShowContract.Model model;

    /**
     * Builds its model directly with new instead of receiving it by injection, unlike the injected
     * presenters in this package.
     */
    public BuyersShowPresenter() {
        model = new BuyersShowModel();
    }

    @Override
    public Subscription getShowDetail(String id) {
        // Only this request drives the loading indicator: onStart shows it and onFinish hides it,
        // each after the base observer's own handling runs.
        return model.doGetShowDetail(id)
                .subscribe(new CommonObserver<BaseResponse<BuyershowInfo>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        view.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<BuyershowInfo> baseResponse) {
                        // Hands the view only the data payload; the response wrapper is dropped
                        // here.
                        view.getDetailSuccess(baseResponse.data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // Passes the API error's message and code to the view.
                        view.showError(e.msg, e.code);
                    }
                });
    }

    @Override
    public Subscription getInvitation() {
        return model.getInvitation()
                .subscribe(new CommonObserver<BaseResponse<ShareInvitationInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<ShareInvitationInfo> baseResponse) {
                        // The invitation reaches the view only when the response, its payload and
                        // the view are all non-null; otherwise the result is dropped without any
                        // call.
                        if (baseResponse != null && baseResponse.data != null && view != null) {
                            view.getInvitationSuccess(baseResponse.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {

                    }
                });
    }

    @Override
    public Subscription buyershowVote(String id) {
        return model.doVote(id)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // true marks a cast vote. buyershowDeleteVote reports through this same
                        // callback with false, so the view tells the two outcomes apart by this
                        // flag and gets the server's string payload with either.
                        view.voteSuccess(true, baseResponse.data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // Errors are reported only while a view is attached.
                        if (view != null) {
                            view.showError(e.msg, e.code);
                        }
                    }
                });
    }

    @Override
    public Subscription buyershowDeleteVote(String id) {
        return model.doDeleteVote(id)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        view.voteSuccess(false, baseResponse.data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                        }
                    }
                });
    }

    @Override
    public void attachView(BuyersShowContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
