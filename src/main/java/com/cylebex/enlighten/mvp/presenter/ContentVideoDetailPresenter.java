/*
 * Loads the detail of a video content item, sends praise or un-praise requests, and reports view
 * counts. The detail and praise calls go through ContentVideoDetailModel and the view-count call
 * goes through Main2Model. Detail and praise results reach the view only when one is attached,
 * because every callback that touches the view first checks it for null. The two upload methods
 * ignore both success and failure, so they can finish after detachView without effect.
 */
package com.cylebex.enlighten.mvp.presenter;

import android.text.TextUtils;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ContentVideoDetailInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.ContentVideoDetailContract;
import com.cylebex.enlighten.mvp.model.ContentVideoDetailModel;
import com.cylebex.enlighten.mvp.model.Main2Model;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ContentVideoDetailPresenter implements ContentVideoDetailContract.Presenter {

    /**
     * Both constants are praise type values. Only TYPE_ADD is compared in doCommonContentPraise;
     * any other type is treated as cancel.
     */
    public static final String TYPE_ADD = "add";
    public static final String TYPE_CANCEL = "cancel";

    @Inject
    ContentVideoDetailModel model;

    @Inject
    Main2Model main2Model;

    ContentVideoDetailContract.View view;

    @Inject
    public ContentVideoDetailPresenter() {MainApplication.getInstance().getBaseComponent().inject(this);}

    @Override
    public Subscription getCommonContentVideoDetail(String contentId) {
        return model.getCommonContentVideoDetail(contentId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<ContentVideoDetailInfo>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ContentVideoDetailInfo> response) {
                        if (view != null) {
                            // A null response is turned into a null detail instead of a
                            // NullPointerException, so the view must accept null.
                            view.getCommonContentVideoDetailSuccess(response == null ? null : response.data);
                        }
                    }
                });
    }

    /**
     * Sends type to the model unchanged. The same string later decides which success callback the
     * view receives.
     */
    @Override
    public Subscription doCommonContentPraise(String contentId, String type) {
        return model.doCommonContentPraise(contentId, type)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (view != null) {
                            // TextUtils.equals is null-safe and case-sensitive. For example, "add"
                            // gives onGivePraiseSuccess, while "cancel", "ADD" or null all give
                            // onCancelPraiseSuccess.
                            if (TextUtils.equals(TYPE_ADD, type)) {
                                view.onGivePraiseSuccess();
                            }else {
                                view.onCancelPraiseSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * Reports a view through main2Model with no subscribeOn. Both callbacks are empty, so the view
     * never learns the result.
     */
    @Override
    public Subscription doUploadViewCount(String id, String albumType) {
        return main2Model.doUploadViewCount(id, albumType)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    protected void onFail(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {

                    }
                });
    }

    @Override
    public Subscription uploadAlbumView(String albumId, String albumType) {
        // Reports an album view through the main model. The empty callbacks ignore both the
        // outcome and any ApiException.
        return model.doUploadAlbumView(albumId, albumType).subscribe(new CommonObserver<BaseResponse<String>>() {
            @Override
            protected void onFail(ApiException e) {

            }

            @Override
            protected void onSuccess(BaseResponse<String> response) {

            }
        });
    }

    @Override
    public void attachView(ContentVideoDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

}
