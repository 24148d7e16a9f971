/*
 * Declares the contract for loading one Mrc book list's detail by id. The Model returns it in a
 * BaseResponse, and the View receives the unwrapped BookListDetailInfo.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.mrc.BookListDetailInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface GetMrcBookListDetailInfoContract {

    interface Presenter extends BasePresenter<View>{

        Subscription getMrcBookListDetailInfo(String bookId);

    }

    interface Model extends BaseModel{

        Observable<BaseResponse<BookListDetailInfo>> getMrcBookListDetailInfo(String bookId);

    }

    interface View extends BaseView{

        /**
         * Receives only the payload, so the response code and message are not available to the
         * View through this callback.
         */
        void getBookListDetailInfoSuccess(BookListDetailInfo info);

    }

}
