/*
 * Requests the parent college course list from the injected model and passes it to the attached
 * view. Results that arrive while no view is attached are ignored.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ParentCollegeCourseInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.ParentCollegeContract;
import com.cylebex.enlighten.mvp.model.ParentCollegeModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class ParentCollegePresenter implements ParentCollegeContract.Presenter {

    public ParentCollegeContract.View view;
    @Inject
    public ParentCollegeModel model;

    @Inject
    public ParentCollegePresenter() {
        // Injects model through the application component; the factory overwrites it with its
        // provider's value.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(ParentCollegeContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public Subscription getParentCollegeCourse() {
        // No loading state is shown or hidden for this request.
        return model.doGetParentCollegeCourse()
                .subscribe(new CommonObserver<BaseResponse<List<ParentCollegeCourseInfo>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ParentCollegeCourseInfo>> response) {
                        if (null != view) {
                            view.getParentCollegeCourseSuccess(response.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (null != view) {
                            // The ApiException is dropped. The view gets no error message, only
                            // null through the success callback, so that callback must treat null
                            // as failure.
                            view.getParentCollegeCourseSuccess(null);
                        }
                    }
                });
    }
}
