/*
 * Loads the bookshelf list of MrcBookItem entries from the default Retrofit API as an Observable
 * passed through RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.mvp.contract.GetMrcBookShelfListContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMrcBookShelfListModel implements GetMrcBookShelfListContract.Model {
    /**
     * Injects itself via the application's base component, so MainApplication must exist first.
     */
    @Inject
    public GetMrcBookShelfListModel() {
        MainApplication.getInstance()
                .getBaseComponent()
                .inject(this);
    }

    /**
     * Takes no input, so each call sends the same request.
     */
    @Override
    public Observable<BaseResponse<List<MrcBookItem>>> getMrcBookShelfList() {
        return RetrofitUtils.getDefaultApi()
                .getMrcBookShelfList()
                .compose(RxUtils.io_main());
    }
}
