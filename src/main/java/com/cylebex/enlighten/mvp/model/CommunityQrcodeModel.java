/*
 * Fetches the community QR-code info for an id from the default API and returns it as an
 * Observable composed with RxUtils.io_main.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.CommunityQrcodeInfo;
import com.cylebex.enlighten.mvp.contract.CommunityQrcodeContract;

import javax.inject.Inject;

import rx.Observable;

public class CommunityQrcodeModel implements CommunityQrcodeContract.Model {

  /**
   * Construction runs injection through the application's base component, which must already
   * exist.
   */
  @Inject
  public CommunityQrcodeModel() {
    MainApplication.getInstance().getBaseComponent().inject(this);
  }

  @Override
  public Observable<BaseResponse<CommunityQrcodeInfo>> getCommunityQrcode(String id) {
    return RetrofitUtils.getDefaultApi()
            .getCommunityQrcode(id)
            .compose(RxUtils.io_main());
  }
}
