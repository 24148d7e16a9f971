/*
 * Defines the MVP roles for loading share-invitation info by id. The view's success callback takes
 * a path string alongside the info, which the model's Observable does not carry as a separate
 * value.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ShareInvitationInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface GetShareInvitationInfoContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<ShareInvitationInfo>> getShareInvitationInfo(String id);
    }

    interface View extends BaseView {
        void getShareInvitationInfoSuccess(ShareInvitationInfo shareInvitationInfo, String path);
    }


    interface Presenter extends BasePresenter<View> {
        Subscription getShareInvitationInfo(String id);
    }
}
