/*
 * Loads book details and sends reading-related requests through an injected
 * GetReadDetailInfoModel, showing results on an attached GetBookDetailInfoContract.View. Only
 * getBookDetailInfo drives loading state: showLoading runs when the request is subscribed and
 * hideLoading runs from onFinish. views and closeGuide send their requests but do nothing with the
 * replies, so callers get back only the Subscription.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.BookDetailInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.GetBookDetailInfoContract;
import com.cylebex.enlighten.mvp.model.GetReadDetailInfoModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetReadDetailInfoPresenter implements GetBookDetailInfoContract.Presenter{

    @Inject
    public GetReadDetailInfoModel model;
    public GetBookDetailInfoContract.View view;

    @Inject
    public GetReadDetailInfoPresenter() {
        MainApplication.getInstance().getBaseComponent().inject( this );
    }


    @Override
    public void attachView(GetBookDetailInfoContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription getBookDetailInfo(String bookId) {
        // doOnSubscribe shows the loading indicator when the request is subscribed.
        // subscribeOn(mainThread), placed after it, makes that subscription, and so showLoading,
        // run on the Android main thread.
        return model.getBookDetailInfo( bookId )
                .doOnSubscribe( this::showLoadingView )
                .subscribeOn( AndroidSchedulers.mainThread() )
                .subscribe( new CommonObserver<BaseResponse<BookDetailInfo>>() {
            @Override
            public void onSuccess(BaseResponse<BookDetailInfo> response) {
                if (view != null) view.getBookDetailInfoSuccess(response.data);
            }

            @Override
            public void onFinish() {
                // Runs the base class's finish handling before hiding the indicator.
                super.onFinish();
                if (view != null) view.hideLoading();
            }

            @Override
            public void onFail(ApiException e) {
                if (view != null) view.showError( e.msg, e.code );
                // Calls onFinish itself so the loading indicator is also hidden when the request
                // fails.
                onFinish();
            }
        } );
    }

    /**
     * Sends the doViews request for the given book and user. Both callbacks are empty, so neither
     * the result nor an error reaches the view.
     */
    public Subscription views(String bookId,String userId){
        return model.doViews(bookId,userId).subscribe(new CommonObserver<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {

            }

            @Override
            public void onFail(ApiException e) {

            }
        });
    }

    /**
     * Sends the doCloseGuide request. Its empty callbacks leave the view untouched whatever the
     * outcome.
     */
    public Subscription closeGuide(){
        return model.doCloseGuide().subscribe(new CommonObserver<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {

            }

            @Override
            public void onFail(ApiException e) {

            }
        });
    }

    /**
     * Called from doOnSubscribe. view is used here without a null check, so attachView must come
     * before getBookDetailInfo.
     */
    private void showLoadingView(){
        view.showLoading();
    }
}
