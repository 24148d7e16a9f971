/*
 * Loads the detail of one classical music item, selected by its id and a type string, and reports
 * it to an attached view. The constructor asks the application's base component to inject this
 * instance, which fills mModel. The view lives between attachView and detachView. Both result
 * callbacks check it for null, so a response that arrives after detach does nothing.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ClassicalMusicDetailModel;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.ClassicalMusicDetailContract;
import com.cylebex.enlighten.mvp.model.ClassicalMusicDetailNetModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ClassicalMusicDetailPresenter implements ClassicalMusicDetailContract.Presenter {

    @Inject
    public ClassicalMusicDetailNetModel mModel;

    public ClassicalMusicDetailContract.View view;

    @Inject
    public ClassicalMusicDetailPresenter() {
        // The application's base component must be ready before construction, since injection runs
        // here.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getClassicalMusicDetail(String classicMusicId, String type) {
        // Both arguments go to the model unchanged. subscribeOn places the subscription on the
        // Android main-thread scheduler, and no loading indicator is shown for this request.
        return mModel.doGetClassicalMusicDetail(classicMusicId, type)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<ClassicalMusicDetailModel>>() {
                    @Override
                    public void onSuccess(BaseResponse<ClassicalMusicDetailModel> baseResponse) {
                        if (view != null) {
                            // Only the data payload is handed on; the response wrapper is dropped.
                            view.getClassicalMusicDetailSuccess(baseResponse.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                        }
                    }
                });
    }

    @Override
    public void attachView(ClassicalMusicDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

}
