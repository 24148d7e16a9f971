package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ClassicalThemeModel;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * MVP contract that loads the classical theme list. The presenter returns the request's
 * Subscription, the model wraps a ClassicalThemeModel, and the view receives it on success.
 */
public interface CmContract {

    interface Presenter extends BasePresenter<CmContract.View> {
        Subscription getThemeList();
    }

    interface View extends BaseView {
        //获取古典音乐列表成功，返回古典音乐列表
        void getThemeListSuccess(ClassicalThemeModel themeModel);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<ClassicalThemeModel>> doGetThemeList();
    }
}
