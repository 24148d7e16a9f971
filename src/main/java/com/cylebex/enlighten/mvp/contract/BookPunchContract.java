/*
 * MVP contract for a punch request on a book, identified by its id. Unlike most of these
 * contracts, the view has its own failure callback with a code and a message, in addition to
 * showError.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ReadPunchInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface BookPunchContract {

    interface Presenter extends BasePresenter<View> {
        Subscription bookPunch(String bookId);
    }

    interface View extends BaseView {
        void bookPunchSuccess(ReadPunchInfo readPunchInfo);
        void bookPunchFail(int code, String message);

    }

    interface Model extends BaseModel {
        Observable<BaseResponse<ReadPunchInfo>> bookPunch(String bookId);
    }
}
