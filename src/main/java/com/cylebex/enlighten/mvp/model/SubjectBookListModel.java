/*
 * Fetches the subject book list through the default API's getMrcBookList and returns it as an
 * Observable composed with RxUtils.io_main(). The constructor only requests injection from the
 * application's base component, which must already exist.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.Book;
import com.cylebex.enlighten.mvp.contract.SubjectBookListContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SubjectBookListModel implements SubjectBookListContract.Model {

    @Inject
    public SubjectBookListModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<List<Book>>> getBookList() {
        return RetrofitUtils
                .getDefaultApi()
                .getMrcBookList()
                .compose(RxUtils.io_main());
    }
}
