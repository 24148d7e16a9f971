/*
 * MVP contract for editing a baby's profile. The presenter starts requests to change the info,
 * change the avatar or delete the baby, and returns each Subscription. The model supplies the
 * matching Observables of string responses. The view gets one success callback per action, and
 * errors come through the shared BaseView callbacks.
 */
package com.cylebex.enlighten.mvp.contract;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface BabyContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * The returned Subscription lets the caller unsubscribe from the request, for example when
         * the view is detached.
         */
        Subscription modifyBabyInfo(String id, JsonObject body);

        Subscription modifyAvatar(String id, String url, String redirectUrl, boolean showProgress);

        Subscription deleteBaby(String id);
    }

    interface View extends BaseView {
        void modifyBabyInfoSuccess();

        void modifyAvatarSuccess();

        void deleteBabySuccess();

    }

    interface Model extends BaseModel {
        Observable<BaseResponse<String>> modifyBabyInfo(String id, JsonObject body);

        Observable<BaseResponse<String>> doModifyAvatar(String id, String url, String redirectUrl, boolean showProgress);

        Observable<BaseResponse<String>> doDeleteBaby(String id);
    }
}
