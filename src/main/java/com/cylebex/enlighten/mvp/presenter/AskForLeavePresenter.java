/*
 * Submits a leave request for a course and reports the outcome to an attached view. attachView
 * must be called before takeOff, because the loading, success and error callbacks all go through
 * the view field, and detachView clears that field. takeOff passes its fourteen strings unchanged
 * to the injected model and shows loading when the request is subscribed. It then routes the
 * response to a success callback, to a generic error for code 500, or to a leave-specific error.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.AskForLeaveContract;
import com.cylebex.enlighten.mvp.model.AskForLeaveModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AskForLeavePresenter implements AskForLeaveContract.Presenter {

    private AskForLeaveContract.View view;

    /**
     * This constructor does no injection itself, unlike the other presenters here, so model is
     * still null inside it and is set only afterwards by AskForLeavePresenter_MembersInjector.
     */
    @Inject public AskForLeavePresenter() {}

    @Inject AskForLeaveModel model;

    @Override
    public void attachView(AskForLeaveContract.View view) {
        this.view = view;
    }

    private void showLoading() {
        view.showLoading();
    }

    @Override
    public Subscription takeOff(String course_id, String course_type,
            String course_name,
            String teacher_name,
            String master_id,
            String master_name,
            String assist_id,
            String assist_name,
            String reason_id,
            String reason,
            String leave_start_time,
            String leave_end_time,
            String group_id,
            String group_name) {

        // Loading is shown when the subscription starts. Because doOnSubscribe sits above
        // subscribeOn(mainThread), RxJava 1 runs showLoading on the main thread. The returned
        // Subscription lets the caller unsubscribe.
        return model.takeOff(course_id, course_type, course_name, teacher_name, master_id,
                master_name, assist_id, assist_name, reason_id, reason, leave_start_time,
                leave_end_time, group_id, group_name)
                .doOnSubscribe(this::showLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.takeOffSuccess();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // Code 500 goes to the generic error display, so code 500 calls
                        // showError(e.msg, 500); any other code, such as 401, passes the whole
                        // exception to takeOffError.
                        if (e.code == 500) {
                            view.showError(e.msg, e.code);
                        } else {
                            view.takeOffError(e);
                        }

                        // Called here so the loading indicator is also hidden after a failure.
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
    public void detachView() {
        this.view = null;
    }
}
