/*
 * Loads the list of upcoming authors through the default API's getMrcAuthorList. The result is
 * returned as an Observable of BaseResponse wrapping a List<Author>, composed with
 * RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.Author;
import com.cylebex.enlighten.mvp.contract.MrcAuthorComingContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MrcAuthorComingModel implements MrcAuthorComingContract.Model {

    @Inject
    public MrcAuthorComingModel() {
        // Runs member injection on this instance through the application's base component, so
        // MainApplication.getInstance() must return a live object before any model is built.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<List<Author>>> getMrcAuthorComing() {
        return RetrofitUtils.getDefaultApi()
                .getMrcAuthorList()
                .compose(RxUtils.io_main());
    }
}
