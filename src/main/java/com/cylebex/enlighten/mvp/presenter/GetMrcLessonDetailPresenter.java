/*
 * Drives a lesson detail screen. Each request method forwards to the injected
 * GetMrcLessonDetailModel, subscribes with a CommonObserver, and sends the outcome to the attached
 * View. attachView must run before results arrive for them to be shown. detachView clears the
 * reference, and every callback checks it for null, so replies that land after detaching are
 * dropped instead of dereferencing a missing view. Every failure goes to view.showError with the
 * ApiException's msg and code. Each method returns its Subscription so the caller can cancel the
 * request, for example when the screen goes away.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.MrcExperienceInfo;
import com.cylebex.enlighten.bean.MrcExperienceLessonInfo;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.GetMrcLessonDetailContract;
import com.cylebex.enlighten.mvp.model.GetMrcLessonDetailModel;

import javax.inject.Inject;

import rx.Subscription;

public class GetMrcLessonDetailPresenter implements GetMrcLessonDetailContract.Presenter{

    /**
     * Set by the component's inject call in the constructor, and again by the factory. It must be
     * non-null before any request method runs, because each one calls it straight away.
     */
    @Inject
    public GetMrcLessonDetailModel model;
    public GetMrcLessonDetailContract.View view;

    @Inject
    public GetMrcLessonDetailPresenter() {
        // Injects itself through the application's base component, so MainApplication must already
        // be set up when a presenter is constructed, including one built by the generated factory.
        MainApplication.getInstance().getBaseComponent().inject( this );
    }

    @Override
    public void attachView(GetMrcLessonDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription getMrcLessonDetail(String lessonId) {
        return model.getMrcLessonDetail( lessonId)
                .subscribe( new CommonObserver<BaseResponse<MrcBookItem>>() {
                    @Override
                    public void onSuccess(BaseResponse<MrcBookItem> response) {
                        // Hands only the payload to the view and drops the response wrapper. A
                        // null data field reaches the view as null.
                        if (view!=null) view.getMrcLessonDetailSuccess(response.data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view!=null) view.showError( e.msg, e.code );
                    }
                } );
    }

    @Override
    public Subscription operateForBookShelf(String lessonId, String operate) {
        return model.operateForBookShelf(lessonId,operate).subscribe(new CommonObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse s) {
                // Passes back the operate argument captured from the call, not anything from the
                // response body. For example, a call with operate "add" reports "add" to the view
                // once the server replies with success.
                if (view!=null)view.operateForBookShelfSuccess(operate);

            }

            @Override
            public void onFail(ApiException e) {

                if (view!=null)view.showError(e.msg,e.code);

            }
        });
    }

    @Override
    public Subscription addExperienceList(String classCode) {

        // The class code goes to the model unchanged, and the MrcExperienceLessonInfo payload from
        // the reply goes to the view.
        return model.addExperienceList(classCode).subscribe(new CommonObserver<BaseResponse<MrcExperienceLessonInfo>>() {
            @Override
            public void onSuccess(BaseResponse<MrcExperienceLessonInfo> response) {

                if (view!=null)view.addMrcExperienceListSuccess(response.data);
            }

            @Override
            public void onFail(ApiException e) {

                if (view!=null)view.showError(e.msg,e.code);
            }
        });

    }

    @Override
    public Subscription getMrcExperienceInfo() {
        return model.getMrcExperienceInfo().subscribe(new CommonObserver<BaseResponse<MrcExperienceInfo>>() {
            @Override
            public void onSuccess(BaseResponse<MrcExperienceInfo> response) {
                if (view!=null)view.getMrcExperienceInfoSuccess(response.data);
            }

            @Override
            public void onFail(ApiException e) {

                if (view!=null)view.showError(e.msg,e.code);

            }
        });
    }
}
