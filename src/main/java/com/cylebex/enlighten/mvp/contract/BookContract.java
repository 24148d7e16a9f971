/*
 * MVP contract that fetches the book list. The presenter returns the request's Subscription, the
 * model wraps a BookDataInfo in a BaseResponse, and the view gets that object on success.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.BookDataInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface BookContract {

    interface Presenter extends BasePresenter<BookContract.View> {
        Subscription getBookList();
    }

    interface View extends BaseView {
        //获取书籍成功，返回书籍列表
        void getBookListSuccess(BookDataInfo bookDataInfo);

    }

    interface Model extends BaseModel {
        Observable<BaseResponse<BookDataInfo>> doGetBookList();
    }
}
