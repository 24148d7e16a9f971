/*
 * MVP contract for a buyers show page. The presenter loads a share invitation and a show's detail,
 * and adds or removes a vote. Each call returns a Subscription backed by a matching model
 * Observable. The view receives the detail, the invitation, and the vote outcome as a boolean plus
 * an id.
 */
package com.cylebex.enlighten.mvp.contract;

import androidx.annotation.NonNull;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.BuyershowInfo;
import com.cylebex.enlighten.bean.ShareInvitationInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface BuyersShowContract {

    interface Presenter extends BasePresenter<View> {
        Subscription getInvitation();

        Subscription getShowDetail(String showId);

        Subscription buyershowVote(String showId);

        Subscription buyershowDeleteVote(String vote);
    }

    interface View extends BaseView {
        void getDetailSuccess(BuyershowInfo buyershowInfo);

        /**
         * The invitation passed here is marked non-null, so implementations may use it without a
         * null check.
         */
        void getInvitationSuccess(@NonNull ShareInvitationInfo info);

        void voteSuccess(boolean b, String id);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<ShareInvitationInfo>> getInvitation();

        Observable<BaseResponse<BuyershowInfo>> doGetShowDetail(String showId);

        Observable<BaseResponse<String>> doVote(String showId);

        Observable<BaseResponse<String>> doDeleteVote(String showId);
    }
}
