package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ClassicalMusicDetailModel;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * MVP contract that loads a classical music detail by id and type. Both values go to the model's
 * Observable, and the view receives the detail model on success.
 */
public interface ClassicalMusicDetailContract {

    interface Presenter extends BasePresenter<ClassicalMusicDetailContract.View> {
        Subscription getClassicalMusicDetail(String id, String type);
    }

    interface View extends BaseView {

        void getClassicalMusicDetailSuccess(ClassicalMusicDetailModel detailModel);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<ClassicalMusicDetailModel>> doGetClassicalMusicDetail(String id, String type);
    }
}
