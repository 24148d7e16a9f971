/*
 * Declares the model, view and presenter roles for fetching a page's refresh type by URL and the
 * list of web page cache settings. The presenter drives the model's two Observable requests and
 * passes results to the view's success callbacks. It returns each Subscription so the caller can
 * cancel it.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.PageCacheInfo;
import com.cylebex.enlighten.model.RefreshTypeInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface WebCacheContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<RefreshTypeInfo>> doGetRefreshType(String url);

        Observable<BaseResponse<List<PageCacheInfo>>> doGetWebCacheConfig();

    }

    interface View extends BaseView {

        void getRefreshTypeSuccess(RefreshTypeInfo refreshTypeInfo);

        void getWebCacheConfigSuccess(List<PageCacheInfo> pageCacheInfoList);

    }

    interface Presenter extends BasePresenter<View> {

        Subscription getRefreshType(String url);

        Subscription getWebCacheConfig();

    }

}
