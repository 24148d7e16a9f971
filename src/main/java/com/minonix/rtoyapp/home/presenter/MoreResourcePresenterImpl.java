/*
 * Requests extra home-page resources for the master's baby age through MinonixHttp and hands the
 * resulting module list to the attached view. A null response still reaches the view as a null
 * module list, and a failure passes its error code through. Both callbacks do nothing when no view
 * is attached.
 */
package com.minonix.rtoyapp.home.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.bean.HomePageData;
import com.minonix.rtoyapp.bean.HomePageMoudles;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.home.ui.view.MoreResourceView;
import com.minonix.rtoyapp.jinbaobei.MinonixHttp;
import com.minonix.rtoyapp.utils.AccountUtil;

import java.util.List;

public class MoreResourcePresenterImpl extends BasePresenter<MoreResourceView> implements MoreResourcePresenter {

    private MinonixHttp minonixHttp;

    public MoreResourcePresenterImpl(Context context) {
        minonixHttp = new MinonixHttp(context);
    }

    @Override
    public void getMoreResource() {
        // The baby age is read when the request starts, not when the response arrives.
        minonixHttp.getMoreResource(AccountUtil.getMasterBabyAge(), new CommonResultListener<HomePageData>() {
            @Override
            public void onResultSuccess(HomePageData data) {
                if (null != getActivityView()) {
                    List<HomePageMoudles> homePageMoudles = null;
                    if (null != data) {
                        homePageMoudles = data.getModules();
                    }
                    getActivityView().onGotResourceSuccess(homePageMoudles);
                }
            }

            @Override
            public void onResultFailed(int errCode) {
                if (null != getActivityView()) {
                    getActivityView().onGotResourceError(errCode);
                }
            }
        });
    }

}
