/*
 * Requests one lesson's detail and passes the result to an attached view. The model is created in
 * the constructor rather than injected. The callbacks call the view without a null check, so
 * attachView must come before getLessonDetail and its result, and detachView clears the view.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.MgfClassDetailInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.MgfLessonListContract;
import com.cylebex.enlighten.mvp.model.MgfLessonListModel;

import rx.Subscription;

public class MgfLessonListPresenter implements MgfLessonListContract.Presenter {

    public MgfLessonListContract.View view;
    public MgfLessonListContract.Model model;

    public MgfLessonListPresenter() {
        model = new MgfLessonListModel();
    }

    @Override
    public void attachView(MgfLessonListContract.View view) {
        this.view = view;
    }

    @Override
    public Subscription getLessonDetail(String astorId) {
        // Returns the Subscription so the caller can unsubscribe. The astorId is passed to the
        // model unchanged.
        return model.doGetLessonDetail(astorId).subscribe(new CommonObserver<BaseResponse<MgfClassDetailInfo>>() {

            @Override
            public void onSuccess(BaseResponse<MgfClassDetailInfo> response) {
                // Only a null response is skipped. A response whose data is null still reaches the
                // view.
                if (response != null)
                    view.getLessonDetailSuccess(response.data);
            }

            @Override
            public void onFail(ApiException e) {
                view.showError(e.msg, e.code);
            }
        });
    }
    @Override
    public void detachView() {
        view = null;
    }
}
