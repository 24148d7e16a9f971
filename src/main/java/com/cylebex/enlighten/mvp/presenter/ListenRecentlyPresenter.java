/*
 * Loads the recently listened lesson history from the model and reports lesson actions back to it.
 * getMrcLessonHistory shows loading when subscribed, then passes the list, an error message and
 * code, or the finish signal to the view. It checks each time that a view is still attached, so
 * results after detachView are dropped. reportLessonHistory sends a lesson id and an action,
 * ignores both outcomes and touches no view. The constructor fills the model field from the
 * application's base component.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.ListenRecentlyContract;
import com.cylebex.enlighten.mvp.model.ListenRecentlyModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ListenRecentlyPresenter implements ListenRecentlyContract.Presenter {

    @Inject
    public ListenRecentlyModel model;

    public ListenRecentlyContract.View view;

    @Inject
    public ListenRecentlyPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getMrcLessonHistory() {
        return model.getMrcLessonHistory()
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .subscribe(new CommonObserver<BaseResponse<List<MrcBookItem>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MrcBookItem>> response) {
                        if (view != null) {
                            view.getMrcLessonHistorySuccess(response.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                        }
                    }

                    // This override skips super.onFinish, so only the view's loading is hidden;
                    // HotListPresenter does the same, while GreenTextPresenter and
                    // LessonPresenter.getLessons call super first.
                    @Override
                    public void onFinish() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    public Subscription reportLessonHistory(String lessonId, String action) {
        // The observer uses the raw BaseResponse type, so no payload type is checked. The returned
        // Subscription serves only to cancel the report, since neither callback reaches the view.
        return model.reportLessonHistory(lessonId, action)
                .subscribe(new CommonObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {

                    }

                    @Override
                    public void onFail(ApiException e) {

                    }
                });
    }

    @Override
    public void attachView(ListenRecentlyContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    private void showLoading() {
        if (this.view != null)
            this.view.showLoading();
    }
}
