/*
 * Sends a read punch for the given id to the default API and returns the ReadPunchInfo response
 * composed with RxUtils.io_main.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ReadPunchInfo;
import com.cylebex.enlighten.mvp.contract.BookPunchContract;

import javax.inject.Inject;

import rx.Observable;

public class BookPunchModel implements BookPunchContract.Model {

  /**
   * Construction depends on MainApplication's base component for self-injection.
   */
  @Inject
  public BookPunchModel() {
    MainApplication.getInstance().getBaseComponent().inject(this);
  }

  @Override
  public Observable<BaseResponse<ReadPunchInfo>> bookPunch(String id) {
    return RetrofitUtils.getDefaultApi().bookPunch(id)
            .compose(RxUtils.io_main());
  }
}
