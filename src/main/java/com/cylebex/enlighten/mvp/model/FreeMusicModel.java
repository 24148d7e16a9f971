/*
 * Supplies the free-music list as an Observable of the server response, sending the stored token
 * with each request and composing the call with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.model.FreeMusicInfo;
import com.cylebex.enlighten.mvp.contract.FreeMusicContract;
import com.cylebex.enlighten.util.Preferences;

import javax.inject.Inject;

import rx.Observable;

public class FreeMusicModel implements FreeMusicContract.Model {


    @Inject
    public FreeMusicModel() {
        // Runs the application's base component injection on every new instance, so the model can
        // only be built once MainApplication's component is available.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<FreeMusicInfo>> doGetFreeMusic() {
        return RetrofitUtils.getDefaultApi().getFreeMusicList(Preferences.getToken())
                .compose(RxUtils.io_main());
    }
}
