/*
 * Submits user feedback through FeedbackModel while showing a loading state. feedback assembles a
 * device description from its arguments and sends it with fixed addressee fields, the module, the
 * contact and the base64 payload. Loading is shown when the request is subscribed and hidden in
 * onFinish, and success or error goes to the attached view.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.FeedbackContract;
import com.cylebex.enlighten.mvp.model.FeedbackModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FeedbackPresenter implements FeedbackContract.Presenter {
    @Inject public FeedbackModel mModel;
    public FeedbackContract.View view;

    @Inject public FeedbackPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription feedback(String module, String contact, String systemVersion, String promoter, String phoneType, boolean isWifi, String base64) {
        // true selects "Wifi"; false selects the other label.
        String network = isWifi ? "Wifi" : "手机流量";
        // For example, systemVersion "13", promoter "X" and phoneType "Y" are concatenated in that
        // order, followed by the network label.
        String content = "android手机，系统版本：" + systemVersion + "，生产厂商：" + promoter + "，手机型号：" + phoneType + "，网络环境：" + network;
        // doOnSubscribe shows loading at the moment of subscription, before any response arrives.
        return mModel.doFeedback("user@feedback.example", "feedback", module, contact, content, base64)
                .doOnSubscribe(this::showLoadingView)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onFail(ApiException ex) {
                        view.showError(ex.msg, ex.code);
                        // Failure calls onFinish explicitly, so the loading view is also hidden on
                        // this path.
                        onFinish();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.feedbackSuccess();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void attachView(FeedbackContract.View view) {
        this.view = view;
    }

    /**
     * Used as the doOnSubscribe action above.
     */
    private void showLoadingView() {
        view.showLoading();
    }

    @Override
    public void detachView() {
        view = null;
    }
}
