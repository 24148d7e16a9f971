/*
 * Requests the hot list from the default Retrofit API's getMrcHotList call, composed with
 * RxUtils.io_main(). The constructor first has the application's base component inject the model,
 * which requires MainApplication to be initialised.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.mrc.HotListInfo;
import com.cylebex.enlighten.mvp.contract.HotListContract;

import javax.inject.Inject;

import rx.Observable;

public class HotListModel implements HotListContract.Model {

  @Inject
  public HotListModel() {
    MainApplication.getInstance().getBaseComponent().inject(this);
  }

  @Override
  public Observable<BaseResponse<HotListInfo>> getHotList() {
    return RetrofitUtils.getDefaultApi().getMrcHotList().compose(RxUtils.io_main());
  }
}
