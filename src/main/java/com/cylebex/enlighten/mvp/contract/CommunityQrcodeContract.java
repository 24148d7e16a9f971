package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CommunityQrcodeInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * MVP contract that fetches a community QR code by id. The presenter returns the request's
 * Subscription, and the view receives the QR code info on success.
 */
public interface CommunityQrcodeContract {

    interface Presenter extends BasePresenter<View> {
        Subscription getCommunityQrcode(String id);
    }

    interface View extends BaseView {
        void getCommunityQrcodeSuccess(CommunityQrcodeInfo qrcodeInfo);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<CommunityQrcodeInfo>> getCommunityQrcode(String id);
    }
}
