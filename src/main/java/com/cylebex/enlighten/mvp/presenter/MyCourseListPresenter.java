/*
 * Fetches the course list and hands it to an attached view. The constructor injects model through
 * the application's base component. getMyCourseList subscribes to the model request and answers
 * only through getMyCourseListSuccess, with the list on success and null on failure, so the view
 * has no separate error callback here.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.HomeLessonInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.MyCourseListContract;
import com.cylebex.enlighten.mvp.model.MyCourseListModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 描述：我的课程
 */
public class MyCourseListPresenter implements MyCourseListContract.Presenter {

    public MyCourseListContract.View view;

    @Inject
    public MyCourseListModel model;

    @Inject
    public MyCourseListPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(MyCourseListContract.View view) {
        this.view = view;
    }

    @Override
    public Subscription getMyCourseList() {
        return model.doGetMyCourseList().subscribe(new CommonObserver<BaseResponse<List<HomeLessonInfo.LessonInfo>>>() {

            @Override
            public void onSuccess(BaseResponse<List<HomeLessonInfo.LessonInfo>> response) {
                if (view != null) view.getMyCourseListSuccess(response.data);
            }

            @Override
            public void onFail(ApiException e) {
                // An ApiException is turned into a null list, so the view's handler must accept
                // null, for instance by showing an empty state.
                if (view != null) view.getMyCourseListSuccess(null);
            }
        });
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
