/*
 * Defines the MVP roles for fetching a list of share-invitation headers with no arguments and
 * passing it to the view's one success callback; each of the three roles declares a single method
 * here.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ShareInvitationHeaderInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface ShareInvitationHeadersContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<List<ShareInvitationHeaderInfo>>> getShareInvitationHeaders();
    }

    interface View extends BaseView {
        void getInvitationHeadersSuccess(List<ShareInvitationHeaderInfo> result);
    }


    interface Presenter extends BasePresenter<View> {
        Subscription getShareInvitationHeaders();
    }
}
