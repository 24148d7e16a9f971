/*
 * Defines the three roles of the invite-newer screen: the model returns the request as an Rx
 * stream, the presenter starts it, and the view receives the result.
 */
package com.cylebex.enlighten.activity.invite.newer;

import com.cylebex.enlighten.bean.invite.InviteNewerBean;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * mvp contract
 */
public interface InviteNewerContract {

    interface View extends BaseView {
        /**
         * Called with the loaded bean; implementations should handle a null argument.
         */
        void getInviteNewerSuccess(InviteNewerBean inviteNewerBean);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<InviteNewerBean>> doGetShareInvitation();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Returns the Subscription so a caller can cancel the request.
         */
        Subscription getInviteNewer();
    }
}
