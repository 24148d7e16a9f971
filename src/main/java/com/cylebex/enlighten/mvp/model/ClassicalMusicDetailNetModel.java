/*
 * Fetches classical-music detail for an id and a type string from the default API and returns it
 * as an Observable composed with RxUtils.io_main. Both strings are passed unchanged to
 * getClassicalMusicDetail.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ClassicalMusicDetailModel;
import com.cylebex.enlighten.mvp.contract.ClassicalMusicDetailContract;

import javax.inject.Inject;

import rx.Observable;

public class ClassicalMusicDetailNetModel implements ClassicalMusicDetailContract.Model {

  /**
   * Self-injection in the constructor requires the application's base component to be ready.
   */
  @Inject
  public ClassicalMusicDetailNetModel() {
    MainApplication.getInstance().getBaseComponent().inject(this);
  }

  @Override
  public Observable<BaseResponse<ClassicalMusicDetailModel>> doGetClassicalMusicDetail(
      String id, String type) {
    return RetrofitUtils.getDefaultApi()
        .getClassicalMusicDetail(id, type)
        .compose(RxUtils.io_main());
  }
}
