/*
 * Defines the MVP roles for loading share texts and for sending a doUbRecord request built from a
 * string map. ubRecord has no view callback, so its result never reaches the view through this
 * contract.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ShareTextInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

public interface ShareContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<List<ShareTextInfo>>> doGetShare();

        Observable<BaseResponse<String>> doUbRecord(Map<String, String> params);
    }

    interface View extends BaseView {
        void getShareSuccess(List<ShareTextInfo> result);
    }

    interface Presenter extends BasePresenter<View> {
        Subscription getShare();

        Subscription ubRecord(Map<String, String> params);

    }
}
