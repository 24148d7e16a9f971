/*
 * Defines the roles of the share-invitation screen. The Model returns an Observable of the wrapped
 * response, the Presenter subscribes and hands back the Subscription so the caller can cancel it,
 * and the View receives the unwrapped bean.
 */
package com.cylebex.enlighten.activity.invite.sticko;

import com.cylebex.enlighten.bean.invite.InviteStickoBean;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface InviteStickoContract {
    interface View extends BaseView {
        void getShareInvitationSuccess(InviteStickoBean shareInvitationBean);
    }

    interface Presenter extends BasePresenter<InviteStickoContract.View> {
        Subscription getShareInvitation();
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<InviteStickoBean>> doGetShareInvitation();
    }
}
