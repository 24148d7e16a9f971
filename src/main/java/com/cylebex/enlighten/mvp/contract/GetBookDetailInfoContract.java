/*
 * Declares the book detail contract. The Presenter requests a book by id, the Model returns it
 * wrapped in BaseResponse, and the View receives the unwrapped BookDetailInfo.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.BookDetailInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface GetBookDetailInfoContract {

    interface Presenter extends BasePresenter<View>{

        /**
         * The returned Subscription lets the caller cancel the request if the screen closes before
         * the answer arrives.
         */
        Subscription getBookDetailInfo(String bookId);

    }

    interface Model extends BaseModel{

        Observable<BaseResponse<BookDetailInfo>> getBookDetailInfo(String bookId);

    }

    interface View extends BaseView{

        void getBookDetailInfoSuccess(BookDetailInfo bookDetailInfo);

    }

}
