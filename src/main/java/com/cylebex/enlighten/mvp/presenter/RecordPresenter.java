/*
 * Connects a record screen to RecordModel. Each request method starts a model call, subscribes
 * with a CommonObserver and routes success or failure to the attached view. It returns the
 * Subscription so the caller can unsubscribe. The view is set by attachView and cleared by
 * detachView. The callbacks call the view directly, so attachView must come before any request.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.Record;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.RecordContract;
import com.cylebex.enlighten.mvp.model.RecordModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class RecordPresenter implements RecordContract.Presenter {
    @Inject
    public RecordModel model;
    public RecordContract.View view;

    /**
     * Asks the application's base component to inject this instance, so
     * MainApplication.getInstance() must already return the running application when a presenter
     * is built.
     */
    @Inject
    public RecordPresenter() {
        MainApplication.getInstance()
                .getBaseComponent()
                .inject(this);
    }

    /**
     * Both outcomes end with hideLoading, so the loading indicator is dismissed on failure as well
     * as on success; the response body is discarded on success.
     */
    @Override
    public Subscription createRecord(String content, List<String> recordImg, String recordTime, String model360) {
        return model.doCreateRecord(content, recordImg, recordTime, model360)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.createRecordSuccess();
                        view.hideLoading();
                    }
                });
    }

    /**
     * page and pageSize go to the model unchanged, and response.data, the Record payload for that
     * page, is passed straight to the view.
     */
    @Override
    public Subscription getRecordList(int page, int pageSize) {
        return model.doGetRecordList(page, pageSize)
                .subscribe(new CommonObserver<BaseResponse<Record>>() {
                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<Record> response) {
                        view.getRecordListSuccess(response.data);
                        view.hideLoading();
                    }
                });
    }

    public Subscription getRecordListWithPage(int page, int pageSize) {
        return model.doGetRecordList(page, pageSize)
                .subscribe(new CommonObserver<BaseResponse<Record>>() {
                    @Override
                    public void onFail(ApiException e) {
                        view.getRecordListWithPageFail();
                    }

                    @Override
                    public void onSuccess(BaseResponse<Record> response) {
                        view.getRecordListWithPageSuccess(response.data);
                    }
                });
    }

    @Override
    public Subscription deleteRecord(String recordId, int pos) {
        return model.doDeleteRecord(recordId)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.deleteRecordSuccess(pos);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void attachView(RecordContract.View view) {
        this.view = view;
    }

    /**
     * Only drops the view reference; requests already running are not unsubscribed here, which is
     * what the returned Subscriptions are for.
     */
    @Override
    public void detachView() {
        this.view = null;
    }
}
