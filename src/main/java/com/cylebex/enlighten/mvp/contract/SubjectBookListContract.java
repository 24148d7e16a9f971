/*
 * Declares a book list load that takes no arguments; the model wraps a List of Book in a
 * BaseResponse, and the view receives the bare list.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.Book;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface SubjectBookListContract {

    interface View extends BaseView {

        void getBookListSuccess(List<Book> bookList);

    }

    interface Model extends BaseModel {

        /**
         * Has the same name as the presenter method but returns an Observable, not a Subscription.
         */
        Observable<BaseResponse<List<Book>>> getBookList();

    }

    interface Presenter extends BasePresenter<View> {

        Subscription getBookList();

    }
}
