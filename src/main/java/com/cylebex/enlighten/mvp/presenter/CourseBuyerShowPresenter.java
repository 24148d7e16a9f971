/*
 * Loads a page of course buyer-show items through the injected model and passes the result to
 * whichever view is attached. attachView sets the view and detachView clears it. The success
 * callback checks the view for null, so a response that arrives after detach is dropped. The
 * constructor fills the model from the application's base component.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.CourseBuyerShowContract;
import com.cylebex.enlighten.mvp.model.CourseBuyerShowModel;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class CourseBuyerShowPresenter implements CourseBuyerShowContract.Presenter {

    @Inject
    public CourseBuyerShowModel model;
    public CourseBuyerShowContract.View view;

    @Inject
    public CourseBuyerShowPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    /**
     * Subscribes at once and returns the Subscription, so the caller can cancel the request.
     */
    @Override
    public Subscription getCourseBuyerShowList(int page) {
        return model.getCourseBuyerShowList(page)
                .subscribe(new CommonObserver<BaseResponse<GuessYouLikeInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<GuessYouLikeInfo> response) {
                        if (view != null && response != null && response.data != null) {
                            // A missing list becomes an empty one, so the view gets count 0
                            // instead of a null list. With 10 items, count is set to 10 whatever
                            // value the server sent.
                            if (response.data.data == null) {
                                response.data.data = new ArrayList();
                            }
                            response.data.count = response.data.data.size();
                            view.getCourseBuyerShowListSuccess(response.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {

                    }
                });
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(CourseBuyerShowContract.View view) {
        this.view = view;
    }
}
