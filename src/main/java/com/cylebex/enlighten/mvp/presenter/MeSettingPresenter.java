/*
 * Presenter for a settings screen that fetches person info, pass info and version data, and binds
 * a WeChat account, each through the injected MeSettingModel. Every request method subscribes
 * right away and returns its Subscription for the caller to cancel. The view is set by attachView
 * and cleared by detachView. Only the person info path checks the view for null, so the other
 * callbacks need an attached view. A merge bind stores the returned token and then reloads the
 * person info.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CheckNewVersionRespInfo;
import com.cylebex.enlighten.bean.LoginInfo;
import com.cylebex.enlighten.bean.PassInfo;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.MeSettingContract;
import com.cylebex.enlighten.mvp.model.MeSettingModel;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;

import javax.inject.Inject;

import rx.Subscription;

public class MeSettingPresenter implements MeSettingContract.Presenter {
    public MeSettingContract.View view;
    @Inject
    public MeSettingModel mModel;

    @Inject
    public MeSettingPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getPersonInfo() {
        return mModel.getPersonInfo()
                .subscribe(new CommonObserver<BaseResponse<PersonInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<PersonInfo> data) {
                        // Success hands the response to savePersonInfo; failure is ignored, so the
                        // view gets no callback when this request fails.
                        savePersonInfo(data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                    }
                });
    }

    private void savePersonInfo(BaseResponse<PersonInfo> data) {
        // Nothing is saved or shown unless both the response and its data are present. The data
        // goes to KtxKt.save before the view is told, so the save call runs even when no view is
        // attached.
        if (null != data && null != data.data) {
            KtxKt.save(data.data, null);
            if (null != view) {
                view.getPersonInfoSuccess(data.data);
            }
        }
    }

    @Override
    public Subscription queryPassInfo() {
        return mModel.doQueryPassInfo().subscribe(new CommonObserver<BaseResponse<PassInfo>>() {
            @Override
            public void onSuccess(BaseResponse<PassInfo> data) {
                // Only code 0 counts as success. Any other code passes null to the view, the same
                // as a failed request, and hideLoading runs in every case.
                if(data.code == 0) {
                    view.queryPassInfoSuccess(data.data);
                } else {
                    view.queryPassInfoSuccess(null);
                }

                view.hideLoading();
            }

            @Override
            public void onFail(ApiException e) {
                view.queryPassInfoSuccess(null);
                view.hideLoading();
            }
        });
    }

    @Override
    public void attachView(MeSettingContract.View meSettingView) {
        view = meSettingView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public Subscription checkNewVersion() {
        return mModel.doCheckNewVersion()
                .subscribe(new CommonObserver<BaseResponse<CheckNewVersionRespInfo>>(){
                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CheckNewVersionRespInfo> data) {
                        if (null != data && null != data.data) {
                            view.checkSuccess(data.data);
                        }
                    }
                });
    }

    @Override
    public Subscription bindWechat(String code) {
        return mModel.bindWechat(code)
                .subscribe(new CommonObserver<BaseResponse<LoginInfo>>(){

                    @Override
                    public void onFail(ApiException e) {
                        // On failure the view gets the error's code and message with null login
                        // info, in the same three-argument shape as the success call.
                        view.bindWechatResult(e.code, e.msg, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<LoginInfo> data) {
                        // Code and message are forwarded even on success, so the view decides what
                        // a nonzero code means; data may be null here.
                        view.bindWechatResult(data.code, data.message, data.data);
                    }
                });

    }

    @Override
    public Subscription bindWechatMerge(int mergeUserId, String openId, String unionId) {
        return mModel.bindWechatMerge(mergeUserId, openId, unionId)
                .subscribe(new CommonObserver<BaseResponse<LoginInfo>>(){

                    @Override
                    public void onSuccess(BaseResponse<LoginInfo> data) {
                        if (null != data && null != data.data) {

                            // The token is saved first, so the getPersonInfo request that follows
                            // goes out after it is stored and, through savePersonInfo, updates the
                            // view.
                            Preferences.saveToken(data.data.authToken);
                            getPersonInfo();
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                    }
                });
    }
}
