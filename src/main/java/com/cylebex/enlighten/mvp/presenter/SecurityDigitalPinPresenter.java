/*
 * Sets a PIN code, signs a course attendance and signs a CRM reservation, each as one request
 * whose result becomes view calls. Each request method subscribes at once and returns the
 * Subscription, so cancelling it is up to the caller. The injected SecurityDigitalPinModel serves
 * the PIN and course requests, and a CrmCourseModel built with new serves the CRM one. The view
 * must be attached before a request starts and must stay attached until it finishes, because no
 * callback or loading hook checks it for null.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean;
import com.cylebex.enlighten.bean.crm.DataSingleton;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.CrmCourseModel;
import com.cylebex.enlighten.mvp.contract.SecurityDigitalPinContract;
import com.cylebex.enlighten.mvp.model.SecurityDigitalPinModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SecurityDigitalPinPresenter implements SecurityDigitalPinContract.Presenter {

    public SecurityDigitalPinContract.View view;

    @Inject
    public SecurityDigitalPinModel model;

    /**
     * Built with new rather than injected, and read by signOffCrmCourse.
     */
    public CrmCourseModel crmCourseModel = new CrmCourseModel();

    @Inject
    public SecurityDigitalPinPresenter() {
        // Component injection here sets model even when the presenter is made with plain new.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription setPinCode(String code) {
        // No loading hook or scheduler is set on this chain, yet both callbacks hide loading.
        return model.doSetPinCode(code).subscribe(new CommonObserver<BaseResponse<String>>() {
            @Override
            public void onFail(ApiException e) {
                super.onFinish();
                view.hideLoading();
                // Codes 7001, 10004 and 500 map to fixed texts, and any other code uses e.msg; for
                // example e.code 10004 yields the expired-SMS-code text whatever e.msg says.
                int errorCode = e.code;
                if (7001 == errorCode) {
                    view.setPinCode(false, "新密码与当前密码相同，请重新设置");
                } else if (10004 == errorCode) {
                    view.setPinCode(false, "短信验证码过期");
                } else if (500 == errorCode) {
                    view.setPinCode(false, "服务器错误");
                } else {
                    view.setPinCode(false, e.msg);
                }

            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                view.hideLoading();
                int responseCode = response.code;
                // Only code 0 reports true with response.data; the same three codes are checked
                // again, so a delivered code 7001 shows the same text as an ApiException with code
                // 7001.
                if (responseCode == 0) {
                    view.setPinCode(true, response.data);
                } else if (7001 == responseCode) {
                    view.setPinCode(false, "新密码与当前密码相同，请重新设置");
                } else if (10004 == responseCode) {
                    view.setPinCode(false, "短信验证码过期");
                } else if (500 == responseCode) {
                    view.setPinCode(false, "服务器错误");
                } else {
                    view.setPinCode(false, response.message);
                }
            }
        });
    }

    @Override
    public Subscription signCourse(String[] parentCourIdList, String pinCode, String babyId, String centerId,
                                   String studentId, String attId, String cardId, String attendanceType, String created,
                                   String classDate, String to15, String tpl, String babUserId) {
        // doOnSubscribe sits before subscribeOn(mainThread), so showLoading runs on the main
        // thread when the chain is subscribed.
        return model.doSignCourse(parentCourIdList, pinCode, babyId, centerId, studentId, attId, cardId, attendanceType,
                created, classDate, to15, tpl, babUserId)
                .doOnSubscribe(this::showLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<String>>() {

                    @Override
                    public void onFail(ApiException e) {
                        // The fixed prefix is followed by e.msg; signCourseFail gets only the
                        // code, and loading is hidden last.
                        view.showError("签到失败, " + e.msg, e.code);
                        view.signCourseFail(e.code);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.hideLoading();
                        // A delivered response with a non-zero code takes the failure path, and
                        // its text is built from response.message.
                        if (response.code == 0) {
                            view.signCourseSuccess();
                        } else {
                            view.showError("签到失败, " + response.message, response.code);
                            view.signCourseFail(response.code);
                        }
                    }
                });
    }

    @Override
    public Subscription signOffCrmCourse(String centerName, String teacherId, CrmReserveListItemBean data) {
        // The center id is read from DataSingleton at call time rather than passed in, and data
        // must be non-null because its getters are called before any request starts.
        return crmCourseModel.sign(data.getBabyId(), DataSingleton.INSTANCE.getCurrentCenterId(), data.getAttendanceId(
        ), centerName, teacherId)
                .doOnSubscribe(this::showLoadingForCrm)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<String>>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // The view gets back the same data, centerName and teacherId that started
                        // the request, along with the exception.
                        view.signCrmCourseFail(data, centerName, teacherId, e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.signCrmCourseSuccess(data, centerName, teacherId);
                    }
                });
    }

    @Override
    public void attachView(SecurityDigitalPinContract.View view) {
        this.view = view;
    }

    private void showLoading() {
        this.view.showLoading();
    }

    private void showLoadingForCrm() {
        this.view.showLoading();
    }

    @Override
    public void detachView() {
        // Callbacks use view without a null check, so pending requests must be finished or
        // unsubscribed before this runs.
        this.view = null;
    }

}
