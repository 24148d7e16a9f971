/*
 * Loads banners for a type string from the default API. The response maps string keys to lists of
 * CommonBannerInfo and is composed with RxUtils.io_main.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class CommonBannerModel implements BaseModel {
  /**
   * Unlike most models here, the constructor does no component injection, so it can be built
   * before the application component exists.
   */
  @Inject
  public CommonBannerModel() {
  }

  public Observable<BaseResponse<Map<String, List<CommonBannerInfo>>>> getBanner(String type) {
    return RetrofitUtils.getDefaultApi()
        .getBanners(RequestBodyUtilKt.toBannersRequestBody(type))
        .compose(RxUtils.io_main());
  }
}
