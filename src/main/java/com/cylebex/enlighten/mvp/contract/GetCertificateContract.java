/*
 * Declares the certificate data contract: a fetch with no parameters whose
 * ClassicalThemeModel.ClassicalThemeInfo.ShareInfo result is handed to the View.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ClassicalThemeModel;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * 获取证书数据契约类
 */
public interface GetCertificateContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * Takes no argument, so which certificate data comes back is decided inside the Model call
         * alone.
         */
        Subscription getCertificateData();

    }

    interface Model extends BaseModel {

        Observable<BaseResponse<ClassicalThemeModel.ClassicalThemeInfo.ShareInfo>> getCertificateData();

    }

    interface View extends BaseView {

        void getCertificateDataSuccess(ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo);

    }
}
