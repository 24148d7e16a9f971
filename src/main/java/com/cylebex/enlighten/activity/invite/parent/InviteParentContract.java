/*
 * Defines the three roles of the parent-invitation screen: the model's doGetShareInvitation
 * returns an Observable of the wrapped response, the presenter's getShareInvitation subscribes to
 * it and hands back the Subscription so the caller can cancel it, and the view receives the
 * unwrapped InviteParentBean.
 */
package com.cylebex.enlighten.activity.invite.parent;

import com.cylebex.enlighten.bean.invite.InviteParentBean;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface InviteParentContract {

    interface View extends BaseView {

        void getShareInvitationSuccess(InviteParentBean result);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getShareInvitation();
    }

    interface Model extends BaseModel {


        Observable<BaseResponse<InviteParentBean>> doGetShareInvitation();


    }
}
