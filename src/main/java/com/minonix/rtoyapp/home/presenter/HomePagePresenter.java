/*
 * Presenter contract for the home page: requests page data for a model type, and decides from a
 * HomePageData and BabyInfoData pair whether baby info needs refreshing.
 */
package com.minonix.rtoyapp.home.presenter;

import com.minonix.rtoyapp.bean.HomePageData;
import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.home.ui.view.HomePageView;
import com.minonix.rtoyapp.model.data.BabyInfoData;

public interface HomePagePresenter extends Presenter<HomePageView> {
    void getHomePageData(int modelType);

    boolean isRefreshBabyInfo(HomePageData data, BabyInfoData babyInfoData);
}
