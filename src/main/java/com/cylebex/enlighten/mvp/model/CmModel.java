/*
 * Fetches the classical theme list from the default API and returns it as an Observable composed
 * with RxUtils.io_main, with no request arguments.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ClassicalThemeModel;
import com.cylebex.enlighten.mvp.contract.CmContract;

import javax.inject.Inject;

import rx.Observable;

public class CmModel implements CmContract.Model {
  /**
   * The constructor injects itself through MainApplication's base component.
   */
  @Inject
  public CmModel() {
    MainApplication.getInstance().getBaseComponent().inject(this);
  }

  @Override
  public Observable<BaseResponse<ClassicalThemeModel>> doGetThemeList() {
    return RetrofitUtils.getDefaultApi()
        .getThemeList()
        .compose(RxUtils.io_main());
  }
}
