/*
 * Drives three edits to a child's record, deleting it, changing its avatar and changing its
 * details, and reports each result to an attached view. Each method forwards its arguments to the
 * injected model and subscribes an observer whose callbacks call the view, so attachView must come
 * first. Only modifyAvatar shows a loading indicator when it starts, while deleteBaby and
 * modifyAvatar hide it in onFinish; modifyBabyInfo touches neither.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.BabyContract;
import com.cylebex.enlighten.mvp.model.BabyModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BabyPresenter implements BabyContract.Presenter {

    private BabyContract.View view;


    /**
     * Asks the application's base component to inject this instance, so
     * MainApplication.getInstance() must already return a usable application. When the presenter
     * is built through BabyPresenter_Factory, the factory then sets mModel again.
     */
    @Inject
    public BabyPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Inject BabyModel mModel;

    @Override
    public void attachView(BabyContract.View view) {
        this.view = view;
    }

    private void showLoading() {
        view.showLoading();
    }

    @Override
    public Subscription deleteBaby(String babyId) {
        // No loading is shown when this request starts, yet onFinish still hides it.
        return mModel.doDeleteBaby(babyId)
                 .subscribe(new CommonObserver<BaseResponse<String>>() {
                     @Override
                     public void onSuccess(BaseResponse<String> response) {
                         view.deleteBabySuccess();
                     }

                     @Override
                     public void onFail(ApiException e) {
                         // A failed delete is recorded as a BabyInfo / DeleteFailed event before
                         // the error is shown.
                         BuryDataManager.getInstance().eventUb("BabyInfo", "DeleteFailed");
                         view.showError(e.msg, e.code);
                         onFinish();
                     }

                     @Override
                     public void onFinish() {
                         super.onFinish();
                         view.hideLoading();

                     }
                 });
    }


    @Override
    public Subscription modifyAvatar(String id, String headImage, String extra, boolean defaultAvatar) {
        // defaultAvatar is passed through unchanged, and loading is shown when the request is
        // subscribed.
        return mModel.doModifyAvatar(id, headImage, extra, defaultAvatar)
                .doOnSubscribe(this::showLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.modifyAvatarSuccess();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        onFinish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription modifyBabyInfo(String babyId, JsonObject jsonObject) {
        // No loading is shown and onFinish is not overridden, so a failure only shows the error.
        return mModel.modifyBabyInfo(babyId, jsonObject)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.modifyBabyInfoSuccess();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                    }
                });
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
