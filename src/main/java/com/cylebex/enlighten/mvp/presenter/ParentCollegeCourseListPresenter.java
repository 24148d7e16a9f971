/*
 * Asks the injected model for the parent college course list of one season course item id and
 * hands the result to the attached view. Both callbacks skip all work when no view is attached,
 * and both end by calling the view's list-success method.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ParentCollegeCourseListInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.ParentCollegeCourseListContract;
import com.cylebex.enlighten.mvp.model.ParentCollegeCourseListModel;

import javax.inject.Inject;

import rx.Subscription;

public class ParentCollegeCourseListPresenter implements ParentCollegeCourseListContract.Presenter {

    public ParentCollegeCourseListContract.View view;
    @Inject
    public ParentCollegeCourseListModel model;

    @Inject
    public ParentCollegeCourseListPresenter() {
        // Injects model through the application component; the factory assigns it again
        // afterwards.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(ParentCollegeCourseListContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public Subscription getParentCollegeCourseList(String seasonCouItemId) {
        return model.doGetParentCollegeCourseList(seasonCouItemId)
                .subscribe(new CommonObserver<BaseResponse<ParentCollegeCourseListInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<ParentCollegeCourseListInfo> response) {
                        if (null != view) {
                            view.hideLoading();
                            view.getParentCollegeCourseListSuccess(response.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (null != view) {
                            view.hideLoading();
                            view.showError(e.msg, e.code);
                            // Failure is reported twice: first the error, then the success
                            // callback with null. The view's success handler must therefore accept
                            // null as the failure signal.
                            view.getParentCollegeCourseListSuccess(null);
                        }
                    }
                });
    }
}
