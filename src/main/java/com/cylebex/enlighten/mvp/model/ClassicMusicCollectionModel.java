/*
 * Loads a classic-music collection by id from the default API and returns it as an Observable
 * composed with RxUtils.io_main. The model keeps no state of its own.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.classicMusicCollection.ClassicMusicCollectionInfo;
import com.cylebex.enlighten.mvp.contract.ClassicMusicCollectionContract;

import javax.inject.Inject;

import rx.Observable;

public class ClassicMusicCollectionModel implements ClassicMusicCollectionContract.Model {

  /**
   * Construction injects through MainApplication's base component, which must already exist.
   */
  @Inject
  public ClassicMusicCollectionModel() {
    MainApplication.getInstance().getBaseComponent().inject(this);
  }

  @Override
  public Observable<BaseResponse<ClassicMusicCollectionInfo>> doGetCollection(String id) {
    return RetrofitUtils.getDefaultApi()
        .doGetCollection(id)
        .compose(RxUtils.io_main());
  }
}
