/*
 * Defines the MVP roles for binding a serial number: the presenter's bindSn takes the same three
 * strings as the model's doBindSn, and the view's bindSuccess receives no data.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface BindSnContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<String>> doBindSn(String input,String cylebexSn, String source);
    }

    interface View extends BaseView {
        void bindSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        Subscription bindSn(String input, String cylebexSn, String source);

    }
}
