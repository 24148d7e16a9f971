/*
 * Loads the detail of one book list, by bookListId, from the default Retrofit API and returns it
 * as an Observable passed through RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.mrc.BookListDetailInfo;
import com.cylebex.enlighten.mvp.contract.GetMrcBookListDetailInfoContract;

import javax.inject.Inject;

import rx.Observable;

public class GetMrcBookListDetailInfoModel implements GetMrcBookListDetailInfoContract.Model {
    /**
     * Injects itself through MainApplication's base component, so the application must be ready
     * first.
     */
    @Inject
    public GetMrcBookListDetailInfoModel() {
        MainApplication.getInstance()
                .getBaseComponent()
                .inject(this);
    }

    /**
     * bookListId is passed to the API unchanged.
     */
    @Override
    public Observable<BaseResponse<BookListDetailInfo>> getMrcBookListDetailInfo(String bookListId) {
        return RetrofitUtils.getDefaultApi()
                .getMrcBookListDetailInfo(bookListId)
                .compose(RxUtils.io_main());
    }
}
