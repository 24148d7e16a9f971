/*
 * Drives a person and baby profile screen. Each request method subscribes to an observable from
 * the injected model, reports through the attached view, and returns the Subscription so the
 * caller can cancel it. Profile responses pass through handlePersonInfo to savePersonInfo, which
 * saves the data and hands it to the view. attachView has to come before any request, because the
 * callbacks and loading helpers use view with no null check; detachView sets it back to null.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.mvp.model.PersonModel;
import com.cylebex.enlighten.util.KtxKt;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PersonPresenter implements PersonContract.Presenter {

    /**
     * Set by attachView and cleared by detachView; every observer callback and loading helper
     * below reads it directly.
     */
    public  PersonContract.View        view;
    @Inject
    public  PersonModel                model;

    /**
     * Calls inject on the application's base component with this instance, so
     * MainApplication.getInstance() must already return a usable application when a presenter is
     * built.
     */
    @Inject
    public PersonPresenter(){
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getPersonInfo() {
        // doOnSubscribe sits above subscribeOn, so in RxJava 1 the loading action runs on the
        // Android main-thread scheduler when the subscription starts.
        return model.doGetPersonInfo()
             .doOnSubscribe(this::showLoadingForPersonInfo)
             .subscribeOn(AndroidSchedulers.mainThread())
             .subscribe(new CommonObserver<BaseResponse<PersonInfo>>() {
                 @Override
                 public void onFail(ApiException e) {
                     // The failure path passes the message and code to the view, then calls
                     // onFinish itself so the loading indicator is hidden.
                     view.showError(e.msg, e.code);
                     onFinish();
                 }

                 @Override
                 public void onFinish() {
                     super.onFinish();
                     view.hideLoading();
                 }

                 @Override
                 public void onSuccess(BaseResponse<PersonInfo> response) {
                     // Success goes through handlePersonInfo, so a response whose data is null
                     // changes nothing on the view.
                     PersonPresenter.handlePersonInfo(PersonPresenter.this, response);
                 }
             });
    }

    /**
     * Same profile request with no loading indicator and no scheduler change. On failure the view
     * also gets getPersonInfoSuccess(null), so that handler must accept null.
     */
    public Subscription getPersonInfoHideLoading() {
        return model.doGetPersonInfo()
             .subscribe(new CommonObserver<BaseResponse<PersonInfo>>() {
                 @Override
                 public void onFail(ApiException e) {
                     view.showError(e.msg, e.code);
                     view.getPersonInfoSuccess(null);
                 }

                 @Override
                 public void onSuccess(BaseResponse<PersonInfo> response) {
                     PersonPresenter.handlePersonInfo(PersonPresenter.this, response);
                 }
             });
    }

    @Override
    public Subscription createBaby(String school, String classInfo, String interest,
                           String climax, int primaryKey) {
        // Sends the baby fields and primaryKey to the model. Loading is shown on subscribe, and
        // the failure path hides it through onFinish.
        return model.doCreateBaby(school, classInfo, interest, climax, primaryKey)
             .doOnSubscribe(this::showLoadingForCreateBaby)
             .subscribeOn(AndroidSchedulers.mainThread())
             .subscribe(new CommonObserver<BaseResponse<String>>() {
                 @Override
                 public void onFail(ApiException e) {
                     view.showError(e.msg, e.code);
                     onFinish();
                 }

                 @Override
                 public void onFinish() {
                     super.onFinish();
                     view.hideLoading();
                 }

                 @Override
                 public void onSuccess(BaseResponse<String> response) {
                     view.createBabySuccess();
                 }
             });
    }

    @Override
    public Subscription modifyBabyInfo(String school, String classInfo, String interest,
                               String climax, String portrait, int primaryKey) {
        // Same flow as createBaby with an added portrait. Success is also reported through
        // view.createBabySuccess.
        return model.doModifyBabyInfo(school, classInfo, interest, climax, portrait, primaryKey)
             .doOnSubscribe(this::showLoadingForModifyBaby)
             .subscribeOn(AndroidSchedulers.mainThread())
             .subscribe(new CommonObserver<BaseResponse<String>>() {
                 @Override
                 public void onFail(ApiException e) {
                     view.showError(e.msg, e.code);
                     onFinish();
                 }

                 @Override
                 public void onFinish() {
                     super.onFinish();
                     view.hideLoading();
                 }

                 @Override
                 public void onSuccess(BaseResponse<String> response) {
                     view.createBabySuccess();
                 }
             });
    }

    @Override
    public Subscription modifyPersonInfo(String nickName, String portrait) {
        // Updates nickname and portrait, showing loading while the request runs. Success calls
        // modifyPersonInfoSuccess.
        return model.doModifyPersonInfo(nickName, portrait)
             .doOnSubscribe(this::showLoadingForModifyPerson)
             .subscribeOn(AndroidSchedulers.mainThread())
             .subscribe(new CommonObserver<BaseResponse<String>>() {
                 @Override
                 public void onFail(ApiException e) {
                     view.showError(e.msg, e.code);
                     onFinish();
                 }

                 @Override
                 public void onFinish() {
                     super.onFinish();
                     view.hideLoading();
                 }

                 @Override
                 public void onSuccess(BaseResponse<String> response) {
                     view.modifyPersonInfoSuccess();
                 }
             });
    }

    @Override
    public Subscription autoShowPcTab() {
        // Profile request without a loading indicator. onFinish here only calls the base class,
        // and success saves the profile the same way getPersonInfo does.
        return model.autoShowPcTab()
             .subscribeOn(AndroidSchedulers.mainThread())
             .subscribe(new CommonObserver<BaseResponse<PersonInfo>>() {
                 @Override
                 public void onFail(ApiException e) {
                     view.showError(e.msg, e.code);
                     onFinish();
                 }

                 @Override
                 public void onFinish() {
                     super.onFinish();
                 }

                 @Override
                 public void onSuccess(BaseResponse<PersonInfo> response) {
                     PersonPresenter.handlePersonInfo(PersonPresenter.this, response);
                 }
             });
    }

    @Override
    public void attachView(PersonContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * 保存个人信息
     * */
    public final void savePersonInfo(BaseResponse<PersonInfo> response){
        // Both checks guard the read of data. If either is null, neither the save nor the view
        // callback runs.
        if(response != null && response.data != null) {
            KtxKt.save(response.data, null);
            view.getPersonInfoSuccess(response.data);
        }
    }

    /**
     * Takes a raw BaseResponse, so passing it to savePersonInfo is an unchecked conversion. The
     * observers call it with PersonPresenter.this.
     */
    public static void handlePersonInfo(PersonPresenter presenter, BaseResponse response){
        presenter.savePersonInfo(response);
    }

    /**
     * These four helpers serve as doOnSubscribe actions, so each one needs an attached view at
     * subscribe time.
     */
    private void showLoadingForCreateBaby() {view.showLoading();}

    private void showLoadingForPersonInfo() {view.showLoading();}

    private void showLoadingForModifyBaby() {view.showLoading();}

    private void showLoadingForModifyPerson() {view.showLoading();}

}
