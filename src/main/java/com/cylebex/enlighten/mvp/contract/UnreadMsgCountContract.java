/*
 * Declares an unread message count request with only model and presenter roles; the presenter
 * extends BasePresenter without a type argument.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.UnreadMsgCountInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;

import rx.Observable;
import rx.Subscription;

public interface UnreadMsgCountContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<UnreadMsgCountInfo>> getUnreadMessagesCount();
    }

    interface Presenter extends BasePresenter {

        /**
         * isShowLoading is taken only here; the model call takes no arguments.
         */
        Subscription getUnreadMessagesCount(boolean isShowLoading);
    }

}
